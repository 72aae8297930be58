/*
 * Realtime Database listener that compares the published newest version with the activity's
 * versionCode and, when the app is behind, passes the oldest allowed version and the message text
 * to the activity's update dialog.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valvoRo.sajal.NavagationDrawerActivity;

/**
 * Watches version_app/versions: "versionCode" is the newest version, "minVersionCode" the oldest
 * one that may still skip the update, "message" the text shown when it may not. An app older than
 * "versionCode" gets the update dialog. An absent node changes nothing.
 */
public final class VersionCheckListener implements ValueEventListener {
    public final NavagationDrawerActivity activity;

    public VersionCheckListener(NavagationDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        Integer newest = snapshot.child("versionCode").getValue(Integer.class);
        // The comparison is strict: an app at or above the newest version, or a node with no
        // versionCode, never sees the dialog; for example, newest 12 against versionCode 11 opens
        // it.
        if (newest != null && newest > activity.versionCode) {
            Integer oldestAllowed = snapshot.child("minVersionCode").getValue(Integer.class);
            activity.showUpdateDialog(oldestAllowed == null ? 0 : oldestAllowed, "" + snapshot.child("message").getValue(String.class));
        }
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        databaseError.toException();
    }
}
