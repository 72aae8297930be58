/*
 * Handles the success results of several Google tasks for one MainActivity, with caseIndex (fixed
 * when the listener is built) choosing how the result object is read. Case 0 takes a signed-in
 * Google account, builds a Drive client limited to the DRIVE_FILE scope into the activity's
 * driveServiceHelper, marks Google backup as on, and records a newly seen e-mail with the device's
 * android_id. Case 1 fills and locks the two text inputs from a Pair of strings, and case 2 shows
 * the backup-saved message. Any other index reads the result as a Drive FileList and rebuilds the
 * backup list, its adapter and the empty view. All state is read from and written to the shared
 * activity.
 */
package unnamed;

import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Pair;
import android.widget.Toast;

import com.valvoRo.sajal.MainActivity;
import com.valvoRo.sajal.NavagationDrawerActivity;
import com.valvoRo.sajal.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class DriveTaskListener implements OnSuccessListener {
    public final MainActivity activity;
    /**
     * Selects the branch in onSuccess and so the type the result must have: 0 expects a
     * GoogleSignInAccount, 1 a Pair of Strings, 2 ignores it, anything else a FileList; a mismatch
     * fails with a ClassCastException at the cast.
     */
    public final int caseIndex;

    public DriveTaskListener(MainActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        int i = this.caseIndex;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) result;
                googleSignInAccount.getEmail();
                GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(mainActivity, Collections.singleton(com.google.api.services.drive.DriveScopes.DRIVE_FILE));
                credential.setSelectedAccount(googleSignInAccount.getAccount());
                // The Drive root URL comes from the system property drive.rootUrl when set,
                // otherwise from the Drive library default.
                mainActivity.driveServiceHelper = new DriveServiceHelper(new Drive.Builder(AndroidHttp.newCompatibleTransport(), NavagationDrawerActivity.JSON_FACTORY, credential).setRootUrl(System.getProperty("drive.rootUrl", Drive.DEFAULT_ROOT_URL)).setApplicationName("Drive API Migration").build(), mainActivity);
                mainActivity.preferences.setStatusBackUpGoogle("true");
                mainActivity.showStatus("");
                // Register the account only when it differs from the stored backup e-mail
                if (mainActivity.preferences.getEmailGoogleBackUp().length() < 5 || !mainActivity.preferences.getEmailGoogleBackUp().equals(googleSignInAccount.getEmail())) {
                    // Appending "" turns a null e-mail into the 4-character text "null", which
                    // fails the length check below, so nothing is stored for it.
                    String email = googleSignInAccount.getEmail() + "";
                    try {
                        if (email.length() > 5) {
                            mainActivity.accountInfo = new HashMap();
                            mainActivity.accountInfo.put("email", email + "");
                            mainActivity.accountInfo.put("idDeviese", Settings.Secure.getString(mainActivity.getContentResolver(), "android_id") + "");
                            // Adds the e-mail and device id as a new child entry under
                            // accountsReference.
                            mainActivity.accountsReference.push().setValue(mainActivity.accountInfo);
                            SharedPreferences.Editor emailEditor = mainActivity.preferences.editor;
                            emailEditor.putString("emailGoogleBackUp", email);
                            // Saving the e-mail makes the check above skip this account on later
                            // sign-ins.
                            emailEditor.apply();
                        }
                    } catch (Exception ignored) {
                    }
                }
                return;
            case 1:
                Pair pair = (Pair) result;
                String first = (String) pair.first;
                String second = (String) pair.second;
                mainActivity.firstInput.setText(first);
                mainActivity.secondInput.setText(second);
                mainActivity.firstInput.setEnabled(false);
                mainActivity.secondInput.setEnabled(false);
                return;
            case 2:
                mainActivity.showStatus("" + mainActivity.getResources().getString(R.string.save_backup_sucess));
                return;
            default:
                FileList fileList = (FileList) result;
                ArrayList backupFiles = mainActivity.backupFiles;
                // The list is cleared rather than replaced because the same ArrayList instance is
                // handed to the new adapter below.
                backupFiles.clear();
                for (File file : fileList.getFiles()) {
                    // The folder id is saved only while the preference is still empty, so the
                    // first file in listing order whose name matches the folder string wins and
                    // later matches are ignored.
                    if (mainActivity.preferences.prefs.getString("backUpFolderDrive", "").equals("") && file.getName().equals(mainActivity.getResources().getString(R.string.sajal_alhisabat))) {
                        AppPreferences appPreferences = mainActivity.preferences;
                        String folderId = "" + file.getId();
                        SharedPreferences.Editor editor = appPreferences.editor;
                        editor.putString("backUpFolderDrive", folderId);
                        editor.apply();
                    }
                    // Only names containing "db" and not "76 kp" become backup entries.
                    if (file.getName().contains("db") && !file.getName().contains("76 kp")) {
                        // Type precedence: DF if the name contains DF, else BR when it contains BR
                        // but not US, otherwise US; for example "x.db" is US and "BR_x.db" is BR.
                        String type = "DF";
                        if (!file.getName().contains("DF")) {
                            type = "US";
                            if (!file.getName().contains("US") && file.getName().contains("BR")) {
                                type = "BR";
                            }
                        }
                        // "US2" is removed before "US" so that its trailing 2 is not left behind
                        // in the name.
                        String trimmedName = file.getName().replace("DF", "").replace("US2", "").replace("US", "").replace("BR", "");
                        // Date, time and extra parts are cut from fixed positions of the name
                        try {
                            if (trimmedName.length() >= 10) {
                                // Names of 29 or more characters yield time (11 to 19, underscores
                                // as colons), date (0 to 11, underscores as dashes), an extra part
                                // (21 to 27) and the remainder after 28 without ".db".
                                if (trimmedName.length() >= 29) {
                                    backupFiles.add(new BackupFile("" + file.getId(), trimmedName, "" + type, trimmedName.replace("_", ":").substring(11, 19), trimmedName.replace("_", "-").substring(0, 11), "" + trimmedName.replace("_", ":").substring(21, 27), "" + trimmedName.replace("_", ":").substring(28).replace(".db", "")));
                                } else if (trimmedName.length() > 28 || trimmedName.length() < 25) {
                                    // Lengths 18 to 24 get time and date only; for example length
                                    // 20 still covers index 19, while lengths 10 to 17 get blank
                                    // fields.
                                    if (trimmedName.length() >= 18) {
                                        backupFiles.add(new BackupFile("" + file.getId(), trimmedName, "" + type, trimmedName.replace("_", ":").substring(11, 19), trimmedName.replace("_", "-").substring(0, 11), "", ""));
                                    } else {
                                        backupFiles.add(new BackupFile("" + file.getId(), trimmedName, "" + type, "", "", "", ""));
                                    }
                                } else {
                                    // Lengths 25 to 28 get time, date and the extra part but no
                                    // trailing part.
                                    backupFiles.add(new BackupFile("" + file.getId(), trimmedName, "" + type, trimmedName.replace("_", ":").substring(11, 19), trimmedName.replace("_", "-").substring(0, 11), "" + trimmedName.replace("_", ":").substring(21, 27), ""));
                                }
                            } else {
                                backupFiles.add(new BackupFile("" + file.getId(), trimmedName, "" + type, "", "", "", ""));
                            }
                        } catch (Exception e) {
                            // On any substring failure the error text is shown briefly and the
                            // entry keeps the untrimmed file name with blank date fields.
                            Toast.makeText(mainActivity, "" + e, 0).show();
                            backupFiles.add(new BackupFile("" + file.getId(), file.getName(), type, "", "", "", ""));
                        }
                    }
                }
                // Values 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the list and
                // the empty view is shown.
                if (backupFiles.size() > 0) {
                    mainActivity.backupRecyclerView.setVisibility(0);
                    mainActivity.emptyView.setVisibility(8);
                } else {
                    mainActivity.backupRecyclerView.setVisibility(8);
                    mainActivity.emptyView.setVisibility(0);
                }
                // A new adapter is created on each listing, and the activity is set as its
                // listener so item events go back to MainActivity.
                mainActivity.backupAdapter = new BackupAdapter(mainActivity, backupFiles);
                mainActivity.backupRecyclerView.setAdapter(mainActivity.backupAdapter);
                mainActivity.backupAdapter.listener = mainActivity;
                mainActivity.backupAdapter.notifyDataSetChanged();
                mainActivity.progressDialog.dismiss();
                // The inputs end up disabled here just as in case 1.
                mainActivity.firstInput.setEnabled(false);
                mainActivity.secondInput.setEnabled(false);
                return;
        }
    }
}
