/*
 * Stores a freshly loaded native ad on the host activity, choosing the host type by the id given
 * at construction: id 0 means CreatedQRPreviewActivity, any other id means CreateProductActivity.
 * Both branches require the host's ad loader to be set and log a success line only while that
 * loader still reports isLoading. For CreatedQRPreviewActivity, the stored nativeAd is what
 * CreatedQRNativeAdListener later hands to its template.
 */
package app.listeners;

import app.util.AppUtils;

import com.qr.codereader.barcode.scanner.free.ui.activites.CreatedQRPreviewActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateProductActivity;

import ads.AdLoader;
import checks.Checks;
import androidx.appcompat.app.AppCompatActivity;
import nativead.NativeAd;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final int id;

    public final AppCompatActivity activity;

    public NativeAdLoadedListener(AppCompatActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.id) {
            case 0:
                CreatedQRPreviewActivity createdQRPreviewActivity = (CreatedQRPreviewActivity) this.activity;
                Checks.checkNotNullParameter(createdQRPreviewActivity, "this$0");
                AdLoader nativeAdLoader = createdQRPreviewActivity.nativeAdLoader;
                // A loader that was never set throws here, before the ad is stored.
                if (nativeAdLoader == null) {
                    Checks.throwUninitializedPropertyAccessException("adLoader");
                    throw null;
                }
                // isLoading only gates the log line; the ad is stored either way.
                if (nativeAdLoader.isLoading()) {
                    AppUtils.log("Native ad successfully loaded", "native12345");
                }
                createdQRPreviewActivity.nativeAd = nativeAd;
                return;
            // The default branch casts without checking, so a host that is not a
            // CreateProductActivity throws ClassCastException.
            default:
                CreateProductActivity createProductActivity = (CreateProductActivity) this.activity;
                Checks.checkNotNullParameter(createProductActivity, "this$0");
                AdLoader productAdLoader = createProductActivity.adLoader;
                if (productAdLoader == null) {
                    Checks.throwUninitializedPropertyAccessException("adLoader");
                    throw null;
                }
                if (productAdLoader.isLoading()) {
                    AppUtils.log("Native ad successfully loaded", "native12345");
                }
                createProductActivity.nativeAd = nativeAd;
                return;
        }
    }
}
