/*
 * Dialog button handler that asks for the scan fragment's required permissions when they are not
 * all granted yet.
 */
package app.history2;

import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;

import com.qr.codereader.barcode.scanner.free.ui.qrScannerFragment.MainScanFragment;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    public final MainScanFragment fragment;

    public PermissionRequestClickListener(MainScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick( DialogInterface dialog, int which) {
        MainScanFragment scanFragment = this.fragment;
        Intrinsics.checkNotNullParameter(scanFragment, "this$0");
        // Runtime permission requests exist only from API 23 onward; on older versions the click
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Arrays.copyOf passes a copy of the permission array to hasPermissions.
            if (scanFragment.hasPermissions(Arrays.copyOf(scanFragment.requiredPermissions, scanFragment.requiredPermissions.length))) {
                Log.d("permissionCheck", "hasPermissions: ");
            } else {
                // The user's answer comes back to the fragment's onRequestPermissionsResult with
                // cameraPermissionRequestCode.
                scanFragment.requestPermissions(scanFragment.requiredPermissions, scanFragment.cameraPermissionRequestCode);
            }
        }

    }
}
