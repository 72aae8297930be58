/*
 * Success callback for a Drive upload. It hides the activity's progress dialog, shows the
 * saved-backup toast, stores a stamp of when the upload finished and, for the exit-dialog caller,
 * closes every activity of the task.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.valvoRo.sajal.NavagationDrawerActivity;
import com.valvoRo.sajal.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Ends a Drive upload started by backUpToDrive. It writes the half-day stamp ("yyyy-MM-dd a")
 * that StartupTask compares before its automatic Drive backup. An upload from the exit dialog
 * ("US") then closes the app, as the dialog's other choices do.
 */
public final class DriveBackupSuccessListener implements OnSuccessListener<Object> {
    public final NavagationDrawerActivity activity;
    /**
     * Caller tag. Only the exact value "US" makes onSuccess close the app. It must not be null,
     * because equals is called on it.
     */
    public final String data;

    public DriveBackupSuccessListener(NavagationDrawerActivity activity, String data, int i) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onSuccess(Object result) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Toast.makeText(activity, activity.getResources().getString(R.string.save_backup_sucess), Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor editor = activity.getSharedPreferences("getlastDateBackUpGoogle", 0).edit();
        // Locale.ENGLISH keeps the "a" marker as AM or PM on any device. A stamp written at 13:05
        // ends in "PM" and equals one written later that same afternoon.
        editor.putString("getlastDateBackUpFileGoogle", new SimpleDateFormat("yyyy-MM-dd a", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
        editor.apply();
        if (data.equals("US")) {
            activity.finishAffinity();
        }
    }
}
