package app.listeners2;

import android.view.View;

import app.util.AppUtils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateTextActivity;

/**
 * Ad callback for the text screen. Each call of e looks the template up again and overwrites the
 * activity's templateView field.
 */
public final class TextNativeAdListener extends ads.AdListener {
    public final CreateTextActivity activity;

    // Binds the native ad to the template view and shows it.
    @Override
    public final void onAdLoaded() {
        CreateTextActivity activity = this.activity;
        View found = activity.findViewById(R.id.nativeTemplate);
        checks.Checks.checkNotNullExpressionValue(found, "findViewById(R.id.nativeTemplate)");
        // The cast throws ClassCastException if the nativeTemplate id belongs to a view of another
        // type.
        activity.templateView = (TemplateView) found;
        TemplateView templateView = activity.templateView;
        if (templateView == null) {
            // This branch runs only if templateView reads back null. If the call here returns, throw
            // null raises a NullPointerException.
            checks.Checks.throwUninitializedPropertyAccessException("templateView");
            throw null;
        }else {
            templateView.setNativeAd(activity.nativeAd);
            TemplateView template = this.activity.templateView;
            if (template != null) {
                // Set only after setNativeAd, so the template is shown with the ad already bound.
                template.setVisibility(View.VISIBLE);
            } else {
                checks.Checks.throwUninitializedPropertyAccessException("templateView");
                throw null;
            }
        }
    }

    public TextNativeAdListener(CreateTextActivity activity) {
        this.activity = activity;
    }

    /**
     * Turns the error into text and passes it on with a fixed tag. Visibility is left as it was.
     */
    @Override
    public final void onAdFailedToLoad(ads.LoadAdError adError) {
        String message = adError.toString();
        checks.Checks.checkNotNullExpressionValue(message, "adError.toString()");
        AppUtils.log(message, "native12345");
    }
}
