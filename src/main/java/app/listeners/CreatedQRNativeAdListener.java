/*
 * Reacts to native ad load events for a CreatedQRPreviewActivity. A failure is only logged under
 * the tag native12345. On success it looks up the nativeTemplate view, stores it in the activity's
 * adTemplate, hands it the activity's nativeAd and makes it visible.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;

import ads.AdListener;
import ads.LoadAdError;
import checks.Checks;
import com.google.android.ads.nativetemplates.TemplateView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.CreatedQRPreviewActivity;

public final class CreatedQRNativeAdListener extends AdListener {

    public final CreatedQRPreviewActivity activity;

    public CreatedQRNativeAdListener(CreatedQRPreviewActivity createdQRPreviewActivity) {
        this.activity = createdQRPreviewActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        String message = adError.toString();
        Checks.checkNotNullExpressionValue(message, "adError.toString()");
        // Only logged: the template is left as it is and no retry is made here.
        AppUtils.log(message, "native12345");
    }

    @Override
    public final void onAdLoaded() {
        View nativeTemplate = this.activity.findViewById(R.id.nativeTemplate);
        Checks.checkNotNullExpressionValue(nativeTemplate, "findViewById(R.id.nativeTemplate)");
        // The found view is cast to TemplateView, so a nativeTemplate view of another type throws
        // ClassCastException.
        this.activity.adTemplate = (TemplateView) nativeTemplate;
        TemplateView templateView = this.activity.adTemplate;
        if (templateView != null) {
            // nativeAd is expected to hold the ad already stored by NativeAdLoadedListener
            // with id 0.
            templateView.setNativeAd(this.activity.nativeAd);
            View view = this.activity.adTemplate;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            } else {
                Checks.throwUninitializedPropertyAccessException("templateView");
                throw null;
            }
        } else {
            Checks.throwUninitializedPropertyAccessException("templateView");
            throw null;
        }
    }
}
