/*
 * Handles a tap in the second account picker. The chosen AccountItem's typeId goes to firstTypeId,
 * its name to secondAccountName, and its id to expenseCount, and then the picker is dismissed.
 */
package com.valvoRo.sajal.AllAcountes;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import unnamed.AccountItem;

public final class SearchItemSelectListener implements AdapterView.OnItemClickListener {
   //    SecondAccountSearchDialogOpener  second search Option
    public final SecondAccountSearchDialogOpener opener;
    public final ArrayAdapter arrayAdapter;

    public SearchItemSelectListener(SecondAccountSearchDialogOpener opener, ArrayAdapter arrayAdapter){
        this.opener = opener;
        this.arrayAdapter = arrayAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // getItem(i) reads from the adapter's filtered rows, so the position matches the row the
        // user sees.
        int secondAcountId = ((AccountItem) arrayAdapter.getItem(i)).id;
        opener.screen.firstTypeId = ((AccountItem) arrayAdapter.getItem(i)).typeId;
        opener.screen.secondAccountName = ((AccountItem) arrayAdapter.getItem(i)).name + "";
        opener.screen.expenseCount = secondAcountId;
        opener.screen.loadingDialog.dismiss();
    }
}
