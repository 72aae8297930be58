/*
 * Handles a tap in a SearchItem picker opened by PlainSearchDialogOpener and fills the screen's
 * second-account side. The name goes to secondAccountName and to the opener's target view, the id
 * to expenseCount, and the typeId to firstTypeId.
 */
package com.valvoRo.sajal.AllAcountes;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import unnamed.SearchItem;

public final class PlainItemSelectListener implements AdapterView.OnItemClickListener {
   //PlainSearchDialogOpener
    public final PlainSearchDialogOpener opener;
    public final ArrayAdapter arrayAdapter;

    public PlainItemSelectListener(PlainSearchDialogOpener opener, ArrayAdapter arrayAdapter){
        this.opener = opener;
        this.arrayAdapter = arrayAdapter;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        opener.screen.secondAccountName = ((SearchItem) arrayAdapter.getItem(i)).name + "";
        opener.target.setText(opener.screen.secondAccountName);
        // The id is stored in expenseCount, the same field SearchItemSelectListener fills with the
        // chosen account id.
        opener.screen.expenseCount = ((SearchItem) arrayAdapter.getItem(i)).id;
        opener.screen.firstTypeId = ((SearchItem) arrayAdapter.getItem(i)).typeId;

        opener.screen.loadingDialog.dismiss();
    }
}
