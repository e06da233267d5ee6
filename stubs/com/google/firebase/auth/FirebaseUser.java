/* Stand-in for Firebase Auth's FirebaseUser: an email account of the local Firebase Auth. */
package com.google.firebase.auth;

public class FirebaseUser {

    private final String email;
    final String password;

    FirebaseUser(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public boolean isAnonymous() {
        return email == null;
    }
}
