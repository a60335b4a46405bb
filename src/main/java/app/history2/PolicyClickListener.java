package app.history2;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;

import com.qr.codereader.barcode.scanner.free.R;

import app.util.Checks;

/**
 * Mode decides the owner's type: mode 0 requires a CreateFragment, any other mode a
 * SettingsFragment, or the cast below fails.
 */
public final class PolicyClickListener implements View.OnClickListener {
    public final Fragment owner;
    public final int mode;

    public PolicyClickListener(int i, Fragment owner) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                CreateFragment createFragment = (CreateFragment) this.owner;
                int i = CreateFragment.DEFAULT_CODE;
                Checks.checkParamNotNull(createFragment, "this$0");
                // Action 7 maps to CreateContactsActivity; set it before startSelectedActivity
                // reads it.
                createFragment.pendingAction = 7;
                createFragment.startSelectedActivity();
                return;
            }
            default: {
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                int i = SettingsFragment.DEFAULT_VALUE;
                Checks.checkParamNotNull(settingsFragment, "this$0");
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(settingsFragment.Y());
                AlertController.b_2 params = builder.a;
                params.d = params.a.getText(R.string.app_name);
                AlertController.b_2 messageParams = builder.a;
                messageParams.f = "Do you want to check out our Privacy Policy?";
                messageParams.k = false;
                // Yes is wired to PrivacyYesListener with this fragment; No cancels through
                // CancelPolicyDialogListener.
                builder.c("Yes", new PrivacyYesListener(settingsFragment));
                builder.b("No", new CancelPolicyDialogListener());
                androidx.appcompat.app.b_2 dialog = builder.a();
                dialog.show();
                return;
            }
        }
    }
}
