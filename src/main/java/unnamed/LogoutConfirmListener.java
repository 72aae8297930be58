/*
 * Handles the confirm click of a SweetAlertDialog and reaches the drawer activity through the
 * DrawerNavigationListener it was built with.
 */
package unnamed;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valvoRo.sajal.NavagationDrawerActivity;
import com.valvoRo.sajal.RslkjifalfjeeoilkkasjffjfhhsJossskr;

/**
 * Confirmed sign-out: access level 0, the sign-in screen opens as a new task, and
 * signOutAndFinish signs out of Firebase, clears "userInfo" and closes the main screen.
 */
public final class LogoutConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final DrawerNavigationListener navigationListener;

    public LogoutConfirmListener(DrawerNavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        NavagationDrawerActivity activity = navigationListener.activity;
        new AccessManager(activity).setAccessLevel(0);
        Intent intent = new Intent(activity, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
        // CLEAR_TOP removes any activities stacked above an existing instance of the target, and
        // NEW_TASK lets the start run in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // This runs after startActivity, so the next screen has already been launched when this
        // activity finishes.
        NavagationDrawerActivity.signOutAndFinish(activity);
    }
}
