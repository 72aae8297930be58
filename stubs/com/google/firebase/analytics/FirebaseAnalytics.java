// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), whose server is out of
// reach: the app only gets the instance and logs no events, so the stand-in holds the context and nothing else.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new FirebaseAnalytics(context.getApplicationContext());
        }
        return instance;
    }
}
