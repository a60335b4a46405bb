/*
 * Opens the system app-details settings screen for this app's own package when a dialog button is
 * clicked, using the CreatedQRPreviewActivity as the context.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import checks.Checks;
import com.qr.codereader.barcode.scanner.free.ui.activites.CreatedQRPreviewActivity;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {

    public final CreatedQRPreviewActivity activity;

    public OpenAppSettingsListener(CreatedQRPreviewActivity createdQRPreviewActivity) {
        this.activity = createdQRPreviewActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.activity;
        Checks.checkNotNullParameter(context, "this$0");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a URI of the form package:name, which ACTION_APPLICATION_DETAILS_SETTINGS uses to
        // pick the app to show.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        // FLAG_ACTIVITY_NEW_TASK opens the settings screen in its own task rather than on top of
        // this activity's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        context.startActivity(intent);
    }
}
