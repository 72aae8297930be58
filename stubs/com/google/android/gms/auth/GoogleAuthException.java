// Stand-in for Google Play services' GoogleAuthException (com.google.android.gms.auth): what the stand-in
// GoogleAuthUtil throws when no token can be had; GoogleAccountCredential turns it into an IOException.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
