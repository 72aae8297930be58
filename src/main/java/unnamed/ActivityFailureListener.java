/*
 * Failure callback for Google Play services tasks started from the main screen. It closes the
 * activity's progress dialog if it is open, then shows a toast whose text is picked by caseIndex.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.valvoRo.sajal.NavagationDrawerActivity;
import com.valvoRo.sajal.R;

/**
 * Reports a failed Google sign-in (case 0) or a failed Drive upload (case 1) on the main screen.
 */
public final class ActivityFailureListener implements OnFailureListener {
    public final NavagationDrawerActivity activity;
    public final int caseIndex;

    public ActivityFailureListener(NavagationDrawerActivity activity, int i) {
        this.activity = activity;
        this.caseIndex = i;
    }

    @Override
    public final void onFailure(Exception e) {
        // The dismiss is guarded because the dialog may already be closed when the task fails.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // Case 0 shows a fixed message; any other index, such as 1, appends the exception's
        // message to the drive error text.
        String message = caseIndex == 0 ? activity.getResources().getString(R.string.drive_not_linked) : activity.getResources().getString(R.string.drive_error) + e.getMessage();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
