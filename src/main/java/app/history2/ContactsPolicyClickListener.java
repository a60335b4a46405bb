/*
 * Shared click handler whose mode decides both the owner's type and the result. Mode 0 expects a
 * CreateFragment and launches the contacts create screen with action code 7. Any other mode
 * expects a SettingsFragment and shows a yes/no dialog about the privacy policy.
 */
package app.history2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.qr.codereader.barcode.scanner.free.R;

import checks.Checks;

public final class ContactsPolicyClickListener implements View.OnClickListener {
    /**
     * Typed as the common Fragment base. onClick casts it to the class its mode expects, so a
     * mismatched mode and owner throws ClassCastException.
     */
    public final Fragment owner;
    public final int mode;

    public ContactsPolicyClickListener(int mode, Fragment owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                CreateFragment createFragment = (CreateFragment) this.owner;
                Checks.checkNotNullParameter(createFragment, "this$0");
                createFragment.pendingAction = 7;
                createFragment.startSelectedActivity();
                return;
            }
            default: {
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                Checks.checkNotNullParameter(settingsFragment, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment.requireContext());
                builder.setTitle(R.string.app_name);
                builder.setMessage("Do you want to check out our Privacy Policy?");
                // With cancel disabled, back presses and taps outside leave the dialog open, so
                // only a button closes it.
                builder.setCancelable(false);
                // Yes is wired to PrivacyYesListener with this fragment; No cancels through
                // CancelDialogClickListener.
                builder.setPositiveButton("Yes", new PrivacyYesListener(settingsFragment));
                builder.setNegativeButton("No", new CancelDialogClickListener());
                AlertDialog dialog = builder.create();
                dialog.show();
                return;
            }
        }
    }
}
