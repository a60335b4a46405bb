package app.listeners;

import android.content.DialogInterface;

import com.qr.codereader.barcode.scanner.free.ui.activites.CreatedQRPreviewActivity;

// CreatedQRPreviewActivity

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    /**
     * Ignores which button was pressed and only cancels the dialog.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = CreatedQRPreviewActivity.DEFAULT_STATE;
        dialogInterface.cancel();
    }
}
