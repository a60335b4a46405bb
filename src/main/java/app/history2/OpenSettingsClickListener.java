/*
 * Dialog button handler that opens the system app-details settings screen for this app, using the
 * scan fragment's stored context to get the package name.
 */
package app.history2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.qr.codereader.barcode.scanner.free.ui.qrScannerFragment.MainScanFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final MainScanFragment fragment;

    public OpenSettingsClickListener(MainScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick( DialogInterface dialog, int which) {
        MainScanFragment scanFragment = this.fragment;
        Intrinsics.checkNotNullParameter(scanFragment, "this$0");
        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Context fragmentContext = scanFragment.context;
        Intrinsics.checkNotNull(fragmentContext);
        // Builds a package-scheme URI from this app's package name, which tells the settings
        // screen which app's details to open; the fragment's context must be non-null.
        Uri uri = Uri.fromParts("package", fragmentContext.getPackageName(), null);
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingsIntent.setData(uri);
        scanFragment.startActivity(settingsIntent);
    }
}
