package app.prefs;

import android.content.SharedPreferences;

/** The app's one settings store (sound, vibrate, copy), set by MyApplication at start. */
public final class AppPrefs {
    public static SharedPreferences prefs;
}
