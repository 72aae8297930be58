/*
 * Checks the home fragment and the navigation drawer against the seeded database. home hosts a
 * HomeFragment in a plain FragmentActivity and drains the looper, so the grid and tiles are bound
 * before any test reads them. mainScreen builds NavagationDrawerActivity without onCreate and
 * wires the drawer by hand. Tests reshape typeAcount and acount_details through sql, then inspect
 * views, started intents, dialogs, preferences or query results. signedIn sets access level 1
 * before every test.
 */
package com.valvoRo.sajal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentController;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import com.valvoRo.sajal.AllAcountes.Dailay_acount;

import java.util.concurrent.TimeUnit;

import unnamed.AccessManager;
import unnamed.AccountDatabase;
import unnamed.AppPreferences;
import unnamed.DrawerNavigationListener;

/** Home screen and drawer (issue 8), behind the main screen's package check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * NavagationDrawerActivity built without onCreate (under this package it ends the process),
     * given its layout and the fields onCreate's own lines set for the drawer and the toolbar.
     */
    static NavagationDrawerActivity mainScreen() {
        NavagationDrawerActivity activity = Robolectric.buildActivity(NavagationDrawerActivity.class).get();
        ((FragmentController) ReflectionHelpers.getField(activity, "mFragments")).attachHost(null);
        activity.setContentView(R.layout.activity_navagation_drawer);
        activity.appPrefs = new AppPreferences(activity);
        activity.drawerLayout = activity.findViewById(R.id.drawer_layout);
        // The toggle and the listener are built the same way onCreate builds them, so a drawer
        // item reaches DrawerNavigationListener.
        activity.drawerToggle = new ActionBarDrawerToggle(activity, activity.drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        activity.navigationView = activity.findViewById(R.id.nav_view);
        activity.navigationView.setNavigationItemSelectedListener(new DrawerNavigationListener(activity));
        return activity;
    }

    private HomeFragment home() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        HomeFragment fragment = new HomeFragment();
        // commitNow attaches the fragment at once, and idling then runs what it posted, so the
        // lists are filled before the test reads them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private void sql(String statement, Object... args) {
        new AccountDatabase(app).getWritableDatabase().execSQL(statement, args);
    }

    private String startedClass() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // in order.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Before
    public void signedIn() {
        new AccessManager(app).setAccessLevel(1);
    }

    @Test
    public void gridShowsTypesWithBalancesAndTapOpensAccounts() {
        // Only types 2 and 5 stay active, so the grid holds two tiles, with type 2 first.
        sql("UPDATE typeAcount SET status = '0' WHERE id NOT IN (2, 5)");
        sql("INSERT INTO acount_details (idTypeAcount, balence, status, currency_type) VALUES (2, '1500', '1', 1), (5, '-40', '1', 1)");
        RecyclerView grid = home().accountsList;
        assertEquals(2, grid.getChildCount());
        assertEquals(app.getString(R.string.sijal_count), ((TextView) grid.getChildAt(0).findViewById(R.id.name_type_acaount)).getText().toString());
        // A balance of 1500 shows with grouping as "1,500"; the -40 tile shows "40" with no sign,
        // and its colour is red.
        assertEquals("1,500", ((TextView) grid.getChildAt(0).findViewById(R.id.balence_type_acaount)).getText().toString());
        TextView second = grid.getChildAt(1).findViewById(R.id.balence_type_acaount);
        assertEquals("40", second.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.Red), second.getCurrentTextColor());

        grid.getChildAt(1).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AcountsPuplice.class.getName(), intent.getComponent().getClassName());
        // Tapping the second tile passes its type id as the string "5".
        assertEquals("5", intent.getStringExtra("typeAcount"));
    }

    @Test
    public void cashBoxTileSumsCashBoxRowsAndTurnsRedWhenNegative() {
        // Of three type-1 rows, 100 and -250 have total_balance '00' while 999 has '0'; the tile
        // shows "150" in red, the size of 100 - 250 = -150, and the 999 row is left out.
        sql("INSERT INTO acount_details (idTypeAcount, balence, total_balance, status, currency_type) VALUES (1, '100', '00', '1', 1), (1, '-250', '00', '1', 1), (1, '999', '0', '1', 1)");
        HomeFragment home = home();
        TextView cashBox = home.fundBalanceView;
        assertEquals("150", cashBox.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.Red), cashBox.getCurrentTextColor());
        // nothing is dated today: a zero balance is not negative
        assertEquals(ContextCompat.getColor(app, R.color.colorgreen), home.dailyBalanceView.getCurrentTextColor());
    }

    @Test
    public void receiptsShortcutOpensEntriesInItsMode() {
        home().rootView.findViewById(R.id.sanad_qapth).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Dailay_acount.class.getName(), intent.getComponent().getClassName());
        // The receipts shortcut opens Dailay_acount with checkActivity set to "3".
        assertEquals("3", intent.getStringExtra("checkActivity"));
    }

    @Test
    public void firstRunTypeDialogPersonalChoiceHidesBusinessTypes() {
        home();
        // Advancing the clock 3.5 seconds runs the delayed post that shows the first-run dialog,
        // on which the personal choice is then clicked.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.personal_acounte).performClick();

        // The personal choice stores firstRun as false and the type as "2", and leaves ids 1, 3
        // and 6 with status '0'.
        assertFalse(app.getSharedPreferences("firstOpenCheckDalog", 0).getBoolean("firstRun", true));
        assertEquals("2", app.getSharedPreferences("typeAcaountesApp", 0).getString("typeAcounteCheck", ""));
        Cursor cursor = new AccountDatabase(app).getReadableDatabase().rawQuery("SELECT group_concat(id) FROM typeAcount WHERE status = '0'", null);
        cursor.moveToFirst();
        assertEquals("1,3,6", cursor.getString(0));
        cursor.close();
    }

    @Test
    public void drawerCurrenciesItemOpensCurrencies() {
        mainScreen().navigationView.getMenu().performIdentifierAction(R.id.crueny_type_defalute, 0);
        assertEquals(CurencyActivity.class.getName(), startedClass());
    }

    @Test
    public void languageChoiceStoresLanguageAndRenamesOnlyUnusedDefaultTypes() {
        // Renaming types 2 and 6 to "x" makes it visible which types the language change
        // overwrites.
        sql("UPDATE typeAcount SET category_name = 'x' WHERE id IN (2, 6)");
        // type 6 is in use; the entry's account id (3) is another type's id
        sql("INSERT INTO acount_details (idTypeAcount, idAcount, balence, status, currency_type) VALUES (6, 3, '10', '1', 1)");
        mainScreen().navigationView.getMenu().performIdentifierAction(R.id.language_app, 0);
        // the activity's recreate() is posted to the main looper, which is not run here
        ShadowDialog.getLatestDialog().findViewById(R.id.englishe_language).performClick();

        // After English is chosen, the language is "en"; unused types 2 and 3 get English names,
        // type 6 keeps "x", and the entry's idAcount of 3 does not protect type 3.
        assertEquals("en", app.getSharedPreferences("CommonPrefs", 0).getString("Language", ""));
        Cursor cursor = new AccountDatabase(app).getReadableDatabase().rawQuery("SELECT group_concat(category_name, '|') FROM typeAcount WHERE id IN (2, 3, 6) ORDER BY id", null);
        cursor.moveToFirst();
        assertEquals("General accounts|Suppliers register|x", cursor.getString(0));
        cursor.close();
    }

    @Test
    public void toolbarMenuHasItsItems() {
        NavagationDrawerActivity activity = mainScreen();
        // onCreateOptionsMenu fills a bare MenuBuilder, so the items can be checked without a
        // toolbar.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.type_acount_app));
        assertNotNull(menu.findItem(R.id.share_app_from_tool_par));
        activity.onOptionsItemSelected(menu.findItem(R.id.setting_app));
        assertEquals(UserActivity.class.getName(), startedClass());
    }

    @Test
    public void backClosesAnOpenDrawer() {
        NavagationDrawerActivity activity = mainScreen();
        // the app's Arabic screens lay out right to left, where the start drawer is on the right
        activity.drawerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // Passing false opens the drawer without animation, so it is open at once; onBackPressed
        // must then close it.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }
}
