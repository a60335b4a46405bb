// Stand-in for Firebase Realtime Database's Repo: the local database, held in memory and empty at start.
package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class Repo {
    /** The stored tree: each value is a Boolean, Long, Double, String or a Map of children. */
    public static final Map<String, Object> root = new HashMap<>();

    /** Runs the task on the main thread. */
    public void scheduleNow(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The value stored at the path, null when there is none. */
    public Object get(Path path) {
        Object value = root;
        for (String segment : path.segments) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(segment) : null;
        }
        return value;
    }
}
