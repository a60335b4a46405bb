// Stand-in for Firebase Realtime Database's Utilities.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;

public final class Utilities {
    public static void hardAssert(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }

    /** Splits a database URL into host and path. */
    public static ParsedUrl parseUrl(String url) {
        String rest = url.substring(url.indexOf("://") + 3);
        int slash = rest.indexOf('/');
        String host = slash < 0 ? rest : rest.substring(0, slash);
        return new ParsedUrl(host, new Path(slash < 0 ? "" : rest.substring(slash)));
    }
}
