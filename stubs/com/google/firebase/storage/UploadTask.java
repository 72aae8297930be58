// Stand-in for Firebase Storage's UploadTask (com.google.firebase.storage): only its TaskSnapshot, the result
// type of StorageReference.putFile's Task.
package com.google.firebase.storage;

/**
 * Unlike Firebase's, not a Task.
 */
public final class UploadTask {
    private UploadTask() {
    }

    public static final class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
