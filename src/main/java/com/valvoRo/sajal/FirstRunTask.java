/*
 * Posted 3500 ms after the view is created on a first run, with the editor for the
 * firstOpenCheckDalog preferences. If the activity is alive, TypeDialogTask runs on the UI thread
 * and clears firstRun through that editor.
 */
package com.valvoRo.sajal;

import android.app.Activity;
import android.content.SharedPreferences;

public final class FirstRunTask implements Runnable {
    public final HomeFragment homeFragment;
    public final SharedPreferences.Editor editor;

    public FirstRunTask(HomeFragment homeFragment, SharedPreferences.Editor editor) {
        this.homeFragment = homeFragment;
        this.editor = editor;
    }

    @Override
    public final void run() {
        HomeFragment fragment = this.homeFragment;
        Activity activity = fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new TypeDialogTask(this));
        }
    }
}
