/*
 * Cancel-button handler for the delete confirmation prompt; it only dismisses the prompt with its
 * animation, leaving the type untouched.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissWarningListener implements SweetAlertDialog.OnSweetClickListener {
    @Override // cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
