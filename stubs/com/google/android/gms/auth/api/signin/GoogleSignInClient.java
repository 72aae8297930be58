// Stand-in for Google Sign-In's GoogleSignInClient (com.google.android.gms.auth.api.signin): gives the intent of
// the stand-in sign-in screen (internal.SignInHubActivity) with what the options ask for.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(activity, SignInHubActivity.class)
                .putExtra(SignInHubActivity.EXTRA_REQUEST_EMAIL, options.requestEmail)
                .putStringArrayListExtra(SignInHubActivity.EXTRA_SCOPES, options.scopes);
    }
}
