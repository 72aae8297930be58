/*
 * Runs on the UI thread after logoutUser's delay and signs out only if the activity still has no
 * currentUser. In that case it clears the userInfo preferences, signs out of Firebase, starts
 * RslkjifalfjeeoilkkasjffjfhhsJossskr with NEW_TASK and CLEAR_TOP, and closes the task. A user who
 * signed in during the delay is left untouched.
 */
package com.valvoRo.sajal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;

public final class SignOutIfUnauthenticated implements Runnable {
    public final SessionCheckScheduler scheduler;

    public SignOutIfUnauthenticated(SessionCheckScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        NavagationDrawerActivity activity = this.scheduler.activity;
        if (activity.currentUser == null) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.apply();
            FirebaseAuth.getInstance().signOut();
            activity.startActivity(new Intent(activity, RslkjifalfjeeoilkkasjffjfhhsJossskr.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            activity.finishAffinity();
        }
    }
}
