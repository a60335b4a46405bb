/*
 * Sits between a scan or create action and its result screen, optionally showing an interstitial
 * ad first. onCreate applies edge-to-edge styling, inflates and binds the layout, and reads the
 * QrModel and category from the intent. It then either goes straight to launchNextScreen, or
 * starts an interstitial load with LoadingAdLoadListener plus a coroutine from
 * CallAdBeforeCoroutine in the main-thread scope. Once interstitialAd is set, showInterstitialAd
 * cancels that scope and shows the ad, and dismissal or failure leads to launchNextScreen. The
 * static AdState.isShowing flag, which MyApplication's app-open ad checks, is set while this
 * screen is resumed and cleared on dismissal and on destroy.
 */
package com.qr.codereader.barcode.scanner.free.ui.activites;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdgeApi30;
import androidx.activity.EdgeToEdgeImpl;
import androidx.activity.DarkModeDetector;
import androidx.activity.SystemBarStyle;
import app.util.AppUtils;
import androidx.activity.EdgeToEdge;
import androidx.activity.EdgeToEdgeApi21;
import androidx.activity.EdgeToEdgeApi23;
import androidx.activity.EdgeToEdgeApi26;
import androidx.activity.EdgeToEdgeApi28;
import androidx.activity.EdgeToEdgeApi29;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import app.listeners.SystemBarsPaddingListener;
import ads.FullScreenContentCallback;

import ads.AdError;
import ads.AdRequest;

import checks.Checks;

import com.qr.codereader.barcode.scanner.free.R;

import common.LoadingBinding;

import interstitial.InterstitialAd;

import app.listeners.CallAdBeforeCoroutine;
import app.listeners.LoadingAdLoadListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import model.QrModel;

import state.AdState;

public final class LoadingActivity extends AppCompatActivity {
    /**
     * Holds the root layout, progress bar and loading text bound in onCreate.
     */
    public LoadingBinding binding;
    public QrModel model;
    /**
     * Once non-null it is shown from onResume or showInterstitialAd; it is cleared after the ad is
     * dismissed.
     */
    public InterstitialAd interstitialAd;
    /**
     * Chooses the next screen in launchNextScreen: 1 and 2 each open a screen, while the default 0
     * just finishes.
     */
    public int activityCategory = 0;

    /**
     * Main-dispatcher scope for the coroutine started in onCreate; it is cancelled in
     * showInterstitialAd before the ad shows.
     */
    public CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

    public String adTag = "LoadingAd12345";

    public static final int DEFAULT_CATEGORY = 0;


    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge: transparent status bar, default scrims for the navigation bar
        Function1<Resources, Boolean> detector = DarkModeDetector.INSTANCE;
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, detector);
        int navigationLightScrim = EdgeToEdge.DEFAULT_LIGHT_SCRIM;
        int navigationDarkScrim = EdgeToEdge.DEFAULT_DARK_SCRIM;
        SystemBarStyle navigationBarStyle = new SystemBarStyle(navigationLightScrim, navigationDarkScrim, detector);
        View decorView = getWindow().getDecorView();
        Checks.checkNotNullExpressionValue(decorView, "window.decorView");
        Resources resources = decorView.getResources();
        Checks.checkNotNullExpressionValue(resources, "view.resources");
        // Dark mode is evaluated separately for each bar from the decor view's resources and
        // passed to setUp.
        boolean statusBarIsDark = detector.invoke(resources);
        Resources navigationResources = decorView.getResources();
        Checks.checkNotNullExpressionValue(navigationResources, "view.resources");
        boolean navigationBarIsDark = detector.invoke(navigationResources);
        EdgeToEdgeImpl edgeToEdge = EdgeToEdge.impl;
        if (edgeToEdge == null) {
            // The implementation is picked from the newest API down, so SDK 31 gets
            // EdgeToEdgeApi30 and SDK 27 gets EdgeToEdgeApi26.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 30) {
                edgeToEdge = new EdgeToEdgeApi30();
            } else if (sdk >= 29) {
                edgeToEdge = new EdgeToEdgeApi29();
            } else if (sdk >= 28) {
                edgeToEdge = new EdgeToEdgeApi28();
            } else if (sdk >= 26) {
                edgeToEdge = new EdgeToEdgeApi26();
            } else if (sdk >= 23) {
                edgeToEdge = new EdgeToEdgeApi23();
            } else {
                EdgeToEdgeApi21 legacyEdgeToEdge = new EdgeToEdgeApi21();
                edgeToEdge = legacyEdgeToEdge;
                EdgeToEdge.impl = legacyEdgeToEdge;
            }
        }
        Window window = getWindow();
        Checks.checkNotNullExpressionValue(window, "window");
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark);
        Window window1 = getWindow();
        Checks.checkNotNullExpressionValue(window1, "window");
        // Applied after setUp on the same window, adjusting how content is laid out around a
        // display cutout.
        edgeToEdge.adjustLayoutInDisplayCutoutMode(window1);

        // missingId tracks which required view is being looked up, so the exception below names
        // it: if the progress bar is found but tv_load_ad is not, the message names tv_load_ad.
        View root = getLayoutInflater().inflate(R.layout.activity_loading, null, false);
        LinearLayout layout = (LinearLayout) root;
        int missingId = R.id.progress_circular;
        ProgressBar progressBar = (ProgressBar) AppUtils.findViewById(root, R.id.progress_circular);
        if (progressBar != null) {
            missingId = R.id.tv_load_ad;
            TextView loadAdText = (TextView) AppUtils.findViewById(root, R.id.tv_load_ad);
            if (loadAdText != null) {
                this.binding = new LoadingBinding(layout, layout, progressBar, loadAdText);
                setContentView(layout);
                View mainView = findViewById(R.id.main);
                SystemBarsPaddingListener insetsListener = new SystemBarsPaddingListener();
                // Window insets for the main view are handled by this listener, since edge-to-edge
                // content is drawn behind the system bars.
                ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
                Intent intent = getIntent();
                if (intent != null) {
                    Bundle extras = intent.getExtras();
                    // Both values are read only when a model extra exists; otherwise the category
                    // stays 0 and launchNextScreen just closes this screen.
                    if (extras != null && extras.containsKey("model")) {
                        this.model = (QrModel) extras.getParcelable("model");
                        this.activityCategory = extras.getInt("activity_category", DEFAULT_CATEGORY);
                    }
                }
                // No ad is attempted if the main screen has not been opened yet or there is no
                // network; the next screen opens at once.
                if (!SplashActivity.mainOpened || !AppUtils.isNetworkConnected(this)) {
                    launchNextScreen();
                } else {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    AdRequest nativeAdRequest = new AdRequest(builder);
                    InterstitialAd.load(getApplicationContext(), getString(R.string.interstitial_ad), nativeAdRequest, new LoadingAdLoadListener(this));
                    // Runs in coroutineScope, so the cancel in showInterstitialAd stops it.
                    BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallAdBeforeCoroutine(this));
                }
                // Returning here skips the missing-view exception below.
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void onResume() {
        super.onResume();
        // While this screen is resumed, MyApplication's app-open ad is suppressed, since
        // showAdIfAvailable checks this flag.
        AdState.isShowing = true;
        // Covers an ad that finished loading while the screen was in the background.
        if (this.interstitialAd != null) {
            showInterstitialAd();
        }
    }

    public final void launchNextScreen() {
        Class<?> target;
        // Category 1 opens ResultActivity and 2 opens CreatedQRPreviewActivity; with any other
        // there is no screen to open, and this one just closes.
        int category = this.activityCategory;
        if (category == 1) {
            target = ResultActivity.class;
        } else if (category != 2) {
            finish();
            return;
        } else {
            target = CreatedQRPreviewActivity.class;
        }
        Intent intent = new Intent(this, target);

        // The model is forwarded unchanged; it is null when the intent carried no model extra.
        intent.putExtra("model", this.model);
        startActivity(intent);
        // Finishing takes this screen off the back stack, so Back does not return to it.
        finish();
    }

    public final void showInterstitialAd() {
        // Cancels the whole scope, including the coroutine from onCreate, so it cannot act once
        // display starts.
        CoroutineScopeKt.cancel(this.coroutineScope, null);
        InterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    AppUtils.log("Ad was dismissed.", LoadingActivity.this.adTag);
                    LoadingActivity activity = LoadingActivity.this;
                    // Clearing the ad keeps onResume from showing it again.
                    activity.interstitialAd = null;
                    AdState.isShowing = false;
                    activity.launchNextScreen();
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    AppUtils.log("Ad failed to show.", LoadingActivity.this.adTag);
                    // Moves on to the next screen without the ad.
                    LoadingActivity.this.launchNextScreen();
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    AppUtils.log("Ad showed fullscreen content.", LoadingActivity.this.adTag);
                    AdState.isShowing = true;
                }
            });
        }
        // No show once the activity is finishing, for example after launchNextScreen has already
        // run.
        if (!isFinishing()) {
            InterstitialAd adToShow = this.interstitialAd;
            if (adToShow != null) {
                adToShow.show(this);
            }
        }
    }

    public final void onDestroy() {
        super.onDestroy();
        // Clears the shared flag so app-open ads can show again after this screen closes.
        AdState.isShowing = false;
    }


}
