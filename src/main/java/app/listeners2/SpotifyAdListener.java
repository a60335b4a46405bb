/*
 * Reacts to native ad loading for a CreateSpotifyActivity. A failure is only logged as text, while
 * a success wires the activity's template view to its loaded ad and shows it.
 */
package app.listeners2;

import android.view.View;

import app.util.AppUtils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateSpotifyActivity;

import checks.Checks;

/**
 * When an ad loads, the template view is looked up, stored on the activity, bound to the
 * activity's loaded ad, and only then made visible.
 */
public final class SpotifyAdListener extends ads.AdListener {
    public final CreateSpotifyActivity activity;
    public SpotifyAdListener(CreateSpotifyActivity createSpotifyActivity) {
        activity = createSpotifyActivity;
    }

    @Override
    public void onAdFailedToLoad(ads.LoadAdError loadAdError) {
        // The error's string form is logged under a fixed tag, and nothing on screen changes on
        // failure.
        String errorMessage = loadAdError.toString();
        Checks.checkNotNullExpressionValue(errorMessage, "adError.toString()");
        AppUtils.log(errorMessage, "native12345");
    }

    @Override
    public void onAdLoaded() {
        View found = activity.findViewById(R.id.nativeTemplate);
        Checks.checkNotNullExpressionValue(found, "findViewById(R.id.nativeTemplate)");
        // The view is looked up and stored again on each load, so templateView is set before the
        // reads below.
        activity.templateView = (TemplateView) found;
        CreateSpotifyActivity activity = this.activity;
        TemplateView templateView = activity.templateView;
        // The throw null after the helper ends the method even if the helper returns, so
        // setNativeAd never runs on a null view.
        if (templateView == null) {
            Checks.throwUninitializedPropertyAccessException("templateView");
            throw null;
        }
        templateView.setNativeAd(activity.nativeAd);
        View view = this.activity.templateView;
        if (view == null) {
            Checks.throwUninitializedPropertyAccessException("templateView");
            throw null;
        }
        view.setVisibility(View.VISIBLE);
    }
}
