/*
 * Collects the three inputs and checks only the name, then starts an asynchronous Firebase e-mail
 * sign-in. Its completion callback runs later and takes one of two paths: on failure it re-enables
 * the button and shows the error, on success it writes the profile and access level and moves to
 * the main screen. The button stays disabled between the call and its result, so a second tap
 * cannot start a parallel sign-in.
 */
package com.valvoRo.sajal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import unnamed.AccessManager;

/**
 * Sign-in screen, where every screen sends a signed-out user. It asks for the name, phone and
 * country code that the app later reads from "userInfo", signs in the device's account (one
 * account per device, its e-mail built from ANDROID_ID, as NavagationDrawerActivity does), and on
 * success writes "userInfo", sets the free access level 1 and opens the main screen as a new task.
 */
public class RslkjifalfjeeoilkkasjffjfhhsJossskr extends AppCompatActivity {
    public EditText nameInput;
    public EditText phoneInput;
    public EditText countryInput;
    public Button signInButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        nameInput = findViewById(R.id.sign_in_name);
        phoneInput = findViewById(R.id.sign_in_phone);
        countryInput = findViewById(R.id.sign_in_country);
        signInButton = findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
    }

    /**
     * An empty name is refused with a toast and nothing is written. A failed sign-in shows its
     * reason and the screen stays.
     */
    public final void signIn() {
        // The inputs are trimmed, so a name made only of spaces counts as empty. The final copies
        // are captured by the completion lambda, which runs after this method returns.
        final String name = nameInput.getText().toString().trim();
        final String phone = phoneInput.getText().toString().trim();
        final String country = countryInput.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.sign_in_enter_name), Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is re-enabled only on failure, because success finishes this screen.
        signInButton.setEnabled(false);
        final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // The e-mail is the device's ANDROID_ID plus a fixed suffix, so each device always maps to
        // the same account.
        firebaseAuth.signInWithEmailAndPassword(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + "S@gmail.com", "ACCOUNT_PASSWORD_PLACEHOLDER")
                .addOnCompleteListener(task -> {
                    FirebaseUser user = firebaseAuth.getCurrentUser();
                    // A task that reports success but leaves no current user is handled as a
                    // failure too.
                    if (!task.isSuccessful() || user == null) {
                        signInButton.setEnabled(true);
                        // When the task carries no exception, only the fixed failure text is
                        // shown.
                        Toast.makeText(this, getResources().getString(R.string.sign_in_failed) + (task.getException() != null ? task.getException().getMessage() : ""), Toast.LENGTH_LONG).show();
                        return;
                    }
                    SharedPreferences.Editor editor = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
                    // The Firebase uid is stored under "userAdress" in the same file that holds
                    // the name, phone and country below.
                    editor.putString("userAdress", user.getUid());
                    editor.putString("userT", "2");
                    editor.putString("user_name", name);
                    editor.putString("phone", phone);
                    editor.putString("country", country);
                    // commit writes synchronously, so the profile is on disk before the main
                    // screen starts and reads it.
                    editor.commit();
                    new AccessManager(this).setAccessLevel(1);
                    Intent intent = new Intent(this, NavagationDrawerActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the back stack, so Back on the main screen
                    // cannot return to sign-in; finish() also ends this instance.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                });
    }
}
