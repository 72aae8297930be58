/*
 * Click handler that closes the language dialog and asks the drawer's activity to switch to
 * English through applyLanguage.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * The English button of the language dialog.
 */
public final class DefaultLanguageListener implements View.OnClickListener {
    /**
     * Used only to reach its activity.
     */
    public final DrawerNavigationListener navigationListener;
    public final Dialog dialog;

    public DefaultLanguageListener(DrawerNavigationListener navigationListener, Dialog dialog) {
        this.navigationListener = navigationListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is closed before applyLanguage runs.
        dialog.dismiss();
        navigationListener.activity.applyLanguage("en");
    }
}
