package app.listeners2;

import android.view.View;

import app.util.AppUtils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateTwitterActivity;

/**
 * Ad callback for the Twitter screen. Each call of e finds the template again and overwrites the
 * activity's templateView field.
 */
public final class TwitterNativeAdListener extends ads.AdListener {
    public final CreateTwitterActivity activity;

    // Binds the native ad to the template view and shows it.
    @Override
    public final void onAdLoaded() {
        CreateTwitterActivity activity = this.activity;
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
                // Set after nativeAd is bound, so the template never shows without it.
                template.setVisibility(View.VISIBLE);
            } else {
                checks.Checks.throwUninitializedPropertyAccessException("templateView");
                throw null;
            }
        }
    }

    public TwitterNativeAdListener(CreateTwitterActivity activity) {
        this.activity = activity;
    }

    /**
     * Turns the error into text and passes it on with a fixed tag. The template stays as it was.
     */
    @Override
    public final void onAdFailedToLoad(ads.LoadAdError adError) {
        String message = adError.toString();
        checks.Checks.checkNotNullExpressionValue(message, "adError.toString()");
        AppUtils.log(message, "native12345");
    }
}
