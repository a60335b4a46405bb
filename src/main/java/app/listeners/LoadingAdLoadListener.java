/*
 * Receives the outcome of an interstitial ad request for a LoadingActivity. On success it stores
 * the ad, cancels the activity's coroutineScope, shows the ad and turns the screen to a black
 * background by hiding the progress and label views. On failure it logs the message, clears the
 * stored ad, cancels the same scope and launches LoadingInterstitialCoroutine on the main thread
 * in the activity's lifecycle scope, which moves on to the next screen.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;

import ads.LoadAdError;
import checks.Checks;

import common.LoadingBinding;
import interstitial.InterstitialAdLoadCallback;
import interstitial.InterstitialAd;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LoadingAdLoadListener extends InterstitialAdLoadCallback {

    public final LoadingActivity activity;

    public LoadingAdLoadListener(LoadingActivity loadingActivity) {
        this.activity = loadingActivity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        AppUtils.log("Ad was loaded.", this.activity.adTag);
        LoadingActivity loadingActivity = this.activity;
        loadingActivity.interstitialAd = interstitialAd;
        // Cancelling coroutineScope before showing the ad stops the coroutines the activity has
        // running in it, so they cannot act alongside the ad.
        CoroutineScopeKt.cancel(loadingActivity.coroutineScope, null);
        // Called after interstitialAd is assigned, so showInterstitialAd can read the ad stored
        // just above.
        this.activity.showInterstitialAd();
        LoadingBinding viewBinding = this.activity.binding;
        // Each binding read is checked again; a null binding reports binding as uninitialized
        // through Checks.
        if (viewBinding != null) {
            viewBinding.rootView.setBackgroundResource(R.color.black);
            LoadingBinding viewBinding2 = this.activity.binding;
            if (viewBinding2 != null) {
                viewBinding2.progressView.setVisibility(View.GONE);
                LoadingBinding viewBinding3 = this.activity.binding;
                if (viewBinding3 != null) {
                    viewBinding3.labelView.setVisibility(View.GONE);
                } else {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        String tag = this.activity.adTag;
        String message = adError.getMessage();
        Checks.checkNotNullExpressionValue(message, "adError.message");
        AppUtils.log(message, tag);
        // Clearing interstitialAd leaves the activity without an ad from an earlier load.
        this.activity.interstitialAd = null;
        CoroutineScopeKt.cancel(this.activity.coroutineScope, null);
        LoadingActivity loadingActivity = this.activity;
        Checks.checkNotNullParameter(loadingActivity, "<this>");
        Lifecycle lifecycle = loadingActivity.getLifecycle();
        Checks.checkNotNullParameter(lifecycle, "<this>");
        // A scope of the activity's lifecycle: it is cancelled when the activity is destroyed.
        LifecycleCoroutineScope lifecycleScope = LifecycleKt.getCoroutineScope(lifecycle);
        // Dispatchers.getMain runs launchNextScreen on the main thread, where activity and view
        // calls belong.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadingInterstitialCoroutine(this.activity, null));
    }
}
