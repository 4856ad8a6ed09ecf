// Stand-in for Firebase Realtime Database's DatabaseError, which is not served here.
package com.google.firebase.database;

/**
 * Holds only a code and message, while Firebase's DatabaseError also has getDetails.
 */
public class DatabaseError {

    public static final int DISCONNECTED = -4;
    public static final int UNAVAILABLE = -10;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
