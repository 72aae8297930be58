/*
 * Dialog button handler that closes the sort dialog and hands a descending ORDER BY on
 * total_balance_clients to saveOrder.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvoRo.sajal.AcountsPuplice;

/**
 * Sorts the accounts by balance, largest first.
 */
public final class BalanceDescendingOrderClick implements View.OnClickListener {
    public final AcountsPuplice activity;
    public final Dialog dialog;

    public BalanceDescendingOrderClick(AcountsPuplice activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is closed first, so it is gone before the accounts are reordered.
        this.dialog.dismiss();
        // Only DESC differs from the ascending balance handler.
        this.activity.saveOrder("ORDER BY total_balance_clients DESC");
    }
}
