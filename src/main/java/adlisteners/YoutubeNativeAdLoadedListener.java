package adlisteners;

import app.util.AppUtils;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateYoutubeActivity;

import nativead.NativeAd;

/**
 * Stores the native ad loaded for CreateYoutubeActivity in its nativeAd field, where its ad listener takes it to
 * show in the template.
 */
public final class YoutubeNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final CreateYoutubeActivity activity;

    public YoutubeNativeAdLoadedListener(CreateYoutubeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        if (this.activity.adLoader.isLoading()) {
            AppUtils.log("Native ad successfully loaded", "native12345");
        }
        this.activity.nativeAd = nativeAd;
    }
}
