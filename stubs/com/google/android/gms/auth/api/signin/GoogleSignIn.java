// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignIn), which needs Google Play
// services and Google's servers. A plain sign-in: there is no account until the stand-in sign-in screen
// (internal.SignInHubActivity, started from GoogleSignInClient.getSignInIntent()) returns one; that screen keeps
// it in SharedPreferences as the last signed-in account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SignInHubActivity.PREFS, Context.MODE_PRIVATE);
        if (!prefs.getBoolean(SignInHubActivity.KEY_SIGNED_IN, false)) {
            return null;
        }
        return new GoogleSignInAccount(prefs.getString(SignInHubActivity.EXTRA_EMAIL, null));
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !data.getBooleanExtra(SignInHubActivity.KEY_SIGNED_IN, false)) {
            // A missing or cancelled result fails here with CommonStatusCodes.CANCELED, where
            // Google Sign-In reports a user cancel as GoogleSignInStatusCodes.SIGN_IN_CANCELLED.
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(SignInHubActivity.EXTRA_EMAIL)));
    }
}
