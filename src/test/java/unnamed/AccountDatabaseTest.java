/*
 * Tests AccountDatabase under Robolectric, starting every test from one client account made in
 * oneAccount. They check that getClientAccounts follows the access level set through
 * AccessManager, and that level 0 starts RslkjifalfjeeoilkkasjffjfhhsJossskr. They check that
 * updateRow reports whether a row was found. versionTwoFile writes a version 2 "sajal" file by
 * hand; the last two tests reopen it through AccountDatabase to check that the upgrade keeps
 * account ids and that a failing upgrade leaves the file at version 2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvoRo.sajal.RslkjifalfjeeoilkkasjffjfhhsJossskr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AccountDatabaseTest {
    private Application app;
    private AccountDatabase db;

    @Before
    public void oneAccount() {
        app = RuntimeEnvironment.getApplication();
        db = new AccountDatabase(app);
        HashMap<String, Object> values = new HashMap<>();
        values.put("idTypeAcount", 5);
        values.put("acount_name", "Ali");
        values.put("status", "1");
        // As the first row of a fresh table this account is expected to get id 1, which
        // updatingAMissingRowReportsFailure relies on.
        db.insertRow("acountClient", values);
    }

    @Test
    public void signedOutLevelListsNothingAndSendsToSignIn() {
        // The same query must return nothing and start RslkjifalfjeeoilkkasjffjfhhsJossskr at
        // level 0, then find the one account at level 1.
        new AccessManager(app).setAccessLevel(0);
        assertTrue(db.getClientAccounts(5, 1).isEmpty());
        assertEquals(RslkjifalfjeeoilkkasjffjfhhsJossskr.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        new AccessManager(app).setAccessLevel(1);
        assertEquals(1, db.getClientAccounts(5, 1).size());
    }

    @Test
    public void updatingAMissingRowReportsFailure() {
        HashMap<String, Object> values = new HashMap<>();
        values.put("status", "0");
        // No row has id 999, so the update must return false rather than throw; id 1 is the
        // account made in oneAccount.
        assertFalse(db.updateRow(999, "acountClient", values));
        assertTrue(db.updateRow(1, "acountClient", values));
    }

    // A version 2 file with account 2 deleted: accounts 1 and 3, and a detail row of account 3.
    private SQLiteDatabase versionTwoFile() {
        // The helper made in oneAccount is closed first, so no open connection holds the file
        // while it is deleted and rebuilt.
        db.close();
        app.deleteDatabase("sajal");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("sajal"), null);
        // Closes every CREATE TABLE with the three timestamp columns and the final parenthesis.
        String stamps = ", created_at TEXT, updated_at TEXT, deleted_at TEXT)";
        old.execSQL("CREATE TABLE typeAcount (id INTEGER PRIMARY KEY AUTOINCREMENT, category_name TEXT,"
                + " status TEXT, typeUser INTEGER DEFAULT 0" + stamps);
        old.execSQL("CREATE TABLE acountClient (id INTEGER PRIMARY KEY AUTOINCREMENT, idTypeAcount INTEGER DEFAULT 0,"
                + " acount_name TEXT, total_balance TEXT, phone TEXT, status TEXT, price_piece TEXT, count_pieces TEXT,"
                + " currency_type INTEGER DEFAULT 0, typeUser INTEGER DEFAULT 0" + stamps);
        old.execSQL("CREATE TABLE acount_details (id INTEGER PRIMARY KEY AUTOINCREMENT, idTypeAcount INTEGER DEFAULT 0,"
                + " idAcount INTEGER DEFAULT 0, idTransactionDAte TEXT, balence TEXT, total_balance TEXT, price_paid TEXT,"
                + " price_reaming TEXT, details TEXT, date TEXT, price_piece TEXT, count_pieces TEXT, status TEXT, image TEXT,"
                + " currency_type INTEGER DEFAULT 0, typeUser INTEGER DEFAULT 0, uid_date TEXT" + stamps);
        // Ids 1 and 3 leave a gap where 2 was, and the detail row points at idAcount 3, so the
        // join after the upgrade finds Omar only if ids are kept as they are.
        old.execSQL("INSERT INTO acountClient (id, idTypeAcount, acount_name, status) VALUES (1, 5, 'Ali', '1'), (3, 5, 'Omar', '1')");
        old.execSQL("INSERT INTO acount_details (idTypeAcount, idAcount, balence, status) VALUES (5, 3, '250', '1')");
        // Version 2 makes the next open through AccountDatabase run its upgrade from that version.
        old.setVersion(2);
        return old;
    }

    @Test
    public void upgradeFromVersionTwoKeepsAccountIds() {
        // The raw connection is closed so that AccountDatabase opens the file itself and upgrades
        // it.
        versionTwoFile().close();
        Cursor owner = new AccountDatabase(app).getReadableDatabase().rawQuery(
                "SELECT ac.acount_name FROM acountClient ac JOIN acount_details ad ON ac.id = ad.idAcount", null);
        assertTrue(owner.moveToFirst());
        assertEquals("Omar", owner.getString(0));
        owner.close();
    }

    @Test
    public void failedUpgradeStepKeepsTheOldVersion() {
        SQLiteDatabase old = versionTwoFile();
        // A row with NULL currency_type is the input the upgrade is expected to fail on with
        // NumberFormatException.
        old.execSQL("INSERT INTO acountClient (acount_name, currency_type) VALUES ('Sami', NULL)");
        old.close();
        assertThrows(NumberFormatException.class, () -> new AccountDatabase(app).getWritableDatabase());
        // Opened read-only so that checking cannot change the file; version 2 shows the failed
        // step stored no new version.
        SQLiteDatabase after = SQLiteDatabase.openDatabase(app.getDatabasePath("sajal").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(2, after.getVersion());
        after.close();
    }
}
