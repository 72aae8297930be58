// Stand-in for Google Sign-In's GoogleSignInOptions (com.google.android.gms.auth.api.signin), which needs Google
// Play services: what the stand-in sign-in screen (internal.SignInHubActivity) is asked for, the e-mail and the
// scopes.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public class GoogleSignInOptions {
    /**
     * Empty in this stub, with no scopes, whereas Google Sign-In's DEFAULT_SIGN_IN already asks
     * for the user's ID and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, new ArrayList<>());

    final boolean requestEmail;
    final ArrayList<String> scopes;

    private GoogleSignInOptions(boolean requestEmail, ArrayList<String> scopes) {
        this.requestEmail = requestEmail;
        this.scopes = scopes;
    }

    public static final class Builder {
        private boolean requestEmail;
        private final ArrayList<String> scopes;

        public Builder(GoogleSignInOptions options) {
            requestEmail = options.requestEmail;
            scopes = new ArrayList<>(options.scopes);
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public Builder requestScopes(Scope scope) {
            scopes.add(scope.getScopeUri());
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requestEmail, new ArrayList<>(scopes));
        }
    }
}
