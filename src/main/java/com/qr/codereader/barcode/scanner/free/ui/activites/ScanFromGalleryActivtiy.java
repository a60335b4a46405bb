/*
 * Shows a picked gallery image in a zoomable view and, when the scan button is tapped, passes the
 * same QrModel on to LoadingActivity. onCreate reads the model from the "model" extra and loads
 * its imagePath into the view with Glide. onClick forwards the model with activity category 1 and
 * finishes this screen, so going back from the loading screen does not return here. The static
 * isScanning flag is reset to false when this screen is destroyed.
 */
package com.qr.codereader.barcode.scanner.free.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.impulsive.zoomimageview.ZoomImageView;
import com.qr.codereader.barcode.scanner.free.R;

import model.QrModel;

public final class ScanFromGalleryActivtiy extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set by MainScanFragment before it starts this screen, and cleared in onDestroy.
     */
    public static boolean isScanning = false;

    public ZoomImageView imageView;
    public Button scanButton;
    public QrModel model;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_from_gallery_activtiy);

        imageView = findViewById(R.id.image_view_scanned_code);
        scanButton = findViewById(R.id.btn_scan);

        Bundle bundle;
        Intent intent;

        intent = getIntent();
        // Without extras, or without a "model" key, model stays null. In that case no image is
        // loaded and the scan button does nothing.
        if (intent != null && (bundle = intent.getExtras()) != null) {
            if (bundle.containsKey("model")) {
                model = bundle.getParcelable("model");
            }
        }

        if (model != null && !TextUtils.isEmpty(model.imagePath)) {
            // Load the picked image as a bitmap into the zoom view, honouring its scale type
            Glide.with(this).asBitmap().load(model.imagePath).into(imageView);
        }
        scanButton.setOnClickListener(this);
    }

    @Override // BACK BTN CLICK LISTENER
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back key, but the returned value still comes from the
        // superclass.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        isScanning = false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_scan && model != null) {
            Intent intent = new Intent(this, LoadingActivity.class);
            intent.putExtra("model", model);
            // Category 1 is what this screen sends; the address form sends 2 for the same
            // LoadingActivity.
            intent.putExtra("activity_category", 1);
            startActivity(intent);
            finish();
        }
    }

}
