package adsutil;

import android.util.Log;

/**
 * The ads log: errors and progress of ad set-up go to logcat under one tag.
 */
public final class AdLogger {
    public static final String TAG = "Ads";

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }
}
