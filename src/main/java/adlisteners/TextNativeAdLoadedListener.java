package adlisteners;

import app.util.AppUtils;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateTextActivity;

import nativead.NativeAd;

/**
 * Stores the native ad loaded for CreateTextActivity in its nativeAd field, where its ad listener takes it to
 * show in the template.
 */
public final class TextNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final CreateTextActivity activity;

    public TextNativeAdLoadedListener(CreateTextActivity activity) {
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
