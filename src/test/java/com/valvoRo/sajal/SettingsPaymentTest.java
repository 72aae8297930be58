/*
 * Checks the settings screens against the stores they write. This covers the Setting_Apps switches
 * and their preference files, and the password dialog. It also covers the profile's name and
 * address as they appear in a generated account statement PDF, the duplicate-name and tax settings
 * as later screens read them, the lists screen's remembered row, and the payment screen's SMS
 * intent. Each test first signs in through the real sign-in screen, so the level and user info
 * come from that flow. A new activity instance is built whenever a test must prove that a value
 * was stored rather than held in memory.
 */
package com.valvoRo.sajal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.valvoRo.sajal.settingesActivityes.SettingesActivites;
import com.valvoRo.sajal.settingesActivityes.SpinerActivityD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import unnamed.AccountStatementPdf;
import unnamed.AppPreferences;

/** App settings, the lists settings, the profile and the payment screen (issue 12). */
@RunWith(RobolectricTestRunner.class)
public class SettingsPaymentTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        RslkjifalfjeeoilkkasjffjfhhsJossskr signIn = Robolectric.buildActivity(RslkjifalfjeeoilkkasjffjfhhsJossskr.class).setup().get();
        signIn.nameInput.setText("Owner");
        // Sign-in leaves the user at level one, the level the hide-phone test depends on.
        signIn.signInButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the main-screen launch from sign-in, so getNextStartedActivity in a test returns
        // only that test's own launch.
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void switchStoresItsValueAndShowsItWhenReopened() {
        Setting_Apps screen = Robolectric.buildActivity(Setting_Apps.class).setup().get();
        assertFalse(screen.previousTotalBalanceSwitch.isChecked());
        screen.previousTotalBalanceSwitch.performClick();
        assertEquals("1", new AppPreferences(app).prefs.getString("view_previous_total_balance_in_reports", "0"));
        // A fresh instance proves the value was read back from storage, not kept by the old
        // activity.
        assertTrue(Robolectric.buildActivity(Setting_Apps.class).setup().get().previousTotalBalanceSwitch.isChecked());
    }

    @Test
    public void hidePhoneSwitchIsRefusedBelowLevel4() {
        Setting_Apps screen = Robolectric.buildActivity(Setting_Apps.class).setup().get();
        // The switch starts checked; below level four the click must leave it checked, show the
        // refusal toast and write no key.
        assertTrue(screen.hidePhoneNumberSwitch.isChecked());
        screen.hidePhoneNumberSwitch.performClick();
        assertTrue(screen.hidePhoneNumberSwitch.isChecked());
        assertEquals(app.getString(R.string.mslkjfgdfsdfhSld), ShadowToast.getTextOfLatestToast());
        assertFalse(app.getSharedPreferences("hide_phone_number", 0).contains("hide_phone_number_from_undr_logo"));
    }

    @Test
    public void passwordIsSaved() {
        Setting_Apps screen = Robolectric.buildActivity(Setting_Apps.class).setup().get();
        screen.passwordSwitch.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.password_new)).setText("4321");
        // Submitting must store "4321" under pass in userPass and dismiss the dialog.
        dialog.findViewById(R.id.submit_button).performClick();
        assertEquals("4321", app.getSharedPreferences("userPass", 0).getString("pass", ""));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void profileNameAndShopAddressShowInStatementPdf() throws Exception {
        UserActivity profile = Robolectric.buildActivity(UserActivity.class).setup().get();
        profile.userName.setText("Sam Traders");
        profile.shopAddress.setText("Main Street");
        // Saved before the PDF is built, since generatePdf is expected to take the name and
        // address from what was saved.
        profile.findViewById(R.id.save_user_info).performClick();

        File file = new File(app.getFilesDir(), "statement.pdf");
        ArrayList<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"1", "Ali", "100", "0", "100", ""});
        ArrayList<String[]> header = new ArrayList<>();
        // Ten header fields and six row fields, in the shapes generatePdf takes; only the profile
        // text is checked, not these values.
        header.add(new String[]{"Clients", "", "", "x", "100", "0", "100", "1", "0.0", "( SR )"});
        // The created callback is left empty; the file is read back right after the call, so
        // generation is expected to finish before it returns.
        AccountStatementPdf.generatePdf(app, created -> { }, rows, header, file.getPath());
        // The extracted text is passed as the assertion message, so a failure shows what the page
        // held.
        String text = new PdfTextExtractor(new PdfReader(file.getPath())).getTextFromPage(1);
        assertTrue(text, text.contains("Sam Traders"));
        assertTrue(text, text.contains("Main Street"));
    }

    @Test
    public void duplicateNameAndTaxSettingsAreReadByTheirScreens() {
        Setting_Apps screen = Robolectric.buildActivity(Setting_Apps.class).setup().get();
        screen.duplicateNameSwitch.performClick();
        screen.statusTaxSwitch.performClick();
        // TaxActivity's own switch reads the tax status back.
        assertTrue(Robolectric.buildActivity(TaxActivity.class).setup().get().statusTaxSwitch.isChecked());
        Intent form = new Intent(app, RegisterTailor.class).putExtra("idTypeAcount", "1").putExtra("edit", "false");
        // The second save of "Ali" is the duplicate; with the switch on, it must go through with
        // no error on the name field.
        for (int i = 0; i < 2; i++) {
            RegisterTailor tailor = Robolectric.buildActivity(RegisterTailor.class, form).setup().get();
            tailor.nameInput.setText("Ali");
            tailor.saveButton.performClick();
            assertNull(tailor.nameInput.getError());
        }
    }

    @Test
    public void taxOffRemovesOnlyTheTaxFlag() {
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(app);
        // statusTax set to "true" makes the switch start on, so the click turns it off.
        // other_setting shows that the click removes one key rather than clearing the file.
        defaults.edit().putString("statusTax", "true").putString("other_setting", "kept").commit();
        Robolectric.buildActivity(Setting_Apps.class).setup().get().statusTaxSwitch.performClick();
        assertFalse(defaults.contains("statusTax"));
        assertEquals("kept", defaults.getString("other_setting", ""));
    }

    @Test
    public void listsScreenReopensOnTheChosenRowAndItsFirstButtonOpensItem1() {
        ((Spinner) Robolectric.buildActivity(SettingesActivites.class).setup().get().findViewById(R.id.spiner_setting)).setSelection(3);
        // Idling lets the spinner's selection callback run and store the row before a second
        // screen is built.
        shadowOf(Looper.getMainLooper()).idle();
        SettingesActivites screen = Robolectric.buildActivity(SettingesActivites.class).setup().get();
        assertEquals(3, ((Spinner) screen.findViewById(R.id.spiner_setting)).getSelectedItemPosition());
        screen.findViewById(R.id.item1).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SpinerActivityD.class.getName(), intent.getComponent().getClassName());
        // item1 is expected to pass "1" as itemSpinerActivity and "0" as idActivitySettinge with
        // row 3 chosen.
        assertEquals("1", intent.getStringExtra("itemSpinerActivity"));
        assertEquals("0", intent.getStringExtra("idActivitySettinge"));
    }

    @Test
    public void yemenNumberSendsDeviceIdBySms() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-42");
        ComponentName sms = new ComponentName("com.example.sms", "com.example.sms.Compose");
        // Registers an activity that answers ACTION_SENDTO with smsto data, so the SMS intent has
        // something in the package manager to resolve to.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(sms);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("smsto");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(sms, filter);

        PaymentApp screen = Robolectric.buildActivity(PaymentApp.class).setup().get();
        ((View) screen.phoneYemen.getParent()).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.send_id_by_sms).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("smsto:+967700000000", intent.getDataString());
        // The message body must end with the device id set above.
        assertTrue(intent.getStringExtra("sms_body").endsWith("dev-42"));
    }
}
