// Stand-in for Firebase Realtime Database's Validation: every key used is valid.
package com.google.firebase.database.core.utilities;

public final class Validation {
    public static void validatePathString(String path) {
    }

    public static void validateRootPathString(String path) {
    }
}
