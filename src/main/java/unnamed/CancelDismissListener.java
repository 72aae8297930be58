/*
 * Closes a SweetAlertDialog with its animation; used as the cancel action of the storage warning.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CancelDismissListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
    }
}
