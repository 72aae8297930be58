/*
 * Firestore snapshot listener that, on each delivery, copies up to four string fields of one
 * document into two private preference files, each value stored under its own field name so
 * readers look it up by that same key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.valvoRo.sajal.HomeFragment;

/**
 * Copies the tutorial-video links of videoSajalHisabat/videoShareLinke where the screens read them:
 * "vide_display" into linkeVideo (the main screen's video), "videwNumber", "anotherAcountes" and
 * "videwSandooqe" into typeopra (the accounts and cash-box videos). Absent fields and errors change
 * nothing.
 */
public final class VideoLinkListener implements EventListener<DocumentSnapshot> {
    public final HomeFragment homeFragment;

    public VideoLinkListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException error) {
        FragmentActivity activity = homeFragment.getActivity();
        // Nothing is written when the listener reports an error, when the document is missing, or
        // when the fragment is no longer attached, because both preference files are opened from
        // that activity.
        if (error != null || snapshot == null || !snapshot.exists() || activity == null) {
            return;
        }
        store(activity.getSharedPreferences("linkeVideo", Context.MODE_PRIVATE), "vide_display", snapshot);
        SharedPreferences typeopra = activity.getSharedPreferences("typeopra", Context.MODE_PRIVATE);
        store(typeopra, "videwNumber", snapshot);
        store(typeopra, "anotherAcountes", snapshot);
        store(typeopra, "videwSandooqe", snapshot);
    }

    /**
     * Writes a field only when the document has it, so a field removed upstream leaves the earlier
     * stored link in place; apply() saves asynchronously.
     */
    private static void store(SharedPreferences prefs, String key, DocumentSnapshot snapshot) {
        String link = snapshot.getString(key);
        if (link != null) {
            prefs.edit().putString(key, link).apply();
        }
    }
}
