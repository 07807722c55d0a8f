// Stand-in for Firebase Realtime Database (not served here): an error with the codes the app tests.
package com.google.firebase.database;

public class DatabaseError {
    public static final int DISCONNECTED = -4;
    public static final int PERMISSION_DENIED = -3;
    public static final int EXPIRED_TOKEN = -6;
    public static final int INVALID_TOKEN = -7;

    private final int code;
    private final String message;
    private final String details;

    /**
     * Public here; the real class hides its constructors and offers static factories such as
     * fromCode.
     */
    public DatabaseError(int code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details == null ? "" : details;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
