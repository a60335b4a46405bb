/*
 * Saves a switch's checked state under the "vibrate" key of AppPrefs.prefs each time it changes.
 */
package app.history2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.prefs.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class VibrateToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences pref = AppPrefs.prefs;
        // AppPrefs.prefs must be initialized before the switch is used, or this throws.
        Intrinsics.checkNotNull(pref);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("vibrate", isChecked);
        // commit writes synchronously on the calling thread before it returns.
        editor.commit();
    }
}
