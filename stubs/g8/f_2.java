// Stand-in for the Firebase Realtime Database component (inlined by SplashActivity as g8.f_2): one database per URL.
package g8;

import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    private final j7.d_2 app;
    private final Map<String, e_2> databases = new HashMap<>();

    public f_2(j7.d_2 app) {
        this.app = app;
    }

    /** The database of the given host, made once. */
    public synchronized e_2 a(String host) {
        e_2 database = databases.get(host);
        if (database == null) {
            database = new e_2(host, app);
            databases.put(host, database);
        }
        return database;
    }
}
