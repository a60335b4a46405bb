/*
 * Builds a WhatsApp send link from the number held by a country code picker and hands it to
 * LoadingActivity as a QrModel. onCreate registers the number field with the picker and wires the
 * back and create views. onClick uses the trimmed field text only as a non-blank check and reads
 * the QR number from the picker. Before starting the next screen and finishing, it sets the static
 * GeneratorConfig.selectedType. A native ad is requested in onCreate when the splash flag is set
 * and a network is connected, and onDestroy releases any ad object held.
 */
package com.qr.codereader.barcode.scanner.free.ui.createActivities;

import adlisteners.WhatsAppNativeAdLoadedListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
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
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import strings.StringConcat;

import app.listeners2.WhatsAppNativeAdListener;

import config.GeneratorConfig;

import ads.AdLoader;
import ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import media.extractor.AdOptions;

import adsutil.AdLogger;

import nativead.NativeAd;

import model.QrModel;

public final class CreateWhatsAppActivity extends AppCompatActivity implements View.OnClickListener {
    public EditText numberInput;
    public ImageView backButton;
    public LinearLayout createLayout;
    /**
     * Source of the number in the QR content; numberInput is registered with it in onCreate.
     */
    public CountryCodePicker countryCodePicker;

    public TemplateView templateView;
    public AdLoader adLoader;
    public NativeAd nativeAd;

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        // Only back and create are handled; other ids fall out of the switch, and a null getText
        // on create also ends with no action.
        switch (id) {
            case R.id.backBtn:
                this.finish();
                break;
            case R.id.createLayout:
                final EditText numberInput = this.numberInput;
                if (numberInput.getText() != null) {
                    String text = TextViewHelper.textOf(this.numberInput);
                    // trims leading and trailing whitespace
                    int end = text.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    // Trim scan: start stops at the first character above ' ' and end at the last;
                    // blank-only text leaves start past end, and empty text skips the loop.
                    while (start <= end) {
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
                    // trimmed only gates creation; the content comes from the picker.
                    String trimmed = StringSlice.slice(end, 1, text, start);
                    // The content uses the picker's number. An empty trimmed text or an empty
                    // number gets the field error and creates nothing.
                    final CountryCodePicker picker = this.countryCodePicker;
                    final String number = picker.getNumber().toString();
                    String content;
                    if (number.length() == 0) {
                        // An empty number gives this toast and then, through the empty content,
                        // the field error too.
                        Toast.makeText(this, "Phone no is empty", Toast.LENGTH_SHORT).show();
                        content = "";
                    } else {
                        // The prefix is 22 characters, so a number longer than 978 characters
                        // triggers the length toast.
                        content = StringConcat.concat("whatsapp://send?phone=", number);
                    }
                    if (!TextUtils.isEmpty(trimmed) && !TextUtils.isEmpty(content)) {
                        if (content.length() > 1000) {
                            Toast.makeText(this, this.getString(R.string.error_qrcode_text_limit), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // selectedType is shared static state, set before the intent starts.
                        GeneratorConfig.selectedType = "Whatsapp";
                        final QrModel model = new QrModel(content, 1);
                        final Intent intent = new Intent(this, LoadingActivity.class);
                        intent.putExtra("model", model);
                        intent.putExtra("activity_category", 2);
                        this.startActivity(intent);
                        // finish after startActivity drops this screen from the back stack.
                        this.finish();
                        return;
                    }
                    this.numberInput.setError("The No field can't be empty");
                    return;
                }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_create_whats_app);
        this.createLayout = this.findViewById(R.id.createLayout);
        this.backButton = this.findViewById(R.id.backBtn);
        this.numberInput = this.findViewById(R.id.edt_input_create_whatsapp);
        final CountryCodePicker countryCodePicker = this.findViewById(R.id.whatsapp_ccp);
        this.countryCodePicker = countryCodePicker;
        // The field is registered before any click reads getNumber.
        countryCodePicker.setRegisteredPhoneNumberTextView(this.numberInput);
        // The example-number hint is set only when the picker has it enabled.
        if (countryCodePicker.hintExampleNumberEnabled) {
            countryCodePicker.setPhoneNumberHint();
        }
        this.createLayout.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        if (SplashActivity.splashShown && AppUtils.isNetworkConnected(this)) {
            final AdLoader.Builder builder = new AdLoader.Builder(this, this.getString(R.string.native_admob));
            builder.forNativeAd(new WhatsAppNativeAdLoadedListener(this));
            builder.withAdListener(new WhatsAppNativeAdListener(this));
            // A RemoteException is only logged; the loader is still built and the request sent.
            try {
                builder.adLoaderBuilder.setNativeAdOptions(new AdOptions(4, false, -1, false, 1, null, false, 0, 0, false, (1 - 1)));
            } catch (RemoteException e) {
                AdLogger.logError("Failed to specify native ad options", e);
            }
            this.adLoader = builder.build();
            final AdRequest nativeAdRequest = new AdRequest(new AdRequest.Builder());
            this.adLoader.loadAd(nativeAdRequest);
        }
    }

    @Override
    public final void onDestroy() {
        // The ad is destroyed only when one is held, before super.onDestroy.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        super.onDestroy();
    }
}
