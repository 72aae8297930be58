// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth), whose server is out of reach.
// A plain local sign-in: signed out at first; signing in with an e-mail signs in a user whose uid is made
// from the e-mail, so one e-mail always gives one uid. The signed-in user is kept in the app's
// SharedPreferences so it survives a restart. One instance per running Application.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private static Context instanceContext;

    private final SharedPreferences prefs;
    private FirebaseUser currentUser;

    private FirebaseAuth(Context context) {
        prefs = context == null ? null : context.getSharedPreferences("firebase_auth_standin", Context.MODE_PRIVATE);
        if (prefs != null && prefs.getString("uid", null) != null) {
            currentUser = new FirebaseUser(prefs.getString("uid", null), prefs.getString("email", null));
        }
    }

    public static synchronized FirebaseAuth getInstance() {
        Context context = ActivityThread.currentApplication();
        if (instance == null || instanceContext != context) {
            instance = new FirebaseAuth(context);
            instanceContext = context;
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            // Returned as a failed Task in this stub, where Firebase throws this
            // IllegalArgumentException at once for an empty e-mail or password.
            return Tasks.forException(new IllegalArgumentException("Given String is empty or null"));
        }
        // Any non-empty password signs in any e-mail here, unlike Firebase, which fails for an
        // unknown user or a wrong password.
        String normalized = email.trim().toLowerCase(Locale.ROOT);
        String uid = UUID.nameUUIDFromBytes(normalized.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        currentUser = new FirebaseUser(uid, normalized);
        if (prefs != null) {
            prefs.edit().putString("uid", uid).putString("email", normalized).apply();
        }
        return Tasks.forResult(new AuthResult() {
        });
    }

    public void signOut() {
        currentUser = null;
        if (prefs != null) {
            prefs.edit().remove("uid").remove("email").apply();
        }
    }
}
