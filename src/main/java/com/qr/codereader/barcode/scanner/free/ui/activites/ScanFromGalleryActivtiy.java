package com.qr.codereader.barcode.scanner.free.ui.activites;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.impulsive.zoomimageview.ZoomImageView;
import com.qr.codereader.barcode.scanner.free.R;

import h.h_2;

import i3.e_2;

import models.QrModel;

import z2.j_2;
import z2.q;

/**
 * Shows the picked image and, on the scan button, passes the same model on to LoadingActivity.
 */
public final class ScanFromGalleryActivtiy extends h_2 implements android.view.View.OnClickListener {
    /**
     * Shared across instances and cleared in onDestroy; nothing in this class sets it to true.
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
        // Without extras or a "model" key, model stays null: no image loads and the scan button
        // does nothing.
        if (intent != null && (bundle = intent.getExtras()) != null) {
            if (bundle.containsKey("model")) {
                model = bundle.getParcelable("model");
            }
        }

        if (model != null && !TextUtils.isEmpty(model.imagePath)) {
            // Load the picked image as a bitmap into the zoom view, honouring its scale type
            RequestManager requestManager = Glide.a(this).z.c(this);
            RequestBuilder bitmapRequest = new RequestBuilder<>(requestManager.v, requestManager, Bitmap.class, requestManager.w).r(RequestManager.F);
            RequestBuilder request = bitmapRequest.v(model.imagePath);
            l3.l_2.a();
            h3.a_2 options;
            // A transform matching the view's scale type is added only when all three checks pass.
            // Any other scale type, or a failed check, uses the request unchanged.
            if (!h3.a_2.f(request.v, 2048) && request.I && imageView.getScaleType() != null) {
                switch (imageView.getScaleType()) {
                    case CENTER_CROP:
                        options = request.clone().g(z2.l_2.c, new z2.i_2());
                        break;
                    case CENTER_INSIDE:
                    case FIT_XY:
                        options = request.clone().g(z2.l_2.b, new j_2());
                        options.T = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        options = request.clone().g(z2.l_2.a, new q());
                        options.T = true;
                        break;
                    default:
                        options = request;
                        break;
                }
            } else {
                options = request;
            }
            Class transcodeClass = request.X;
            e_2 target;
            // The target depends on the transcode class. Bitmap gets a bitmap target and any
            // Drawable subtype a drawable target. Anything else throws, so changing the request's
            // type also means changing this branch.
            if (Bitmap.class.equals(transcodeClass)) {
                target = new i3.b_2(imageView);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new i3.d_2(imageView);
            }
            request.u(target, options);
        }
        scanButton.setOnClickListener(this);
    }

    @Override // BACK BTN CLICK LISTENER
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        // The home item is handled but still falls through to super, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the shared flag when this screen is destroyed, whatever path closed it.
        isScanning = false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_scan && model != null) {
            Intent intent = new Intent(this, LoadingActivity.class);
            intent.putExtra("model", model);
            intent.putExtra("activity_category", 1);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so back from LoadingActivity does
            // not return here.
            finish();
        }
    }

}
