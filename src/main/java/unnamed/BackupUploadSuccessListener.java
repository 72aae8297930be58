/*
 * Success callback for an upload task that writes today's date into shared preferences through the
 * editor it was built with.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.valvoRo.sajal.NavagationDrawerActivity;

/**
 * Records the day of a finished Storage upload as "last_backup_date_to_server", the date that
 * uploadBackupToStorage's five-day check reads. The editor belongs to "BackupPrefsSecond".
 */
public final class BackupUploadSuccessListener implements OnSuccessListener<Object> {
    public final SharedPreferences.Editor editor;

    public BackupUploadSuccessListener(NavagationDrawerActivity activity, StorageReference reference, SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void onSuccess(Object result) {
        // The stored value is whatever getTodayDate returns, so the five-day check must read it in
        // that same form.
        editor.putString("last_backup_date_to_server", NavagationDrawerActivity.getTodayDate());
        // apply writes to disk asynchronously, so the callback never blocks on storage.
        editor.apply();
    }
}
