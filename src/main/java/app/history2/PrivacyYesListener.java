package app.history2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.q;

import app.util.Checks;

public final class PrivacyYesListener implements DialogInterface.OnClickListener {
    public final SettingsFragment settings;

    public PrivacyYesListener(SettingsFragment settingsFragment) {
        this.settings = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        q owner = this.settings;
        int i = SettingsFragment.DEFAULT_VALUE;
        Checks.checkParamNotNull(owner, "this$0");
        // Builds a VIEW intent for the fixed policy address and passes it to the fragment's g0;
        // which is ignored.
        owner.g0(new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/home")));
    }
}
