// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase.firestore): one document of the stand-in
// Firestore (FirebaseFirestore). A snapshot listener tied to an activity is detached when the activity stops.
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<Void> set(Map<String, Object> data) {
        firestore.write(path, data);
        // Already complete here; Firestore completes it only once the server has the write.
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path, activity, listener);
    }
}
