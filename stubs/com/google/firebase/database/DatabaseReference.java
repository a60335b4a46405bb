// Stand-in for Firebase Realtime Database's DatabaseReference: a path in a repo.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QueryParams;

public final class DatabaseReference {
    public final Repo repo;
    public final Path path;
    /** The query parameters: a reference reads everything under its path. */
    public final QueryParams params = QueryParams.DEFAULT_PARAMS;

    public DatabaseReference(Repo repo, Path path) {
        this.repo = repo;
        this.path = path;
    }
}
