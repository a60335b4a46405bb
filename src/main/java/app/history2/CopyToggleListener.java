/*
 * Persists the copy switch: every checked-state change is written to the shared AppPrefs.prefs
 * store under copy_to_clipboard.
 */
package app.history2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.prefs.AppPrefs;
import checks.Checks;

public final class CopyToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferences sharedPreferences = AppPrefs.prefs;
        Checks.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("copy_to_clipboard", isChecked);
        // commit writes to storage synchronously on the calling thread, and its boolean result is
        // ignored.
        edit.commit();
    }
}
