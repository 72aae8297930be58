/*
 * Dialog button handler that closes the sort dialog and hands an ascending ORDER BY on
 * total_balance_clients to saveOrder.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvoRo.sajal.AcountsPuplice;

/**
 * Sorts the accounts by balance, smallest first.
 */
public final class BalanceAscendingOrderClick implements View.OnClickListener {
    public final AcountsPuplice activity;
    public final Dialog dialog;

    public BalanceAscendingOrderClick(AcountsPuplice activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is closed first, so it is gone before the accounts are reordered.
        this.dialog.dismiss();
        // The full clause is passed as text, keywords included.
        this.activity.saveOrder("ORDER BY total_balance_clients ASC");
    }
}
