package app.listeners2;

import android.view.View;

import app.util.AppUtils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreatePayPalActivity;

import ads.AdListener;
import ads.LoadAdError;
import checks.Checks;

/**
 * Listener bound to one PayPal activity. onAdFailedToLoad receives an error, and onAdLoaded puts
 * the loaded ad into the activity's template view.
 */
public final class PayPalAdListener extends AdListener {
    public final CreatePayPalActivity activity;

    public PayPalAdListener(CreatePayPalActivity createPayPalActivity) {
        this.activity = createPayPalActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        String errorText = adError.toString();
        Checks.checkNotNullExpressionValue(errorText, "adError.toString()");
        // Passes the error's text together with the fixed tag "native12345".
        AppUtils.log(errorText, "native12345");
    }

    @Override
    public final void onAdLoaded() {
        CreatePayPalActivity createPayPalActivity = this.activity;
        // The template is looked up and stored on the activity each time onAdLoaded runs, before
        // the ad is bound to it.
        View found = createPayPalActivity.findViewById(R.id.nativeTemplate);
        Checks.checkNotNullExpressionValue(found, "findViewById(R.id.nativeTemplate)");
        createPayPalActivity.templateView = (TemplateView) found;
        createPayPalActivity = this.activity;
        TemplateView templateView = createPayPalActivity.templateView;
        if (templateView != null) {
            templateView.setNativeAd(createPayPalActivity.nativeAd);
            templateView = this.activity.templateView;
            if (templateView != null) {
                // The template is shown only after setNativeAd has run.
                templateView.setVisibility(View.VISIBLE);
                return;
            }
        }
        Checks.throwUninitializedPropertyAccessException("templateView");
        throw null;
    }
}
