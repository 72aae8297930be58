/*
 * Hides the given dialog on click; hide() keeps the dialog object so it can be shown again, unlike
 * dismiss().
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class HideDialogClick implements View.OnClickListener {
    public final Dialog dialog;

    public HideDialogClick(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.hide();
    }
}
