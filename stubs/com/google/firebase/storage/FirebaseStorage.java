// Stand-in for Firebase Storage (com.google.firebase.storage.FirebaseStorage), whose server is out of reach:
// an upload copies the file under the folder "firebase_storage" of the app's files dir, by its path. The Task
// fails with the IOException when the file cannot be read or written.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FirebaseStorage {
    private final Context context;

    private FirebaseStorage(Context context) {
        this.context = context;
    }

    public static FirebaseStorage getInstance() {
        // New each call; Firebase returns one per app.
        return new FirebaseStorage(ActivityThread.currentApplication());
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /**
     * Copies on the calling thread into a finished Task; Firebase's putFile uploads in the
     * background.
     */
    Task<UploadTask.TaskSnapshot> copy(Uri uri, String path) {
        File target = new File(new File(context.getFilesDir(), "firebase_storage"), path);
        target.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return Tasks.forResult(new UploadTask.TaskSnapshot());
        } catch (IOException e) {
            target.delete();
            return Tasks.forException(e);
        }
    }
}
