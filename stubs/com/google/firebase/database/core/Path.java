// Stand-in for Firebase Realtime Database's Path.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Equality is identity here, unlike Firebase's Path, which compares segments.
 */
public final class Path {
    /** The root path. */
    public static final Path EMPTY_PATH = new Path("");

    final List<String> segments = new ArrayList<>();

    public Path(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    /** This path followed by the child path. */
    public Path child(Path child) {
        Path path = new Path("");
        path.segments.addAll(segments);
        path.segments.addAll(child.segments);
        return path;
    }

    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }
}
