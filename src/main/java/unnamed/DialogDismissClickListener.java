package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final DialogActionHolder host;
    public final Dialog dialog;

    public DialogDismissClickListener(final DialogActionHolder host, final Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    /**
     * Closes the dialog before the host's owner is told the action was confirmed.
     */
    public final void onClick(final View view) {
        this.dialog.dismiss();
        this.host.owner.onConfirmed();
    }
}
