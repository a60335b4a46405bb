/*
 * Lets the user type a product code and turns it into a QR payload that is handed to
 * LoadingActivity. onCreate binds the layout views and routes the back, create and clear clicks to
 * onClick. It also attaches a ProductCounterWatcher, which is given this activity. When the
 * conditions above the ad block hold, onCreate builds an AdLoader whose loaded and ad listeners
 * are also given this activity. onDestroy releases nativeAd only when it has been set, since
 * nothing in this class assigns it.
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

import com.google.android.ads.nativetemplates.TemplateView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

import app.listeners.NativeAdLoadedListener;
import app.listeners2.ProductAdListener;
import app.listeners2.ProductCounterWatcher;

import config.GeneratorConfig;

import ads.AdLoader;
import ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import adsutil.AdLogger;

import media.extractor.AdOptions;

import nativead.NativeAd;

import model.QrModel;

public final class CreateProductActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Public view references, so any class holding this activity can reach them; templateView and
     * productSizeText are not set or read in this class.
     */
    public ImageView backButton, clearProductButton;
    public LinearLayout createLayout;
    public EditText productInput;
    public TextView productSizeText;

    public TemplateView templateView;

    /**
     * Never assigned in this class, so it stays null unless another class holding this activity
     * sets it, which is why onDestroy checks it.
     */
    public NativeAd nativeAd;
    public AdLoader adLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_product);

        createLayout = findViewById(R.id.createLayout);
        productInput = findViewById(R.id.edt_input_create_product_code);
        backButton = findViewById(R.id.backBtn);
        clearProductButton = findViewById(R.id.iv_clear_product);
        productSizeText = findViewById(R.id.tv_show_product_code_size);

        createLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        clearProductButton.setOnClickListener(this);

        productInput.addTextChangedListener(new ProductCounterWatcher(this));

        // The native ad is requested only after the splash has been shown and AppUtils.isNetworkConnected(this) returns
        // true. Otherwise adLoader stays null.
        if (SplashActivity.splashShown) {
            if (AppUtils.isNetworkConnected(this)) {
                AdLoader.Builder builder = new AdLoader.Builder(CreateProductActivity.this, this.getString(R.string.native_admob));
                builder.forNativeAd(new NativeAdLoadedListener(CreateProductActivity.this, 1));
                builder.withAdListener(new ProductAdListener(CreateProductActivity.this));
                try {
                    // native ad options with the default settings
                    builder.adLoaderBuilder.setNativeAdOptions(new AdOptions(4, false, -1, false, 1, null, false, 0, 0, false, 0));
                } catch (RemoteException e) {
                    // A failure here is only logged; the loader is still built below and the ad is
                    // requested without these options.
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
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; ids not listed fall to default and do nothing.
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.createLayout:
                if (productInput.getText() != null) {
                    // Trimming makes whitespace-only input count as empty, so "   " ends in the
                    // error branch below.
                    String productCode = productInput.getText().toString().trim();

                    if (!TextUtils.isEmpty(productCode)) {
                        // The limit applies to the trimmed code: 1000 characters passes, while
                        // 1001 shows a toast and returns, leaving the form open with nothing
                        // launched.
                        if (productCode.length() > 1000) {
                            Toast.makeText(this, getString(R.string.error_qrcode_text_limit), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Static field shared across the app, set before startActivity so it
                        // already holds "Product" when LoadingActivity starts.
                        GeneratorConfig.selectedType = "Product";
                        QrModel model = new QrModel(productCode, 2);
                        Intent intent = new Intent(this, LoadingActivity.class);
                        // putExtra with this object requires QrModel to be Parcelable or
                        // Serializable.
                        intent.putExtra("model", model);
                        intent.putExtra("activity_category", 2);
                        startActivity(intent);

                        // Finishing removes the form from the back stack, so leaving
                        // LoadingActivity does not return here.
                        finish();
                    }
                    // Checked separately rather than as an else; a non-empty code has already
                    // launched or returned, so this only marks the empty case.
                    if (TextUtils.isEmpty(productCode)) {
                        productInput.setError("The product field can't be empty");
                    }
                }
                break;
            case R.id.iv_clear_product:
                // setText fires the TextWatcher attached in onCreate, so ProductCounterWatcher
                // sees the emptied text.
                productInput.setText("");
                break;
            default:
                break;
        }
    }
}
