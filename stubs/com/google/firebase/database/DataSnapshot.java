// Stand-in for Firebase Realtime Database's DataSnapshot: the value held at one path of the local database.
package com.google.firebase.database;

import java.util.Map;

public final class DataSnapshot {
    private final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    /** The stored value: a Boolean, Long, Double, String or Map of children; null when nothing is stored. */
    public Object getValue() {
        return value;
    }

    public DataSnapshot child(String path) {
        Object child = value instanceof Map ? ((Map<?, ?>) value).get(path) : null;
        return new DataSnapshot(child);
    }
}
