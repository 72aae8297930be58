/*
 * Closes a SweetAlertDialog with its animation when the cancel button of the currency delete
 * prompt is pressed.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CancelDeleteDismissListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
    }
}
