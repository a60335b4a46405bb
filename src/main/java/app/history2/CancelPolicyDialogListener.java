package app.history2;

import android.content.DialogInterface;

/**
 * cancel, unlike dismiss, also fires the dialog's cancel listener.
 */
public final class CancelPolicyDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i = SettingsFragment.DEFAULT_VALUE;
        dialogInterface.cancel();
    }
}
