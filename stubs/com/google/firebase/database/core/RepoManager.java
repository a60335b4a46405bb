// Stand-in for Firebase Realtime Database's RepoManager.
package com.google.firebase.database.core;

import com.google.firebase.FirebaseApp;

public final class RepoManager {
    public static Repo createRepo(FirebaseApp app, String host) {
        return new Repo();
    }
}
