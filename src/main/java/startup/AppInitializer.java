package startup;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Process start-up of the Firebase app that the splash screen reads its ad switches from.
 */
public final class AppInitializer {
    public static void initialize(Context context) {
        FirebaseApp.initializeApp(context);
    }
}
