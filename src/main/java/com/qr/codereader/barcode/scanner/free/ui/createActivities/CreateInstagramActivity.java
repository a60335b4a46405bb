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
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

import ads.AdLoader;
import ads.AdRequest;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import adsutil.AdLogger;

import media.extractor.AdOptions;

import adlisteners.InstagramNativeAdLoadedListener;

import app.listeners2.InstagramClearWatcher;
import app.listeners2.InstagramNativeAdListener;

import config.GeneratorConfig;

import model.QrModel;

import nativead.NativeAd;

import strings.StringConcat;

import viewutil.ViewColors;

public final class CreateInstagramActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Starts null, so before any mode button is tapped the entry is treated as a username and gets
     * the prefix.
     */
    public String selectedType;

    public EditText inputField;
    public ImageView backButton;
    public ImageView clearButton;
    public Button usernameButton;
    public Button urlButton;
    public LinearLayout formLayout;

    /**
     * Destroyed in onDestroy when it has been set.
     */
    public NativeAd nativeAd;
    public TemplateView templateView;
    public AdLoader adLoader;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.qr.codereader.barcode.scanner.free.R.layout.activity_create_instagram);

        formLayout = findViewById(com.qr.codereader.barcode.scanner.free.R.id.createLayout);
        backButton = findViewById(com.qr.codereader.barcode.scanner.free.R.id.backBtn);
        clearButton = findViewById(com.qr.codereader.barcode.scanner.free.R.id.iv_clear_insta_username);
        usernameButton = findViewById(com.qr.codereader.barcode.scanner.free.R.id.btn_insta_username);
        urlButton = findViewById(com.qr.codereader.barcode.scanner.free.R.id.btn_insta_url);
        inputField = findViewById(com.qr.codereader.barcode.scanner.free.R.id.edt_input_create_insta_username);
        inputField.addTextChangedListener(new InstagramClearWatcher(this));
        formLayout.setOnClickListener(this);
        usernameButton.setOnClickListener(this);
        urlButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Without both conditions no request is sent and adLoader stays null.
        if (SplashActivity.splashShown && AppUtils.isNetworkConnected(this)) {
            AdLoader.Builder builder = new AdLoader.Builder(this, getString(com.qr.codereader.barcode.scanner.free.R.string.native_admob));
            // Both listeners receive this activity, so they can reach its public fields.
            builder.forNativeAd(new InstagramNativeAdLoadedListener(this));
            builder.withAdListener(new InstagramNativeAdListener(this));
            // A RemoteException here is logged, and the loader is still built and used without the
            // options.
            try {
                builder.adLoaderBuilder.setNativeAdOptions(new AdOptions(4, false, -1, false, 1, null, false, 0, 0, false, 1 - 1));

            } catch (RemoteException e2) {
                AdLogger.logError("Failed to specify native ad options", e2);
            }
            adLoader = builder.build();
            adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
        }
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each handled view id maps to one action; unknown ids reach the empty default.
        switch (view.getId()) {
            case com.qr.codereader.barcode.scanner.free.R.id.backBtn:
                finish();
                return;
            // The two mode cases mirror each other. The tapped button is styled as pressed and the
            // other as dimmed, and the tapped label becomes selectedType. The username hint adds a
            // prefix to the label, while the URL hint is the label alone.
            case com.qr.codereader.barcode.scanner.free.R.id.btn_insta_username:
                usernameButton.setBackgroundResource(com.qr.codereader.barcode.scanner.free.R.drawable.btn_background);
                ViewColors.setTextColor(usernameButton, "#ffffff");
                urlButton.setBackgroundResource(com.qr.codereader.barcode.scanner.free.R.drawable.ic_tv_unpress_bg);
                ViewColors.setTextColor(urlButton, "#8D8D8D");
                selectedType = usernameButton.getText().toString();
                inputField.setHint("Enter Instagram " + selectedType);
                break;
            case com.qr.codereader.barcode.scanner.free.R.id.btn_insta_url:
                urlButton.setBackgroundResource(com.qr.codereader.barcode.scanner.free.R.drawable.btn_background);
                ViewColors.setTextColor(urlButton, "#ffffff");
                usernameButton.setBackgroundResource(com.qr.codereader.barcode.scanner.free.R.drawable.ic_tv_unpress_bg);
                ViewColors.setTextColor(usernameButton, "#8D8D8D");
                selectedType = urlButton.getText().toString();
                inputField.setHint(selectedType);
                break;
            case com.qr.codereader.barcode.scanner.free.R.id.iv_clear_insta_username:
                // Only clears the text; the chosen mode is kept.
                inputField.setText("");
                return;
            case com.qr.codereader.barcode.scanner.free.R.id.createLayout:
                // When the Editable is null, control falls into the empty default, so the click
                // does nothing.
                if (this.inputField.getText() != null) {
                    String inputValue = TextViewHelper.textOf(this.inputField);

                    // Trim leading and trailing whitespace
                    int length = inputValue.length() - 1;
                    int start = 0;
                    int startFound = 0;
                    // Moves start past leading chars with code 32 or less, then moves length back
                    // over trailing ones. For " user " start ends at 1 and length at 4, the
                    // inclusive bounds of "user". Empty or all-blank input leaves start past
                    // length.
                    while (start <= length) {
                        // Before the first non-blank is found the front char is tested; after
                        // that, the back char.
                        boolean isSpace = Intrinsics.compare(inputValue.charAt(startFound == 0 ? start : length), 32) <= 0;
                        if (startFound == 0) {
                            if (isSpace) {
                                start++;
                            } else {
                                startFound = 1;
                            }
                        } else if (!isSpace) {
                            break;
                        } else {
                            length--;
                        }
                    }
                    String trimmed = StringSlice.slice(length, 1, inputValue, start);
                    // In URL mode the entry is the link itself; otherwise it is a username.
                    String content = urlButton.getText().toString().equals(selectedType)
                            ? trimmed : StringConcat.concat("instagram://user?username=", trimmed);

                    // The check uses the trimmed entry, so only blanks counts as empty and marks
                    // the field with an error.
                    if (TextUtils.isEmpty(trimmed)) {
                        EditText editText = this.inputField;
                        editText.setError("The URL field can't be empty");
                        return;
                    } else {
                        // In username mode the 26-char prefix counts toward the 1000 limit, which
                        // leaves at most 974 chars for the username.
                        if (content.length() > 1000) {
                            Toast.makeText(this, getString(com.qr.codereader.barcode.scanner.free.R.string.error_qrcode_text_limit), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Set before startActivity so the next screen finds the "Instagram" label
                        // already in place.
                        GeneratorConfig.selectedType = "Instagram";
                        QrModel qrModel = new QrModel(content, 1);

                        // Sends the model with activity_category 2. finish keeps this screen from
                        // staying under the next one.
                        Intent intent = new Intent(this, LoadingActivity.class);
                        intent.putExtra("model", qrModel);
                        intent.putExtra("activity_category", 2);
                        startActivity(intent);
                        finish();
                        return;
                    }
                }
            default:
        }
    }

    @Override
    public final void onDestroy() {
        // Skips release when no ad was set; super.onDestroy runs last.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

}
