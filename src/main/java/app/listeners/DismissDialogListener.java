package app.listeners;

import android.content.DialogInterface;

import checks.Checks;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Checks.checkParameterNotNull(dialogInterface, "dialogInterface");
        dialogInterface.cancel();
    }
}
