/*
 * Covers account types, currencies, the lists screen, the cash box and the date-range report. Each
 * screen is driven under Robolectric, and the SQLite tables are read through AccountDatabase to
 * confirm what was stored. Popup menus are driven by calling their click listener directly, and
 * SweetAlert confirmations by clicking their confirm button. The main looper is idled after each
 * step whose work is posted, such as adapter loads and dialog callbacks. Preconditions, such as an
 * account that keeps a type or currency in use, are inserted with raw SQL rather than through the
 * screens.
 */
package com.valvoRo.sajal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valvoRo.sajal.AllAcountes.Dailay_acount;
import com.valvoRo.sajal.settingesActivityes.SettingesActivites;
import com.valvoRo.sajal.settingesActivityes.SpinerActivityD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;


import unnamed.AccountDatabase;
import unnamed.AppPreferences;
import unnamed.CategoryAdapter;
import unnamed.CurrencyAdapter;
import unnamed.CurrencyItem;
import unnamed.TypeAccount;

/** Account types, currencies, the lists screen and the cash box (issue 11). */
@RunWith(RobolectricTestRunner.class)
public class TypesCurrenciesCashBoxTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        RslkjifalfjeeoilkkasjffjfhhsJossskr signIn = Robolectric.buildActivity(RslkjifalfjeeoilkkasjffjfhhsJossskr.class).setup().get();
        signIn.nameInput.setText("Owner");
        signIn.signInButton.performClick();
        idle();
        // Removes the main-screen launch from sign-in, so each test sees only its own started
        // activities.
        shadowOf(app).clearNextStartedActivities();
        new AppPreferences(app).setVoiceEnabled(true);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void sql(String statement, Object... args) {
        // Opens a fresh AccountDatabase for each statement; args fill the ? placeholders in order.
        new AccountDatabase(app).getWritableDatabase().execSQL(statement, args);
    }

    private static void menu(View anchor, int item) {
        // The click opens the popup; the item is then fired by handing the popup's own listener
        // the menu item found by id.
        anchor.performClick();
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(item));
    }

    private static void confirm() {
        // Idles after the click, so work the confirmation posts, such as refreshing the list, is
        // done before the caller checks counts.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle();
    }

    private static CategoryAdapter types(SpinerActivityD screen) {
        // The adapter is filled by posted work, so the looper is idled before the adapter is read.
        idle();
        return (CategoryAdapter) screen.typesRecycler.getAdapter();
    }

    private static View typeMenu(SpinerActivityD screen, int position) {
        // Null if the row at that position has not been laid out; positions follow the adapter's
        // current order.
        return ((CategoryAdapter.ViewHolder) screen.typesRecycler.findViewHolderForAdapterPosition(position)).menuAnchor;
    }

    @Test
    public void typeAddedShowsInListAndHomeGrid() {
        AddNewDepartement add = Robolectric.buildActivity(AddNewDepartement.class).setup().get();
        // Saving with an empty name must set an error on the field and keep the screen open.
        add.findViewById(R.id.save_departement).performClick();
        assertNotNull(add.nameText.getError());
        assertFalse(add.isFinishing());

        add.nameText.setText("Tailors");
        add.orderText.setText("0");
        // Spinner position 3 is expected to be stored as image "4", one more than the position.
        add.iconSpinner.setSelection(3);
        add.findViewById(R.id.save_departement).performClick();
        assertTrue(add.isFinishing());

        // With order 0, the new type is expected first in the list.
        TypeAccount first = types(Robolectric.buildActivity(SpinerActivityD.class).setup().get()).categories.get(0);
        assertEquals("Tailors", first.name);
        assertEquals("4", first.image);

        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        idle();
        // The home grid must show the same type in its first cell.
        assertEquals("Tailors", ((TextView) home.accountsList.getChildAt(0).findViewById(R.id.name_type_acaount)).getText().toString());
    }

    @Test
    public void editingRenamesType() {
        ActivityController<SpinerActivityD> controller = Robolectric.buildActivity(SpinerActivityD.class).setup();
        TypeAccount type = types(controller.get()).categories.get(0);
        menu(typeMenu(controller.get(), 0), R.id.edit_acountes_category);
        Intent edit = shadowOf(app).getNextStartedActivity();
        // The edit intent carries the type id as a string extra.
        assertEquals(String.valueOf(type.id), edit.getStringExtra("id"));

        AddNewDepartement screen = Robolectric.buildActivity(AddNewDepartement.class, edit).setup().get();
        assertEquals(type.name, screen.nameText.getText().toString());
        screen.nameText.setText("Renamed");
        screen.findViewById(R.id.save_departement).performClick();
        assertTrue(screen.isFinishing());

        // Pause then resume is expected to reload the list from the database.
        controller.pause().resume();
        assertEquals("Renamed", types(controller.get()).categories.get(0).name);
        // The same id after the rename shows an update in place, not a new row.
        assertEquals(type.id, types(controller.get()).categories.get(0).id);
    }

    @Test
    public void deletingTypeInUseIsRefusedAndUnusedOneDisappears() {
        SpinerActivityD screen = Robolectric.buildActivity(SpinerActivityD.class).setup().get();
        CategoryAdapter adapter = types(screen);
        int count = adapter.getItemCount();
        int used = adapter.categories.get(0).id;
        int unused = adapter.categories.get(1).id;
        // The first type gets an active account, so it is in use.
        sql("INSERT INTO acountClient (idTypeAcount, acount_name, status, currency_type) VALUES (?, 'Ali', '1', 1)", used);
        // Every account of the second type is set to status '0', leaving it with no active
        // account, so it counts as unused.
        sql("UPDATE acountClient SET status = '0' WHERE idTypeAcount = ?", unused);

        menu(typeMenu(screen, 0), R.id.delete_acountes_category);
        confirm();
        // The refusal shows as the toast text, trimmed, and an unchanged item count.
        assertEquals(app.getString(R.string.messgae_delete_all_wehn_not_null), ShadowToast.getTextOfLatestToast().trim());
        assertEquals(count, adapter.getItemCount());

        // Nothing moved after the refusal, so position 1 is still the unused type.
        menu(typeMenu(screen, 1), R.id.delete_acountes_category);
        confirm();
        assertEquals(count - 1, adapter.getItemCount());
        // The removed id must be gone from the stored types, not only from the adapter.
        for (TypeAccount type : new AccountDatabase(app).getTypeAccounts(1)) {
            assertTrue(type.id != unused);
        }
    }

    @Test
    public void currencyAddedSetAsDefaultAndDeleteInUseRefused() {
        CurencyActivity screen = Robolectric.buildActivity(CurencyActivity.class).setup().get();
        screen.findViewById(R.id.add_curency_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.name_cureny_add)).setText("Euro");
        ((TextView) dialog.findViewById(R.id.price_curen_add)).setText("1.1");
        dialog.findViewById(R.id.save_curency).performClick();
        idle();
        CurrencyAdapter adapter = (CurrencyAdapter) screen.recyclerView.getAdapter();
        // A new currency is expected at the end of the list.
        int last = adapter.getItemCount() - 1;
        CurrencyItem euro = adapter.items.get(last);
        assertEquals("Euro", euro.name);
        assertEquals("1.1", euro.equivalent);

        View anchor = ((CurrencyAdapter.CurrencyViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(last)).anchor;
        menu(anchor, R.id.change_defalute_cruency_from_recycler);
        // The default currency preference must now hold Euro's id.
        assertEquals(euro.id, new AppPreferences(app).getCurrencyType());

        // An entry in Euro's currency puts it in use, so its deletion must be refused.
        sql("INSERT INTO acount_details (idTypeAcount, idAcount, balence, status, currency_type) VALUES (1, 1, '5', '1', ?)", euro.id);
        menu(anchor, R.id.delete_acountes_category);
        confirm();
        assertEquals(app.getString(R.string.curency_not_null), ShadowToast.getTextOfLatestToast().trim());
        // Reading from the database shows that the row survived.
        assertEquals("Euro", new AccountDatabase(app).getCurrencies().get(last).name);
    }

    @Test
    public void listRowIsSavedInSpDyTablesForItsList() {
        // Clicking item2 on the lists screen records the intent that opens SpinerActivityD for
        // that list.
        Robolectric.buildActivity(SettingesActivites.class).setup().get().findViewById(R.id.item2).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        SpinerActivityD screen = Robolectric.buildActivity(SpinerActivityD.class, intent).setup().get();
        screen.findViewById(R.id.add_spiner_activity).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.name_sp)).setText("Wide");
        ((TextView) dialog.findViewById(R.id.detailies_sp)).setText("3 cm");
        dialog.findViewById(R.id.save_sp).performClick();

        // The new row is expected under idTypeActivity 2 and idActivity '0', and active with
        // status '1'.
        Cursor cursor = new AccountDatabase(app).getReadableDatabase().rawQuery(
                "SELECT name, detales FROM SpDyTables WHERE idTypeActivity = 2 AND idActivity = '0' AND status = '1'", null);
        assertTrue(cursor.moveToFirst());
        assertEquals("Wide", cursor.getString(0));
        assertEquals("3 cm", cursor.getString(1));
        cursor.close();
        // Each test starts with fresh app data, so this row is the only one listed.
        assertEquals(1, ((ListView) screen.findViewById(R.id.list_items_spiner_activity)).getAdapter().getCount());
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly, buttons included
     * since Button extends TextView. It returns null if there is none, and the caller's
     * performClick then throws.
     */
    private static View viewWithText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void cashBoxDollarButtonOpensEntriesInCashBoxModeWithCurrency2() {
        Sandooqe screen = Robolectric.buildActivity(Sandooqe.class).setup().get();
        viewWithText(screen.getWindow().getDecorView(), app.getString(R.string.sandoq_dolar)).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Dailay_acount.class.getName(), intent.getComponent().getClassName());
        // checkActivity "9" marks cash box mode, and the dollar button passes currency 2.
        assertEquals("9", intent.getStringExtra("checkActivity"));
        assertEquals(2, intent.getIntExtra("currency_type", 0));
    }

    @Test
    public void customReportOpensEntriesWithChosenDates() {
        Sandooqe screen = Robolectric.buildActivity(Sandooqe.class).setup().get();
        screen.displayLocal.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Lets the dialog finish setting up its date fields before the first one is clicked.
        idle();
        TextView from = dialog.findViewById(R.id.firstDate_balence_custome_reporte);
        from.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 1 is February and the field must read
        // 2024-02-03.
        picker.updateDate(2024, 1, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2024-02-03", from.getText().toString());

        dialog.findViewById(R.id.display_custome_reportes_button).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Dailay_acount.class.getName(), intent.getComponent().getClassName());
        assertEquals("9", intent.getStringExtra("checkActivity"));
        assertEquals("2024-02-03", intent.getStringExtra("dateStart"));
        // The end date is whatever the second field shows, left at its default.
        assertEquals(((TextView) dialog.findViewById(R.id.second_date_balence_custome_reporte)).getText().toString(), intent.getStringExtra("dateEnd"));
        assertEquals(1, intent.getIntExtra("currency_type", 0));
        // idTypeAcount must be 0; -1 is only the fallback for a missing extra.
        assertEquals(0, intent.getIntExtra("idTypeAcount", -1));
    }

    @Test
    public void reportShowsPreviousBalanceOnlyWithItsSetting() {
        // Account 90 gets 100 on 2024-01-10 and 30 on 2024-02-05; only the second falls in the
        // February range.
        sql("INSERT INTO acountClient (id, idTypeAcount, acount_name, status, currency_type) VALUES (90, 1, 'Ali', '1', 1)");
        sql("INSERT INTO acount_details (idTypeAcount, idAcount, balence, total_balance, price_paid, price_reaming, details, date, price_piece, count_pieces, status, currency_type)"
                + " VALUES (1, 90, '100', '100', '0', '0', 'old', '2024-01-10', '0', '0', '1', 1), (1, 90, '30', '30', '0', '0', 'new', '2024-02-05', '0', '0', '1', 1)");
        RekldfoseDsporets screen = Robolectric.buildActivity(RekldfoseDsporets.class).setup().get();
        screen.firstDate.setText("2024-02-01");
        screen.secondDate.setText("2024-02-29");
        screen.findViewById(R.id.display_reports).performClick();
        assertEquals(1, screen.reportList.getAdapter().getCount());
        // Without the setting, only the February row shows and the total ends in 30.
        assertTrue(screen.totalText.getText().toString().endsWith(" 30"));

        // With "1", the report adds a first row labelled with the previous total, 100 from
        // January, so the total becomes 100 + 30 = 130.
        new AppPreferences(app).setViewPreviousTotalBalanceInReports("1");
        screen.findViewById(R.id.display_reports).performClick();
        assertEquals(2, screen.reportList.getAdapter().getCount());
        assertTrue(screen.reportList.getAdapter().getItem(0).toString().contains(app.getString(R.string.total_preveuse_balence)));
        assertTrue(screen.totalText.getText().toString().endsWith(" 130"));
    }
}
