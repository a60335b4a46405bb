// Stand-in for Google Mobile Ads' AdRequest under the name adloading.NativeAdRequest.
package adloading;

import ads.AdRequest;

public class NativeAdRequest extends AdRequest {
    public NativeAdRequest(AdRequest.Builder builder) {
        super(builder);
    }

    public static class NativeAdRequestBuilder extends AdRequest.Builder {
    }
}
