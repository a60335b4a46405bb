/*
 * Collects a PayPal username or link, turns it into the text for a QR code, and hands it to
 * LoadingActivity. Two toggle buttons restyle each other and set selectedLabel. selectedLabel then
 * decides whether the trimmed input is used as typed or appended to a fixed base address. onCreate
 * wires the views and, when the splash flag is set and a network is connected, requests a native
 * ad whose callbacks receive this activity. onDestroy releases nativeAd if it was ever set.
 */
package com.qr.codereader.barcode.scanner.free.ui.createActivities;

import strings.StringConcat;

import adlisteners.PayPalNativeAdLoadedListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;
import views.TextViewHelper;
import strings.StringSlice;

import app.listeners2.PayPalAdListener;
import app.listeners2.PayPalClearWatcher;

import config.GeneratorConfig;

import com.google.android.ads.nativetemplates.TemplateView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

import ads.AdLoader;
import ads.AdRequest;

import adsutil.AdLogger;

import androidx.appcompat.app.AppCompatActivity;

import viewutil.ViewColors;

import media.extractor.AdOptions;

import nativead.NativeAd;

import model.QrModel;

public final class CreatePayPalActivity extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout createLayout;
    public ImageView backButton;
    public Button usernameButton;
    public Button linkButton;
    public EditText linkInput;
    public ImageView clearLinkButton;
    /**
     * Stays null until one of the two toggle buttons is tapped. It sets the input hint, and in
     * link mode the typed link is used as it is.
     */
    public String selectedLabel;
    public TemplateView templateView;
    /**
     * Not assigned anywhere in this class; onDestroy destroys it when it is non-null.
     */
    public NativeAd nativeAd;
    /**
     * Assigned only inside the ad branch of onCreate.
     */
    public AdLoader adLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pay_pal);

        createLayout = findViewById(R.id.createLayout);
        backButton = findViewById(R.id.backBtn);
        clearLinkButton = findViewById(R.id.iv_clear_paypal_username);
        usernameButton = findViewById(R.id.btn_paypal_username);
        linkButton = findViewById(R.id.btn_paypal_link);
        linkInput = findViewById(R.id.edt_input_create_paypal_link);
        // The watcher receives this activity, so it can reach the public fields such as
        // clearLinkButton.
        linkInput.addTextChangedListener(new PayPalClearWatcher(this));

        createLayout.setOnClickListener(this);
        usernameButton.setOnClickListener(this);
        linkButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        clearLinkButton.setOnClickListener(this);

        // The native ad is requested only when both conditions hold; otherwise adLoader stays
        // null.
        if (SplashActivity.splashShown && AppUtils.isNetworkConnected(this)) {
            AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_admob));
            builder.forNativeAd(new PayPalNativeAdLoadedListener(this));
            builder.withAdListener(new PayPalAdListener(this));
            try {
                // If this throws a RemoteException, the error is only logged. The loader is still
                // built and the request still sent, without these options.
                builder.adLoaderBuilder.setNativeAdOptions(new AdOptions(4, false, -1, false, 1, null, false, 0, 0, false, 1 - 1));
            } catch (RemoteException e) {
                AdLogger.logError("Failed to specify native ad options", e);
            }
            adLoader = builder.build();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adLoader.loadAd(new AdRequest(requestBuilder));
        }
    }

    @Override
    public void onClick(View view) {
        TextView target;
        String hint;
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                return;
            case R.id.btn_paypal_username:
                // The selected button gets the pressed background and white text, and the other
                // button is reset to the unpressed look.
                usernameButton.setBackgroundResource(R.drawable.btn_background);
                ViewColors.setTextColor(usernameButton, "#ffffff");
                linkButton.setBackgroundResource(R.drawable.ic_tv_unpress_bg);
                ViewColors.setTextColor(linkButton, "#8D8D8D");
                // The username label becomes selectedLabel. Because it differs from linkButton's
                // text, the create step will add the base address.
                selectedLabel = usernameButton.getText().toString();
                // The hint gets a leading space in username mode but not in link mode.
                linkInput.setHint(" " + selectedLabel);
                return;
            case R.id.btn_paypal_link:
                linkButton.setBackgroundResource(R.drawable.btn_background);
                ViewColors.setTextColor(linkButton, "#ffffff");
                usernameButton.setBackgroundResource(R.drawable.ic_tv_unpress_bg);
                ViewColors.setTextColor(usernameButton, "#8D8D8D");
                // After this, selectedLabel equals linkButton's text, which the create step reads
                // as link mode.
                selectedLabel = linkButton.getText().toString();
                target = linkInput;
                hint = selectedLabel;
                target.setHint(hint);
                return;
            case R.id.createLayout:
                if (linkInput.getText() != null) {
                    // Trims leading and trailing whitespace of the input
                    String text = TextViewHelper.textOf(linkInput);
                    // Same inward scan as the other create screens: characters at or below the
                    // space code are trimmed from both ends. Example: "  jdoe " keeps indices 2 to
                    // 5. An empty input gives end -1 and skips the loop.
                    int end = text.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    while (start <= end) {
                        boolean isBlank = (Integer.compare(text.charAt(!startFound ? start : end), ' ') <= 0);
                        if (!startFound) {
                            if (!isBlank) {
                                startFound = true;
                            } else {
                                start++;
                            }
                        } else {
                            if (!isBlank) {
                                break;
                            }
                            end--;
                        }
                    }
                    String link = StringSlice.slice(end, 1, text, start);
                    // Link mode is detected by comparing linkButton's current text with
                    // selectedLabel. Before any toggle, selectedLabel is null, equals returns
                    // false, and the input is treated as a username. Example: "  jdoe " trims to
                    // "jdoe" and becomes the base address followed by "jdoe".
                    String finalLink = linkButton.getText().toString().equals(selectedLabel)
                            ? link : StringConcat.concat("https://www.paypal.me/", link);

                    // Emptiness is checked on the trimmed input, not on finalLink, because in
                    // username mode finalLink always contains the prefix.
                    if (TextUtils.isEmpty(link)) {
                        target = this.linkInput;
                        hint = "The link field can't be empty";
                        target.setError(hint);
                        return;
                    }

                    // The 1000-character limit includes the prefix when one was added.
                    if (finalLink.length() > 1000) {
                        Toast.makeText(this, getString(R.string.error_qrcode_text_limit), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // selectedType is a shared static, so the value stays set after this screen
                    // closes.
                    GeneratorConfig.selectedType = "Paypal";
                    final QrModel model = new QrModel(finalLink, 1);
                    final Intent intent = new Intent(this, LoadingActivity.class);
                    intent.putExtra("model", model);
                    intent.putExtra("activity_category", 2);
                    startActivity(intent);
                    finish();
                    return;
                }
                return;
            // Clears the input but leaves selectedLabel and the hint as they were.
            case R.id.iv_clear_paypal_username:
                target = linkInput;
                hint = "";
                target.setText(hint);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDestroy() {
        // Destroyed before super.onDestroy(). The null check covers the case where no native ad was
        // ever set.
        if (nativeAd != null) {
            // Runs before super.onDestroy(), while the activity is still being torn down.
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
