package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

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
        db.insertRow("acountClient", values);
    }

    @Test
    public void signedOutLevelListsNothingAndSendsToSignIn() {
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
        assertFalse(db.updateRow(999, "acountClient", values));
        assertTrue(db.updateRow(1, "acountClient", values));
    }
}
