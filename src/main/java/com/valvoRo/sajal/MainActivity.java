/*
 * Drive backup screen. onCreate binds the views, prepares one shared ProgressDialog and the
 * Firebase "accounts" reference. It then starts sign-in, or passes the last signed-in account to a
 * DriveTaskListener in mode 0 and lists the backups. Each Drive call creates a DriveTaskListener
 * with its own mode: 0 after sign-in, 3 for the file query, 2 for an upload, 1 for a download.
 * driveServiceHelper is never assigned in this class. queryBackups and onBackupClick use it
 * without a null check, and every queryBackups call here follows a mode-0 DriveTaskListener call
 * for a signed-in account.
 */
package com.valvoRo.sajal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.api.services.drive.DriveScopes;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppPreferences;
import unnamed.BackupAdapter;
import unnamed.BackupFile;
import unnamed.DriveServiceHelper;
import unnamed.DriveTaskListener;

/**
 * Google Drive backup screen. It links a Google account (the last signed-in one, else a new
 * sign-in with the DRIVE_FILE scope), lists the backups kept on Drive, uploads a new one and
 * restores the one tapped over the "sajal" database. DriveTaskListener handles the results.
 */
public class MainActivity extends AppCompatActivity implements BackupAdapter.OnBackupClickListener {
    /**
     * This code is sent with the sign-in intent and compared in onActivityResult to recognise that
     * result.
     */
    public static final int REQUEST_CODE_SIGN_IN = 1;
    public DriveServiceHelper driveServiceHelper;
    public AppPreferences preferences;
    public HashMap accountInfo;
    public DatabaseReference accountsReference;
    public EditText firstInput;
    public EditText secondInput;
    public TextView statusText;
    /**
     * It starts empty rather than null, so code reading it before the first query gets an empty
     * list.
     */
    public ArrayList<BackupFile> backupFiles = new ArrayList<>();
    public RecyclerView backupRecyclerView;
    public View emptyView;
    public BackupAdapter backupAdapter;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preferences = new AppPreferences(this);
        accountsReference = FirebaseDatabase.getInstance().getReference("accounts");
        statusText = findViewById(R.id.status_drive);
        firstInput = findViewById(R.id.backup_name_drive);
        secondInput = findViewById(R.id.backup_place_drive);
        emptyView = findViewById(R.id.empty_backups_drive);
        backupRecyclerView = findViewById(R.id.backups_drive);
        backupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One ProgressDialog is reused by every Drive operation: each operation shows it, and
        // showError dismisses it on failure.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.weatite));
        // Backing up needs no typed input here; it uses the Drive helper state only.
        findViewById(R.id.back_up_now_drive).setOnClickListener(v -> backUpNow());

        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account == null) {
            requestSignIn();
        } else {
            // Calling onSuccess directly gives a remembered account the same mode-0 handling as a
            // fresh sign-in, then lists the backups at once.
            new DriveTaskListener(this, 0).onSuccess(account);
            queryBackups();
        }
    }

    public final void requestSignIn() {
        // The DRIVE_FILE scope limits Drive access to files this app created or opened, which is
        // enough for its own backups.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope(DriveScopes.DRIVE_FILE))
                .build();
        startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            // A cancelled or failed sign-in (result not OK, or no data) only updates the status
            // text and does not retry.
            if (resultCode == RESULT_OK && resultData != null) {
                // Both success listeners receive the same account: the mode-0 listener handles it,
                // and the second only starts the backup listing.
                GoogleSignIn.getSignedInAccountFromIntent(resultData)
                        .addOnSuccessListener(new DriveTaskListener(this, 0))
                        .addOnSuccessListener(account -> queryBackups())
                        .addOnFailureListener(this::showError);
            } else {
                showStatus(getResources().getString(R.string.drive_not_linked));
            }
        }
    }

    public final void queryBackups() {
        progressDialog.show();
        driveServiceHelper.queryFiles()
                .addOnSuccessListener(new DriveTaskListener(this, 3))
                .addOnFailureListener(this::showError);
    }

    public final void backUpNow() {
        // Without a helper there is nowhere to upload, so the button starts sign-in instead, and
        // the user has to press it again after linking.
        if (driveServiceHelper == null) {
            requestSignIn();
            return;
        }
        progressDialog.show();
        driveServiceHelper.uploadBackup("US")
                .addOnSuccessListener(new DriveTaskListener(this, 2))
                .addOnSuccessListener(file -> queryBackups())
                .addOnFailureListener(this::showError);
    }

    @Override
    public final void onBackupClick(BackupFile backupFile) {
        progressDialog.show();
        // The backup is fetched by its Drive file id. Mode 1 receives the download result, and the
        // second listener only reports success.
        driveServiceHelper.downloadBackup(backupFile.id)
                .addOnSuccessListener(new DriveTaskListener(this, 1))
                .addOnSuccessListener(pair -> {
                    // This path dismisses the progress dialog itself before showing the restore
                    // message.
                    progressDialog.dismiss();
                    showStatus(getResources().getString(R.string.restor_back_up_sucess));
                })
                .addOnFailureListener(this::showError);
    }

    public final void showError(Exception e) {
        progressDialog.dismiss();
        // The exception message is appended to the status text; a null message is appended as the
        // text "null".
        showStatus(getResources().getString(R.string.drive_error) + e.getMessage());
    }

    public final void showStatus(String status) {
        statusText.setText(status);
    }
}
