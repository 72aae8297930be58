/*
 * Handler for the update dialog's cancel button. It compares the activity's versionCode with a
 * minimum and either dismisses the dialog or keeps it open and shows a long toast.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.valvoRo.sajal.NavagationDrawerActivity;

/**
 * Closes the update dialog when this version is at least value, the oldest version allowed to
 * skip the update; otherwise the dialog stays and message tells why.
 */
public final class CancelUpdateClickListener implements View.OnClickListener {
    public final NavagationDrawerActivity activity;
    public final int value;
    public final String message;
    public final Dialog dialog;

    public CancelUpdateClickListener(NavagationDrawerActivity activity, int value, String message, Dialog dialog) {
        this.activity = activity;
        this.value = value;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The check is inclusive: with value 40, versionCode 40 may close the dialog, while 39
        // sees the message.
        if (activity.versionCode >= value) {
            dialog.dismiss();
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
