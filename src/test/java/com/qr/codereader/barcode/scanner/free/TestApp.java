package com.qr.codereader.barcode.scanner.free;

import android.content.Context;

import com.example.qrscanner.utils.util.database.AppDatabase;
import com.example.qrscanner.utils.util.database.DaoProvider;
import com.example.qrscanner.utils.util.database.QrScannerDatabase;

import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric keeps static fields from one test to the next, and MyApplication builds the database
 * only while none is set: a test that reads stored rows starts on a new one, built as MyApplication
 * builds it.
 */
public final class TestApp {

    public static void freshDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        synchronized (QrScannerDatabase.lock) {
            if (QrScannerDatabase.instance != null) {
                QrScannerDatabase.instance.close();
            }
            QrScannerDatabase.instance = (QrScannerDatabase) AppDatabase.create(context, context.getString(R.string.app_name));
        }
        DaoProvider.instance = new DaoProvider();
    }
}
