/*
 * Builds a Viber add-contact link from the number held by a country code picker and hands it to
 * LoadingActivity as a QrModel. onCreate registers the number field with the picker and sets up
 * the views. onClick reads the field only to check that it is not blank and takes the QR number
 * from the picker. The create step sets the shared GeneratorConfig.selectedType before starting
 * the next screen and finishing this one. A native ad is requested in onCreate under a splash and
 * network check, and onDestroy releases any ad object held.
 */
package com.qr.codereader.barcode.scanner.free.ui.createActivities;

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

import app.listeners2.ViberNativeAdListener;

import config.GeneratorConfig;

import adlisteners.ViberNativeAdLoadedListener;

import ads.AdLoader;
import ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import media.extractor.AdOptions;

import adsutil.AdLogger;

import nativead.NativeAd;

import model.QrModel;

public final class CreateViberActivity extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout createLayout;
    public ImageView backButton;
    public EditText numberInput;
    /**
     * Supplies the number used in the QR content; numberInput is registered with it in onCreate.
     */
    public CountryCodePicker countryCodePicker;
    public TemplateView templateView;
    public AdLoader adLoader;
    public NativeAd nativeAd;

    @Override
    public void onClick(final View view) {
        // Only the create layout and the back button are handled; any other id returns without
        // effect.
        if (view.getId() == R.id.createLayout) {
            final EditText numberInput = this.numberInput;
            if (numberInput.getText() != null) {
                final String text = TextViewHelper.textOf(this.numberInput);
                // trims leading and trailing whitespace
                int end = text.length() - 1;
                int start = 0;
                boolean startFound = false;
                // Same trim as the other create screens: start stops at the first character above
                // ' ' and end at the last one, and blank-only text leaves start past end.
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
                // trimmed only gates the check below and never goes into the content.
                final String trimmed = StringSlice.slice(end, 1, text, start);
                final String prefix = "viber://add?number=";
                // The QR content comes from the picker's number. An empty trimmed field text or
                // an empty number gets the field error and creates nothing.
                final CountryCodePicker picker = this.countryCodePicker;
                final String number = picker.getNumber().toString();
                String content;
                // An empty number shows this toast and then, through the empty content, the field
                // error as well.
                if (number.length() == 0) {
                    Toast.makeText(this, "Phone no is empty", Toast.LENGTH_SHORT).show();
                    content = "";
                }
                else {
                    // The prefix is 19 characters, so content stays within 1000 for numbers up to
                    // 981 characters.
                    content = StringConcat.concat(prefix, number);
                }
                if (!TextUtils.isEmpty(trimmed) && !TextUtils.isEmpty(content)) {
                    if (content.length() > 1000) {
                        Toast.makeText(this, this.getString(R.string.error_qrcode_text_limit), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // selectedType is shared static state, set just before the hand-off.
                    GeneratorConfig.selectedType = "Viber";
                    final QrModel model = new QrModel(content, 1);
                    final Intent intent = new Intent(this, LoadingActivity.class);
                    intent.putExtra("model", model);
                    intent.putExtra("activity_category", 2);
                    this.startActivity(intent);
                    // Finishing after startActivity keeps this screen off the back stack.
                    this.finish();
                    return;
                }
                // Reached when the trimmed field text or the content is empty.
                this.numberInput.setError("The No field can't be empty");
                return;
            }
        }
        else {
            if (view.getId() != R.id.backBtn) {
                return;
            }
            this.finish();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_create_viber);
        this.createLayout = this.findViewById(R.id.createLayout);
        this.backButton = this.findViewById(R.id.backBtn);
        this.numberInput = this.findViewById(R.id.edt_input_create_viber_no);
        final CountryCodePicker countryCodePicker = this.findViewById(R.id.viber_ccp);
        this.countryCodePicker = countryCodePicker;
        // The field is registered with the picker before any click can read getNumber.
        countryCodePicker.setRegisteredPhoneNumberTextView(this.numberInput);
        // The example-number hint is applied only when the picker has it enabled.
        if (countryCodePicker.hintExampleNumberEnabled) {
            countryCodePicker.setPhoneNumberHint();
        }
        this.createLayout.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        if (SplashActivity.splashShown && AppUtils.isNetworkConnected(this)) {
            final AdLoader.Builder builder = new AdLoader.Builder(this, this.getString(R.string.native_admob));
            builder.forNativeAd(new ViberNativeAdLoadedListener(this));
            builder.withAdListener(new ViberNativeAdListener(this));
            // A RemoteException from setting the options is only logged; the loader is still built
            // and the request still sent.
            try {
                builder.adLoaderBuilder.setNativeAdOptions(new AdOptions(4, false, -1, false, 1, null, false, 0, 0, false, (1 - 1)));
            }
            catch (RemoteException e) {
            	AdLogger.logError("Failed to specify native ad options", e);
            }
            this.adLoader = builder.build();
            final AdRequest nativeAdRequest = new AdRequest(new AdRequest.Builder());
            this.adLoader.loadAd(nativeAdRequest);
        }
    }

    @Override
    public final void onDestroy() {
        // The ad is destroyed only when one is held, and before super.onDestroy.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        super.onDestroy();
    }
}
