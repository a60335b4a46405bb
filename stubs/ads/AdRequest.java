// Stand-in for Google Mobile Ads' AdRequest: an empty request.
package ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
