// Stand-in for FirebaseApp (inlined by SplashActivity as j7.d_2): the default app of the local database.
package j7;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    private static d_2 defaultApp;

    /** Options: c = database URL (none given), g = project id. */
    public final Options c;
    /** The app's components, looked up by class. */
    public final Components d = new Components();

    private d_2(Options options) {
        this.c = options;
    }

    /** Makes the default app once; later calls return it. */
    public static synchronized d_2 initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new d_2(new Options(null, context.getPackageName()));
            defaultApp.d.components.put(g8.f_2.class, new g8.f_2(defaultApp));
        }
        return defaultApp;
    }

    /** The default app. */
    public static synchronized d_2 c() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return defaultApp;
    }

    /** Checks that the app was not deleted; it never is. */
    public void b() {
    }

    public static final class Options {
        public final String c;
        public final String g;

        Options(String databaseUrl, String projectId) {
            this.c = databaseUrl;
            this.g = projectId;
        }
    }

    public static final class Components {
        final Map<Class<?>, Object> components = new HashMap<>();

        public Object a(Class<?> type) {
            return components.get(type);
        }
    }
}
