/*
 * Robolectric tests of the daily entries screen in the modes chosen by its checkActivity extra,
 * the account statement, and the PDFs they produce. Setup signs into FirebaseAuth, stores the uid
 * as userAdress, grants access level 4, turns the feature flag on and seeds two type-1 accounts.
 * Entries are written directly to acount_details, filling every column the screens read.
 */
package com.valvoRo.sajal.AllAcountes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDebug;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.firebase.auth.FirebaseAuth;
import com.valvoRo.sajal.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import unnamed.AccessManager;
import unnamed.AccountDatabase;
import unnamed.AccountItem;
import unnamed.AccountStatementPdfTest;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class EntriesScreensTest {
    /**
     * Locale.ENGLISH keeps the digits ASCII, so this string compares equal with the literal dates
     * written into entries.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    private Application app;
    private AccountDatabase db;
    private int ali, omar;

    @Before
    public void signInWithTwoAccounts() {
        app = RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().signInWithEmailAndPassword("owner@example.com", "secret");
        // The stored userAdress has to equal the signed-in uid; aChangedOrMissingUserSignsOut...
        // shows that a mismatch signs out. commit() writes synchronously before any screen reads
        // the value.
        app.getSharedPreferences("userInfo", 0).edit()
                .putString("userAdress", FirebaseAuth.getInstance().getCurrentUser().getUid()).commit();
        new AccessManager(app).setAccessLevel(4);
        new AppPreferences(app).setVoiceEnabled(true);
        db = new AccountDatabase(app);
        ali = account("Ali");
        omar = account("Omar");
    }

    private int account(String name) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("idTypeAcount", 1);
        values.put("acount_name", name);
        values.put("phone", "");
        values.put("status", "1");
        values.put("currency_type", 1);
        return (int) db.insertRow("acountClient", values);
    }

    /**
     * Returns the new row id; the statement test uses two such ids to link the two sides of a
     * transfer through price_paid.
     */
    private long entry(int account, String amount, String total, String date, String details) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("idTypeAcount", 1);
        values.put("idAcount", account);
        values.put("currency_type", 1);
        values.put("balence", amount);
        values.put("total_balance", total);
        values.put("price_paid", "0");
        values.put("price_reaming", "0");
        values.put("details", details);
        values.put("date", date);
        values.put("price_piece", "0");
        values.put("count_pieces", "0");
        values.put("status", "1");
        values.put("image", "");
        return db.insertRow("acount_details", values);
    }

    /**
     * Every screen is opened in currency 1 with a placeholder account name, then laid out so its
     * rows are bound.
     */
    private Dailay_acount open(String mode, String dateStart) {
        Intent intent = new Intent(app, Dailay_acount.class).putExtra("checkActivity", mode)
                .putExtra("currency_type", 1).putExtra("dateStart", dateStart).putExtra("nameAcont", "x");
        Dailay_acount screen = Robolectric.buildActivity(Dailay_acount.class, intent).setup().get();
        layOut(screen.recyclerView);
        return screen;
    }

    /**
     * Exact 480x2000 specs make the RecyclerView bind real rows, so
     * findViewHolderForAdapterPosition and getChildAt return them.
     */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    /**
     * Clicks the item at the given position in the list of the latest dialog, which is the account
     * picker the tests open.
     */
    private static void pick(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        shadowOf(list).performItemClick(position);
    }

    /**
     * Mode "6" with an empty start lists only today's two entries and leaves out the 2020 one; the
     * total 100 + (-30) = 70 ends the total text.
     */
    @Test
    public void dailyModeListsTodaysEntriesWithTheirTotal() {
        entry(ali, "100", "100", today, "sale");
        entry(omar, "-30", "-30", today, "refund");
        entry(ali, "500", "500", "2020-01-01", "old");
        Dailay_acount screen = open("6", "");
        assertEquals(2, screen.adapter.getItemCount());
        assertTrue(screen.totalText.getText().toString().endsWith(" 70"));
    }

    /**
     * Picks ali (position 0) as the first account and omar (position 1) as the second. Saving 250
     * stores two rows and leaves ali at -250 and omar at +250.
     */
    @Test
    public void newEntryBetweenTwoAccountsSavesBothRowsAndMovesBothBalances() {
        Dailay_acount screen = open("1", "2022-01-01");
        screen.firstAccountText.performClick();
        pick(0);
        screen.secondAccountText.performClick();
        pick(1);
        screen.amountEdit.setText("250");
        screen.detailsEdit.setText("loan");
        screen.findViewById(R.id.save_dailay).performClick();

        assertEquals("Ali", screen.firstAccountText.getText().toString());
        assertEquals(2, screen.adapter.getItemCount());
        for (AccountItem item : db.getClientAccounts(0, 1)) {
            assertEquals(item.id == ali ? -250.0 : 250.0, item.balance, 0.001);
        }
    }

    /**
     * At first only today's entry is listed. The picker's month is zero-based, so (2024, 0, 1)
     * shows "2024-01-01", and the reload brings in the January 5 entry for 2 rows. The reload
     * keeps the screen as the adapter's listener.
     */
    @Test
    public void pickedStartDateReloadsTheList() {
        entry(ali, "40", "40", "2024-01-05", "old");
        entry(ali, "60", "60", today, "new");
        Dailay_acount screen = open("6", "");
        assertEquals(1, screen.adapter.getItemCount());

        screen.firstDateText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), 2024, 0, 1);

        assertEquals("2024-01-01", screen.firstDateText.getText().toString());
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals(screen, screen.adapter.listener);
    }

    /**
     * Mode "5" filters by details text: "rent" keeps only the March entry and drops today's
     * "fuel".
     */
    @Test
    public void searchModeFindsAnEntryByItsDetails() {
        entry(ali, "75", "75", "2023-03-01", "rent march");
        entry(omar, "20", "20", today, "fuel");
        Dailay_acount screen = open("5", "2022-01-01");
        screen.searchEdit.setText("rent");
        assertEquals(1, screen.accountItems.size());
        assertEquals("rent march", screen.accountItems.get(0).details);
    }

    /**
     * The SQL moves the "cash out" row to type 2. Mode "9" with idTypeAcount 2 then lists only
     * that row, whose total is -40, and the total text ends with its absolute value, 40.
     */
    @Test
    public void customReportListsOnlyTheChosenTypesRows() {
        entry(ali, "100", "00", today, "cash in");
        entry(omar, "-40", "00", today, "cash out");
        db.getWritableDatabase().execSQL("update acount_details set idTypeAcount = 2 where details = ?", new Object[]{"cash out"});
        Intent intent = new Intent(app, Dailay_acount.class).putExtra("checkActivity", "9").putExtra("currency_type", 1)
                .putExtra("dateStart", "2022-01-01").putExtra("dateEnd", today).putExtra("idTypeAcount", 2);
        Dailay_acount screen = Robolectric.buildActivity(Dailay_acount.class, intent).setup().get();
        assertEquals(1, screen.accountItems.size());
        assertEquals(-40.0, screen.accountItems.get(0).totalBalance, 0.001);
        assertTrue(screen.totalText.getText().toString().endsWith(" 40"));
    }

    /**
     * In mode "9", the first row's share button and the dialog's first item write a receipt
     * voucher whose text has 250 spelled in words.
     */
    @Test
    public void sharingOneCashEntryMakesAReceiptVoucherWithTheAmountInWords() throws Exception {
        entry(ali, "250", "00", today, "cash");
        Dailay_acount screen = open("9", "2022-01-01");
        ((AccountAdapter.AccountViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(0)).sharePdfLayout.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        String text = AccountStatementPdfTest.pageText(new File(AccountAdapter.getPdfPath(screen.adapter)));
        assertTrue(text, text.contains(AccountStatementPdfTest.reversed("مائتان وخمسون")));
    }

    /**
     * At access level 1, a single existing row with id 1000 is enough to refuse the save: the
     * feature flag is turned off and the list still shows only that row.
     */
    @Test
    public void freeTierRecordLimitStopsSavingAnEntry() {
        new AccessManager(app).setAccessLevel(1);
        HashMap<String, Object> values = new HashMap<>();
        values.put("id", 1000);
        values.put("idAcount", ali);
        values.put("currency_type", 1);
        values.put("balence", "5");
        values.put("total_balance", "00");
        values.put("details", "");
        values.put("date", today);
        values.put("price_piece", "0");
        values.put("count_pieces", "0");
        values.put("status", "1");
        db.insertRow("acount_details", values);
        Dailay_acount screen = open("3", "2022-01-01");
        screen.firstAccountId = ali;
        screen.amountEdit.setText("9");
        screen.findViewById(R.id.save_dailay).performClick();

        assertFalse(new AppPreferences(app).isVoiceEnabled());
        assertEquals(1, screen.adapter.getItemCount());
    }

    /**
     * The statement's running totals read 100, then 100 - 30 = 70, then 70 + 50 = 120. Setting
     * price_paid on ali's paid row to omar's row id links the two sides of the transfer.
     */
    @Test
    public void statementShowsRunningBalanceEditsATransferAndItsPdfHoldsNameAndTotal() throws Exception {
        entry(ali, "100", "100", "2024-01-01", "opening");
        long paid = entry(ali, "-30", "-30", "2024-02-01", "paid");
        entry(ali, "50", "50", "2024-02-02", "sold");
        long received = entry(omar, "30", "30", "2024-02-01", "paid");
        db.getWritableDatabase().execSQL("UPDATE acount_details SET price_paid = ? WHERE id = ?", new Object[]{received, paid});
        Intent intent = new Intent(app, AllAcountesCliente.class).putExtra("idAcount", ali)
                .putExtra("currency_type", 1).putExtra("nameAcont", "Ali").putExtra("dateStart", "2024-02-01");
        ActivityController<AllAcountesCliente> statement = Robolectric.buildActivity(AllAcountesCliente.class, intent).setup();
        AllAcountesCliente screen = statement.get();
        assertEquals(3, screen.accountItems.size());
        assertEquals(100.0, screen.accountItems.get(0).totalBalance, 0.001);
        assertEquals(70.0, screen.accountItems.get(1).totalBalance, 0.001);
        assertEquals(120.0, screen.accountItems.get(2).totalBalance, 0.001);

        // the row's edit button opens the entries screen with the entry in its form
        layOut(screen.recyclerView);
        // Editing the linked entry from 30 to 40 updates both sides: ali becomes 100 - 40 + 50 =
        // 110 and omar 40.
        screen.recyclerView.getChildAt(1).findViewById(R.id.edit_option_oprations).performClick();
        Dailay_acount entries = Robolectric.buildActivity(Dailay_acount.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("30", entries.amountEdit.getText().toString());
        entries.amountEdit.setText("40");
        entries.findViewById(R.id.save_dailay).performClick();
        for (AccountItem item : db.getClientAccounts(0, 1)) {
            assertEquals(item.id == ali ? 110.0 : 40.0, item.balance, 0.001);
        }
        // Cycling the statement through restart and resume reloads it, so the last running total
        // becomes 110. The statement PDF then holds the name and that total.
        statement.pause().stop().restart().resume();
        assertEquals(110.0, screen.accountItems.get(2).totalBalance, 0.001);

        screen.findViewById(R.id.pdf_statement).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        String text = AccountStatementPdfTest.pageText(new File(AccountAdapter.getPdfPath(screen.adapter)));
        assertTrue(text, text.contains("Ali") && text.contains("110"));
    }

    /**
     * Replacing the stored uid makes the first open sign out, and the next open, with no user,
     * finishes itself instead of loading.
     */
    @Test
    public void aChangedOrMissingUserSignsOutAndClosesTheListInsteadOfCrashing() {
        entry(ali, "10", "10", today, "sale");
        app.getSharedPreferences("userInfo", 0).edit().putString("userAdress", "another").commit();
        open("6", "");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(open("6", "").isFinishing());
    }

    /**
     * Typing "zz" in the account picker's search hides the list and shows the empty message;
     * clearing the search brings the list back and hides the message.
     */
    @Test
    public void searchShowsTheAddMessageAsSoonAsNothingMatchesAndTheListWhenItMatchesAgain() {
        Dailay_acount screen = open("3", "2022-01-01");
        screen.firstAccountText.performClick();
        EditText search = ShadowDialog.getLatestDialog().findViewById(R.id.edit_text);
        View list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        View message = ShadowDialog.getLatestDialog().findViewById(R.id.messgae_show_when_search_null_in_acountes);
        search.setText("zz");
        filtered();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, message.getVisibility());
        search.setText("");
        filtered();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, message.getVisibility());
    }

    /** Runs the filter's background request, then delivers its result on the main thread. */
    private static void filtered() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A long press selects the row, and notifyItemChanged rebinds it. The second long press must
     * find the row still selected and unselect it, leaving selectedItems empty.
     */
    @Test
    public void aSelectedRowStaysSelectedWhenRedrawnSoTheNextLongPressUnselectsIt() {
        entry(ali, "10", "10", today, "sale");
        Dailay_acount screen = open("6", "");
        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        screen.adapter.notifyItemChanged(0);
        layOut(screen.recyclerView);
        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertEquals(0, screen.adapter.selectedItems.size());
    }

    /**
     * Compares the number of open databases reported by SQLiteDebug before and after rebinding
     * every row; an equal count means binding leaves no database open.
     */
    @Test
    public void drawingRowsLeavesNoDatabaseOpen() {
        entry(ali, "10", "10", today, "sale");
        entry(omar, "-5", "-5", today, "refund");
        Dailay_acount screen = open("6", "");
        int open = SQLiteDebug.getDatabaseInfo().dbStats.size();
        screen.adapter.notifyDataSetChanged();
        layOut(screen.recyclerView);
        assertEquals(open, SQLiteDebug.getDatabaseInfo().dbStats.size());
    }
}
