package adlisteners;

import app.util.AppUtils;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateWhatsAppActivity;

import nativead.NativeAd;

/**
 * Stores the native ad loaded for CreateWhatsAppActivity in its nativeAd field, where its ad listener takes it to
 * show in the template.
 */
public final class WhatsAppNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final CreateWhatsAppActivity activity;

    public WhatsAppNativeAdLoadedListener(CreateWhatsAppActivity activity) {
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
