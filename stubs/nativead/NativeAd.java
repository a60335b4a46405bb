// Stand-in for Google Mobile Ads' NativeAd; no ad is ever made.
package nativead;

public abstract class NativeAd {
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
