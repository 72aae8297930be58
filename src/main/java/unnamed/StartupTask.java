/*
 * Mode 0 attaches a listener to the realtime database's connection-state path. Mode 1 runs a local
 * backup action and may then connect to Drive. Any other mode checks whether today's backup is
 * due, requests storage permissions, and starts a service client connection. The labelled blocks
 * let each mode skip the others, and every branch first returns when the activity is no longer
 * active. Progress is kept in shared preferences as date strings.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.valvoRo.sajal.NavagationDrawerActivity;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

// Runs one of the drawer activity's startup steps, picked by mode.
public final class StartupTask implements Runnable {
    public final int mode;
    public final NavagationDrawerActivity activity;

    public StartupTask(final NavagationDrawerActivity activity, final int n) {
        this.mode = n;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final NavagationDrawerActivity activity = this.activity;
        final int mode = this.mode;
        int backupDue = 0;
        done: {
            connectionCase: {
                backupCase: {
                    switch (mode) {
                        default: {
                            if (!activity.isActive) {
                                break done;
                            }
                            // Skipped while the firstRun flag is true or absent.
                            if (!activity.getSharedPreferences("firstOpenCheckDalog", 0).getBoolean("firstRun", true)) {
                                final Date time = new Date();
                                final String format = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time);
                                final String string = activity.getSharedPreferences("BackupPrefs", 0).getString("last_backup_date", (String)null);
                                // A backup is due when no date is stored or the stored date
                                // differs from today's yyyy-MM-dd string.
                                if (string == null || !string.equals(format)) {
                                    backupDue = 1;
                                }
                                if (backupDue != 0) {
                                    try {
                                        // When read permission is already granted (result 0), it
                                        // is requested again with code 23 and today is recorded as
                                        // the backup date. Otherwise, on API 23 and later, camera
                                        // and storage permissions are requested with code 110 and
                                        // no date is recorded, so the check repeats on the next
                                        // run.
                                        if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) {
                                            ActivityCompat.requestPermissions(activity, new String[] { "android.permission.READ_EXTERNAL_STORAGE" }, 23);
                                            final String format2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                                            final SharedPreferences.Editor edit = activity.getSharedPreferences("BackupPrefs", 0).edit();
                                            edit.putString("last_backup_date", format2);
                                            edit.apply();
                                        }
                                        else if (Build.VERSION.SDK_INT >= 23) {
                                            try {
                                                activity.requestPermissions(new String[] { "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE" }, 110);
                                            }
                                            catch (Exception ex) {
                                                ex.printStackTrace();
                                                throw ex;
                                            }
                                        }
                                    }
                                    catch (Exception ex2) {}
                                }
                            }
                            // Runs whether or not a backup was due: a service client is created
                            // and connected, and its callback holds both the activity and the
                            // client.
                            final ClientUpdateListener listener = new ClientUpdateListener(0);
                            final ServiceClient client = new ServiceClient(activity, listener);
                            client.startConnection(new ServiceConnectionCallback(activity, client));
                            return;
                        }
                        case 1: {
                            break backupCase;
                        }
                        case 0: {
                            break connectionCase;
                        }
                    }
                }
                if (!activity.isActive) {
                    break done;
                }
                // Mode 1 does nothing while the firstRun flag is still true.
                if (activity.getSharedPreferences("firstOpenCheckDalog", 0).getBoolean("firstRun", true)) {
                    break done;
                }
                activity.performBackupAction(1);
                // The Drive step continues only when the stored status is the text true and the
                // last Drive stamp differs from the current time formatted as yyyy-MM-dd plus an
                // AM/PM marker, so a stamp from the same day and half-day stops it.
                if (!"true".equals(activity.appPrefs.getStatusBackUpGoogle()) || activity.getSharedPreferences("getlastDateBackUpGoogle", 0).getString("getlastDateBackUpFileGoogle", "").equals(new SimpleDateFormat("yyyy-MM-dd a", Locale.ENGLISH).format(Calendar.getInstance().getTime()))) {
                    break done;
                }
                // A network connection is also required before connectGoogleDrive is called.
                if (!activity.isNetworkAvailable(activity)) {
                    break done;
                }
                activity.connectGoogleDrive();
                return;
            }
            if (!activity.isActive) {
                break done;
            }
            // .info/connected is the Realtime Database path that reports whether the client is
            // connected; the listener is notified each time that state changes.
            FirebaseDatabase.getInstance().getReference(".info/connected").addValueEventListener(new ConnectionStateListener(activity));
            return;
        }
        return;
    }
}
