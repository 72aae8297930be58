/*
 * Click handler that first closes its dialog, then asks the accounts screen to reload its accounts
 * sorted by date, newest first, by passing the ordering clause as text.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvoRo.sajal.AllAcountes.AllAcountesCliente;

public final class OrderByDateClickListener implements View.OnClickListener {
    public final AllAcountesCliente client;
    public final Dialog dialog;

    public OrderByDateClickListener(final AllAcountesCliente client, final Dialog dialog) {
        this.client = client;
        this.dialog = dialog;
    }

    public final void onClick(final View view) {
        this.dialog.dismiss();
        this.client.loadAccounts("ORDER BY date DESC");
    }
}
