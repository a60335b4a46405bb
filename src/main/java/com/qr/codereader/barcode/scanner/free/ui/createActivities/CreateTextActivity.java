/*
 * Sets up a text-entry screen for QR creation and hands every interaction to separate listener
 * objects instead of handling clicks itself. onCreate binds the views and attaches clear, back and
 * submit click listeners plus a TextCounterWatcher, each given this activity. It then may request
 * a native ad with text-specific loaded and ad listeners. onDestroy releases nativeAd if set,
 * which this class never does itself.
 */
package com.qr.codereader.barcode.scanner.free.ui.createActivities;

import android.os.Bundle;
import android.os.RemoteException;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;

import adlisteners.TextNativeAdLoadedListener;

import com.google.android.ads.nativetemplates.TemplateView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

import app.listeners2.ClearTextClickListener;
import app.listeners2.FinishClickListener;
import app.listeners2.SubmitTextClickListener;
import app.listeners2.TextCounterWatcher;
import app.listeners2.TextNativeAdListener;

import ads.AdLoader;
import ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import adsutil.AdLogger;

import media.extractor.AdOptions;

import nativead.NativeAd;

public final class CreateTextActivity extends AppCompatActivity {

    /**
     * Public, so the listener objects handed this activity can reach the input, counter and layout
     * views.
     */
    public ImageView clearTextButton, backButton;
    public LinearLayout createLayout;
    public EditText textInput;
    public TextView textSizeText;

    /**
     * Never assigned in this class, so it stays null unless a holder of this activity sets it.
     */
    public NativeAd nativeAd;
    public AdLoader adLoader;
    public TemplateView templateView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_text);

        clearTextButton = findViewById(R.id.clear_text);
        backButton = findViewById(R.id.backBtn);
        textInput = findViewById(R.id.editText);
        textSizeText = findViewById(R.id.text_size);
        createLayout = findViewById(R.id.createLayout);

        // All click logic lives in these listener classes; each receives 0 and this activity.
        clearTextButton.setOnClickListener(new ClearTextClickListener(0, this));
        backButton.setOnClickListener(new FinishClickListener(0, this));
        createLayout.setOnClickListener(new SubmitTextClickListener(0, this));
        textInput.addTextChangedListener(new TextCounterWatcher(this));

        // The native ad is requested only after the splash has been shown and AppUtils.isNetworkConnected(this) returns
        // true. Otherwise adLoader stays null.
        if (SplashActivity.splashShown) {
            if (AppUtils.isNetworkConnected(this)) {
                AdLoader.Builder builder = new AdLoader.Builder(CreateTextActivity.this, this.getString(R.string.native_admob));
                builder.forNativeAd(new TextNativeAdLoadedListener(CreateTextActivity.this));
                builder.withAdListener(new TextNativeAdListener(CreateTextActivity.this));
                try {
                    // native ad options with the default settings
                    builder.adLoaderBuilder.setNativeAdOptions(new AdOptions(4, false, -1, false, 1, null, false, 0, 0, false, 0));
                } catch (RemoteException e) {
                    // Only logged; the loader is still built and the ad is requested.
                    AdLogger.logError("Failed to specify native ad options", e);
                }
                adLoader = builder.build();
                adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
            }
        }
    }

    @Override
    public final void onDestroy() {
        // nativeAd can be null here, so the guard keeps onDestroy from throwing before
        // super.onDestroy runs.
        if (nativeAd != null) {
            // Runs before super.onDestroy so the ad is released while the activity is still being
            // torn down.
            nativeAd.destroy();
        }
        super.onDestroy();
    }

}
