/*
 * Cancels the clicked dialog after a null check on it that reports the parameter as
 * dialogInterface.
 */
package app.listeners;

import android.content.DialogInterface;

import checks.Checks;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Checks.checkNotNullParameter(dialog, "dialogInterface");
        dialog.cancel();
    }
}
