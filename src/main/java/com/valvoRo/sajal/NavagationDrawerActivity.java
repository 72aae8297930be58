/*
 * Main screen of the app: it hosts the navigation drawer and also runs the backup, restore,
 * language and session logic for the SQLite file "sajal". onCreate applies the saved language and
 * checks the Firebase user. It then wires the header views and listeners, reads the highest
 * account id, attaches realtime-database listeners and posts StartupTask runs on three main-looper
 * handlers. Backups start in performBackupAction. Codes 3 and 7 go through connectGoogleDrive to
 * backUpToDrive; every other code goes to saveLocalBackup, which copies the file and hands off to
 * shareBackupFile. shareBackupFile may share, notify, upload to Firebase Storage and close the
 * app. backupUri, backupPath and backupFrequency are set by earlier steps and read by later ones,
 * so the order of calls matters.
 */
package com.valvoRo.sajal;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.navigation.NavigationView;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AccessManager;
import unnamed.AccountDatabase;
import unnamed.ActivityFailureListener;
import unnamed.AppPreferences;
import unnamed.BackFromDrawerClickListener;
import unnamed.BackupUploadSuccessListener;
import unnamed.BusinessAccountClickListener;
import unnamed.CancelUpdateClickListener;
import unnamed.HideDialogClick;
import unnamed.DriveBackupSuccessListener;
import unnamed.DriveServiceHelper;
import unnamed.FailureHandler;
import unnamed.LogoLoader;
import unnamed.DrawerNavigationListener;
import unnamed.OpenAccountsMenuClickListener;
import com.valvoRo.sajal.PersonalAccountClickListener;
import unnamed.ProfileImageClickListener;
import unnamed.SignInSuccessListener;
import unnamed.StartupTask;
import unnamed.SubscriptionChecker;
import unnamed.UpdateAppClickListener;
import unnamed.VersionCheckListener;

public class NavagationDrawerActivity extends AppCompatActivity {


    /**
     * Built with this activity during field initialization, before onCreate runs.
     * seedDefaultAccounts, the account-type changes and backUpToDrive use this instance, so one
     * connection serves them; onDestroy closes it.
     */
    public final AccountDatabase dbHelper = new AccountDatabase(this);
    /**
     * Differs from REQUEST_IMPORT, so a restore result is not taken for a sign-in result.
     */
    public static final int REQUEST_CODE_SIGN_IN = 2;
    /**
     * One JSON factory for the whole class, handed to Drive.Builder each time connectGoogleDrive
     * builds a Drive client.
     */
    public static final JacksonFactory JSON_FACTORY = new JacksonFactory();
    public DrawerLayout drawerLayout;
    public String subTypeKey;
    public ActionBarDrawerToggle drawerToggle;
    public NavigationView navigationView;
    public ImageView profileImage;
    /**
     * Content URI of the most recent file written by saveLocalBackup. shareBackupFile refuses to
     * do anything while this is null. It passes the URI both to the share intent and to
     * uploadBackupToStorage.
     */
    public Uri backupUri;
    /**
     * Path shown as the text of the backup notification. On Android 10 and later it comes from the
     * MediaStore DATA column through getPathFromUri, and is null when the resolver returns no
     * cursor.
     */
    public String backupPath;
    public String serialKey;
    public String countryCode;
    /**
     * splashHandler, promptHandler and checkHandler all run on the main looper and each carries
     * one delayed StartupTask. onDestroy clears all three, so no task runs against a destroyed
     * activity.
     */
    public Handler splashHandler;
    public Handler promptHandler;
    public Handler checkHandler;
    /**
     * True from onCreate/onStart until onStop. It is set here, and other code may read it to tell
     * whether the screen is in the foreground.
     */
    public boolean isActive;
    public LinearLayout backFromDrawer;
    public String userType;
    public DatabaseReference versionRef;
    public int versionCode;
    public String userImage;
    public String pendingValue = "";
    public DatabaseReference permissionsRef;
    public String expectedPackage;
    public ProgressDialog progressDialog;
    public AccessManager accountTypeHelper;
    public String userAddress;
    public FirebaseUser currentUser;
    public String appId;
    /**
     * Set only by applyLanguage. While it is true, logoutUser defers its decision and onCreate
     * signs in with the device-derived credentials. The 5 s and 7 s StartupTasks are also not
     * posted.
     */
    public boolean isSigningIn = false;
    public FirebaseAuth firebaseAuth;
    public final String primaryValue = "1";
    public final String secondaryValue = "1";
    public final String thresholdValue = "50";
    /**
     * Highest id in acount_details, or 0 when the query yields nothing usable. onCreate reads it
     * synchronously; LoadAccountCountTask refreshes it after each onStart.
     */
    public int accountCount = 0;
    public String userName;
    /**
     * Label prefix for the Drive backup. performBackupAction sets "US" for process 3 and "US2" for
     * process 7. connectGoogleDrive shows the progress dialog only for those two values and passes
     * the value to backUpToDrive.
     */
    public String backupFrequency = "DF";
    public AppPreferences appPrefs;
    /**
     * Null until connectGoogleDrive builds the Drive client. While it is null, backUpToDrive
     * computes the label but uploads nothing.
     */
    public DriveServiceHelper driveHelper;
    public long lastBackupTime = 0;
    public String endDateKey;
    public String userUid = null;
    public String userPhone;
    /**
     * Server time in seconds, refreshed by the listener on the "date" node each time its value
     * changes; 0 until the first read.
     */
    public long serverTime = 0;
    public String defaultLimit = "15";
    public String alertKey;
    public final String blankValue = "";
    protected static final int REQUEST_IMPORT = 1;


    /**
     * Day-precision stamp. shareBackupFile compares it with a stored value to upload at most once
     * per day, and the share subject uses it. Locale.ENGLISH keeps ASCII digits whatever the
     * device language.
     */
    public static String getTodayDate() {
        final String dateFormat = "yyyy-MM-dd";
        return new SimpleDateFormat(dateFormat, Locale.ENGLISH)
                .format(Calendar.getInstance().getTime());
    }
    /**
     * Hour-precision stamp. saveLocalBackup uses it as the key that lets a process-1 backup run at
     * most once per hour, and also builds file names from it. As a result, backups made within the
     * same hour get the same display name.
     */
    public static String getBackupTimestamp() {
        final String dateFormat = "yyyy-MM-dd_HH";
        return new SimpleDateFormat(dateFormat, Locale.ENGLISH)
                .format(Calendar.getInstance().getTime());
    }

    /**
     * commit() writes the cleared userInfo preferences synchronously, so they are empty on disk
     * before the activity finishes.
     */
    public static void signOutAndFinish(NavagationDrawerActivity activity) {
        FirebaseAuth.getInstance().signOut();
        SharedPreferences.Editor editor = activity.getSharedPreferences("userInfo", 0).edit();
        editor.clear();
        editor.commit();
        activity.finish();
    }

    @Override
    public final void onBackPressed() {

        // While the window is being torn down, fall back to the default behaviour instead of
        // building a dialog on a finishing activity.
        if (isFinishing() || isDestroyed()) {
            super.onBackPressed();
            return;
        }

        // An open drawer is closed first, so one back press never both closes the drawer and
        // leaves the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Both flags are stored as strings. "dialoge_back_up" defaults to "true", so the exit
            // dialog appears until Drive backup is enabled and that key has been set to "false".
            // Only then does back close the app at once.
            if (appPrefs.getStatusBackUpGoogle().equals("true") && appPrefs.prefs.getString("dialoge_back_up", "true").equals("false")) {
                finishAffinity(); // Close the app and all its activities

            } else {

                try {

                    Dialog exitDialog = new Dialog(NavagationDrawerActivity.this);
                    exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    exitDialog.setCancelable(true);
                    exitDialog.setContentView(R.layout.message_save_google_drive);

                    Button back_up_google = (Button) exitDialog.findViewById(R.id.save_back_up_to_google_drive);
                    Button share_back_up = (Button) exitDialog.findViewById(R.id.share_back_up);
                    Button cancel_save_back_up = (Button) exitDialog.findViewById(R.id.cancel_save_back_up);
                    Button exite_app = (Button) exitDialog.findViewById(R.id.exite_app);
                    TextView messgae_before_close_app = (TextView) exitDialog.findViewById(R.id.messgae_before_close_app);


                    // With Drive backup enabled, process 3 checks the network, sets
                    // backupFrequency to "US" and connects to Drive. Otherwise MainActivity is
                    // opened instead.
                    back_up_google.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            exitDialog.dismiss();
                            if (appPrefs.getStatusBackUpGoogle().equals("true")) {
                                performBackupAction(3);
                            } else {
                                startActivity(new Intent(NavagationDrawerActivity.this, MainActivity.class));
                            }

                        }
                    });

                    // Process 2 copies the database and opens the share chooser; shareBackupFile
                    // then calls finishAffinity. finish() here ends this activity even when the
                    // copy fails early.
                    share_back_up.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            exitDialog.dismiss();
                            performBackupAction(2);

                            finish();

                        }
                    });
                    // Process 5 copies the database locally, shows the backup notification, opens
                    // no chooser, and then closes the app through shareBackupFile.
                    exite_app.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exitDialog.dismiss();
                            performBackupAction(5);

                        }
                    });

                    // Cancelling still saves a local copy. It calls saveLocalBackup(5) directly,
                    // which ends the same way as the exit button: notification, then closing the
                    // app.
                    cancel_save_back_up.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exitDialog.dismiss();
                            saveLocalBackup(5);

                        }
                    });
                    exitDialog.show();


                } catch (Exception e) {
                    e.toString();
                    Toast.makeText(NavagationDrawerActivity.this, "تأكد من حفظ نسخة احتياطية بشكل يومي", Toast.LENGTH_SHORT).show();
                    finishAffinity();
                }


            }

        }
    }

    /**
     * Posts a notification whose text is backupPath, so it should run only after saveLocalBackup
     * has set that field.
     */
    public final void showBackupNotification( ) {
        NotificationManager notificationManager;


        try {

            String CHANNEL_ID = "geecoders";
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // A channel is required from API 26. Creating it again with the same id on a later
            // call does not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "geecoder", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("geecoders chanel is test");


                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setVibrationPattern(new long[]{0, 500});
                notificationChannel.enableVibration(true);

                notificationManager.createNotificationChannel(notificationChannel);
            }


            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
            notificationBuilder.setWhen(System.currentTimeMillis());
            notificationBuilder.setShowWhen(true);
            notificationBuilder.setSmallIcon(R.drawable.logoapp);
            notificationBuilder.setContentTitle(getResources().getString(R.string.save_backup_data_auto)+" ");
            notificationBuilder.setContentText(backupPath);
            Notification notification = notificationBuilder.build();
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            // The fixed id 1 makes each new backup notification replace the previous one instead
            // of stacking.
            notificationManager.notify(1, notification);

        } catch (Exception s) {
            s.toString();
        }


    }
    /**
     * Fills in localized names for the built-in account types 1–8 and currencies 1–3, but only
     * where no active acount_details row refers to them. It then recreates the activity so the
     * screen is rebuilt in the language just applied. The rows are updated through updateRow on
     * the shared dbHelper.
     */
    public final void seedDefaultAccounts() {
        // One map is reused across iterations. Each case overwrites the only key, category_name,
        // so the map never holds stale extra keys.
        HashMap<String, String> ACCOUNTS = new HashMap<>();
        Cursor cursor = null;
        for (int i = 0; i < 9; i++){
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // i is a loop int, so the concatenated value is always a plain digit and the query
            // text takes no outside input.
            String query = "SELECT Max (id) from acount_details where  idTypeAcount ='" + i + "' and status='1' ";
            cursor = db.rawQuery(query, null);
            int countAcount = 0;

            // MAX over no matching rows still returns one row holding NULL, so moveToFirst
            // succeeds even for an unused type.
            if (cursor.moveToFirst()) {
                countAcount = cursor.getInt(0);
            }
            cursor.close();
            // For example, if no active detail uses type 3, row 3 of typeAcount gets the text of
            // R.string.sijal_mored in the current language. A type that is already in use keeps
            // its name.
            if ( countAcount   <=0 ){
                switch (i) {
                    case 1:
                        ACCOUNTS.put("category_name", getResources().getString(R.string.hisapat_mothef));
                        break;
                    case 2:
                        ACCOUNTS.put("category_name", getResources().getString(R.string.sijal_count));
                        break;
                    case 3:
                        ACCOUNTS.put("category_name", getResources().getString(R.string.sijal_mored));
                        break;
                    case 4:
                        ACCOUNTS.put("category_name", getResources().getString(R.string.hisapat_mosrofat));
                        break;
                    case 5:
                        ACCOUNTS.put("category_name", getResources().getString(R.string.hisapat_into));
                        break;
                    case 6:
                        ACCOUNTS.put("category_name", getResources().getString(R.string.hisapat_clients));
                        break;
                    case 7:
                        ACCOUNTS.put("category_name", getResources().getString(R.string.hisapat_dayoun));
                        break;
                    case 8:
                        ACCOUNTS.put("category_name", getResources().getString(R.string.hisapat_move_day));
                        break;
                }


                // Type 0 has no case, so without this guard it would write an empty map (or a
                // stale one) to row 0.
                if (i > 0 && i <= 8) {
                    dbHelper.updateRow(i, "typeAcount", ACCOUNTS);
                }
            }


        }
        // Same pattern for currencies, but here the map is new each pass, and the guard keeps
        // currency row 0 untouched.
        for (int i = 0; i < 4; i++){
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String query = "SELECT Max (id) from acount_details where currency_type =" + i + " and status='1' ";
            cursor = db.rawQuery(query, null);
            int countAcount = 0;

            if (cursor.moveToFirst()) {
                countAcount = cursor.getInt(0);
            }
            cursor.close();
            HashMap<String, String> CRRNCAS = new HashMap<>();
            if (countAcount <= 0){

                switch (i) {
                    case 1:
                        CRRNCAS.put("name", getResources().getString(R.string.local));
                        break;
                    case 2:
                        CRRNCAS.put("name", getResources().getString(R.string.dolor));
                        break;
                    case 3:
                        CRRNCAS.put("name", getResources().getString(R.string.sudio));
                        break;
                }

                if (i > 0 && i <= 3) {
                    dbHelper.updateRow(i, "curency", CRRNCAS);
                }
            }


        }
        // recreate() rebuilds the activity, so its views and strings load again under the locale
        // set just before.
        recreate();

    }
    /**
     * Uploads the backup file to Firebase Storage. It never uploads while the first-run flag is
     * still true (it defaults to true). After that it uploads only when no server upload date is
     * stored, the stored date cannot be parsed, or that date is at least five days old. Nothing is
     * uploaded without a signed-in user.
     */
    public final void uploadBackupToStorage(Uri fileUri) {
        boolean uploadDue = true;
        SharedPreferences sharedPreferencesCheckFirstOpenApp = getSharedPreferences("firstOpenCheckDalog", 0);
        boolean isFirstRun = sharedPreferencesCheckFirstOpenApp.getBoolean("firstRun", true);
        if (!isFirstRun) {


            Date date = new Date();
            SharedPreferences sharedPreferencesGetlastDateUploadBackUp = getSharedPreferences("BackupPrefsSecond", Context.MODE_PRIVATE);
            String dateText = sharedPreferencesGetlastDateUploadBackUp.getString("last_backup_date_to_server", null);
            if (dateText != null) {
                try {
                    // Uses the default locale. If parsing fails, uploadDue stays true and the
                    // upload goes ahead.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date dat = sdf.parse(dateText);
                    // toDays truncates. For example, a gap of 4 days and 23 hours gives 4, which
                    // is under 5, so the upload is skipped; exactly 5 days gives 5 and the upload
                    // goes ahead.
                    long difference = date.getTime() - dat.getTime();
                    long diff = TimeUnit.MILLISECONDS.toDays(difference);
                    if (diff < 5) {
                        uploadDue = false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (uploadDue) {
                try {

                    FirebaseAuth user = FirebaseAuth.getInstance();
                    FirebaseUser currentUser = user.getCurrentUser();

                    if (currentUser != null) {
                        String uid = currentUser.getUid();
                        SharedPreferences sharedPreferences = getSharedPreferences("BackupPrefsSecond", 0);
                        // The object name uses day-month-year, a 12-hour clock and an AM/PM marker
                        // with second precision, so two uploads by the same user in one second
                        // would target the same name.
                        final String timeStamp = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH).format(Calendar.getInstance().getTime());

                        // The editor for BackupPrefsSecond is passed to the success listener, so
                        // any preference written after the upload goes to the file read at the top
                        // of this method.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        StorageReference storageRef = FirebaseStorage.getInstance().getReference();
                        // Objects are grouped per Firebase uid under a fixed top folder, one
                        // object per upload timestamp.
                        final StorageReference userRef = storageRef.child("BaKfd02RjLcrXG65BFile/" + uid + "/" + timeStamp);

                        // putFile is asynchronous: this method returns before the upload ends, and
                        // the listeners report the result.
                        userRef.putFile(fileUri)
                                .addOnSuccessListener(new BackupUploadSuccessListener(this, userRef, editor))
                                .addOnFailureListener(new FailureHandler(4));
                    }

                } catch (Exception s) {
                    s.getMessage();
                }

            }


        }

    }
    /**
     * Copies the live database file into the shared Documents/BackupSajalAlhisabat folder, through
     * MediaStore from Android 10 and as a plain file below that. It records where the copy went
     * and then hands off to shareBackupFile(process). Process 1 is the silent scheduled run; every
     * other code shows a success toast.
     */
    public final void saveLocalBackup(int process) {

        if (process == 1){
            // The stored key holds the hour stamp of the last successful scheduled run, so a
            // second process-1 call in the same hour returns here without copying.
            String getBackupLastDateSCHdule = appPrefs.prefs.getString("set_time_backUp_dailay_local", "");
            if (getBackupLastDateSCHdule.equals( getBackupTimestamp())) {
                return;

            }

        }

        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            // Retrieve the default database path
            String databasePath = getDatabasePath("sajal").getAbsolutePath();
            File sourceFile = new File(databasePath);

            if (!sourceFile.exists()) {
                Toast.makeText(this, "Database does not exist.", Toast.LENGTH_SHORT).show();
                return;
            }

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

            // The hour stamp yyyy-MM-dd_HH becomes sajal_backup_yyyy_MM_dd_HH.db once the dashes
            // are replaced.
            String backupFileName = "sajal_backup_" + getBackupTimestamp().replace("-", "_").trim()+ ".db";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Use MediaStore API for Android 10 and above
                ContentResolver resolver = getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, backupFileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "application/x-sqlite3");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/BackupSajalAlhisabat");

                // insert returns null when MediaStore cannot create the entry. The throw below
                // sends that case to the catch, which shows the failure toast.
                Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);

                if (uri != null) {
                    // backupUri and backupPath are set before the copy starts, so a copy that
                    // fails later leaves them pointing at the new, incomplete entry.
                    backupUri = uri;
                    backupPath = getPathFromUri(uri);
                    outputStream = (FileOutputStream) resolver.openOutputStream(uri);
                } else {
                    throw new IOException("Failed to create backup file");
                }
            } else {
                // Use traditional file storage method for Android 9 and below
                File backupDir = new File(Environment.getExternalStorageDirectory(), "BackupSajalAlhisabat");
                // mkdirs creates the whole folder path on first use. An existing folder is left as
                // it is.
                if (!backupDir.exists()) {
                    backupDir.mkdirs();
                }

                File backupFile = new File(backupDir, backupFileName);
                // A content URI: from Android 7 a file URI may not be handed to another app.
                backupUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", backupFile);
                backupPath = backupFile.getAbsolutePath();
                outputStream = new FileOutputStream(backupFile);
            }

            inputStream = new FileInputStream(sourceFile);
            FileChannel source = inputStream.getChannel();
            FileChannel destination = outputStream.getChannel();

            // Copies the whole source file, from offset 0 to its current size, into the new
            // destination.
            destination.transferFrom(source, 0, source.size());
            source.close();
            destination.close();

            // Scheduled runs (process 1) stay silent. Every user-started code shows the success
            // toast.
            if (process != 1) {
                Toast.makeText(this, getResources().getString(R.string.save_backup_data), Toast.LENGTH_SHORT).show();
            }

            // The stamp is saved only after the copy has finished, so a run that throws is retried
            // on the next scheduled call.
            if(process == 1){
                SharedPreferences.Editor editor = appPrefs.editor;
                editor.putString("set_time_backUp_dailay_local", getBackupTimestamp());
                editor.apply();
            }
            // Share the backup file
            shareBackupFile(process);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.no_save_backup_data)+e, Toast.LENGTH_SHORT).show();
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Handles two request codes: REQUEST_IMPORT replaces the database with a picked file, and
        // REQUEST_CODE_SIGN_IN continues the Google sign-in that connectGoogleDrive started.
        super.onActivityResult(requestCode, resultCode, resultData);
        // The document selected by the user won't be returned in the intent.
        // Instead, a URI to that document will be contained in the return intent
        // provided to this method as a parameter.
        // Pull that URI using resultData.getData().
        if (requestCode == REQUEST_IMPORT && resultCode == RESULT_OK && resultData != null) {
            Uri uri = resultData.getData();

            if (uri != null) {

                FileOutputStream outputStream = null;
                InputStream inputStream = null;
                try {
                    String databasePath = getDatabasePath("sajal").getAbsolutePath();
                    File destinationFile = new File(databasePath);
                    inputStream = getContentResolver().openInputStream(uri);
                    if (inputStream == null) {
                        throw new IOException("Unable to open selected file");
                    }

                    // This screen's connection is closed and any journal left beside the file is
                    // removed, so neither is applied over the restored data.
                    dbHelper.close();
                    // The suffixes name SQLite's rollback journal, write-ahead log and
                    // shared-memory index. Each delete is attempted, and a missing file is simply
                    // skipped.
                    for (String journal : new String[]{"-journal", "-wal", "-shm"}) {
                        new File(databasePath + journal).delete();
                    }
                    // FileOutputStream truncates the destination, so a restored file smaller than
                    // the old database leaves no leftover bytes at its end.
                    outputStream = new FileOutputStream(destinationFile);
                    // The picked stream must be a FileInputStream to provide a channel. Any other
                    // stream type throws here, and the catch shows "Restore failed".
                    FileChannel source = ((FileInputStream) inputStream).getChannel();
                    FileChannel destination = outputStream.getChannel();
                    destination.transferFrom(source, 0, source.size());

                    source.close();
                    destination.close();

                    // Database restore successful
                    Toast.makeText(this, getResources().getString(R.string.restor_back_up_sucess), Toast.LENGTH_SHORT).show();


                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Restore failed", Toast.LENGTH_SHORT).show();
                } finally {
                    try {
                        if (inputStream != null) inputStream.close();
                        if (outputStream != null) outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        // After a successful sign-in, SignInSuccessListener receives this activity with mode 0; a
        // failed task goes to ActivityFailureListener with the same mode.
        if (requestCode == REQUEST_CODE_SIGN_IN && resultCode == RESULT_OK && resultData != null) {
            GoogleSignIn.getSignedInAccountFromIntent(resultData)
                    .addOnSuccessListener(new SignInSuccessListener(this, 0))
                    .addOnFailureListener(new ActivityFailureListener(this, 0));

        }

    }
    /**
     * Looks up the filesystem path behind a MediaStore URI through the DATA column; returns null
     * when the resolver returns no cursor.
     */
    public final String getPathFromUri(Uri uri) {
        String[] projection = {MediaStore.Files.FileColumns.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        String path = null;
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            cursor.moveToFirst();
            path = cursor.getString(columnIndex);
            cursor.close();
        }
        return path;
    }

    /**
     * Acts on the file from the last saveLocalBackup according to the process code. Codes 2, 10
     * and 3 open a share chooser, and 3 limits it to one target package. Codes 5 and 8 show the
     * notification. On the first call of a day the file goes to uploadBackupToStorage. Every code
     * except 1, 8 and 10 then closes the app.
     */
    public final void shareBackupFile(int process) {
        // Without a prior successful copy there is nothing to share or upload, so the method
        // returns before any step below.
        if (backupUri == null) {
            Toast.makeText(this, "No backup to share. Please create a backup first.", Toast.LENGTH_SHORT).show();
            return;
        }

        try {

            // For example, process 2 opens the chooser, tries the daily upload, and then closes
            // the app with finishAffinity. Process 10 does the same but leaves the app open.
            if (process == 2 || process == 10 || process == 3) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/octet-stream");
                shareIntent.putExtra(Intent.EXTRA_STREAM, backupUri);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, NavagationDrawerActivity.getTodayDate()+" SajalBackUp");
                shareIntent.putExtra(Intent.EXTRA_TEXT,"مشاركة النسخة الإحتياطية الى");
                if (process == 3) {
                    // With a package set, the chooser offers only activities of that package, so
                    // process 3 sends the file straight to that one app.
                    shareIntent.setPackage("com.google.android.apps.docs");
                }

                startActivity(Intent.createChooser(shareIntent,getResources().getString(R.string.share_back_up)));
            }
        } catch (Exception e) {
           e.toString();
        }


        try {
            // Process 8 comes from showUpdateDialog and process 5 from the exit dialog. Both
            // report the saved path in a notification instead of a chooser.
            if (process == 5 || process == 8) {
                showBackupNotification();
            }
            SharedPreferences sharedPreferences = getSharedPreferences("getlastDateBackUp", 0);
            String lastSave = sharedPreferences.getString("getlastDateBackUpFile", "");

            // The stored day is updated whether or not uploadBackupToStorage actually uploads, so
            // the next upload attempt comes on a later day.
            if(!lastSave .equals( getTodayDate())) {
                uploadBackupToStorage(backupUri);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("getlastDateBackUpFile", getTodayDate());
                editor.apply();
            }

            // For example, process 1 (scheduled), 8 (before an update) and 10 keep the app
            // running. Processes 2, 3 and 5 end in finishAffinity.
            if (process != 1 && process != 8 && process != 10) {
                finishAffinity(); // Close the app and all its activities
            }
        } catch (Exception e) {
            e.toString();
        }




    }
    /**
     * Reads the highest account id off the main thread after each onStart. It uses its own
     * AccountDatabase, closed in finally, so dbHelper stays open.
     */
    public final class LoadAccountCountTask extends AsyncTask<Void, Void, Integer> {

        @Override
        public final Integer doInBackground(Void... voids) {
            SQLiteDatabase db = null;
            Cursor cursor = null;

            AccountDatabase dbHelper = new AccountDatabase(NavagationDrawerActivity.this);
            int accountCount = 0;

            try {
                db = dbHelper.getReadableDatabase();
                cursor = db.rawQuery("SELECT Max(id) FROM acount_details", null);

                // MAX over an empty table yields one NULL row. A failed query leaves the count at
                // 0.
                if (cursor != null && cursor.moveToFirst()) {
                    accountCount = cursor.getInt(0);
                }
            } catch (SQLiteException e) {
                e.getMessage();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                dbHelper.close();
            }

            return accountCount;
        }

        /**
         * onPostExecute runs on the main thread, so the field is written on the same thread as
         * onCreate, which also reads and writes it.
         */
        @Override
        public final void onPostExecute(Integer result) {
            accountCount = result;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The saved value falls back to the device language, so the empty branch is taken only
        // when an empty string was stored.
        final String language = getSharedPreferences("CommonPrefs", MODE_PRIVATE)
                .getString("Language", Locale.getDefault().getLanguage());
        // For example, a stored empty value on a device set to "ar" saves and applies "ar". A
        // device language with no case here, such as "it", falls back to "en".
        if(language.equalsIgnoreCase("")){
            String systemLang = "";

            switch (Locale.getDefault().getLanguage()) {
                case "ru":{systemLang = "ru"; setAppLanguage(systemLang);break;}// Russian
                case "fr":{systemLang = "fr"; setAppLanguage(systemLang);break;}// French
                case "ar":{systemLang = "ar"; setAppLanguage(systemLang);break;}// Arabic
                case "de":{systemLang = "de"; setAppLanguage(systemLang);break;}// German
                case "es":{systemLang = "es"; setAppLanguage(systemLang);break;}// Spanish
                case "tr":{systemLang = "tr"; setAppLanguage(systemLang);break;}// Turkish
                case "pt":{systemLang = "pt"; setAppLanguage(systemLang);break;}// Portuguese
                case "zh":{systemLang = "zh"; setAppLanguage(systemLang);break;}// Chinese
                case "ja":{systemLang = "ja"; setAppLanguage(systemLang);break;}// Japanese
                default: systemLang = "en"; setAppLanguage(systemLang);break;
            }

        } else {
            setAppLanguage(language);
        }
        // The layout is inflated only after setAppLanguage, so its views load strings from the
        // chosen locale.
        setContentView(R.layout.activity_navagation_drawer);

        FirebaseAnalytics.getInstance(this); // Initialize Firebase Analytics
        firebaseAuth = FirebaseAuth.getInstance(); // Initialize Firebase Auth
        currentUser = firebaseAuth.getCurrentUser(); // Get the current user

        splashHandler = new Handler(Looper.getMainLooper());
        promptHandler = new Handler(Looper.getMainLooper());
        checkHandler = new Handler(Looper.getMainLooper());
        isActive = true;

        // With no Firebase user, either sign in again with the device-derived credentials (when
        // isSigningIn) or log out. A signed-in user just provides userUid.
        if (currentUser == null) {
            if (isSigningIn) {
                // The email is built from the device's Settings.Secure.ANDROID_ID plus a fixed
                // suffix. On success the current user and uid are read again and isSigningIn is
                // cleared; on failure logoutUser runs.
                firebaseAuth.signInWithEmailAndPassword(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + "S@gmail.com", "ACCOUNT_PASSWORD_PLACEHOLDER")
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                firebaseAuth = FirebaseAuth.getInstance();

                                currentUser = firebaseAuth.getCurrentUser();
                                if (currentUser != null) {
                                    userUid = currentUser.getUid();
                                }
                                isSigningIn = false;
                            } else {
                                logoutUser();
                            }
                        });
            } else {
                logoutUser();
            }
        } else {
            userUid = currentUser.getUid();
        }

        try {

            // keepSynced keeps the version node cached locally. VersionCheckListener gets this
            // activity and is called again each time the node changes.
            versionRef = FirebaseDatabase.getInstance().getReference().child("version_app").child("versions");
            versionRef.keepSynced(true);
            versionRef.addValueEventListener(new VersionCheckListener(this));
        } catch (Exception r) {
            r.toString();
        }

        setTitle("");

        // Initialize database and other resources
        new AccountDatabase(this);
        accountTypeHelper = new AccessManager(this);
        progressDialog = new ProgressDialog(this);
        appPrefs = new AppPreferences(this);
        // Setup Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar_title_main);
        LinearLayout name_Navigation = findViewById(R.id.name_Navigation);
        LinearLayout show_video_youtube = findViewById(R.id.show_video_youtube);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Setup drawer and navigation view
        drawerLayout = findViewById(R.id.drawer_layout);
        // Registering the toggle as drawer listener lets the home icon follow the drawer state;
        // syncState in onPostCreate sets its first state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        navigationView = findViewById(R.id.nav_view);
        // FOCUS_BLOCK_DESCENDANTS stops views inside the drawer layout from taking focus.
        drawerLayout.setDescendantFocusability(DrawerLayout.FOCUS_BLOCK_DESCENDANTS);
        navigationView.setCheckedItem(R.id.nav_home_drawer);

        // Setup navigation header views
        View headerView = navigationView.getHeaderView(0);
        TextView userNameTextView = headerView.findViewById(R.id.user_name);
        TextView shopNameTextView = headerView.findViewById(R.id.name_shope);
        profileImage = headerView.findViewById(R.id.image_profile);
        backFromDrawer = headerView.findViewById(R.id.back_from_drawer);

        // Image click listener
        profileImage.setOnClickListener(new ProfileImageClickListener(this));

        // Back navigation click listener
        backFromDrawer.setOnClickListener(new BackFromDrawerClickListener(this));

        // Retrieve stored user info
        SharedPreferences userInfoPrefs = getSharedPreferences("userInfo", MODE_PRIVATE);
        userName = userInfoPrefs.getString("user_name", null);
        userPhone = userInfoPrefs.getString("phone", null);
        countryCode = userInfoPrefs.getString("country", "967");

        userImage = userInfoPrefs.getString("imageUser", "");
        String shopAddress = userInfoPrefs.getString("adrees_shope", null);

        // A stored phone code of one character or less counts as unset. It is seeded from the
        // saved country, which defaults to "967" when absent.
        if (appPrefs.getCodePhone().length() <= 1) {
            SharedPreferences.Editor editor = appPrefs.editor;
            editor.putString("code_phone", countryCode);
            editor.apply();
        }
        // Set user information in views
        userNameTextView.setText(userName);
        shopNameTextView.setText(userPhone);


        // The header image is tried in order: the cached logo from LogoLoader, then the saved
        // image URI (cached once it loads), then the bundled logo. Any exception also falls back
        // to the bundled logo.
        try {
            Bitmap bitmap = LogoLoader.loadLogo(this);
            if (bitmap != null) {
                profileImage.setImageBitmap(bitmap);
            } else {
                String photoPath = userImage;
                // Only a stored value longer than five characters is treated as a URI; the empty
                // default goes straight to the bundled logo.
                if (photoPath.length() > 5) {
                    Uri uri = Uri.parse(photoPath);
                    try {
                        Bitmap pickedBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                        profileImage.setImageBitmap(pickedBitmap);
                        LogoLoader.saveLogo(this, pickedBitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    profileImage.setImageResource(R.drawable.logo_app);
                }
            }
        } catch (Exception r) {
            profileImage.setImageResource(R.drawable.logo_app);
        }
        // Click listeners for text views
        userNameTextView.setOnClickListener(new ProfileImageClickListener(this));
        shopNameTextView.setOnClickListener(new ProfileImageClickListener(this));

        // Navigation item selection listener
        navigationView.setNavigationItemSelectedListener(new DrawerNavigationListener(this));

        appId = "ch.sajal";
        // A synchronous read on a fresh AccountDatabase gives accountCount a value before the
        // user-type rules below use it. LoadAccountCountTask cannot supply it in time.
        String query = "SELECT Max (id) from acount_details";
        Cursor cursor = new AccountDatabase(this).getReadableDatabase().rawQuery(query, null);
        accountCount = 0;

        if (cursor.moveToFirst()) {
            accountCount = cursor.getInt(0);
        }
        cursor.close();

        // The app closes when the running package name does not equal the prefix joined with
        // appId.
        expectedPackage = "com.emadTe" + appId;

        if (!expectedPackage.equals(getApplicationContext().getPackageName())) {

            finishAffinity();

        }
        String model;
        String VERSION_RELESE_SYSTEM ;
        String BOARD ;
        String VERSION_INCREMENTAL;
        String VERSION_BOOTLOADER;
        String BRAND;
        String CPU_ABI;
        String CPU_ABI2;
        String DISPLAY;
        String FINGERPRINT;
        String MANUFACTURER;
        String PRODUCT;
        String SERIAL;
        String TAGS;
        long   TIME;
        String BUILD_DEVICE_TYPE;
        String BUILD_USER;
        String HARDWARE;
        String HOST;
        String BUILD_ID;

        try {

            VERSION_RELESE_SYSTEM = Build.VERSION.RELEASE;
            VERSION_INCREMENTAL = Build.VERSION.INCREMENTAL;
            BOARD= Build.BOARD;
            VERSION_BOOTLOADER= Build.BOOTLOADER;

            BRAND= Build.BRAND;
            CPU_ABI= Build.CPU_ABI;
            CPU_ABI2= Build.CPU_ABI2;
            DISPLAY= Build.DISPLAY;


            FINGERPRINT= Build.FINGERPRINT;
            HARDWARE = Build.HARDWARE;
            HOST= Build.HOST;
            BUILD_ID = Build.ID;
            MANUFACTURER= Build.MANUFACTURER;
            model = Build.MODEL;
            PRODUCT= Build.PRODUCT;
            SERIAL= Build.SERIAL;
            TAGS= Build.TAGS;

            TIME = Build.TIME;

            BUILD_DEVICE_TYPE= Build.TYPE;
            BUILD_USER = Build.USER;
        }catch (Exception e){
            e.toString();
        }

        String serialNumber2 ;
        serialNumber2 = "serial_number2";
        endDateKey = "end_date";
        serialKey = serialNumber2;


        // The same package comparison is made again; on a mismatch the activity finishes and
        // System.exit(0) stops the process.
        if (!getPackageName().equals(expectedPackage)) {
            finish();
            System.exit(0);

            logoutUser();
        }

        alertKey = "alert_message";
        String encodedSuffix = "3 5 0".replace(" ", "");
        subTypeKey = "subType";
        // A null user at this point starts logoutUser again. Its outcome depends on isSigningIn.
        if (currentUser == null) {
            logoutUser();
        }
        SharedPreferences sp = getSharedPreferences("userInfo", MODE_PRIVATE);
        userAddress = sp.getString("userAdress", "");
        userType = sp.getString("userT", "0");
        name_Navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NavagationDrawerActivity.this, UserActivity.class));
            }
        });

        // Opens a stored video link in the package set by setPackage. The default link is used
        // when none was saved. A successful launch returns before the toast, so the toast shows
        // only for no network or a launch failure.
        show_video_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s ="";
                if (!isNetworkAvailable(NavagationDrawerActivity.this)) {
                    s= getResources().getString(R.string.no_inter_conection);
                } else {
                    try {


                        SharedPreferences sharedPreferences = getSharedPreferences("linkeVideo", Context.MODE_PRIVATE);
                        String ret = sharedPreferences.getString("vide_display","https://youtu.be/example-video" );
                        Uri webpage = Uri.parse(ret);

                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.google.android.youtube"); // Open in the YouTube app
                        startActivity(intent);
                        return;
                    } catch (Exception s1) {
                         s = getResources().getString(R.string.display_note_video) +s1;
                    }
                }

                Toast.makeText(NavagationDrawerActivity.this, s, Toast.LENGTH_SHORT).show();

            }
        });
        // Still without a user, the app clears the saved user data, signs out of Firebase and
        // closes every activity of the task.
        if (currentUser == null) {
            SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.apply();
            FirebaseAuth.getInstance().signOut();
            finishAffinity();
        }

        // Server date, in seconds
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("date");
        databaseReference.keepSynced(true);
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The node holds milliseconds; dividing by 1000 matches the seconds used for
                // curDate and finalCurDate below.
                long deviceTime = snapshot.child("dateToday").getValue(Long.class)/1000;

                serverTime = deviceTime;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("An error occurred while reading data: " + databaseError.getMessage());

            }
        });

        // Device time in seconds is compared with a fixed epoch-second threshold. A clock at or
        // before that value logs out; only a later clock runs the version, subscription and
        // startup steps.
        long curDate = (System.currentTimeMillis()) / 1000;
        final  long  milTimeSecond01_01_2024 = 1704134867;

        if (curDate <= milTimeSecond01_01_2024) {

            logoutUser();
        } else {
            try {
                // versionCode stays 0 if the package lookup throws.
                versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

            } catch (Exception s) {
            }

            if (currentUser != null) {
                userUid = currentUser.getUid();
                // Per-user node: a fixed root key, then the Firebase uid, then "permations". It is
                // read once by SubscriptionChecker with the current time in seconds.
                permissionsRef = FirebaseDatabase.getInstance().getReference("uapaioajlsdkkfoaiwe687sdahwasosa95an").child(userUid).child("permations");

                permissionsRef.keepSynced(true);

                long finalCurDate = System.currentTimeMillis() / 1000;
                permissionsRef.addListenerForSingleValueEvent(new SubscriptionChecker(this, finalCurDate));

                // For user type "2": below 50 accounts, voice is enabled and status is set to 1
                // unless it is 4. Above 344 accounts, status is set to 1 unless it is 4, and voice
                // is disabled. For example, 120 accounts changes nothing. Any other type gets
                // status 1, voice off, sign-out and app close.
                if (userType.equals("2")) {
                    if (accountCount < 50) {
                        appPrefs.setVoiceEnabled(true);

                        if (accountTypeHelper.getAccountStatus() != 4) {
                            accountTypeHelper.setAccountStatus(1);
                        }
                    } else if (accountTypeHelper.getAccountStatus() != 4 && accountCount > 344) {
                        accountTypeHelper.setAccountStatus(1);// not Active
                        appPrefs.setVoiceEnabled(false);
                    }
                } else {
                    accountTypeHelper.setAccountStatus(1); // not Active
                    appPrefs.setVoiceEnabled(false);
                    FirebaseAuth.getInstance().signOut();
                    finishAffinity();
                }

            } else {
                logoutUser();
            }


            // StartupTask 0 always runs after 1.5 s. Tasks 1 and 2, at 5 s and 7 s, run only when
            // no sign-in is in progress. onDestroy removes any that have not run yet.
            splashHandler.postDelayed(new StartupTask(this, 0), 1500);

            if (!isSigningIn) {

                promptHandler.postDelayed(new StartupTask(this, 1), 5000);

                checkHandler.postDelayed(new StartupTask(this, 2), 7000);
            }

            // Picks the messaging package once: the first package name is stored if installed,
            // otherwise the second. showContactDialog uses the stored value as the component
            // package.
            if (appPrefs.getWhatsapp().equals("")) {


                try {
                    PackageManager pManager = getPackageManager();
                    boolean whatAppInstalled ;
                    try {
                        // getPackageInfo throws NameNotFoundException for a package that is not
                        // installed; that exception is the "absent" answer.
                        pManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                        whatAppInstalled =  true;

                    } catch (PackageManager.NameNotFoundException e) {
                        whatAppInstalled = false;
                    }

                    if (whatAppInstalled) {
                        SharedPreferences.Editor editor = appPrefs.editor;
                        editor.putString("whatsapp", "com.whatsapp.w4b");
                        editor.apply();
                    } else {
                        SharedPreferences.Editor editor = appPrefs.editor;
                        editor.putString("whatsapp", "com.whatsapp");
                        editor.apply();
                    }
                } catch (Exception e) {
                    e.toString();
                }


            }
        }
    }




    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();

        isActive = true;

        appPrefs = new AppPreferences(this);
        accountTypeHelper = new AccessManager(this);

        // A currency type of 0 or below counts as unset and becomes 1, the first currency that
        // seedDefaultAccounts names.
        if (appPrefs.getCurrencyType() <= 0) {
            appPrefs.setCurrencyType(1);
        }

        // The count is refreshed asynchronously, so accountCount changes only after the background
        // query returns.
        new LoadAccountCountTask().execute();
    }


    @Override
    public final void onStop() {
        super.onStop();
        isActive = false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dbHelper.close();
        splashHandler.removeCallbacksAndMessages(null);
        promptHandler.removeCallbacksAndMessages(null);
        checkHandler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle must hear about configuration changes, such as rotation, to keep its icon in
        // step with the drawer.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {


        // Activate the navigation drawer toggle
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();


        switch (id) {
            case R.id.type_acount_app:
                showAccountTypeDialog();
                break;
            case R.id.setting_app: {
                startActivity(new Intent(NavagationDrawerActivity.this, UserActivity.class));
                break;
            }

            case R.id.share_app_from_tool_par: {
                try {
                    final Intent shearItent = new Intent(android.content.Intent.ACTION_SEND);
                    shearItent.setType("text/plain");
                    shearItent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.nav_header_title));
                    String shearBody = "  " + getResources().getString(R.string.share_app) + " ";
                    shearBody += "https://play.google.com/store/apps/details?id=com.valvoRo.sajal" + "\n\n";
                    shearItent.putExtra(android.content.Intent.EXTRA_TEXT, shearBody);
                    startActivity(Intent.createChooser(shearItent, getResources().getString(R.string.share_via)));
                } catch (Exception s) {
                    s.toString();
                }
            }
            break;

        }


        return super.onOptionsItemSelected(item);
    }


    /**
     * Pre-checks the radio buttons from the saved type. "2" checks the personal option, any other
     * non-empty value checks the business option, and an empty value leaves both unchecked. The
     * listeners on each option receive this activity and the dialog.
     */
    public final void showAccountTypeDialog() {

        String accountType = getSharedPreferences("typeAcaountesApp", MODE_PRIVATE).getString("typeAcounteCheck", "");

        Dialog accountTypeDialog = new Dialog(this);
        accountTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        accountTypeDialog.setCancelable(true);
        accountTypeDialog.setContentView(R.layout.type_acaount);

        Button subType = (Button) accountTypeDialog.findViewById(R.id.submit_button_type_acount);
        Button cancel = (Button) accountTypeDialog.findViewById(R.id.canel_chagne_type_acounte);
        RadioButton acountea_menu = (RadioButton) accountTypeDialog.findViewById(R.id.personal_acounte);
        RadioButton pusnes_acaountes = (RadioButton) accountTypeDialog.findViewById(R.id.pusnes_acaountes);
        TextView open_menu_acaountes = (TextView) accountTypeDialog.findViewById(R.id.open_menu_acaountes);

        if (!accountType.equals(blankValue)) {
            if (accountType.equals("2")) {
                acountea_menu.setChecked(true);
            } else {
                pusnes_acaountes.setChecked(true);
            }
        }

        open_menu_acaountes.setOnClickListener(new OpenAccountsMenuClickListener(this));

        cancel.setOnClickListener(new HideDialogClick(accountTypeDialog));

        acountea_menu.setOnClickListener(new PersonalAccountClickListener(this, accountTypeDialog));

        pusnes_acaountes.setOnClickListener(new BusinessAccountClickListener(this, accountTypeDialog));

        accountTypeDialog.show();
    }
    /**
     * Sets isSigningIn before the locale change, then seeds the default names. Because seeding
     * ends in recreate(), the flag applies to this instance only; the recreated instance starts
     * with its field defaults.
     */
    public final void applyLanguage(String systemLang){
        try {
            isSigningIn = true;
            setAppLanguage(systemLang);
            seedDefaultAccounts();
        } catch (Exception e){
            e.toString();
        }

    }


    /**
     * A local backup with process 8 runs first: it notifies and tries the daily upload, but opens
     * no chooser and does not close the app. Then a dialog that cannot be cancelled shows. Its
     * cancel action receives value, data2 and the dialog.
     */
    public final void showUpdateDialog(final int value, final String data2) {


        try {

            performBackupAction(8);


        } catch (Exception s) {
        }
        Dialog dialog = new Dialog(NavagationDrawerActivity.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.update_application);
        Button update_application = (Button) dialog.findViewById(R.id.update_application);
        TextView canel_update_app = (TextView) dialog.findViewById(R.id.canel_update_app);
        canel_update_app.setOnClickListener(new CancelUpdateClickListener(this, value, data2, dialog));

        update_application.setOnClickListener(new UpdateAppClickListener(this, 0));


        dialog.show();


    }

    /**
     * Soft-deletes account type id by setting its status to "0", but only when no active
     * acountClient row has that type. Otherwise a toast explains the refusal. A type value that is
     * not a number makes parseInt throw, and its message is shown as a toast.
     */
    public final void deleteAccountType(int id) {
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            ArrayList<String> accountNames = new ArrayList<String>();

            Cursor cursor = db.rawQuery("select * from  acountClient ", null);
            int activeAccounts = 0;
            if (cursor.moveToFirst()) {
                do {
                    String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                    if (status.equals("1") && Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("idTypeAcount"))) == id) {
                        activeAccounts += 1;
                    }
                } while (cursor.moveToNext());
            }

            if (activeAccounts > 0) {
                Toast.makeText(NavagationDrawerActivity.this, " " + getResources().getString(R.string.messgae_delete_all_wehn_not_null), Toast.LENGTH_LONG).show();

            } else {

                HashMap<String, String> ACCOUNTS = new HashMap<>();
                ACCOUNTS.put("status", "0");
                boolean success = dbHelper.updateRow(id, "typeAcount", ACCOUNTS);
                if (!success) {
                    Toast.makeText(NavagationDrawerActivity.this, getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();

                }
            }
            cursor.close();
        } catch (Exception e) {
            Toast.makeText(NavagationDrawerActivity.this, String.valueOf(e), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reverses deleteAccountType by setting the type's status back to "1"; a failed update shows a
     * toast.
     */
    public final void restoreAccountType(int id) {
        HashMap<String, String> ACCOUNTS = new HashMap<>();
        ACCOUNTS.put("status", "1");
        boolean success = dbHelper.updateRow(id, "typeAcount", ACCOUNTS);
        if (!success) {
            Toast.makeText(NavagationDrawerActivity.this, "لم يتم الحذف  ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uploads the database to Drive under a name made of data plus a size label. Nothing happens
     * without a network, without at least one acount_details row (highest id of at least 1), or
     * before connectGoogleDrive has set driveHelper.
     */
    public final void backUpToDrive(final String data) {

        if (!isNetworkAvailable(this)) {
            return;
        }
        try {
            File wholeFile = new File(getDatabasePath("sajal").toString());
            long FileLengthInKB = wholeFile.length() / 1024;
            String getTypeFile = "";
            // Up to 1024 KB the size is given in KB, above that in whole MB.
            if (FileLengthInKB <= 1024) {
                getTypeFile = (String.valueOf(FileLengthInKB) + " " + getResources().getString(R.string.tydk));
            } else {
                getTypeFile = (String.valueOf(FileLengthInKB / 1024) + " " + getResources().getString(R.string.tydm));
            }

            // Pad the size label to a fixed width
            if (getTypeFile.length() < 7) {
                switch (getTypeFile.length()) {
                    case 1:
                        getTypeFile = getTypeFile.concat("______");
                        break;
                    case 2:
                        getTypeFile = getTypeFile.concat("_____");
                        break;
                    case 3:
                        getTypeFile = getTypeFile.concat("____");
                        break;
                    case 4:
                        getTypeFile = getTypeFile.concat("___");
                        break;
                    case 5:
                        getTypeFile = getTypeFile.concat("__");
                        break;
                    case 6:
                        getTypeFile = getTypeFile.concat("_");
                        break;
                    default:
                        getTypeFile = getTypeFile.concat("");
                        break;
                }
            }
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String query2 = "SELECT Max (id) from acount_details";
            Cursor cursor = db.rawQuery(query2, null);
            int countAcount = 0;

            if (cursor.moveToFirst()) {

                countAcount = cursor.getInt(0);

            }
            // A highest id of 0 means no account rows, so an empty database is never sent to
            // Drive.
            if (countAcount >= 1) {
                if (driveHelper != null) {
                    driveHelper.uploadBackup(data + " " + getTypeFile)
                            .addOnSuccessListener(new DriveBackupSuccessListener(this, data, 1))
                            .addOnFailureListener(new ActivityFailureListener(this, 1));
                }

            }
            cursor.close();


        } catch (Exception e) {


            Toast.makeText(NavagationDrawerActivity.this, String.valueOf(e), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Builds a Drive client limited to the DRIVE_FILE scope for the last signed-in Google account.
     * It then marks Drive backup as enabled and starts backUpToDrive with backupFrequency. If
     * anything throws, including when no account has signed in yet, the Google sign-in screen
     * opens; onActivityResult receives its result under REQUEST_CODE_SIGN_IN.
     */
    public final void connectGoogleDrive() {
        try {

            GoogleSignIn.getLastSignedInAccount(this);
            //Create credential we'll use to access Drive with
            GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(NavagationDrawerActivity.this, Collections.singleton(DriveScopes.DRIVE_FILE));
            credential.setSelectedAccount(GoogleSignIn.getLastSignedInAccount(this).getAccount());
            Drive googleDriveService =
                    new Drive.Builder(AndroidHttp.newCompatibleTransport(), JSON_FACTORY, credential)
                            .setRootUrl(System.getProperty("drive.rootUrl", Drive.DEFAULT_ROOT_URL))
                            .setApplicationName("Drive API Migration")
                            .build();

            driveHelper = new DriveServiceHelper(googleDriveService, this);

            // Drive backup is marked enabled only after the client is built, so onBackPressed's
            // check reflects a working connection.
            appPrefs.setStatusBackUpGoogle("true");
            // The progress dialog shows only for user-started backups ("US", "US2"). It is
            // cancelable, and onDestroy dismisses it if it is still showing.
            if (backupFrequency.equals("US") || backupFrequency.equals("US2")) {
                progressDialog.setMessage(getResources().getString(R.string.weatite));
                progressDialog.setIndeterminate(true);
                progressDialog.setProgressStyle(-3);
                progressDialog.setCancelable(true);
                progressDialog.show();
            }

            backUpToDrive(backupFrequency);

        } catch (Exception e) {
            Toast.makeText(NavagationDrawerActivity.this, " Sing With google Drive Account " + e, Toast.LENGTH_SHORT).show();
            Intent gso = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail()
                            .requestScopes(new Scope(DriveScopes.DRIVE_FILE))
                            .build())
                    .getSignInIntent();
            startActivityForResult(gso, REQUEST_CODE_SIGN_IN);

        }
    }

    /**
     * Routes a backup request by code. Codes 3 and 7 need a network and go to Drive, with
     * backupFrequency set to "US" or "US2". Every other code is a local copy whose later steps
     * depend on the code in shareBackupFile.
     */
    public final void performBackupAction(int process) {

        try {
            if (process == 3 || process == 7) {
                if (!isNetworkAvailable(this)) {
                    Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                } else {
                    if (process == 3) {
                        backupFrequency = "US";
                    } else {
                        backupFrequency = "US2";
                    }
                    connectGoogleDrive();
                }
            } else {
                saveLocalBackup(process);
            }
        } catch (Exception t) {
            t.toString();
        }


    }
    /**
     * Persists the language code and makes it the default for both the JVM and this activity's
     * resources. Strings already drawn on screen are not reloaded, which is why onCreate calls
     * this before setContentView.
     */
    public final void setAppLanguage(String languageCode) {
        // Save the locale preference
        SharedPreferences.Editor editor = getSharedPreferences("CommonPrefs", MODE_PRIVATE).edit();
        editor.putString("Language", languageCode);
        editor.apply();

        // Set the locale to the saved language
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);

        // Update the configuration
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

    }
    /**
     * Shows a contact dialog where each option opens a link or a chat. The chat option opens a
     * conversation in the stored messaging package. If that launch fails, it shows a no-connection
     * toast when offline, or else opens the web chat link with the same number.
     */
    public final void showContactDialog() {
        try {

            final Dialog Dialoge_Contacte = new Dialog(this);
            Dialoge_Contacte.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Dialoge_Contacte.setCancelable(true);
            Dialoge_Contacte.setContentView(R.layout.dialog_content_contact_with_us);

            LinearLayout contacte_with_us_by_whtsap = (LinearLayout) Dialoge_Contacte.findViewById(R.id.contacte_with_us_by_whtsap);
            LinearLayout contacte_with_us_by_facebbok = (LinearLayout) Dialoge_Contacte.findViewById(R.id.contacte_with_us_by_facebbok);
            LinearLayout contacte_with_us_by_twitter = (LinearLayout) Dialoge_Contacte.findViewById(R.id.contacte_with_us_by_twitter);
            LinearLayout contacte_with_us_by_inst = (LinearLayout) Dialoge_Contacte.findViewById(R.id.contacte_with_us_by_inst);
            LinearLayout contacte_with_us_by_web_site = (LinearLayout) Dialoge_Contacte.findViewById(R.id.contacte_with_us_by_web_site);

            contacte_with_us_by_facebbok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialoge_Contacte.dismiss();
                    String url = "https://facebook.com/ExampleApp";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            });
            contacte_with_us_by_twitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialoge_Contacte.dismiss();
                    String url = "https://twitter.com/ExampleApp";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            });
            contacte_with_us_by_inst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialoge_Contacte.dismiss();
                    String url = "https://instagram.com/ExampleApp";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            });
            contacte_with_us_by_web_site.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialoge_Contacte.dismiss();
                    String url = "https://app.example";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            });

            contacte_with_us_by_whtsap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialoge_Contacte.dismiss();
                    String contact = appPrefs.getPhoneMainCenter();
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        final String appPackage = appPrefs.getWhatsapp();
                        intent.setComponent(new ComponentName(appPackage, "com.whatsapp.Conversation"));
                        // stripSeparators drops spaces, dashes and similar characters, so a number
                        // such as "+1 555-0100" becomes "+15550100" before the suffix is added.
                        intent.putExtra("jid", PhoneNumberUtils.stripSeparators(contact) + "@s.whatsapp.net");
                        startActivity(intent);
                    } catch (Exception e4) {
                        if (!isNetworkAvailable(NavagationDrawerActivity.this)) {
                            Toast.makeText(NavagationDrawerActivity.this, getResources().getString(R.string.no_inter_conection), Toast.LENGTH_SHORT).show();

                        } else {
                            String phoneNumber = appPrefs.getPhoneMainCenter();
                            try {
                                // The text parameter is left empty, so the web link opens a chat
                                // with the number only.
                                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", phoneNumber, ""))));
                            } catch (Exception e7) {

                                e7.toString();
                            }
                            e4.toString();
                        }

                    }


                }
            });


            Dialoge_Contacte.show();
        } catch (Exception s) {
            s.toString();
        }

    }
    /**
     * Counts only an active network that reports connected. An available but unconnected network
     * returns false.
     */
    public final boolean isNetworkAvailable(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();

    }

    /**
     * While isSigningIn is set, the decision is deferred by 2350 ms. SessionCheckScheduler then
     * signs out only if currentUser is still null, so a sign-in that completes within the delay
     * keeps the session.
     * Otherwise the user is signed out at once and sent to the sign-in screen.
     */
    public final void logoutUser() {

        if (isSigningIn) {
            // new Handler() binds to the calling thread's looper; SessionCheckScheduler then moves
            // the check onto the UI thread itself.
            new Handler().postDelayed(new SessionCheckScheduler(this), 2350);

        } else {
            SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.apply();
            FirebaseAuth.getInstance().signOut();
            // NEW_TASK and CLEAR_TOP start RslkjifalfjeeoilkkasjffjfhhsJossskr, and finishAffinity
            // then closes every activity of this task below it.
            startActivity(new Intent(this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finishAffinity();
        }

    }


}
