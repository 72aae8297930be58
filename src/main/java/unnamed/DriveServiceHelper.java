/*
 * Wraps a Drive client for three jobs: uploading the "sajal" database file, listing Drive files,
 * and downloading a chosen file over that database. Every job runs on one shared executor and
 * comes back as a Task, which fails with whatever the job threw. The backup folder is created on
 * the first upload, and its id is reused from preferences afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.valvoRo.sajal.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the Drive calls of the backup screens on one background thread and hands each result back
 * as a Task. Backups go into the folder named by R.string.sajal_alhisabat, whose id is kept in
 * "typeopra" under "backUpFolderDrive".
 */
public final class DriveServiceHelper {
    /**
     * A single thread, so Drive jobs run one at a time in submission order and never overlap on
     * the database file.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Drive drive;
    public final Context context;

    public DriveServiceHelper(Drive drive, Context context) {
        this.drive = drive;
        this.context = context;
    }

    /**
     * Returns the stored backup folder id, creating the folder first when none is stored.
     */
    private String getFolderId() throws IOException {
        // Called only from inside the executor jobs, so the folder-create request never runs on
        // the caller's thread.
        SharedPreferences prefs = context.getSharedPreferences("typeopra", Context.MODE_PRIVATE);
        String folderId = prefs.getString("backUpFolderDrive", "");
        // An empty stored id means there is no folder yet. The new folder's id is saved so later
        // uploads reuse it, and a stored id is never checked again against Drive.
        if (folderId.equals("")) {
            File folder = new File().setName(context.getResources().getString(R.string.sajal_alhisabat)).setMimeType("application/vnd.google-apps.folder");
            folderId = drive.files().create(folder).setFields("id").execute().getId();
            prefs.edit().putString("backUpFolderDrive", folderId).apply();
        }
        return folderId;
    }

    /**
     * Uploads the "sajal" database into the backup folder as "yyyy-MM-dd HH_mm_ss name.db", the
     * form DriveTaskListener cuts the date and time from.
     */
    public final Task<File> uploadBackup(String name) {
        return Tasks.call(executor, () -> {
            String fileName = new SimpleDateFormat("yyyy-MM-dd HH_mm_ss", Locale.ENGLISH).format(new Date()) + " " + name + ".db";
            File metadata = new File().setParents(Collections.singletonList(getFolderId())).setMimeType("application/x-sqlite3").setName(fileName);
            // FileContent reads the database file at upload time and sends it typed as SQLite.
            Drive.Files.Create create = drive.files().create(metadata, new FileContent("application/x-sqlite3", context.getDatabasePath("sajal")));
            // Direct upload sends the whole file in one request instead of a resumable, chunked
            // upload.
            create.getMediaHttpUploader().setDirectUploadEnabled(true);
            return create.execute();
        });
    }

    /**
     * Lists the files this app made on Drive: the backup folder and the backups.
     */
    public final Task<FileList> queryFiles() {
        return Tasks.call(executor, () -> drive.files().list().setSpaces("drive").setQ("trashed = false").execute());
    }

    /**
     * Downloads a backup over the "sajal" database and returns its name and the database path.
     */
    public final Task<Pair<String, String>> downloadBackup(String fileId) {
        return Tasks.call(executor, () -> {
            // The first get fetches only the file's metadata for its name. A second get request
            // then downloads the content.
            String name = drive.files().get(fileId).execute().getName();
            java.io.File database = context.getDatabasePath("sajal");
            // FileOutputStream overwrites the database file from its first byte.
            // Try-with-resources closes the stream even when the download throws, and the Task
            // then fails.
            try (OutputStream outputStream = new FileOutputStream(database)) {
                drive.files().get(fileId).executeMediaAndDownloadTo(outputStream);
            }
            return Pair.create(name, database.getAbsolutePath());
        });
    }
}
