// Stand-in for Google Play services' GoogleAuthUtil (com.google.android.gms.auth), which GoogleAccountCredential
// (google-api-client-android) calls for an OAuth2 token. A plain local token service: it gives a token only for
// the account signed in through the stand-in Google sign-in screen (signin.internal.SignInHubActivity), one
// token per account and scope; for any other account it fails, so the request fails with an IOException.
package com.google.android.gms.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        SharedPreferences prefs = context.getSharedPreferences(SignInHubActivity.PREFS, Context.MODE_PRIVATE);
        if (!prefs.getBoolean(SignInHubActivity.KEY_SIGNED_IN, false)
                || accountName == null || !accountName.equals(prefs.getString(SignInHubActivity.EXTRA_EMAIL, null))) {
            throw new GoogleAuthException("Account not signed in: " + accountName);
        }
        // In this stub the token is a name-based UUID of the account and scope, the same on every
        // call, unlike Play services' server-issued OAuth2 access token.
        return UUID.nameUUIDFromBytes((accountName + " " + scope).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
