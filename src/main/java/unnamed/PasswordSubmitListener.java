/*
 * Validates and stores the app password, kept under the key "pass" in the private "userPass"
 * preferences. onClick checks the old password only when one is stored. It then rejects a new
 * password of fewer than two characters, writes the new one and closes the dialog with a toast. A
 * failed check puts an error on the offending field and leaves the dialog open.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.valvoRo.sajal.R;
import com.valvoRo.sajal.Setting_Apps;

/**
 * Save button of the app-password dialog. A password already set must be typed in the old field
 * first; the new one must be longer than one character, the length Setting_Apps reads as "set".
 */
public final class PasswordSubmitListener implements View.OnClickListener {
    public final Setting_Apps activity;
    public final EditText oldPassword;
    public final EditText newPassword;
    public final Dialog dialog;
    public final ProgressBar progressBar;

    public PasswordSubmitListener(Setting_Apps activity, EditText oldPassword, EditText newPassword, Dialog dialog, ProgressBar progressBar) {
        this.activity = activity;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.dialog = dialog;
        this.progressBar = progressBar;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences settings = activity.getSharedPreferences("userPass", Context.MODE_PRIVATE);
        String stored = settings.getString("pass", "");
        // A stored value of length 0 or 1 counts as no password, so the old field is not checked.
        // For example, a stored "" skips the check, while a stored "ab" requires "ab" to be typed
        // exactly.
        if (stored.length() > 1 && !stored.equals(oldPassword.getText().toString())) {
            oldPassword.setError(activity.getResources().getString(R.string.wrong_old_password));
            return;
        }
        // Length 1 is rejected too, because a one-character password would read as unset at the
        // next check.
        if (newPassword.getText().toString().length() <= 1) {
            newPassword.setError(activity.getResources().getString(R.string.short_password));
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // commit writes before it returns, so the new password is stored before the dialog closes.
        settings.edit().putString("pass", newPassword.getText().toString()).commit();
        progressBar.setVisibility(View.GONE);
        dialog.dismiss();
        Toast.makeText(activity, activity.getResources().getString(R.string.save_password_success), Toast.LENGTH_SHORT).show();
    }
}
