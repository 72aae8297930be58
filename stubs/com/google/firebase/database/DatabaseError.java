// Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase.database): the error a
// ValueEventListener's onCancelled receives.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    /**
     * Public here; Firebase's own is private.
     */
    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
