/*
 * Exercises sign-in through the sign-in screen, logout from the main screen's drawer, and the
 * redirect a signed-out user gets on opening accounts. Results are read from the userInfo
 * preferences, the Firebase current user, the access level and the next activity Robolectric
 * recorded as started.
 */
package com.valvoRo.sajal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccessManager;
import unnamed.AccountDatabase;

/** Sign-in, sign-out and the gates that send a signed-out user to the sign-in screen (issue 7). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fills in the name and a fixed phone, clicks sign-in and idles, so the sign-in completes
     * before the caller asserts.
     */
    private RslkjifalfjeeoilkkasjffjfhhsJossskr signIn(String name) {
        RslkjifalfjeeoilkkasjffjfhhsJossskr screen = Robolectric.setupActivity(RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
        screen.nameInput.setText(name);
        screen.phoneInput.setText("777123456");
        screen.signInButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private SharedPreferences userInfo() {
        return app.getSharedPreferences("userInfo", 0);
    }

    @Test
    public void signInWritesUserInfoAndOpensMainScreen() {
        RslkjifalfjeeoilkkasjffjfhhsJossskr screen = signIn("Ali");
        // userAdress and userT are the keys exactly as the sign-in screen writes them; the address
        // must be the Firebase uid.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), userInfo().getString("userAdress", null));
        assertEquals("2", userInfo().getString("userT", null));
        assertEquals("777123456", userInfo().getString("phone", null));
        assertEquals(1, new AccessManager(app).getAccessLevel());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NavagationDrawerActivity.class.getName(), next.getComponent().getClassName());
        // The sign-in screen must finish itself after launching the main screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyNameIsRefusedAndWritesNothing() {
        // Two spaces count as empty, so the name is trimmed before it is checked.
        RslkjifalfjeeoilkkasjffjfhhsJossskr screen = signIn("  ");
        assertEquals(app.getString(R.string.sign_in_enter_name), ShadowToast.getTextOfLatestToast());
        assertTrue(userInfo().getAll().isEmpty());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void logoutConfirmSignsOutAndClearsUserInfo() {
        signIn("Ali");
        // Clears the launch made by sign-in, so the next started activity is the one logout
        // causes.
        shadowOf(app).clearNextStartedActivities();
        NavagationDrawerActivity main = MainScreenTest.mainScreen();
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_log_out, 0);
        // The confirm button of the SweetAlert dialog that the logout item opens.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(userInfo().getAll().isEmpty());
        // Logout drops the level to 0, below the 1 that sign-in sets.
        assertEquals(0, new AccessManager(app).getAccessLevel());
        assertEquals(RslkjifalfjeeoilkkasjffjfhhsJossskr.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutUserOpeningAccountsIsSentToSignIn() {
        // An active account of type 6 is present, so the redirect is checked with data in place;
        // this test never signs in.
        new AccountDatabase(app).getWritableDatabase().execSQL("INSERT INTO acountClient (idTypeAcount, acount_name, status) VALUES (?, ?, ?)", new Object[]{6, "Ali", "1"});
        Robolectric.buildActivity(AcountsPuplice.class, new Intent(app, AcountsPuplice.class).putExtra("typeAcount", "6")).setup();
        assertEquals(RslkjifalfjeeoilkkasjffjfhhsJossskr.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
