/*
 * Builds Twitter QR content from the text field and hands it on. onCreate wires the views and
 * listeners. onClick keeps the two mode buttons, the field hint and selectedLabel in step. On the
 * create tap it trims the text, adds the profile scheme unless URL mode is chosen, checks the
 * length and starts LoadingActivity with a QrModel, setting the static
 * GeneratorConfig.selectedType first. onCreate also sends a native ad request, and onDestroy
 * releases any ad object held in nativeAd.
 */
package com.qr.codereader.barcode.scanner.free.ui.createActivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.util.AppUtils;
import views.TextViewHelper;
import strings.StringSlice;

import com.google.android.ads.nativetemplates.TemplateView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

import strings.StringConcat;

import app.listeners2.TwitterClearWatcher;
import app.listeners2.TwitterNativeAdListener;

import config.GeneratorConfig;

import ads.AdLoader;
import ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import adlisteners.TwitterNativeAdLoadedListener;

import viewutil.ViewColors;

import media.extractor.AdOptions;

import adsutil.AdLogger;

import nativead.NativeAd;

import model.QrModel;

/**
 * Screen that turns a typed Twitter handle or profile URL into QR content, passes it to
 * LoadingActivity as a QrModel and closes itself. When both checks in onCreate pass, it also requests one native ad.
 */
public final class CreateTwitterActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Text typed by the user; its trimmed value becomes either the handle or the link.
     */
    public EditText inputField;
    public ImageView backButton;
    public ImageView clearButton;
    public LinearLayout createLayout;
    /**
     * Text of the last tapped mode button; it is null until one is tapped, and the create step
     * compares it with urlButton's text to pick URL mode.
     */
    public String selectedLabel;
    public Button usernameButton;
    public Button urlButton;

    public TemplateView templateView;
    public AdLoader adLoader;
    /**
     * Ad object released in onDestroy when non-null; this class only reads it.
     */
    public NativeAd nativeAd;

    @Override
    public void onClick(View view) {
        // One handler serves all five clickable views registered in onCreate, each case matching
        // one view id.
        final int id = view.getId();
        switch (id) {
            case R.id.btn_twitter_username:
                // The tapped mode button gets the pressed background and white text and the other
                // one is greyed, so the two always show opposite states after a tap.
                this.usernameButton.setBackgroundResource(R.drawable.btn_background);
                ViewColors.setTextColor(this.usernameButton, "#ffffff");
                this.urlButton.setBackgroundResource(R.drawable.ic_tv_unpress_bg);
                ViewColors.setTextColor(this.urlButton, "#8D8D8D");
                // Storing the button's own text lets the create step tell the modes apart by a
                // plain string comparison.
                this.selectedLabel = this.usernameButton.getText().toString();
                this.inputField.setHint("Enter Twitter " + selectedLabel);
                break;
            case R.id.btn_twitter_url:
                this.urlButton.setBackgroundResource(R.drawable.btn_background);
                ViewColors.setTextColor(this.urlButton, "#ffffff");
                this.usernameButton.setBackgroundResource(R.drawable.ic_tv_unpress_bg);
                ViewColors.setTextColor(this.usernameButton, "#8D8D8D");
                this.selectedLabel = this.urlButton.getText().toString();
                // URL mode uses the button label alone as the hint, while username mode puts
                // "Enter Twitter " before it.
                this.inputField.setHint(this.selectedLabel);
                break;
            case R.id.backBtn:
                this.finish();
                break;
            case R.id.createLayout:
                EditText inputField = this.inputField;
                // When getText returns null nothing is created and the case just breaks.
                if (inputField.getText() != null) {
                    String prefix = "twitter://user?screen_name=";
                    final String text = TextViewHelper.textOf(inputField);
                    // trims leading and trailing whitespace
                    int end = text.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    // Example: "  ab " starts with end 4; start moves to 2, then end drops to 3
                    // past the trailing space and the loop stops on 'b'. All-blank text ends with
                    // start past end, and empty text (end -1) skips the loop.
                    while (start <= end) {
                        // Until the first non-blank is found, the scan walks start forward. After that
                        // it walks end back from the end.
                        final boolean blank = text.charAt(startFound ? end : start) <= ' ';
                        if (!startFound) {
                            if (!blank) {
                                startFound = true;
                            } else {
                                ++start;
                            }
                        } else {
                            if (!blank) {
                                break;
                            }
                            --end;
                        }
                    }
                    // slice receives the start and end bounds the loop settled on.
                    final String trimmed = StringSlice.slice(end, 1, text, start);
                    // In URL mode the entry is the link itself; otherwise it is a handle.
                    final String content = this.urlButton.getText().toString().equals(this.selectedLabel)
                            ? trimmed : StringConcat.concat(prefix, trimmed);
                    if (!TextUtils.isEmpty(trimmed)) {
                        // The 1000 limit is checked on content, any prefix included, so a handle
                        // alone must be shorter than 1000.
                        if (content.length() > 1000) {
                            Toast.makeText(this, this.getString(R.string.error_qrcode_text_limit), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // selectedType is static state, set before the next screen starts.
                        GeneratorConfig.selectedType = "Twitter";
                        final QrModel model = new QrModel(content, 1);
                        final Intent intent = new Intent(this, LoadingActivity.class);
                        intent.putExtra("model", model);
                        intent.putExtra("activity_category", 2);
                        this.startActivity(intent);
                        // finish after startActivity drops this screen from the back stack, so
                        // going back from the next screen does not return here.
                        this.finish();
                        return;
                    }
                    // Reached when the trimmed text is empty, including input made only of blanks.
                    this.inputField.setError("The twitter field can't be empty");
                    return;
                }
                break;
            case R.id.iv_clear_twitter_username:
                // Clearing with setText also notifies the TextChangedListener attached in
                // onCreate.
                this.inputField.setText("");
                return;
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below can find its views.
        this.setContentView(R.layout.activity_create_twitter);
        this.createLayout = this.findViewById(R.id.createLayout);
        this.backButton = this.findViewById(R.id.backBtn);
        this.clearButton = this.findViewById(R.id.iv_clear_twitter_username);
        this.usernameButton = this.findViewById(R.id.btn_twitter_username);
        this.urlButton = this.findViewById(R.id.btn_twitter_url);
        this.inputField = this.findViewById(R.id.edt_input_create_twitter_username);
        // TwitterClearWatcher receives this activity and is attached before any typing happens.
        this.inputField.addTextChangedListener(new TwitterClearWatcher(this));
        this.createLayout.setOnClickListener(this);
        this.usernameButton.setOnClickListener(this);
        this.urlButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        // The ad request is skipped unless the splash flag is set and a network is connected; all
        // views and listeners work either way.
        if (SplashActivity.splashShown && AppUtils.isNetworkConnected(this)) {
            final AdLoader.Builder builder = new AdLoader.Builder(this, this.getString(R.string.native_admob));
            builder.forNativeAd(new TwitterNativeAdLoadedListener(this));
            builder.withAdListener(new TwitterNativeAdListener(this));
            // A RemoteException here is only logged, and the loader is still built and the request
            // still sent.
            try {
                builder.adLoaderBuilder.setNativeAdOptions(new AdOptions(4, false, -1, false, 1, null, false, 0, 0, false, (1 - 1)));
            }
            catch (RemoteException e) {
                AdLogger.logError("Failed to specify native ad options", e);
            }
            this.adLoader = builder.build();
            final AdRequest nativeAdRequest = new AdRequest(new AdRequest.Builder());
            // Results of loadAd arrive through the two listeners given to the builder.
            this.adLoader.loadAd(nativeAdRequest);
        }
    }

    @Override
    public final void onDestroy() {
        // A held ad is destroyed before super.onDestroy runs.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        super.onDestroy();
    }
}
