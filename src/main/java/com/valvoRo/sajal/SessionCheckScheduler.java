/*
 * Delayed Runnable posted by logoutUser: when it fires, it hands SignOutIfUnauthenticated to the
 * activity's runOnUiThread.
 */
package com.valvoRo.sajal;

public final class SessionCheckScheduler implements Runnable {
    public final NavagationDrawerActivity activity;

    public SessionCheckScheduler(NavagationDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new SignOutIfUnauthenticated(this));
    }
}
