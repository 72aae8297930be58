// Stand-in for Firebase Storage's StorageReference (com.google.firebase.storage): a path in the stand-in
// storage (FirebaseStorage); putFile copies the file there.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        return storage.copy(uri, path);
    }
}
