// Stand-in for Google Mobile Ads' AdRequest under the name ads.NativeAdRequest.
package ads;

public class NativeAdRequest extends AdRequest {
    public NativeAdRequest(AdRequest.Builder builder) {
        super(builder);
    }

    public static class Builder extends AdRequest.Builder {
    }

    public static class NativeAdRequestBuilder extends AdRequest.Builder {
    }
}
