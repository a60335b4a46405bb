package androidx.activity;

import android.content.Context;

/** s0_2's network check under the create screens' name. */
public final class NetworkUtils {
    public static boolean isConnected(Context context) { return s0_2.l(context); }
}
