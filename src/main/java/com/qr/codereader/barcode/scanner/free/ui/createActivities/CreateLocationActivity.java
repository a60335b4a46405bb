/*
 * Builds a geo QR text from separate latitude and longitude fields and passes it to
 * LoadingActivity. Each field has its own text watcher and its own clear button. A tap on the form
 * layout trims both entries and requires each one to be non-empty. The two entries are joined into
 * a "Latitude: …\nLongitude: …" text that must not exceed 1000 characters.
 * GeneratorConfig.selectedType is then set to "GEO" and the next screen is started. A native ad is
 * requested in onCreate when the splash has been shown and a network is up, and it is destroyed in
 * onDestroy.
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
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;
import views.TextViewHelper;
import strings.StringSlice;

import adlisteners.LocationNativeAdLoadedListener;

import com.google.android.ads.nativetemplates.TemplateView;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

import ads.AdLoader;
import ads.AdRequest;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import adsutil.AdLogger;

import media.extractor.AdOptions;

import app.listeners2.LocationLongitudeCounterWatcher;
import app.listeners2.LocationLatitudeCounterWatcher;
import app.listeners2.LocationNativeAdListener;

import config.GeneratorConfig;

import model.QrModel;

import nativead.NativeAd;

import strings.StringConcat;

public final class CreateLocationActivity extends AppCompatActivity implements View.OnClickListener {

    public EditText latitudeInput;
    public ImageView backButton;
    public ImageView clearLatButton;
    public TextView latitudeSizeView;
    public EditText longitudeInput;
    public ImageView clearLongButton;
    public TextView longitudeSizeView;
    public LinearLayout formLayout;

    /**
     * Checked and destroyed in onDestroy when it has been set.
     */
    public NativeAd nativeAd;
    public TemplateView templateView;
    public AdLoader adLoader;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.qr.codereader.barcode.scanner.free.R.layout.activity_create_location);

        formLayout = findViewById(com.qr.codereader.barcode.scanner.free.R.id.createLayout);
        backButton = findViewById(com.qr.codereader.barcode.scanner.free.R.id.backBtn);
        latitudeInput = findViewById(com.qr.codereader.barcode.scanner.free.R.id.edt_input_create_lat);
        clearLatButton = findViewById(com.qr.codereader.barcode.scanner.free.R.id.iv_clear_lat);
        latitudeSizeView = findViewById(com.qr.codereader.barcode.scanner.free.R.id.tv_show_lat_size);
        longitudeInput = findViewById(com.qr.codereader.barcode.scanner.free.R.id.edt_input_create_long);
        clearLongButton = findViewById(com.qr.codereader.barcode.scanner.free.R.id.iv_clear_long);
        longitudeSizeView = findViewById(com.qr.codereader.barcode.scanner.free.R.id.tv_show_long_size);
        // Each watcher receives this activity, so it can reach the activity's public fields, such
        // as the size views.
        latitudeInput.addTextChangedListener(new LocationLatitudeCounterWatcher(this));
        longitudeInput.addTextChangedListener(new LocationLongitudeCounterWatcher(this));
        // Clicks on the whole form layout reach the createLayout branch of onClick, which submits
        // the form.
        formLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        clearLatButton.setOnClickListener(this);
        clearLongButton.setOnClickListener(this);
        // When either condition fails no ad request is made and adLoader stays null.
        if (SplashActivity.splashShown && AppUtils.isNetworkConnected(this)) {
            AdLoader.Builder builder = new AdLoader.Builder(this, getString(com.qr.codereader.barcode.scanner.free.R.string.native_admob));
            builder.forNativeAd(new LocationNativeAdLoadedListener(this));
            builder.withAdListener(new LocationNativeAdListener(this));
            // A RemoteException is logged, and the loader is then built without these options.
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
        // Shared target: it is set to the field to clear or to the field that gets the error
        // message.
        EditText editText;
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        String newText;
        // The nested checks handle back first, then the two clear buttons, then createLayout; any
        // other id returns with nothing done. The clear branches only choose editText and fall
        // through to the one setText call after the chain.
        if (id != com.qr.codereader.barcode.scanner.free.R.id.backBtn) {
            if (id != com.qr.codereader.barcode.scanner.free.R.id.iv_clear_lat) {
                if (id != com.qr.codereader.barcode.scanner.free.R.id.iv_clear_long) {
                    if (id == com.qr.codereader.barcode.scanner.free.R.id.createLayout) {
                        // Only the latitude Editable is tested for null before both fields are
                        // read.
                        if (this.latitudeInput.getText() == null) {
                            return;
                        }
                        String latitudeText = TextViewHelper.textOf(this.latitudeInput);

                        // Trim leading and trailing whitespace
                        int length = latitudeText.length() - 1;
                        int start = 0;
                        int startFound = 0;
                        // Moves start past leading chars with code 32 or less, then moves length
                        // back over trailing ones. For "12.5 " start stays 0 and length ends at 3,
                        // the inclusive bounds of "12.5". Empty or all-blank input leaves start
                        // past length.
                        while (start <= length) {
                            boolean isSpace = Intrinsics.compare(latitudeText.charAt(startFound == 0 ? start : length), 32) <= 0;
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
                        String latitude = StringSlice.slice(length, 1, latitudeText, start);

                        String longitudeText = TextViewHelper.textOf(this.longitudeInput);

                        // Trim leading and trailing whitespace
                        int longitudeLength = longitudeText.length() - 1;
                        int longitudeStart = 0;
                        int longitudeStartFound = 0;
                        // Same trim as above, with its own counters so that the latitude bounds
                        // are kept apart.
                        while (longitudeStart <= longitudeLength) {
                            boolean longitudeIsSpace = Intrinsics.compare(longitudeText.charAt(longitudeStartFound == 0 ? longitudeStart : longitudeLength), 32) <= 0;
                            if (longitudeStartFound == 0) {
                                if (longitudeIsSpace) {
                                    longitudeStart++;
                                } else {
                                    longitudeStartFound = 1;
                                }
                            } else if (!longitudeIsSpace) {
                                break;
                            } else {
                                longitudeLength--;
                            }
                        }
                        String longitude = StringSlice.slice(longitudeLength, 1, longitudeText, longitudeStart);
                        // The fixed labels add 22 chars ("Latitude: " is 10 and "\nLongitude: " is
                        // 12), so the two trimmed entries together may hold at most 978 chars
                        // before the limit below applies.
                        String geoText = StringConcat.concat("Latitude: ", latitude, "\nLongitude: ", longitude);
                        // The error goes on the latitude field when latitude is empty, including
                        // when both are empty, and on the longitude field otherwise. With latitude
                        // "10" and an empty longitude, the longitude field shows the error.
                        if (!(!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude))) {
                            String errorMessage = "The Latitude field can't be empty";
                            editText = this.latitudeInput;
                            if (!TextUtils.isEmpty(latitude)) {
                                editText = this.longitudeInput;
                                errorMessage = "The longitude field can't be empty";
                            }
                            editText.setError(errorMessage);
                            return;
                        }
                        // The limit applies to the combined text, not to each field on its own.
                        if (geoText.length() > 1000) {
                            Toast.makeText(this, getString(com.qr.codereader.barcode.scanner.free.R.string.error_qrcode_text_limit), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Set before startActivity so the next screen sees the "GEO" type label.
                        GeneratorConfig.selectedType = "GEO";
                        QrModel qrModel = new QrModel(geoText, 1);
                        // Sends the model with activity_category 2. finish removes this screen, so
                        // Back does not return to the filled form.
                        Intent intent = new Intent(this, LoadingActivity.class);
                        intent.putExtra("model", qrModel);
                        intent.putExtra("activity_category", 2);
                        startActivity(intent);
                        finish();
                        return;
                    }
                    return;
                }
                // The longitude clear button only picks its field here; the shared setText after
                // the chain empties it.
                editText = this.longitudeInput;
                newText = "";
            } else {
                editText = this.latitudeInput;
                newText = "";
            }
            editText.setText(newText);
            return;
        }
        // Reached only for the back button.
        finish();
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
