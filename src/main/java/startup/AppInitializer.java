package startup;

import android.content.Context;

/**
 * Process start-up of the Firebase app that the splash screen reads its ad switches from.
 */
public final class AppInitializer {
    public static void initialize(Context context) {
        j7.d_2.initializeApp(context);
    }
}
