// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase.database): a path in the
// stand-in database (FirebaseDatabase); reads, writes and listeners go to that database's one tree of values.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, FirebaseDatabase.join(path, pathString));
    }

    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    public DatabaseReference getRef() {
        return this;
    }

    public void keepSynced(boolean keepSynced) {
        // Nothing to do: the whole tree of the stand-in is held on the device, so every path is always in sync.
    }

    /**
     * The Task is already complete here; Firebase completes it only when the server confirms the
     * write.
     */
    public Task<Void> setValue(Object value) {
        database.set(path, value);
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        database.update(path, update);
        return Tasks.forResult(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(path, listener, true);
    }
}
