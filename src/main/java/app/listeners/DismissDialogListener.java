package app.listeners;

import android.content.DialogInterface;

import checks.Checks;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        Checks.checkParameterNotNull(dialog, "dialogInterface");
        dialog.cancel();
    }
}
