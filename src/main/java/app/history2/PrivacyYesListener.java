package app.history2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import checks.Checks;

public final class PrivacyYesListener implements DialogInterface.OnClickListener {
    public final SettingsFragment settings;

    public PrivacyYesListener(SettingsFragment settingsFragment) {
        this.settings = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Fragment owner = this.settings;
        Checks.checkNotNullParameter(owner, "this$0");
        // Builds a VIEW intent for the fixed policy address and starts it from the fragment;
        // which is ignored.
        owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/home")));
    }
}
