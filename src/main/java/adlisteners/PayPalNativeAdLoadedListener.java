package adlisteners;

import app.util.AppUtils;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreatePayPalActivity;

import nativead.NativeAd;

/**
 * Stores the native ad loaded for CreatePayPalActivity in its nativeAd field, where its ad listener takes it to
 * show in the template.
 */
public final class PayPalNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final CreatePayPalActivity activity;

    public PayPalNativeAdLoadedListener(CreatePayPalActivity activity) {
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
