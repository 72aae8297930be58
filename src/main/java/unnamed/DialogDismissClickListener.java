/*
 * Holds the drawer listener and one dialog so that a single click can act on both; the chat link
 * takes its phone number from the host activity's preferences at click time, not at construction.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final DrawerNavigationListener host;
    public final Dialog dialog;

    public DialogDismissClickListener(final DrawerNavigationListener host, final Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    /**
     * Closes the "about" dialog, then opens a WhatsApp chat with the support number.
     */
    public final void onClick(final View view) {
        this.dialog.dismiss();
        this.host.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + this.host.activity.appPrefs.getPhoneMainCenter())));
    }
}
