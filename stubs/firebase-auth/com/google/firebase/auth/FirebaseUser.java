// Stand-in for Firebase Auth (not served here): the signed-in user, known by the uid its custom token named.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return false;
    }
}
