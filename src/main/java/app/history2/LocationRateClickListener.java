/*
 * Shared click handler with two unrelated results chosen by mode. Mode 0 expects a CreateFragment
 * owner and opens the location create screen with code 8. Any other mode expects a
 * SettingsFragment and shows a yes/no dialog asking the user to rate the app.
 */
package app.history2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.qr.codereader.barcode.scanner.free.R;

import app.dialogs.RateYesListener;
import checks.Checks;

public final class LocationRateClickListener implements View.OnClickListener {
    /**
     * Declared as Fragment so one class can serve both owners. The cast in onClick assumes the
     * mode matches the owner's real class; otherwise it throws ClassCastException.
     */
    public final Fragment owner;
    public final int mode;

    public LocationRateClickListener(int mode, Fragment owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                CreateFragment createFragment = (CreateFragment) this.owner;
                Checks.checkNotNullParameter(createFragment, "this$0");
                createFragment.pendingAction = 8;
                createFragment.startSelectedActivity();
                return;
            }
            default: {
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                Checks.checkNotNullParameter(settingsFragment, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment.requireContext());
                builder.setTitle(R.string.app_name);
                builder.setMessage("Do you want to Rate this Application?");
                // Cancel is off, so the dialog stays up until the user picks one of the two
                // buttons.
                builder.setCancelable(false);
                // Yes goes to RateYesListener in mode 1 with the fragment; No cancels through
                // CancelDialogClickListener.
                builder.setPositiveButton("Yes", new RateYesListener(1, settingsFragment));
                builder.setNegativeButton("No", new CancelDialogClickListener());
                AlertDialog dialog = builder.create();
                dialog.show();
                return;
            }
        }
    }
}
