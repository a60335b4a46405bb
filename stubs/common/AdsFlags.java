// Stand-in for Google Mobile Ads' flag definitions: the background-initialisation flag (off) and their start-up, which does nothing.
package common;

import android.content.Context;

import media.extractor.Flag;

public final class AdsFlags {
    public static final Flag BACKGROUND_INIT_ENABLED = new Flag(false);

    public static void initialize(Context context) {
    }
}
