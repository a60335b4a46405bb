// Stand-in for Google Mobile Ads' NativeAd under the name v4.AdHandle, with NativeAd.OnNativeAdLoadedListener as OnLoadedListener.
package v4;

import media.extractor.NativeAdItem;

public abstract class AdHandle extends nativead.AdHandle {
    public interface OnLoadedListener {
        void onNativeAdLoaded(NativeAdItem nativeAd);
    }
}
