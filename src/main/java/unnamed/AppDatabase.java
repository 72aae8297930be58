/*
 * Pairs an open helper with a read-only flag and offers two guards, checkAccess and checkWritable,
 * which throw IllegalStateException before work that would break those rules.
 */
package unnamed;

import android.os.Looper;

/**
 * A database reached through its open helper. Statements are never prepared on the main thread,
 * nor for writing on a database opened read-only.
 */
public class AppDatabase {
    public final ConnectionOpener openHelper;
    public final boolean readOnly;

    public AppDatabase(ConnectionOpener openHelper, boolean readOnly) {
        this.openHelper = openHelper;
        this.readOnly = readOnly;
    }

    public void checkAccess() {
        // Compares the main looper's thread with the calling thread, so a call from the UI thread
        // always throws.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public void checkWritable() {
        if (readOnly) {
            throw new IllegalStateException("Cannot write to a read-only database");
        }
    }
}
