/*
 * Finishes the MainActivity given at construction when any dialog button this listener is attached
 * to is clicked; the dialog and which button was pressed are ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import checks.Checks;
import com.qr.codereader.barcode.scanner.free.ui.activites.MainActivity;

public final class FinishActivityListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public FinishActivityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity mainActivity = this.activity;
        Checks.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.finish();
    }
}
