/*
 * Confirm-button handler for the warning dialog shown when editing is disabled; it only dismisses
 * that dialog with its animation.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissAlertListener implements SweetAlertDialog.OnSweetClickListener {
    @Override // cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
