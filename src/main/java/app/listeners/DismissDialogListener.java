package app.listeners;

import android.content.DialogInterface;

import checks.Checks;
import com.qr.codereader.barcode.scanner.free.ui.activites.MainActivity;

//MainActivity
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = MainActivity.CODE;
        Checks.checkParameterNotNull(dialogInterface, "dialogInterface");
        dialogInterface.cancel();
    }
}
