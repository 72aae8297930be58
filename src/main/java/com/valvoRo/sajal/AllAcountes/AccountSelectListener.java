/*
 * Handles a tap in the account picker. It copies the tapped AccountItem's name, id and typeId into
 * the screen's firstAccountName, firstAccountId and secondTypeId, then dismisses the picker.
 */
package com.valvoRo.sajal.AllAcountes;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import unnamed.AccountItem;

public final class AccountSelectListener implements AdapterView.OnItemClickListener {
    public final AccountSearchDialogOpener opener;
    public final ArrayAdapter arrayAdapter;

    public AccountSelectListener(AccountSearchDialogOpener opener, ArrayAdapter arrayAdapter){
        this.opener = opener;
        this.arrayAdapter = arrayAdapter;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // getItem(i) reads the adapter's current, possibly filtered rows, so i indexes what is on
        // screen, not optionsList.
        int secondAcountId = ((AccountItem) arrayAdapter.getItem(i)).id;
        opener.screen.firstAccountName = ((AccountItem) arrayAdapter.getItem(i)).name + "";
        opener.screen.firstAccountId = secondAcountId;
        opener.screen.secondTypeId = ((AccountItem) arrayAdapter.getItem(i)).typeId;
        opener.screen.loadingDialog.dismiss();
    }
}
