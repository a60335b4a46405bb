package multidex;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;

/**
 * androidx MultiDex as the application calls it.
 */
public final class MultiDexInstaller {
    // The app's minimum SDK (21) runs on ART, which loads every dex file of the APK itself.
    public static final boolean vmSupportsMultidex = true;

    public static void install(Context context, File sourceApk, File dataDir) {
        MultiDex.install(context);
    }
}
