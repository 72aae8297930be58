/*
 * Robolectric tests of the accounts list screen for one account type. Each test signs in through
 * the sign-in activity, seeds two accounts with one entry each directly into the database, and
 * opens the screen with a type extra. It then drives the screen's views, dialogs and popup menus
 * and checks the list, the totals, the stored rows or the next started activity. The main looper
 * is idled after opening the screen and after spinner changes, so that posted work has run before
 * the assertions.
 */
package com.valvoRo.sajal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valvoRo.sajal.AllAcountes.AllAcountesCliente;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import unnamed.AccessManager;
import unnamed.AccountDatabase;
import unnamed.AppPreferences;
import unnamed.FilterItem;

@RunWith(RobolectricTestRunner.class)
public class AcountsPupliceTest {
    private Application app;
    private AccountDatabase db;
    private int ali, omar;

    /** Signs in through the sign-in screen, then stores two accounts of type 5 with one entry each. */
    @Before
    public void signInWithTwoAccounts() {
        app = RuntimeEnvironment.getApplication();
        RslkjifalfjeeoilkkasjffjfhhsJossskr signIn = Robolectric.buildActivity(RslkjifalfjeeoilkkasjffjfhhsJossskr.class).setup().get();
        signIn.nameInput.setText("Owner");
        signIn.signInButton.performClick();
        // Idling runs whatever the sign-in click posted, so signing in has finished before the
        // preferences and the database are touched.
        shadowOf(Looper.getMainLooper()).idle();
        // With this flag true, adding an account goes straight to the form;
        // withoutTheFeatureAddingAnAccountOffersTheSubscription sets it false to get the
        // subscription prompt instead.
        new AppPreferences(app).setVoiceEnabled(true);
        db = new AccountDatabase(app);
        // Both accounts are type 5, the type every test opens with, so each opened list starts
        // with exactly these two rows.
        ali = account(5, "Ali", "0501");
        omar = account(5, "Omar", "0502");
        // Seeds ali with +50 and omar with -20 in currency 1, so the screen shows 50 and 20 and a
        // net of 50 - 20 = 30.
        entry(ali, "50", 1);
        entry(omar, "-20", 1);
    }

    /**
     * Inserts an active account row with currency 1 and returns its row id narrowed to int; that
     * id is later used as idAcount on the account's entries.
     */
    private int account(int type, String name, String phone) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("idTypeAcount", type);
        values.put("acount_name", name);
        values.put("phone", phone);
        values.put("status", "1");
        values.put("currency_type", 1);
        return (int) db.insertRow("acountClient", values);
    }

    /**
     * Entry rows are always type 5; the amount is stored as text and is negative for the opposite
     * direction.
     */
    private void entry(int account, String amount, int currency) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("idTypeAcount", 5);
        values.put("idAcount", account);
        values.put("currency_type", currency);
        values.put("balence", amount);
        values.put("date", "2024-01-01");
        values.put("status", "1");
        db.insertRow("acount_details", values);
    }

    /**
     * Sums one account's active entries directly from SQLite, casting the text amounts to REAL;
     * IFNULL gives 0 for an account with no entries. For example, ali after the 100 transfer gives
     * 50 - 100 = -50.
     */
    private double balance(int account) {
        Cursor c = db.getReadableDatabase().rawQuery("SELECT IFNULL(SUM(CAST(balence AS REAL)), 0) FROM acount_details WHERE idAcount = ? AND status = '1'", new String[]{String.valueOf(account)});
        c.moveToFirst();
        double sum = c.getDouble(0);
        c.close();
        return sum;
    }

    /**
     * The type is passed as a string extra, and the looper is idled so that loading has finished
     * before callers read accountList.
     */
    private AcountsPuplice open(String type) {
        Intent intent = new Intent(app, AcountsPuplice.class).putExtra("typeAcount", type);
        AcountsPuplice activity = Robolectric.buildActivity(AcountsPuplice.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Forces a measure and a 1000x2000 layout so the RecyclerView binds its child rows, then
     * returns the row whose name text matches exactly; it fails the test when no row does, so
     * calling it also works as an assertion.
     */
    private View row(AcountsPuplice activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recycler_view_acountes_puplice);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.users_name)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private String text(AcountsPuplice activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Rows show absolute values, so omar's -20 reads 20. The positive and negative sums fill
     * separate totals, and the net 50 - 20 = 30 ends the combined total text, which carries a
     * prefix; hence endsWith.
     */
    @Test
    public void listsTheTypesAccountsWithBalancesAndTotals() {
        AcountsPuplice activity = open("5");
        assertEquals(2, activity.accountList.size());
        assertEquals("50", ((TextView) row(activity, "Ali").findViewById(R.id.total_palence)).getText().toString());
        assertEquals("20", ((TextView) row(activity, "Omar").findViewById(R.id.total_palence)).getText().toString());
        assertEquals("50", text(activity, R.id.text_balence_not_for_hime_dailiay_mine));
        assertEquals("20", text(activity, R.id.text_balence_for_hime_dailiay_mine));
        assertTrue(text(activity, R.id.text_totol_balence_dailiay_mine).endsWith("30"));
    }

    /**
     * Ali gets 7 in currency 2. Selecting spinner position 1 shows that currency's name between
     * padded parentheses, 7 for ali, and 0 for omar, who has no entry in it.
     */
    @Test
    public void changingTheCurrencyListsTheBalancesInIt() {
        entry(ali, "7", 2);
        AcountsPuplice activity = open("5");
        ((Spinner) activity.findViewById(R.id.curency_Spiner_acaount_puplice)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" ( " + activity.currencyList.get(1).name + " ) ", text(activity, R.id.curen_hine_text_curency));
        assertEquals("7", ((TextView) row(activity, "Ali").findViewById(R.id.total_palence)).getText().toString());
        assertEquals("0", ((TextView) row(activity, "Omar").findViewById(R.id.total_palence)).getText().toString());
    }

    /**
     * Zaid is seeded as type 3. The loop finds the filter position whose id is 3, and would throw
     * if none existed. Selecting that position reloads the list with only Zaid and sets
     * typeAccount to "3".
     */
    @Test
    public void filteringByTypeListsThatTypesAccounts() {
        account(3, "Zaid", "0503");
        AcountsPuplice activity = open("5");
        int position = 0;
        while (activity.filterItems.get(position).id != 3) position++;
        ((Spinner) activity.findViewById(R.id.spiner_filter_puplice)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.accountList.size());
        assertEquals("Zaid", activity.accountList.get(0).name);
        assertEquals("3", activity.typeAccount);
    }

    /**
     * setQuery with submit false still fires the text-change callback, so the partial name "Oma"
     * narrows the list at once.
     */
    @Test
    public void searchFindsAnAccountByName() {
        AcountsPuplice activity = open("5");
        Toolbar toolbar = activity.findViewById(R.id.toolbar_title_Acountes_puplice);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        search.setQuery("Oma", false);
        assertEquals(1, activity.accountList.size());
        assertEquals("Omar", activity.accountList.get(0).name);
    }

    /**
     * Descending balance puts ali (50) first and ascending puts omar (-20) first. A freshly opened
     * screen also lists omar first, which shows the chosen order is stored rather than held only
     * by the open screen.
     */
    @Test
    public void sortOrderReordersTheListAndIsKept() {
        AcountsPuplice activity = open("5");
        activity.findViewById(R.id.order_item_publice).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.descending__balence).performClick();
        assertEquals("Ali", activity.accountList.get(0).name);
        activity.findViewById(R.id.order_item_publice).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ascending_balence).performClick();
        assertEquals("Omar", activity.accountList.get(0).name);
        assertEquals("Omar", open("5").accountList.get(0).name);
    }

    /**
     * The add button starts the form with edit "false". Saving starts the list screen again, and
     * building that intent gives a list with the new account, 3 in all.
     */
    @Test
    public void registerTailorSavesAnAccountThatThenShowsInTheList() {
        AcountsPuplice activity = open("5");
        activity.findViewById(R.id.add_new_Acountepuplice_activity).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals("false", form.getStringExtra("edit"));
        RegisterTailor tailor = Robolectric.buildActivity(RegisterTailor.class, form).setup().get();
        tailor.nameInput.setText("Sami");
        tailor.saveButton.performClick();
        Intent back = shadowOf(tailor).getNextStartedActivity();
        AcountsPuplice list = Robolectric.buildActivity(AcountsPuplice.class, back).setup().get();
        assertEquals(3, list.accountList.size());
    }

    /**
     * The row menu's edit item opens the form filled with ali's name. After renaming and saving,
     * row() finds both the renamed row and omar's unchanged row, and would throw if either were
     * missing.
     */
    @Test
    public void editingFromTheRowMenuSavesTheAccount() {
        AcountsPuplice activity = open("5");
        row(activity, "Ali").findViewById(R.id.linear_option_menu).performClick();
        ShadowPopupMenu popup = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        popup.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.edit_acountes_user));
        RegisterTailor tailor = Robolectric.buildActivity(RegisterTailor.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Ali", tailor.nameInput.getText().toString());
        tailor.nameInput.setText("Alia");
        tailor.saveButton.performClick();
        AcountsPuplice list = Robolectric.buildActivity(AcountsPuplice.class, shadowOf(tailor).getNextStartedActivity()).setup().get();
        row(list, "Alia");
        row(list, "Omar");
    }

    /**
     * A name already used in the type is refused: the name field gets an error, and type 5 in
     * currency 1 still has only the two seeded accounts.
     */
    @Test
    public void registerTailorRefusesANameAlreadyUsed() {
        Intent form = new Intent(app, RegisterTailor.class).putExtra("idTypeAcount", "5").putExtra("edit", "false");
        RegisterTailor tailor = Robolectric.buildActivity(RegisterTailor.class, form).setup().get();
        tailor.nameInput.setText("Ali");
        tailor.saveButton.performClick();
        assertNotNull(tailor.nameInput.getError());
        assertEquals(2, new AccountDatabase(app).getClientAccounts(5, 1).size());
    }

    /**
     * Access level 4 lets the transfer dialog save. The spinners pick the first and second
     * accounts. An empty amount and a lone "." each leave the 2 seeded rows untouched. The
     * calculator keys 1, 0, 0 then exit put "100" into the amount. Saving moves it: ali 50 - 100 =
     * -50 and omar -20 + 100 = 80.
     */
    @Test
    public void transferOfACalculatedAmountMovesBothBalancesAndAnEmptyOrDotAmountWritesNothing() {
        new AccessManager(app).setAccessLevel(4);
        AcountsPuplice activity = open("5");
        activity.change_money_between_acaountes(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spiner_type_acount_qaeed)).setSelection(0);
        ((Spinner) dialog.findViewById(R.id.spiner_second_dailay_qaeed)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.not_form_hime_P).performClick();
        assertEquals(2, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "acount_details"));
        ((EditText) dialog.findViewById(R.id.amount_acount_det_P)).setText(".");
        dialog.findViewById(R.id.not_form_hime_P).performClick();
        assertEquals(2, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "acount_details"));
        ((EditText) dialog.findViewById(R.id.amount_acount_det_P)).setText("");
        dialog.findViewById(R.id.calculate_numbers_all_acaount).performClick();
        Dialog calculator = ShadowDialog.getLatestDialog();
        for (int key : new int[]{R.id.button1, R.id.button0, R.id.button0, R.id.exit_calu}) {
            calculator.findViewById(key).performClick();
        }
        assertEquals("100", ((EditText) dialog.findViewById(R.id.amount_acount_det_P)).getText().toString());
        dialog.findViewById(R.id.not_form_hime_P).performClick();
        assertEquals(-50.0, balance(ali), 0.0);
        assertEquals(80.0, balance(omar), 0.0);
    }

    /**
     * The other currency's radio button is checked and an empty amount is saved, which is refused.
     * Sorting afterwards still shows ali at 50, so the list stays in currency 1.
     */
    @Test
    public void aRefusedTransferInAnotherCurrencyKeepsTheListInTheShownOneAndASavedOneShowsItsOwn() {
        new AccessManager(app).setAccessLevel(4);
        entry(ali, "7", 2);
        AcountsPuplice activity = open("5");
        activity.change_money_between_acaountes(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.doloar_d_P)).setChecked(true);
        dialog.findViewById(R.id.not_form_hime_P).performClick();
        activity.findViewById(R.id.order_item_publice).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.descending__balence).performClick();
        assertEquals("50", ((TextView) row(activity, "Ali").findViewById(R.id.total_palence)).getText().toString());

        ((EditText) dialog.findViewById(R.id.amount_acount_det_P)).setText("3");
        dialog.findViewById(R.id.not_form_hime_P).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" ( " + activity.currencyList.get(1).name + " ) ", text(activity, R.id.curen_hine_text_curency));
        assertEquals("7", ((TextView) row(activity, "Ali").findViewById(R.id.total_palence)).getText().toString());
    }

    /**
     * Saving a new type appends it to the filter items, and the screen switches to it: typeAccount
     * becomes its id and the title shows its name.
     */
    @Test
    public void addingATypePutsItInTheFilter() {
        AcountsPuplice activity = open("5");
        activity.add_new_type_acount(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_sp)).setText("Suppliers");
        dialog.findViewById(R.id.save_sp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FilterItem added = activity.filterItems.get(activity.filterItems.size() - 1);
        assertEquals("Suppliers", added.name);
        assertEquals(String.valueOf(added.id), activity.typeAccount);
        assertEquals("Suppliers", text(activity, R.id.name_activity_acount_puplice));
    }

    @Test
    public void openPdfWritesTheFileAndStartsAViewerAndShareSendsIt() throws Exception {
        // FileProvider keeps the roots of the first test run in a static cache; each test has its own files dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Generating starts a PDF view intent whose last path segment names a non-empty file in
        // the app's documents folder. Sharing wraps a send intent in EXTRA_INTENT with that same
        // uri as its stream.
        AcountsPuplice activity = open("5");
        activity.findViewById(R.id.generate_pdf_main).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        String name = view.getData().getLastPathSegment();
        assertTrue(new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), name).length() > 0);
        activity.findViewById(R.id.share_pdf_val_main).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(view.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * The row's add-transaction view starts the statement screen with the account id and its
     * balance, 50, as a double extra.
     */
    @Test
    public void tappingARowOpensItsStatementWithItsBalance() {
        AcountsPuplice activity = open("5");
        row(activity, "Ali").findViewById(R.id.add_new_transaction).performClick();
        Intent statement = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllAcountesCliente.class.getName(), statement.getComponent().getClassName());
        assertEquals(ali, statement.getIntExtra("idAcount", 0));
        assertEquals(50.0, statement.getDoubleExtra("totalBalence", 0), 0.0);
    }

    /**
     * The SMS menu item starts an sms: uri with omar's phone number, and the body holds his
     * absolute balance with a space on each side.
     */
    @Test
    public void contactBySmsSendsTheBalance() {
        AcountsPuplice activity = open("5");
        row(activity, "Omar").findViewById(R.id.contacte_with_client_sajal).performClick();
        ShadowPopupMenu popup = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        popup.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.send_sms_client));
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals("sms:0502", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains(" 20 "));
    }

    /**
     * Confirming the alert after the row menu's delete item leaves one account in the list.
     */
    @Test
    public void deletingFromTheRowMenuHidesTheAccount() {
        AcountsPuplice activity = open("5");
        row(activity, "Ali").findViewById(R.id.linear_option_menu).performClick();
        ShadowPopupMenu popup = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        popup.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.delete_acountes_user));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(1, activity.accountList.size());
    }

    /**
     * With the flag false, the add button shows a SweetAlertDialog instead of the form, and
     * confirming it starts PaymentApp.
     */
    @Test
    public void withoutTheFeatureAddingAnAccountOffersTheSubscription() {
        new AppPreferences(app).setVoiceEnabled(false);
        AcountsPuplice activity = open("5");
        activity.findViewById(R.id.add_new_Acountepuplice_activity).performClick();
        SweetAlertDialog prompt = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        prompt.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(PaymentApp.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
