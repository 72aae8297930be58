/*
 * Settings screen that loads each on/off option from SharedPreferences into a Switch and then
 * attaches listeners that write the new value back when the user flips it. onCreate works in a
 * fixed order: it checks the package name and the signed-in Firebase user, reads the stored
 * values, sets each switch, and only then attaches the listeners. Because of that order, the
 * initial setChecked calls cause no writes. State is spread across the default preferences file,
 * the "userPass", "dublcate_name_Client" and "hide_phone_number" files, and whatever
 * AppPreferences wraps. Two switches finish and restart the activity after saving, so the fresh
 * instance reads its values from storage again.
 */
package com.valvoRo.sajal;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import unnamed.AccessManager;
import unnamed.AppPreferences;
import unnamed.HideDialogClick;
import unnamed.PasswordSubmitListener;

public class Setting_Apps extends AppCompatActivity {

    public Switch statusTaxSwitch,hidePhoneNumberSwitch;
    public Switch duplicateNameSwitch;
    public Switch cashBoxSwitch,passwordSwitch,operatorDialogSwitch,
            backUpBeforeCloseSwitch,sendDateWithNotificationSwitch,displaySandooqeSwitch,
            displayDailyInMainSwitch,previousTotalBalanceSwitch;
    public LinearLayout backUpLayout;

    public AccessManager accessManager;
    /**
     * The hide-phone-number listener compares this against AccessManager's level. onCreate
     * overwrites it with 4 before any listener can run.
     */
    public int accessLevel = 0;

    public FirebaseUser currentUser;

    public AppPreferences appPreferences;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        setContentView(R.layout.activity_setting_apps);
//----------------------------------------------toolbar------------------------------------
        Toolbar toolbar = findViewById(R.id.toolbar_title_setting_app);
        setSupportActionBar(toolbar);
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
         // For example, a level of 4 from accessManager.getAccessLevel() lets the hide-phone
         // switch change, while a level of 3 makes every flip of it snap back.
         accessLevel = 4;
        appPreferences = new AppPreferences(this);
        accessManager = new AccessManager(this);
        // Any package name other than the expected one closes this screen and ends the whole
        // process at once.
        if (getPackageName().equals("com.valvoRo.sajal")){}else {
            finish(); System.exit(0);
        }
        // With no signed-in user, the stored user info is wiped, the access level is set to 0,
        // Firebase signs out, and a new task starts at RslkjifalfjeeoilkkasjffjfhhsJossskr. No
        // return follows, so the rest of onCreate still runs on this finishing activity.
        if (currentUser == null){
            SharedPreferences settings = getSharedPreferences("userInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.clear();
            editor.commit();
            accessManager.setAccessLevel(0);
            mAuth.signOut();
            Intent intent = new Intent( Setting_Apps.this,RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            // CLEAR_TOP together with NEW_TASK, followed by finishAffinity, leaves no earlier
            // screen of this app behind the new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();// to destroy all activities
        }

        // getSupportActionBar is non-null here only because setSupportActionBar was called with
        // the toolbar above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Adding an OnClickListener to toolbar to perform task when it is clicked
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow behaves exactly like the system back key.
                onBackPressed();

            }
        });
//-----------------------------------------------------------------------------------------------------
        statusTaxSwitch = (Switch)findViewById(R.id.status_tax);
        // Each view is looked up once here. The listeners below capture these fields, and the
        // initial state is set before any listener is attached.
        duplicateNameSwitch = (Switch)findViewById(R.id.dublcate_name);
        hidePhoneNumberSwitch = (Switch)findViewById(R.id.hide_phone_number_from_undr_logo);
        passwordSwitch = (Switch)findViewById(R.id.enaple_pas);
        operatorDialogSwitch = (Switch)findViewById(R.id.display_dialog_after_add_oprator);
        sendDateWithNotificationSwitch = (Switch)findViewById(R.id.send_date_with_notification);
        cashBoxSwitch = (Switch)findViewById(R.id.color_print_data);
        backUpBeforeCloseSwitch = (Switch)findViewById(R.id.enable_back_up_before_close_app);
        backUpLayout = (LinearLayout) findViewById(R.id.linear_back_up);
        displaySandooqeSwitch = (Switch)findViewById(R.id.display_sandooqe_in_main_app);
        displayDailyInMainSwitch = (Switch)findViewById(R.id.display_dialay_in_main);
        previousTotalBalanceSwitch = (Switch)findViewById(R.id.view_previous_total_balance_in_reports);



        String statusTax;
        SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(Setting_Apps.this);
        // A missing key reads as "false". Disabling the option removes the key instead of writing
        // "false".
        statusTax = sharedPreferences.getString("statusTax","false");

        String password;
        SharedPreferences settings = getSharedPreferences("userPass", MODE_PRIVATE);
        // The password lives in its own "userPass" file, and an empty string means none is set.
        password = settings.getString("pass", "");


        if (statusTax!= "false") {
            statusTaxSwitch.setChecked(true);
        }else {
            statusTaxSwitch.setChecked(false);
        }

        // The switch shows on only for a stored password of two or more characters: "" and "x"
        // show off, while "ab" shows on.
        if(password.length() > 1){

            passwordSwitch.setChecked(true);
        }else {
            passwordSwitch.setChecked(false);
        }

        // Anything other than exactly "1" shows this option and the next one as off.
        if(appPreferences.getStatusDialog().equals("1")){
            operatorDialogSwitch.setChecked(true);
        }else {
            operatorDialogSwitch.setChecked(false);
        }

        if(appPreferences.getDateWithNotification().equals("1")){
            sendDateWithNotificationSwitch.setChecked(true);
        }else {
            sendDateWithNotificationSwitch.setChecked(false);
        }

        // The backup row is hidden unless the backup flag is exactly "true". Its switch is still
        // set and listened to below either way.
        if(!appPreferences.getStatusBackUpGoogle().equals("true")){
            backUpLayout.setVisibility(View.GONE);
        }else {
            backUpLayout.setVisibility(View.VISIBLE);
        }

        // This is read straight from AppPreferences' prefs with a default of "true", so a value
        // never written shows on.
        if(appPreferences.prefs.getString("dialoge_back_up", "true").equals("true")){
            backUpBeforeCloseSwitch.setChecked(true);
        }else {
            backUpBeforeCloseSwitch.setChecked(false);
        }



        // here for duplicate name client switch
        String dublcat_name_string;
        SharedPreferences duplicateNamePrefs= getSharedPreferences("dublcate_name_Client", MODE_PRIVATE);
                        // This value is captured once, and the listener below keeps using it until
                        // the activity restarts and reads it again.
                        dublcat_name_string = duplicateNamePrefs.getString("dublcate_name", "false");
        if (dublcat_name_string != "false") {
            duplicateNameSwitch.setChecked(true);
        }else {
            duplicateNameSwitch.setChecked(false);
        }


        // here for hide phone number under the logo
        String hide_phone_number_undr_string;
        SharedPreferences hidePhonePrefs= getSharedPreferences("hide_phone_number", MODE_PRIVATE);
        hide_phone_number_undr_string = hidePhonePrefs.getString("hide_phone_number_from_undr_logo", "true");
        // With a default of "true" and a negated "false" test, a missing key or any value other
        // than "false" shows on.
        if (!"false".equals(hide_phone_number_undr_string)) {
            hidePhoneNumberSwitch.setChecked(true);
        }else {
            hidePhoneNumberSwitch.setChecked(false);
        }

        // here for the cash box switch
        if (appPreferences.getSandooqe().equals("true")) {
            cashBoxSwitch.setChecked(true);
        }else {
            cashBoxSwitch.setChecked(false);
        }
        // here for display same state of sandooqe in the main page
        if (appPreferences.prefs.getString("displaySandooqe_in_main", "1").equals("1")) {
            // Defaults differ here: the two main-page options start on ("1"), while the report
            // option below starts off ("0").
            displaySandooqeSwitch.setChecked(true);
        }else {
            displaySandooqeSwitch.setChecked(false);
        }

        // here for display dialay in the main page
        if (appPreferences.prefs.getString("display_dailay_in_main", "1").equals("1")) {
            displayDailyInMainSwitch.setChecked(true);
        }else {
            displayDailyInMainSwitch.setChecked(false);
        }

        // here for view previous total balance in reports
        if (appPreferences.prefs.getString("view_previous_total_balance_in_reports", "0").equals("1")) {
            previousTotalBalanceSwitch.setChecked(true);
        }else {
            previousTotalBalanceSwitch.setChecked(false);
        }

        // here for event of duplicate name between to client
        duplicateNameSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
 // here i work on event of switch
                if (b) {
                    // Enabling writes "true" only when the value loaded at startup was not "true",
                    // and the toast appears only in that case too.
                    if (dublcat_name_string != "true"){
                        Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.enable_success), Toast.LENGTH_SHORT).show();
                        SharedPreferences settings = getSharedPreferences("dublcate_name_Client", MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("dublcate_name","true");
                        editor.apply();
                    }
                }else {
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.disable_activittion), Toast.LENGTH_SHORT).show();

                    SharedPreferences settings = getSharedPreferences("dublcate_name_Client", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    // Disabling empties the whole "dublcate_name_Client" file rather than writing
                    // "false". A missing key then reads back as "false" on the next load.
                    editor.clear();
                    editor.commit();
                    editor.apply();
                    // finish followed by startActivity with the same intent gives a fresh
                    // instance, which reloads every switch and the captured string.
                    finish();
                    startActivity(getIntent());
                }
            }
        });





        operatorDialogSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // here i work on event of switch
                if (b) {

                    // If the stored flag is already "1", the write and the toast are skipped.
                    // setChecked(true) on a switch that is already checked does not call this
                    // listener again.
                    if (!appPreferences.getStatusDialog().equals("1")){
                        Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.enable_success), Toast.LENGTH_SHORT).show();
                        appPreferences.setStatusDialog("1");
                        operatorDialogSwitch.setChecked(true);

                    }
                }else {
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.disable_activittion), Toast.LENGTH_SHORT).show();

                    appPreferences.setStatusDialog("0");
                }
            }
        });

        sendDateWithNotificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // here i work on event of switch
                if (b) {
                        Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.enable_success), Toast.LENGTH_SHORT).show();
                    // This path writes the raw "date_with_notification" key through
                    // AppPreferences' shared editor rather than through a setter.
                    SharedPreferences.Editor editor = appPreferences.editor;
                    editor.putString("date_with_notification", "1");
                    editor.apply();
                    // Setting the state the switch already has is a no-op for the listener, so
                    // this line does not recurse. The same holds for the matching lines in the
                    // listeners below.
                    sendDateWithNotificationSwitch.setChecked(true);


                }else {
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.disable_activittion), Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = appPreferences.editor;
                    editor.putString("date_with_notification", "0");
                    editor.apply();

                    sendDateWithNotificationSwitch.setChecked(false);

                }
            }
        });

        backUpBeforeCloseSwitch .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // here i work on event of switch
                if (b) {
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.enable_success), Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = appPreferences.editor;
                    // This uses the same key and the same "true"/"false" strings as the read
                    // above, so the value survives a reload.
                    editor.putString("dialoge_back_up", "true");
                    editor.apply();
                    backUpBeforeCloseSwitch.setChecked(true);


                }else {
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.disable_activittion), Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = appPreferences.editor;
                    editor.putString("dialoge_back_up", "false");
                    editor.apply();

                    backUpBeforeCloseSwitch.setChecked(false);

                }
            }
        });


        displaySandooqeSwitch .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // here i work on event of switch
                if (b) {
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.enable_success), Toast.LENGTH_SHORT).show();
                    // The value is stored as "1" or "0", matching the "1" test used when the
                    // screen loads.
                    appPreferences.setDisplaySandooqeInMain("1");
                    displaySandooqeSwitch.setChecked(true);


                }else {
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.disable_activittion), Toast.LENGTH_SHORT).show();
                    appPreferences.setDisplaySandooqeInMain("0");

                    displaySandooqeSwitch.setChecked(false);

                }
            }
        });

        displayDailyInMainSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // here i work on event of switch
                if (b) {
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.enable_success), Toast.LENGTH_SHORT).show();
                    appPreferences.setDisplayDailyInMain("1");
                    displayDailyInMainSwitch.setChecked(true);


                }else {
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.disable_activittion), Toast.LENGTH_SHORT).show();
                    // Writing "0" makes the load-time test, which accepts only "1", show this
                    // option as off next time.
                    appPreferences.setDisplayDailyInMain("0");

                    displayDailyInMainSwitch.setChecked(false);

                }
            }
        });

        previousTotalBalanceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // here i work on event of switch
                if (b) {
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.enable_success), Toast.LENGTH_SHORT).show();
                    // Unlike the two main-page options, this one reads as off until "1" has been
                    // written here at least once.
                    appPreferences.setViewPreviousTotalBalanceInReports("1");
                    previousTotalBalanceSwitch.setChecked(true);


                }else {
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.disable_activittion), Toast.LENGTH_SHORT).show();
                    appPreferences.setViewPreviousTotalBalanceInReports("0");

                    previousTotalBalanceSwitch.setChecked(false);

                }
            }
        });

        // here for hide phone number from under the logo
        hidePhoneNumberSwitch .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Only an exact access-level match may change this setting. Otherwise the switch
                // is set back to the stored value, which calls this listener once more with that
                // value. The level still differs, so it settles there.
                if (accessManager.getAccessLevel() == accessLevel) {
                    // here i work on event of switch
                    if (b) {
                        // Only a change away from the value loaded at startup is saved. Flipping
                        // back to that loaded value does nothing.
                        if (hide_phone_number_undr_string == "true") {

                        } else {
                            // saveHidePhoneNumber finishes and restarts the activity, so the
                            // setChecked call and toast after it run on the instance that is
                            // closing.
                            saveHidePhoneNumber("true");
                            hidePhoneNumberSwitch.setChecked(true);
                            Toast.makeText(Setting_Apps.this, " " + getResources().getString(R.string.display_name_app), Toast.LENGTH_SHORT).show();

                        }

                    } else {

                        if (hide_phone_number_undr_string == "false") {

                        } else {
                            saveHidePhoneNumber("false");
                            hidePhoneNumberSwitch.setChecked(false);
                            Toast.makeText(Setting_Apps.this, getResources().getString(R.string.hide_name_app_note), Toast.LENGTH_SHORT).show();

                        }
                    }

                }else {

                    // Example: with a stored "true" and the user flipping the switch off, this
                    // sets it back on, and the re-entry then takes this same branch.
                    hidePhoneNumberSwitch .setChecked(!"false".equals(hide_phone_number_undr_string));
                    Toast.makeText(Setting_Apps.this, getResources().getText(R.string.mslkjfgdfsdfhSld), Toast.LENGTH_SHORT).show();
                }

            }
        });


        // here for event of password in application
        passwordSwitch .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // here i work on event of switch
                if (b){
                    // Turning the switch on only opens a dialog and saves nothing here. Submitting
                    // is handled by PasswordSubmitListener, which is given both fields, the dialog
                    // and its progress bar.
                    final Dialog dialog = new Dialog(Setting_Apps.this);

                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // A cancelable dialog can also be closed with the back key, not only with the
                    // cancel button.
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.custom_dialog);

                    final EditText password_old = dialog.findViewById(R.id.password_old);
                    final EditText password_new = dialog.findViewById(R.id.password_new);
                    final ProgressBar progressBar = dialog.findViewById(R.id.prgress_par_pass);
                    final Button submitButton = dialog.findViewById(R.id.submit_button);
                    final Button canelButton = dialog.findViewById(R.id.canel_chagne_password);
                    // HideDialogClick is handed the dialog so that the cancel button can close it.
                    canelButton.setOnClickListener(new HideDialogClick(dialog));
                    submitButton.setOnClickListener(new PasswordSubmitListener(Setting_Apps.this, password_old, password_new, dialog, progressBar
                    ));

                    dialog.show();
                }else {

                    SharedPreferences settings = getSharedPreferences("userPass", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    // An empty password fails the length test at load, so the switch shows off
                    // after a restart.
                    editor.putString("pass", "");
                    editor.commit();
                    editor.apply();
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.stope_sequrity_passw), Toast.LENGTH_SHORT).show();

                }
            }
        });

        // here for the cash box switch
        cashBoxSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // here i work on event of switch
                if (b) {
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.acive_fund), Toast.LENGTH_SHORT).show();
                            // Every flip writes through setSandooqe, with no check of the previous
                            // value. The strings "true" and "false" match the load-time test.
                            appPreferences.setSandooqe("true");
                }else {
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.no_active_fund), Toast.LENGTH_SHORT).show();
                    appPreferences.setSandooqe("false");
                }
            }
        });


        statusTaxSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // here i work on event of switch
                if (b) {
                    if (statusTax != "true"){
                        Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.enable_success), Toast.LENGTH_SHORT).show();
                        SharedPreferences sharedPreferences=PreferenceManager.getDefaultSharedPreferences(Setting_Apps.this);
                        SharedPreferences.Editor editor=sharedPreferences.edit();
                        editor.putString("statusTax","true");
                        // commit writes synchronously, so the key is on disk before the listener
                        // returns.
                        editor.commit();
                    }
                }else {
                    // Disabling removes only "statusTax"; a missing key reads as off, and other
                    // settings in the default preferences file stay.
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.disable_activittion), Toast.LENGTH_SHORT).show();
                    SharedPreferences sharedPreferences=PreferenceManager.getDefaultSharedPreferences(Setting_Apps.this);
                    SharedPreferences.Editor editor=sharedPreferences.edit();
                    editor.remove("statusTax");
                    editor.commit();
                    editor.apply();
                }
            }
        });

    }

    /**
     * Saves the hide-phone value with apply and then restarts the activity. The new instance reads
     * through the same SharedPreferences object, which already holds the applied value in memory,
     * so the restarted screen and its captured string show the new state.
     */
    public final void saveHidePhoneNumber(String saveAction) {

        SharedPreferences settings = getSharedPreferences("hide_phone_number", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("hide_phone_number_from_undr_logo",saveAction);
        editor.apply();
        finish();
        startActivity(getIntent());
    }

    @Override
    public final void onStart() {
        super.onStart();

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

    }
}
