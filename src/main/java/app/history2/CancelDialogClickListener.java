/*
 * Dialog button handler that cancels its dialog, whichever button was pressed.
 */
package app.history2;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick( DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
