/*
 * On click, closes the dialog first and then, through the activity held by the navigation
 * listener, opens another app's store entry by market link, falling back to the https store page
 * only on ActivityNotFoundException.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvoRo.sajal.NavagationDrawerActivity;

/**
 * The row of the "our works" dialog: closes it and opens the other app's store page, over https
 * when no store app handles the market link.
 */
public final class WorksDialogClickListener implements View.OnClickListener {
    public final DrawerNavigationListener navigationListener;
    public final Dialog dialog;

    public WorksDialogClickListener(DrawerNavigationListener navigationListener, Dialog dialog) {
        this.navigationListener = navigationListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Because the dialog is dismissed before any start is attempted, it is already closed even
        // if both starts throw.
        dialog.dismiss();
        // The activity is read at click time from the navigation listener's field; this class
        // keeps no reference of its own.
        NavagationDrawerActivity activity = navigationListener.activity;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.maqas")));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.maqas")));
        }
    }
}
