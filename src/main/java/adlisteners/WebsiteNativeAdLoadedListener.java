package adlisteners;

import app.util.AppUtils;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateWebsiteActivity;

import nativead.NativeAd;

/**
 * Stores the native ad loaded for CreateWebsiteActivity in its nativeAd field, where its ad listener takes it to
 * show in the template.
 */
public final class WebsiteNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final CreateWebsiteActivity activity;

    public WebsiteNativeAdLoadedListener(CreateWebsiteActivity activity) {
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
