// Stand-in for Firebase Authentication's FirebaseUser (com.google.firebase.auth): the signed-in user of the
// local sign-in stand-in, with the uid and e-mail the app reads.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }
}
