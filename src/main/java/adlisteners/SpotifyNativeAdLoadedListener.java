package adlisteners;

import app.util.AppUtils;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateSpotifyActivity;

import nativead.NativeAd;

/**
 * Stores the native ad loaded for CreateSpotifyActivity in its nativeAd field, where its ad listener takes it to
 * show in the template.
 */
public final class SpotifyNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final CreateSpotifyActivity activity;

    public SpotifyNativeAdLoadedListener(CreateSpotifyActivity activity) {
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
