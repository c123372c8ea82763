// Stand-in for Firebase's DatabaseException (what DatabaseError.toException() returns).
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
