// Stand-in for the Firebase Realtime Database component: one database per URL.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseDatabaseComponent {
    private final FirebaseApp app;
    private final Map<String, FirebaseDatabase> databases = new HashMap<>();

    public FirebaseDatabaseComponent(FirebaseApp app) {
        this.app = app;
    }

    /** The database of the given host, made once. */
    public synchronized FirebaseDatabase get(String host) {
        FirebaseDatabase database = databases.get(host);
        if (database == null) {
            database = new FirebaseDatabase(host, app);
            databases.put(host, database);
        }
        return database;
    }
}
