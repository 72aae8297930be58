/*
 * Handles the result of a Firebase Realtime Database read of the user's subscription record and
 * sets the activity's account type to match. With no record, or one lacking serial_number1, it
 * writes a fresh record whose end date is one year ahead. Otherwise it copies owner, status, limit
 * and end date into the activity, repairs a missing or unreadable end date, caches the end date as
 * daysSub, then downgrades or signs out when owner, device, status, count or dates fail. It reads
 * and writes many fields of the shared NavagationDrawerActivity, so fields such as serverTime,
 * accountCount and userUid must be set before the read completes.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.valvoRo.sajal.NavagationDrawerActivity;
import com.valvoRo.sajal.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

public final class SubscriptionChecker implements ValueEventListener {
	/**
	 * Read from serial_number0 and compared with this device's android_id.
	 */
	public String serialNumber;
	public final NavagationDrawerActivity activity;
	public String status;
	/**
	 * Fallback time for new end dates, compared against end dates in seconds.
	 */
	public final long startTime;

	public SubscriptionChecker(NavagationDrawerActivity mainActivity, long time) {
		this.activity = mainActivity;
		this.startTime = time;
	}

	@Override
	public final void onDataChange(DataSnapshot snapshot) {
		Task task;
		FailureHandler failureHandler;

		if (!snapshot.exists() || !snapshot.hasChild("serial_number1")) {
			HashMap userData = new HashMap();
			String model = Build.MODEL;
			userData.put("idActivity", "1");
			userData.put("fName", activity.getResources().getString(R.string.app_name));
			userData.put("phone", "");
			userData.put("id_status", Boolean.FALSE);
			// Both serial fields take this device's android_id, so the later device check passes
			// here.
			userData.put("serial_number0", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
			userData.put("serial_number1", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
			userData.put(activity.serialKey, "2");
			userData.put("userId", activity.userUid);
			userData.put("email", activity.currentUser.getEmail());
			userData.put("country", activity.countryCode);
			userData.put("demo_test", Boolean.FALSE);
			userData.put("status_login", Boolean.TRUE);
			userData.put(activity.alertKey, "415");
			userData.put("userType", "2");
			userData.put("demotTestApp", Boolean.TRUE);
			// The server fills this in milliseconds, which is why later reads divide startDate by
			// 1000.
			userData.put("startDate", ServerValue.TIMESTAMP);
			// End date is one year (in seconds) after the server time, or after the start time if unknown
			long smain = activity.serverTime;
			if (smain <= 0) {
				// For example, startTime 1000 gives an end date of 31557926.
				userData.put(activity.endDateKey, Long.valueOf(startTime + 31556926));
			} else {
				userData.put(activity.endDateKey, Long.valueOf(smain + 31556926));
			}
			userData.put("token", activity.blankValue);
			userData.put("details", model);
			userData.put("imageUser", "");
			userData.put("adrees_shope", "");
			userData.put("counter_user", activity.primaryValue);
			userData.put(activity.subTypeKey, activity.primaryValue);
			userData.put("counterClientsDefalute", activity.thresholdValue);
			userData.put("fd", "1731868815");
			userData.put("typeConection", "offline");
			userData.put("typeRegister", "phone");
			userData.put("versionCode", activity.versionCode);
			// The task and handler are attached after the if/else, so both branches share one
			// failure hookup.
			task = activity.permissionsRef.setValue(userData).addOnSuccessListener(new SuccessHandler(5));
			failureHandler = new FailureHandler(9);
		} else {

			// A missing child makes getValue return null and unboxing throw, sending control to
			// the catch.
			try {
				activity.pendingValue = (String) snapshot.child(activity.serialKey).getValue(String.class);
				String serial = (String) snapshot.child("serial_number0").getValue(String.class);
				this.serialNumber = serial;
				this.status = (String) snapshot.child(activity.subTypeKey).getValue(String.class);
				activity.defaultLimit = (String) snapshot.child(activity.alertKey).getValue(String.class);
				if (snapshot.hasChild(activity.endDateKey)) {
					long longValue = ((Long) snapshot.child(activity.endDateKey).getValue(Long.TYPE)).longValue();
					if (longValue > 0) {
						activity.lastBackupTime = longValue;
					} else if (longValue == 0) {
						// A zero end date becomes startDate in seconds plus one year; a negative
						// one is left as it was. Example: startDate 1000000000 gives 1000000 +
						// 31556926 = 32556926.
						activity.lastBackupTime = (((Long) snapshot.child("startDate").getValue(Long.class)).longValue() / 1000) + 31556926;
					}
				} else {
					// With no stored end date, it is computed locally and written back with
					// 2629743 more added.
					activity.lastBackupTime = (((Long) snapshot.child("startDate").getValue(Long.class)).longValue() / 1000) + 31556926;
					HashMap endDateUpdate = new HashMap();
					endDateUpdate.put(activity.endDateKey, Long.valueOf(activity.lastBackupTime + 2629743));
					activity.permissionsRef.updateChildren(endDateUpdate).addOnSuccessListener(new SuccessHandler(1)).addOnFailureListener(new FailureHandler(6));
				}
				AppPreferences sharedPreferencesImp = activity.appPrefs;
				String daysSub = String.valueOf(activity.lastBackupTime);
				SharedPreferences.Editor edit = sharedPreferencesImp.editor;
				edit.putString("daysSub", daysSub);
				edit.apply();

			} catch (Exception error) {
				try {
					// The fallback adds both offsets at once and writes the result back; failures
					// here are swallowed.
					activity.lastBackupTime = (((Long) snapshot.child("startDate").getValue(Long.TYPE)).longValue() / 1000) + 31556926 + 2629743;
					HashMap endDateFix = new HashMap();
					endDateFix.put(activity.endDateKey, Long.valueOf(activity.lastBackupTime));
					activity.permissionsRef.updateChildren(endDateFix).addOnSuccessListener(new SuccessHandler(2)).addOnFailureListener(new ExceptionLogger(error, 1));
				} catch (Exception ignored) {
					ignored.toString();
				}
			}
			if (activity.lastBackupTime <= 0) {
				activity.lastBackupTime = (((Long) snapshot.child("startDate").getValue(Long.class)).longValue() / 1000) + 31556926;
			}
			// These expressions give "4" and "1": owner match plus status "4" gives type 4 and
			// voice on, otherwise type 1.
			if (activity.pendingValue.equals(activity.userUid) && this.status.equals("14".replace("1", ""))) {
				activity.accountTypeHelper.setAccountType(4);
				AppPreferences sharedPreferencesImp = activity.appPrefs;
				sharedPreferencesImp.setVoiceEnabled(true);
			} else {
				Integer accountType = Integer.parseInt("14".replace("4", ""));
				activity.accountTypeHelper.setAccountType(accountType);
				int selectCount = activity.accountCount;
				if (selectCount >= 335 && activity.accountTypeHelper.getAccountType() != 4) {
					AppPreferences prefs = activity.appPrefs;
					prefs.setVoiceEnabled(false);
					activity.accountTypeHelper.setAccountType(1);
				}
			}

			// Type 4 without ownership signs out and closes all activities.
			if (activity.accountTypeHelper.getAccountType() == 4 && !activity.pendingValue.equals(activity.userUid)) {
				activity.accountTypeHelper.setAccountType(1);
				FirebaseAuth.getInstance().signOut();
				activity.finishAffinity();
			}
			if (this.status.equals("0") || activity.accountTypeHelper.getAccountType() <= 0) {
				FirebaseAuth.getInstance().signOut();
				activity.finishAffinity();
			}
			// The record must hold this device's android_id and a userId equal to both userUid and
			// userAddress.
			if (!this.serialNumber.equals(Settings.Secure.getString(activity.getContentResolver(), "android_id")) || !((String) snapshot.child("userId").getValue(String.class)).equals(activity.userUid) || !((String) snapshot.child("userId").getValue(String.class)).equals(activity.userAddress)) {
				Integer accountType = Integer.parseInt("14".replace("4", ""));
				activity.accountTypeHelper.setAccountType(accountType);
				NavagationDrawerActivity.signOutAndFinish(activity);
			}

			// Returns early only when the count is within defaultLimit, startTime is not past the
			// end date, and serverTime is unknown or not past it.
			if (activity.accountCount <= Integer.parseInt(activity.defaultLimit)) {
				long time = this.startTime;
				long endDate = activity.lastBackupTime;
				if (time <= endDate) {
					long serverTime = activity.serverTime;
					if (serverTime <= 0 || serverTime <= endDate) {
						return;
					}
				}
			}
			// A limit or date check failed, so the account drops to type 1.
			activity.accountTypeHelper.setAccountType(1);
			AppPreferences prefs = activity.appPrefs;
			prefs.setVoiceEnabled(false);
			HashMap updates = new HashMap();
			// The same map is reused below, so the alertKey value is sent again if the expiry
			// write follows.
			if (activity.accountCount > Integer.parseInt(activity.defaultLimit)) {
				updates.put(activity.alertKey, "20");
				activity.permissionsRef.updateChildren(updates).addOnSuccessListener(new SuccessHandler(3)).addOnFailureListener(new FailureHandler(7));
			}
			long serverTime = activity.serverTime;
			// Only a known server time past the end date writes the expired state; otherwise just
			// the local downgrade stays.
			if (serverTime <= 0 || serverTime <= activity.lastBackupTime) {
				return;
			}
			updates.put(activity.serialKey, "2");
			updates.put(activity.subTypeKey, activity.secondaryValue);
			task = activity.permissionsRef.updateChildren(updates).addOnSuccessListener(new SuccessHandler(4));
			failureHandler = new FailureHandler(8);
		}
		task.addOnFailureListener(failureHandler);
	}

	@Override
	public final void onCancelled(DatabaseError databaseError) {
		// The error becomes an exception that is discarded; nothing changes on cancel.
		databaseError.toException();
	}
}
