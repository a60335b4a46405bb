// Stand-in for Firebase Realtime Database's ParsedUrl: a database URL's host and path.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;

public final class ParsedUrl {
    public final String host;
    public final Path path;

    ParsedUrl(String host, Path path) {
        this.host = host;
        this.path = path;
    }
}
