/* Stand-in for Firebase Auth's FirebaseAuthException: a failure with an error code such as "ERROR_WRONG_PASSWORD". */
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {

    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
