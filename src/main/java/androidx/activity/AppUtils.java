package androidx.activity;

import android.content.Context;

/** s0_2 under the create screens' name. */
public final class AppUtils {
    public static void log(String message, String tag) { s0_2.d(message, tag); }

    public static boolean canShowAds(Context context) { return s0_2.l(context); }
}
