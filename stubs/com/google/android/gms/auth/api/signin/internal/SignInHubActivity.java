// Stand-in for Google Sign-In's sign-in screen (com.google.android.gms.auth.api.signin.internal.SignInHubActivity),
// which needs Google Play services. A small screen: the user types the e-mail of the Google account; it is kept
// as the last signed-in account and returned with RESULT_OK. Back returns RESULT_CANCELED with no account.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvoRo.sajal.R;

import java.util.ArrayList;

public class SignInHubActivity extends Activity {
    public static final String PREFS = "google_signin_standin";
    public static final String KEY_SIGNED_IN = "signedIn";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    public static final String EXTRA_SCOPES = "scopes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> scopes = getIntent().getStringArrayListExtra(EXTRA_SCOPES);
        boolean requestEmail = getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.google_signin_title);
        layout.addView(title);
        // Scopes are only listed as text in this stub and nothing is granted per scope, whereas
        // Google's screen asks the user to consent to them.
        if (scopes != null && !scopes.isEmpty()) {
            TextView scopeText = new TextView(this);
            scopeText.setText(getString(R.string.google_signin_scopes, TextUtils.join("\n", scopes)));
            layout.addView(scopeText);
        }
        EditText emailInput = new EditText(this);
        emailInput.setHint(R.string.google_signin_email_hint);
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        layout.addView(emailInput);
        Button signIn = new Button(this);
        signIn.setText(R.string.google_signin_button);
        signIn.setOnClickListener(v -> {
            String email = emailInput.getText().toString().trim();
            // Any text holding "@" is accepted here as an account, with no password or server
            // check, unlike Google's screen, which signs in a real Google account.
            if (!email.contains("@")) {
                emailInput.setError(getString(R.string.google_signin_invalid_email));
                return;
            }
            String grantedEmail = requestEmail ? email : null;
            getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putBoolean(KEY_SIGNED_IN, true).putString(EXTRA_EMAIL, grantedEmail).apply();
            setResult(RESULT_OK, new Intent().putExtra(KEY_SIGNED_IN, true).putExtra(EXTRA_EMAIL, grantedEmail));
            finish();
        });
        layout.addView(signIn);
        setContentView(layout);
    }
}
