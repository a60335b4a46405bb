// Stand-in for FirebaseApp: the default app of the local database.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.database.FirebaseDatabaseComponent;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    /** The options: no database URL is given, the project id is the package name. */
    public final Options options;
    /** The app's components, looked up by class. */
    public final Components components = new Components();

    private FirebaseApp(Options options) {
        this.options = options;
    }

    /** Makes the default app once; later calls return it. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(new Options(null, context.getPackageName()));
            defaultApp.components.components.put(FirebaseDatabaseComponent.class, new FirebaseDatabaseComponent(defaultApp));
        }
        return defaultApp;
    }

    /** The default app. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return defaultApp;
    }

    /** Checks that the app was not deleted; it never is. */
    public void checkNotDeleted() {
    }

    public static final class Options {
        public final String databaseUrl;
        public final String projectId;

        Options(String databaseUrl, String projectId) {
            this.databaseUrl = databaseUrl;
            this.projectId = projectId;
        }
    }

    public static final class Components {
        final Map<Class<?>, Object> components = new HashMap<>();

        public Object get(Class<?> type) {
            return components.get(type);
        }
    }
}
