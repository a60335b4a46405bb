// Stand-in for Firebase Realtime Database's QuerySpec: a path with query parameters.
package com.google.firebase.database.core.view;

import com.google.firebase.database.core.Path;

public final class QuerySpec {
    public final Path path;
    private final QueryParams params;

    public QuerySpec(Path path, QueryParams params) {
        this.path = path;
        this.params = params;
    }

    /** The default query on the path. */
    public static QuerySpec defaultQueryAtPath(Path path) {
        return new QuerySpec(path, QueryParams.DEFAULT_PARAMS);
    }

    /** Whether it reads everything under its path. */
    public boolean loadsAllData() {
        return params == QueryParams.DEFAULT_PARAMS;
    }
}
