/*
 * Continues the Drive flow once Google sign-in succeeds: onSuccess ignores the account it receives
 * and calls connectGoogleDrive on the drawer activity again.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.valvoRo.sajal.NavagationDrawerActivity;

/**
 * After the Google sign-in that connectGoogleDrive asked for, the account is the last signed-in
 * one, so connectGoogleDrive now builds the Drive client and uploads.
 */
public final class SignInSuccessListener implements OnSuccessListener<GoogleSignInAccount> {
    public final NavagationDrawerActivity activity;

    public SignInSuccessListener(NavagationDrawerActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(GoogleSignInAccount account) {
        activity.connectGoogleDrive();
    }
}
