/*
 * Runs when the user confirms the device-switch dialog. It sends one field update to the
 * subscription record through the activity's permissionsRef, then passes the same dialog to
 * LogoutConfirmListener so both paths share the sign-out steps.
 */
package unnamed;

import java.util.HashMap;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Confirmed move to another device: empties the device id ("serial_number0") of the
 * subscription record, so the account is bound to no device and SubscriptionChecker signs this
 * device out from then on, then signs out as the logout item does.
 */
public final class AccountSwitchConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final DrawerNavigationListener navigationListener;

    public AccountSwitchConfirmListener(DrawerNavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        HashMap<String, Object> release = new HashMap<>();
        // updateChildren changes only this key and leaves the record's other fields alone. Its
        // result is not awaited, so sign-out starts without waiting for the update to finish.
        release.put("serial_number0", "");
        navigationListener.activity.permissionsRef.updateChildren(release);
        new LogoutConfirmListener(navigationListener).onClick(sDialog);
    }
}
