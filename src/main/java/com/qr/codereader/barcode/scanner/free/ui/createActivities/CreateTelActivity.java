/*
 * Shows the telephone creation layout; it binds no views, registers no listeners and requests no
 * ads.
 */
package com.qr.codereader.barcode.scanner.free.ui.createActivities;

import android.os.Bundle;

import com.qr.codereader.barcode.scanner.free.R;

import androidx.appcompat.app.AppCompatActivity;

public final class CreateTelActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_tel);
    }
}
