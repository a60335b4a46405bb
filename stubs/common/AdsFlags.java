// Stand-in for Google Mobile Ads' flag registry.
package common;

import android.content.Context;

public final class AdsFlags {
    public static final InitFlags BACKGROUND_INIT_ENABLED = new InitFlags(false);

    public static void initialize(Context context) {
    }
}
