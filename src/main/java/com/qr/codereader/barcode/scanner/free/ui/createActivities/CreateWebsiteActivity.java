/*
 * Builds URL QR content from the address field. onClick handles the create, clear, back and two
 * quick-insert buttons. On create it trims the field text, puts "Url: " before it and starts
 * LoadingActivity with a QrModel after setting the shared GeneratorConfig.selectedType. The www
 * and com buttons change the field by adding their own displayed text. onCreate attaches a
 * WebsiteClearWatcher to the field, sends a native ad request when the splash flag is set and a
 * network is connected, and onDestroy releases any ad object held.
 */
package com.qr.codereader.barcode.scanner.free.ui.createActivities;

import views.TextViewHelper;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;
import strings.StringSlice;

import com.google.android.ads.nativetemplates.TemplateView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

import strings.StringConcat;

import app.listeners2.WebsiteClearWatcher;
import app.listeners2.WebsiteNativeAdListener;

import config.GeneratorConfig;

import adlisteners.WebsiteNativeAdLoadedListener;

import ads.AdLoader;
import ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import media.extractor.AdOptions;

import adsutil.AdLogger;

import nativead.NativeAd;

import model.QrModel;

public final class CreateWebsiteActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout createLayout;
    /**
     * Address entry; both the create step and the quick-insert buttons read and rewrite it.
     */
    public EditText urlField;
    /**
     * The displayed text of these two views is what gets inserted into the field.
     */
    public TextView wwwButton;
    public TextView comButton;
    public ImageView backButton;
    public ImageView clearButton;

    public TemplateView templateView;
    public AdLoader adLoader;
    public NativeAd nativeAd;

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        switch (id) {
            case R.id.createLayout:
                EditText editText = this.urlField;
                // A null getText makes the case break with nothing created.
                if (editText.getText() != null) {
                    final String text = TextViewHelper.textOf(urlField);
                    // trims leading and trailing whitespace
                    int end = text.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    // Example: "  a.io " leaves start at 2 and end at 5, the last non-blank;
                    // all-blank input leaves start past end.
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
                    final String trimmed = StringSlice.slice(end, 1, text, start);
                    String prefix = "Url: ";
                    // "example.com" becomes "Url: example.com"; the 5-character prefix leaves room
                    // for 995 characters of address.
                    final String content = StringConcat.concat(prefix, trimmed);
                    if (!TextUtils.isEmpty(trimmed)) {
                        if (content.length() > 1000) {
                            Toast.makeText(this, this.getString(R.string.error_qrcode_text_limit), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        GeneratorConfig.selectedType = "URL";
                        final QrModel model = new QrModel(content, 1);
                        final Intent intent = new Intent(this, LoadingActivity.class);
                        intent.putExtra("model", model);
                        intent.putExtra("activity_category", 2);
                        this.startActivity(intent);
                        // No return follows finish, so control goes on to the empty check below,
                        // which is false here, and leaves through the final return.
                        this.finish();
                    }
                    // Blank-only input lands here: the field shows an error and no new screen
                    // opens.
                    if (TextUtils.isEmpty(trimmed)) {
                        this.urlField.setError("The URL field can't be empty");
                        return;
                    }
                    return;
                }
                break;
            case R.id.iv_clear_url_address:
                this.urlField.setText("");
                break;
            case R.id.iv_crete_url_back:
                this.finish();
                break;
            case R.id.tv_com:
                // Appends comButton's text to the end of the field; each tap adds it again.
                final String comText = TextViewHelper.textOf(this.comButton);
                final String withCom = TextViewHelper.textOf(this.urlField) + comText;
                this.urlField.setText(withCom);
                return;
            case R.id.tv_www:
                // Puts wwwButton's text before the current field text, so repeated taps stack it.
                final String withWww = TextViewHelper.textOf(this.wwwButton) + TextViewHelper.textOf(this.urlField);
                this.urlField.setText(withWww);
                break;
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_create_website);
        this.createLayout = this.findViewById(R.id.createLayout);
        this.urlField = this.findViewById(R.id.edt_input_create_url);
        this.wwwButton = this.findViewById(R.id.tv_www);
        this.comButton = this.findViewById(R.id.tv_com);
        this.backButton = this.findViewById(R.id.iv_crete_url_back);
        this.clearButton = this.findViewById(R.id.iv_clear_url_address);
        this.createLayout.setOnClickListener(this);
        this.comButton.setOnClickListener(this);
        this.wwwButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        // The watcher is attached in onCreate, before the user can type.
        this.urlField.addTextChangedListener(new WebsiteClearWatcher(this));
        // Views and listeners work whether or not this ad request is made.
        if (SplashActivity.splashShown && AppUtils.isNetworkConnected(this)) {
            final AdLoader.Builder builder = new AdLoader.Builder(this, this.getString(R.string.native_admob));
            builder.forNativeAd(new WebsiteNativeAdLoadedListener(this));
            builder.withAdListener(new WebsiteNativeAdListener(this));
            // A RemoteException is only logged; build and loadAd still run afterwards.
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
        // A held ad is released before super.onDestroy.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        super.onDestroy();
    }
}
