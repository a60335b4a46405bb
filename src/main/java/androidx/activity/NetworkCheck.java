package androidx.activity;

import android.content.Context;

/** s0_2's network check under the result screen's name. */
public final class NetworkCheck {
    public static boolean isOnline(Context context) { return s0_2.l(context); }
}
