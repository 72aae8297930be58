/*
 * Click handler that closes a dialog and then reloads the accounts list sorted by ascending id.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvoRo.sajal.AllAcountes.AllAcountesCliente;

public final class SortOrderClickListener implements View.OnClickListener {
	public final AllAcountesCliente accountsList;
	public final Dialog dialog;

	public SortOrderClickListener(AllAcountesCliente activity, Dialog dialog2) {
		this.accountsList = activity;
		this.dialog = dialog2;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
		// The argument is a raw ORDER BY clause handed straight to loadAccounts.
		this.accountsList.loadAccounts("ORDER BY id ASC");
	}
}
