/*
 * Dismisses the SweetAlertDialog with its animation, then calls the static
 * AcountsPuplice.openSubscriptionScreen with the activity given at construction.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valvoRo.sajal.AcountsPuplice;

/**
 * Confirm button of the subscribe prompt: closes the prompt and opens the subscription screen.
 */
public final class SubscribeConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final AcountsPuplice activity;

    public SubscribeConfirmListener(AcountsPuplice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        AcountsPuplice.openSubscriptionScreen(activity);
    }
}
