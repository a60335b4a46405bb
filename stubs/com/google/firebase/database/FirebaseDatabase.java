// Stand-in for Firebase Realtime Database's FirebaseDatabase.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.core.Repo;

public final class FirebaseDatabase {
    /** The database host. */
    public final String host;
    /** The app it belongs to. */
    public final FirebaseApp app;
    /** Its repo, made on first use. */
    public Repo repo;

    FirebaseDatabase(String host, FirebaseApp app) {
        this.host = host;
        this.app = app;
    }
}
