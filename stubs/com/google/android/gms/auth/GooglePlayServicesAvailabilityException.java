// Stand-in for Google Play services' GooglePlayServicesAvailabilityException (com.google.android.gms.auth): Play
// services missing or out of date; GoogleAccountCredential catches it and reads getConnectionStatusCode().
package com.google.android.gms.auth;

import android.content.Intent;

public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {
    private final int connectionStatusCode;

    public GooglePlayServicesAvailabilityException(int connectionStatusCode, String message, Intent intent) {
        super(message, intent);
        this.connectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
