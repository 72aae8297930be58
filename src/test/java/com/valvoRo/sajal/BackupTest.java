/*
 * Exercises the main screen's backup paths against a real SQLite database in the test application.
 * Each test seeds rows with sql and triggers an action through performBackupAction,
 * shareBackupFile, onActivityResult or a click. It then checks the outcome through the posted
 * notification, the preferences the code stamps, the files written, or a row count read back by
 * accounts. The Drive tests start DriveServer on a temporary folder and stop it in finally, and
 * waitFor polls until work finished off the main thread shows up.
 */
package com.valvoRo.sajal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import drive.DriveServer;
import libcore.content.type.MimeMap;
import unnamed.AccountDatabase;
import unnamed.AppPreferences;

/** Local backup, restore, the backup before an upgrade, the cloud copy and Drive (issue 13). */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * TemporaryFolder gives each test a folder of its own and deletes it afterwards, so the Drive
     * files of one test never reach the next.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** The main screen built without onCreate (it ends the process under this package). */
    private NavagationDrawerActivity mainScreen() {
        // get() returns the activity without running any lifecycle method, so the two fields the
        // backup code reads are set here by hand.
        NavagationDrawerActivity activity = Robolectric.buildActivity(NavagationDrawerActivity.class).get();
        activity.appPrefs = new AppPreferences(activity);
        activity.progressDialog = new android.app.ProgressDialog(activity);
        return activity;
    }

    /** Robolectric's media provider refuses a MIME type its MIME map lacks; the copies' type is added. */
    @Before
    public void knowSqliteFiles() {
        // The "db" extension is mapped to application/x-sqlite3 and the default supplier is
        // replaced before every test, so every MimeMap lookup of a copy's type finds it.
        MimeMap sqlite = MimeMap.getDefault().buildUpon().addMimeMapping("application/x-sqlite3", List.of("db")).build();
        MimeMap.setDefaultSupplier(() -> sqlite);
    }

    private void sql(String statement) {
        // Each call opens a new AccountDatabase helper; opening it for writing first creates or
        // upgrades the schema, so acountClient exists before the first insert.
        new AccountDatabase(app).getWritableDatabase().execSQL(statement);
    }

    private int accounts() {
        // COUNT(*) always yields exactly one row, so moveToFirst succeeds even on an empty table
        // and getInt(0) reads 0.
        try (Cursor cursor = new AccountDatabase(app).getReadableDatabase().rawQuery("SELECT COUNT(*) FROM acountClient", null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times with 20 ms sleeps, about ten seconds in all, idling the main
        // looper each round so callbacks posted from background threads can run; the final assert
        // fails the test if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The backup notification; its text is the copy's path. */
    private Bundle notification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // The lookup is by notification id 1, the id under which the backup code posts its notice.
        return shadowOf(manager).getNotification(1).extras;
    }

    @Test
    public void localBackupWritesTheCopyAndNotifies() throws Exception {
        sql("INSERT INTO acountClient (acount_name, status) VALUES ('سالم', '1')");
        mainScreen().performBackupAction(8);
        // The posted title carries a trailing space, so the expected value is the resource string
        // plus " ".
        assertEquals(app.getString(R.string.save_backup_data_auto) + " ", notification().getString("android.title"));
        // The notification text is opened as a database path; this proves the copy is a readable
        // SQLite file that holds the inserted row.
        assertEquals(1, SQLiteDatabase.openDatabase(notification().getString("android.text"), null, SQLiteDatabase.OPEN_READONLY)
                .rawQuery("SELECT * FROM acountClient WHERE acount_name = 'سالم'", null).getCount());
    }

    @Test
    public void restoreBringsBackARowDeletedAfterTheBackup() throws Exception {
        sql("INSERT INTO acountClient (acount_name, status) VALUES ('سالم', '1')");
        NavagationDrawerActivity activity = mainScreen();
        // The backup must run first so that backupUri points at the copy; the delete then empties
        // the live table, and the result sent under request code 1 with that Uri as its data must
        // bring the row back.
        activity.performBackupAction(8);
        sql("DELETE FROM acountClient");
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(activity.backupUri));
        // Idling runs the work the restore posted, which includes the toast checked below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, accounts());
        assertEquals(app.getString(R.string.restor_back_up_sucess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backupSharedOnAndroid9GoesOutAsAContentUri() throws Exception {
        // FileProvider keeps the roots of an earlier test in a static cache; each test has its own storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // setAccessible makes the private field readable, and get(null) works because the field is
        // static.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        sql("INSERT INTO acountClient (acount_name, status) VALUES ('سالم', '1')");
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to P so that performBackupAction(10) takes its Android 9 path; the
        // finally block restores the saved value, because the field is static and would otherwise
        // carry into later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            NavagationDrawerActivity activity = mainScreen();
            activity.performBackupAction(10);
            // The started activity's EXTRA_INTENT carries the send intent, and that intent's
            // EXTRA_STREAM is the Uri being shared.
            Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", stream.getScheme());
            try (InputStream copy = app.getContentResolver().openInputStream(stream)) {
                // available() on the opened stream must equal the copy's length on disk, so the
                // content Uri has to serve the whole file.
                assertEquals(new File(activity.backupPath).length(), copy.available());
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void upgradeFromAnOlderVersionWritesItsBackupFirst() throws Exception {
        app.getDatabasePath("sajal").getParentFile().mkdirs();
        // A database named "sajal" with version 6 and no tables is written before AccountDatabase
        // opens it; the upgrade must then post the pre-update backup notice, whose text is the
        // copy's path.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("sajal"), null);
        old.setVersion(6);
        old.close();
        new AccountDatabase(app).getWritableDatabase();
        assertEquals(app.getString(R.string.save_backup_data_auto_befor_update), notification().getString("android.title"));
        // The copy still reports version 6, which shows it was taken before the upgrade changed
        // the version.
        assertEquals(6, SQLiteDatabase.openDatabase(notification().getString("android.text"), null, SQLiteDatabase.OPEN_READONLY).getVersion());
    }

    @Test
    public void cloudCopyRunsOnceAndNotAgainTheNextDay() throws Exception {
        new AccountDatabase(app).getWritableDatabase();
        // Stores firstRun as false, the same value the first-run choice leaves behind.
        app.getSharedPreferences("firstOpenCheckDalog", 0).edit().putBoolean("firstRun", false).commit();
        FirebaseAuth.getInstance().signInWithEmailAndPassword("owner@example.com", "secret");
        // The signed-in user's uid names the folder where uploads land under the app's files
        // folder.
        File folder = new File(app.getFilesDir(), "firebase_storage/BaKfd02RjLcrXG65BFile/" + FirebaseAuth.getInstance().getCurrentUser().getUid());
        NavagationDrawerActivity activity = mainScreen();
        activity.performBackupAction(8);
        shadowOf(Looper.getMainLooper()).idle();
        // A single file after the first backup shows that exactly one cloud copy was uploaded.
        assertEquals(1, folder.list().length);

        deleteAll(folder);
        // The date 86400000 ms (24 h) ago is formatted as yyyy-MM-dd with Locale.ENGLISH, so the
        // digits are Western whatever the default locale; after it is stored as the last upload
        // date, the emptied folder must stay empty.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - 86400000L));
        app.getSharedPreferences("getlastDateBackUp", 0).edit().putString("getlastDateBackUpFile", yesterday).commit();
        activity.shareBackupFile(8);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, folder.list().length);
    }

    private static void deleteAll(File folder) {
        // Only the direct entries are deleted; the upload folder here holds nothing but plain
        // files.
        for (File file : folder.listFiles()) {
            file.delete();
        }
    }

    /** Signs in on the Google sign-in stand-in's screen and returns its result. */
    private static Intent signInThroughStandIn(Intent signIn) {
        // After setup, the content view's first child is the form: every EditText gets the
        // address, then every Button is clicked, and the result is whatever the screen passed to
        // setResult.
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) hub.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof EditText) {
                ((EditText) form.getChildAt(i)).setText("owner@example.com");
            }
        }
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof Button) {
                form.getChildAt(i).performClick();
            }
        }
        return shadowOf(hub).getResultIntent();
    }

    @Test
    public void drawerDriveBackupSignsInUploadsAndStampsTheHalfDay() throws Exception {
        File driveFolder = tmp.newFolder("drive");
        DriveServer server = DriveServer.start(driveFolder);
        try {
            sql("INSERT INTO acount_details (idTypeAcount, balence, status, currency_type) VALUES (2, '10', '1', 1)");
            NavagationDrawerActivity activity = mainScreen();
            activity.performBackupAction(7);
            ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
            // The request code from the recorded start is passed back unchanged, so the activity
            // matches the result to its own request.
            activity.onActivityResult(signIn.requestCode, Activity.RESULT_OK, signInThroughStandIn(signIn.intent));
            // The upload finishes off the main thread, and the Google date preference turning
            // non-empty marks its end; after that, two .properties files must exist in the
            // server's folder.
            waitFor(() -> !app.getSharedPreferences("getlastDateBackUpGoogle", 0).getString("getlastDateBackUpFileGoogle", "").isEmpty());
            assertEquals(2, driveFolder.list((dir, name) -> name.endsWith(".properties")).length);
        } finally {
            server.stop();
        }
    }

    @Test
    public void driveBackupIsListedFromTheServerAndRestoresTheRows() throws Exception {
        DriveServer server = DriveServer.start(tmp.newFolder("drive"));
        try {
            sql("INSERT INTO acountClient (acount_name, status) VALUES ('سالم', '1')");
            // Unlike mainScreen, this activity is fully set up; its start-up launches sign-in for
            // a result, and receiveResult feeds that result back through the normal callback.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
            shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, signInThroughStandIn(signIn.intent));
            // The empty view becoming visible shows that the first listing returned no backups.
            waitFor(() -> activity.emptyView.getVisibility() == View.VISIBLE);

            // The click uploads a new backup, after which the list must show exactly one entry;
            // its date, with spaces trimmed, must be today's.
            activity.findViewById(R.id.back_up_now_drive).performClick();
            RecyclerView list = activity.backupRecyclerView;
            waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
            assertEquals(NavagationDrawerActivity.getTodayDate(), activity.backupFiles.get(0).date.trim());

            sql("DELETE FROM acountClient");
            // Clicking the entry restores it; text appearing in firstInput is taken as the sign
            // that the restore has finished, and the deleted row must then be back.
            list.getChildAt(0).performClick();
            waitFor(() -> !activity.firstInput.getText().toString().isEmpty());
            assertEquals(1, accounts());
        } finally {
            server.stop();
        }
    }
}
