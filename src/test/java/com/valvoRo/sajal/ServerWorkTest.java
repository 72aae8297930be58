/*
 * Drives the main screen's server-side checks under Robolectric. A subscription record under the
 * user's permissions node is read by SubscriptionChecker, which sets the access level, stores the
 * end date or signs the user out. A version node feeds VersionCheckListener, which shows an update
 * dialog. Other tests cover the push service, the cash box video link read from Firestore and the
 * home fragment's ad container. Firebase callbacks arrive on the main looper, so every step that
 * writes or listens idles the looper before asserting.
 */
package com.valvoRo.sajal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;

import unnamed.AccessManager;
import unnamed.AppPreferences;
import unnamed.SubscriptionChecker;
import unnamed.VersionCheckListener;

/** Subscription, version check, push, video links and ads (issue 14), behind the main screen's check. */
@RunWith(RobolectricTestRunner.class)
public class ServerWorkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Seconds since the epoch, the unit end_date uses here; paidRecord writes startDate as now *
     * 1000, in milliseconds.
     */
    private final long now = System.currentTimeMillis() / 1000;

    @Before
    public void signedIn() {
        // Set before any check, because the checker compares paidRecord's serial_number0 and
        // serial_number1 with this id: "device-1" matches, and "device-2" makes the checker sign
        // out.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        FirebaseAuth.getInstance().signInWithEmailAndPassword("device-1S@gmail.com", "secret");
        // Every test starts at level one, so a jump to four, or a return to one, comes from the
        // code under test.
        new AccessManager(app).setAccessLevel(1);
    }

    /** The main screen without onCreate, with the fields onCreate's lines set before the check. */
    private NavagationDrawerActivity mainScreen() {
        // get() without create() keeps onCreate from running, so the fields onCreate would set are
        // filled in by hand below, before any check reads them.
        NavagationDrawerActivity activity = Robolectric.buildActivity(NavagationDrawerActivity.class).get();
        activity.appPrefs = new AppPreferences(activity);
        activity.accountTypeHelper = new AccessManager(activity);
        activity.currentUser = FirebaseAuth.getInstance().getCurrentUser();
        activity.userUid = activity.currentUser.getUid();
        activity.userAddress = activity.userUid;
        activity.serialKey = "serial_number2";
        activity.endDateKey = "end_date";
        activity.alertKey = "alert_message";
        activity.subTypeKey = "subType";
        // The permissions node of this user; check and read both go through this one reference.
        activity.permissionsRef = FirebaseDatabase.getInstance().getReference("uapaioajlsdkkfoaiwe687sdahwasosa95an").child(activity.userUid).child("permations");
        return activity;
    }

    private NavagationDrawerActivity check(HashMap<String, Object> record) {
        NavagationDrawerActivity activity = mainScreen();
        // A null record leaves the node empty, which is the new-user case.
        if (record != null) {
            // Written before the listener is attached, so the single read sees the record.
            activity.permissionsRef.setValue(record);
        }
        // The checker gets now from the test, so end dates built from it compare against the same
        // instant.
        activity.permissionsRef.addListenerForSingleValueEvent(new SubscriptionChecker(activity, now));
        // Without idling, the assertions would run before the checker's callback.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A record as an administrator writes it for a paid user, ending at endDate. */
    private HashMap<String, Object> paidRecord(String device, long endDate) {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        HashMap<String, Object> record = new HashMap<>();
        record.put("serial_number0", device);
        record.put("serial_number1", device);
        record.put("serial_number2", uid);
        // replace drops the "1", so subType is "4", the value the level-four test relies on.
        record.put("subType", "14".replace("1", ""));
        record.put("alert_message", "415");
        record.put("userId", uid);
        record.put("startDate", now * 1000);
        // In seconds: now + 30 * 86400 is thirty days ahead, and now - 86400 is one day past.
        record.put("end_date", endDate);
        return record;
    }

    private DataSnapshot read(DatabaseReference reference) {
        // A one-slot array, because the anonymous listener can only capture effectively final
        // locals; it stays null if no snapshot is delivered.
        DataSnapshot[] result = new DataSnapshot[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Delivers the snapshot before result[0] is read.
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    private HomeFragment home() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        HomeFragment fragment = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Advances the looper by a second, so delayed posts from the fragment run before the
        // caller inspects its views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return fragment;
    }

    @Test
    public void newUserGetsAnUnpaidRecordAndStaysAtLevelOne() {
        // No record is written, so the checker must create one for the new user.
        NavagationDrawerActivity activity = check(null);
        DataSnapshot record = read(activity.permissionsRef);
        assertEquals("device-1", record.child("serial_number0").getValue(String.class));
        // serial_number2 is expected to hold "2" in the created record, though paidRecord puts the
        // uid there.
        assertEquals("2", record.child("serial_number2").getValue(String.class));
        assertEquals(1, new AccessManager(app).getAccessLevel());
    }

    @Test
    public void paidRecordAheadGivesLevelFourAndDaysSub() {
        // With now = 1,000,000 the end date is 3,592,000, which is 2,592,000 seconds ahead;
        // daysSub must hold that same number as text.
        check(paidRecord("device-1", now + 30 * 86400));
        assertEquals(4, new AccessManager(app).getAccessLevel());
        assertEquals(String.valueOf(now + 30 * 86400), new AppPreferences(app).prefs.getString("daysSub", ""));
    }

    @Test
    public void expiredRecordGoesBackToLevelOne() {
        // Starting at four shows that the checker actively lowers the level when the end date is
        // one day past.
        new AccessManager(app).setAccessLevel(4);
        check(paidRecord("device-1", now - 86400));
        assertEquals(1, new AccessManager(app).getAccessLevel());
    }

    @Test
    public void recordBoundToAnotherDeviceSignsOut() {
        // Both device slots name a device other than the ANDROID_ID set in signedIn.
        check(paidRecord("device-2", now + 30 * 86400));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() {
        NavagationDrawerActivity activity = mainScreen();
        DatabaseReference versions = FirebaseDatabase.getInstance().getReference().child("version_app").child("versions");
        // The test relies on 1000 being greater than the app's own version code.
        versions.setValue(Collections.singletonMap("versionCode", 1000));
        // A continuous listener rather than a single read; idling delivers the current value once.
        versions.addValueEventListener(new VersionCheckListener(activity));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.update_application));
    }

    @Test
    public void pushWithNotificationIsShownAndDataOnlyIsNot() {
        PushNotificaitonClass service = Robolectric.buildService(PushNotificaitonClass.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // An empty bundle carries no notification part, so nothing may be posted.
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        assertEquals(0, shadowOf(manager).size());

        Bundle message = new Bundle();
        // The gcm.n.* keys make up the notification part of a RemoteMessage, which the service
        // must show.
        message.putString("gcm.n.title", "عرض جديد");
        message.putString("gcm.n.body", "تفاصيل");
        service.onMessageReceived(new RemoteMessage(message));
        // The service is expected to post under id 1, with the title in the standard android.title
        // extra.
        assertEquals("عرض جديد", shadowOf(manager).getNotification(1).extras.getString("android.title"));
    }

    @Test
    public void videoLinkFromFirestoreShowsTheCashBoxVideo() {
        // Marks the first run as done before home() creates the fragment.
        app.getSharedPreferences("firstOpenCheckDalog", 0).edit().putBoolean("firstRun", false).commit();
        // home() is expected to load this link, and the cash box screen built afterwards must then
        // show its video layout.
        FirebaseFirestore.getInstance().collection("videoSajalHisabat").document("videoShareLinke")
                .set(Collections.singletonMap("videwSandooqe", "https://video.example/cash-box"));
        home();
        Sandooqe cashBox = Robolectric.buildActivity(Sandooqe.class).setup().get();
        assertEquals(View.VISIBLE, cashBox.videoLayout.getVisibility());
    }

    @Test
    public void adContainerIsHiddenAtLevelFour() {
        // The level is set before the fragment is created, so its first layout already sees four.
        new AccessManager(app).setAccessLevel(4);
        assertEquals(View.GONE, home().adContainer.getVisibility());
    }
}
