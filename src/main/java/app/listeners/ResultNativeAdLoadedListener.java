/*
 * Stores a loaded native ad on its host activity after requiring that host's ad loader to be set.
 * For ResultActivity the stored ad is what ResultNativeAdListener later puts into the template
 * view.
 */
package app.listeners;

import app.util.AppUtils;

import com.qr.codereader.barcode.scanner.free.ui.activites.ResultActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateFacebookActivity;

import ads.AdLoader;
import checks.Checks;
import androidx.appcompat.app.AppCompatActivity;
import nativead.NativeAd;

/**
 * Id 0 casts the host to ResultActivity and stores the ad in nativeAd. Any other id casts it to
 * CreateFacebookActivity and stores the ad in nativeAd.
 */
public final class ResultNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final int id;

    public final AppCompatActivity activity;

    public ResultNativeAdLoadedListener(AppCompatActivity activity, int id) {

        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The cast is unchecked, so a host whose type does not match its id throws
        // ClassCastException.
        if (this.id != 0) {
            CreateFacebookActivity createFacebookActivity = (CreateFacebookActivity) this.activity;
            Checks.checkNotNullParameter(createFacebookActivity, "this$0");
            AdLoader facebookAdLoader = createFacebookActivity.adLoader;
            // A loader that was never set throws here, so the ad is dropped rather than stored.
            if (facebookAdLoader == null) {
                Checks.throwUninitializedPropertyAccessException("adLoader");
                throw null;
            }
            // isLoading only decides whether the success line is logged; the ad is stored either
            // way.
            if (facebookAdLoader.isLoading()) {
                AppUtils.log("Native ad successfully loaded", "native12345");
            }
            createFacebookActivity.nativeAd = nativeAd;
            return;
        }
        ResultActivity resultActivity = (ResultActivity) this.activity;
        Checks.checkNotNullParameter(resultActivity, "this$0");
        AdLoader resultAdLoader = resultActivity.nativeAdLoader;
        if (resultAdLoader == null) {
            Checks.throwUninitializedPropertyAccessException("adLoader");
            throw null;
        }
        if (resultAdLoader.isLoading()) {
            AppUtils.log("Native ad successfully loaded", "native12345");
        }
        resultActivity.nativeAd = nativeAd;
    }
}
