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

import ads.AdListener;
import ads.AdLoader;
import ads.AdRequest;
import ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import adsutil.AdLogger;

import media.extractor.AdOptions;

import app.listeners.ResultNativeAdLoadedListener;

import app.listeners2.FacebookClearWatcher;

import config.GeneratorConfig;

import model.QrModel;

import nativead.NativeAd;

import strings.StringConcat;

import viewutil.ViewColors;

public final class CreateFacebookActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Label of the last tapped mode button. It starts null, so until a mode button is tapped the
     * URL-mode test in onClick fails and the entry gets the profile prefix.
     */
    public String selectedType;

    public EditText inputField;
    public ImageView backButton;
    public ImageView clearButton;
    public Button urlButton;
    public Button profileButton;
    public LinearLayout formLayout;

    /**
     * onAdLoaded gives its current value to the template view, and onDestroy destroys it when it
     * is set.
     */
    public NativeAd nativeAd;
    public TemplateView templateView;
    public AdLoader adLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.qr.codereader.barcode.scanner.free.R.layout.activity_create_facebook);

        formLayout = findViewById(com.qr.codereader.barcode.scanner.free.R.id.createLayout);
        backButton = findViewById(com.qr.codereader.barcode.scanner.free.R.id.backBtn);
        clearButton = findViewById(com.qr.codereader.barcode.scanner.free.R.id.iv_clear_fb_id);
        profileButton = findViewById(com.qr.codereader.barcode.scanner.free.R.id.btn_fb_id);
        urlButton = findViewById(com.qr.codereader.barcode.scanner.free.R.id.btn_fb_url);
        inputField = findViewById(com.qr.codereader.barcode.scanner.free.R.id.edt_input_create_fb_id);
        inputField.addTextChangedListener(new FacebookClearWatcher(this));
        // The whole form layout works as the create control: its clicks reach the createLayout
        // case of onClick.
        formLayout.setOnClickListener(this);
        urlButton.setOnClickListener(this);
        profileButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        // Both conditions must hold; otherwise no ad request is made and adLoader stays null.
        if (SplashActivity.splashShown && AppUtils.isNetworkConnected(this)) {
            loadNativeAd();
        }
    }

    /**
     * Builds a loader for the native ad unit named in resources, attaches the load and event
     * listeners, sets the ad options and sends one request.
     */
    public final void loadNativeAd() {

        AdLoader.Builder builder =
                new AdLoader.Builder(this, getString(com.qr.codereader.barcode.scanner.free.R.string.native_admob));

        builder.forNativeAd(new ResultNativeAdLoadedListener(this,1));

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The template view is looked up only once an ad has arrived, and its visibility
                // is changed nowhere else.
                templateView = findViewById(com.qr.codereader.barcode.scanner.free.R.id.nativeTemplate);
                templateView.setNativeAd(nativeAd);
                templateView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failed load is only logged, so the template view keeps its layout state.
                String msg = adError.toString();
                AppUtils.log(msg, "native12345");
            }
        });

        // If setting the options throws RemoteException, the error is logged and the loader is
        // still built and used without those options.
        try {
            builder.adLoaderBuilder.setNativeAdOptions(new AdOptions(4, false, -1, false, 1, null, false, 0, 0, false, 1 - 1));
        } catch (RemoteException e) {
            AdLogger.logError("Failed to specify native ad options", e);
        }

        adLoader = builder.build();
        adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each handled view id maps to one action; any other id reaches the empty default and does
        // nothing.
        switch (view.getId()) {
            case com.qr.codereader.barcode.scanner.free.R.id.backBtn:
                finish();
                return;

            // The two mode cases mirror each other. The tapped button gets the pressed background
            // and white text, and the other is dimmed. The tapped button's label becomes
            // selectedType and is used in the hint.
            case com.qr.codereader.barcode.scanner.free.R.id.btn_fb_id:
                profileButton.setBackgroundResource(com.qr.codereader.barcode.scanner.free.R.drawable.btn_background);
                ViewColors.setTextColor(profileButton, "#ffffff");
                urlButton.setBackgroundResource(com.qr.codereader.barcode.scanner.free.R.drawable.ic_tv_unpress_bg);
                ViewColors.setTextColor(urlButton, "#8D8D8D");
                this.selectedType = profileButton.getText().toString();
                inputField.setHint("Facebook Profile " + this.selectedType);
                break;
            case com.qr.codereader.barcode.scanner.free.R.id.btn_fb_url:
                urlButton.setBackgroundResource(com.qr.codereader.barcode.scanner.free.R.drawable.btn_background);
                ViewColors.setTextColor(urlButton, "#ffffff");
                profileButton.setBackgroundResource(com.qr.codereader.barcode.scanner.free.R.drawable.ic_tv_unpress_bg);
                ViewColors.setTextColor(profileButton, "#8D8D8D");
                selectedType = urlButton.getText().toString();
                inputField.setHint("Enter " + selectedType);
                break;


            case com.qr.codereader.barcode.scanner.free.R.id.iv_clear_fb_id:
                // Only empties the field; the chosen mode and the button styling stay as they
                // were.
                inputField.setText("");
                return;
            case com.qr.codereader.barcode.scanner.free.R.id.createLayout:
                // A null Editable ends the click with nothing done.
                if (this.inputField.getText() != null) {
                    String inputValue = TextViewHelper.textOf(this.inputField);

                    // Trim leading and trailing whitespace
                    int length = inputValue.length() - 1;
                    int start = 0;
                    int startFound = 0;
                    // Walks inward from both ends and treats any char whose code is 32 or less as
                    // blank. start first moves past leading blanks, then length moves back over
                    // trailing ones. For "  ab " start ends at 2 and length at 3, the inclusive
                    // bounds of "ab". For empty or all-blank input start ends past length, so the
                    // bounds hold no char.
                    while (start <= length) {
                        // startFound picks which end is tested: the front char until the first
                        // non-blank is found, then the back char.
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
                    // In URL mode the entry is the link itself; otherwise it is a profile ID.
                    String content = urlButton.getText().toString().equals(selectedType)
                            ? trimmed : StringConcat.concat("fb://profile/", trimmed);

                    // Emptiness is tested on the trimmed entry, so an all-blank entry puts the
                    // error on the field and nothing is created.
                    if (!(!TextUtils.isEmpty(trimmed))) {
                        EditText editText = this.inputField;
                        editText.setError("The URL field can't be empty");
                        return;
                    } else {
                        // In profile mode the 1000 limit includes the 13-char prefix, so at most
                        // 987 chars of input fit.
                        if (content.length() > 1000) {
                            Toast.makeText(this, getString(com.qr.codereader.barcode.scanner.free.R.string.error_qrcode_text_limit), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Set before startActivity so the type label is in place when the next
                        // screen runs.
                        GeneratorConfig.selectedType = "Facebook";
                        QrModel qrModel = new QrModel(content, 1);
                        // The model goes in the "model" extra together with activity_category 2.
                        // finish then removes this screen, so Back from the next screen does not
                        // return here.
                        Intent intent = new Intent(this, LoadingActivity.class);
                        intent.putExtra("model", qrModel);
                        intent.putExtra("activity_category", 2);
                        startActivity(intent);
                        finish();
                        return;
                    }
                } else {
                    return;
                }
            default:
        }
    }

    @Override
    public final void onDestroy() {
        // Nothing is released when no ad was set; super.onDestroy runs last.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    public static final int DEFAULT_FLAG = 0;

}
