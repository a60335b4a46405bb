// Stand-in for Firebase Realtime Database's DatabaseError (the local database never reports one).
package com.google.firebase.database;

public final class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
