// Stand-in for Firebase Realtime Database's DatabaseException (com.google.firebase.database): thrown by the
// stand-in database for a value it cannot store or convert, and made by DatabaseError.toException().
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
