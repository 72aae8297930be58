/*
 * Handles a non-English button of the language dialog: it closes the dialog, then passes one
 * language code to the drawer activity's applyLanguage.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * One language button of the language dialog (English has DefaultLanguageListener). The index
 * follows the dialog's button order.
 */
public final class LanguageChoiceListener implements View.OnClickListener {
    /**
     * Read at position index; an index of 9 or more makes onClick throw
     * ArrayIndexOutOfBoundsException. For example, index 2 selects "es".
     */
    public static final String[] LANGUAGES = {"ar", "zh", "es", "fr", "ru", "pt", "de", "ja", "tr"};
    public final DrawerNavigationListener navigationListener;
    public final Dialog dialog;
    public final int index;

    public LanguageChoiceListener(DrawerNavigationListener navigationListener, Dialog dialog, int index) {
        this.navigationListener = navigationListener;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        navigationListener.activity.applyLanguage(LANGUAGES[index]);
    }
}
