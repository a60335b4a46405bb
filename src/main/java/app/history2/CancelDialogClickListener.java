package app.history2;

import android.content.DialogInterface;

import com.qr.codereader.barcode.scanner.free.ui.qrScannerFragment.MainScanFragment;

/**
 * Cancels the dialog whichever button was pressed; which is ignored.
 */
public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick( DialogInterface dialog, int which) {
        int defaultValue = MainScanFragment.DEFAULT_VALUE;
        dialog.cancel();
    }
}
