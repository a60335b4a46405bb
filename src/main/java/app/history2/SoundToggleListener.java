/*
 * Saves the beep switch: each new checked value goes into AppPrefs.prefs as play_sound, the key
 * SettingsFragment reads with a default of true.
 */
package app.history2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.prefs.AppPrefs;
import checks.Checks;

public final class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferences sharedPreferences = AppPrefs.prefs;
        Checks.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("play_sound", isChecked);
        // Synchronous write whose result is not checked.
        edit.commit();
    }
}
