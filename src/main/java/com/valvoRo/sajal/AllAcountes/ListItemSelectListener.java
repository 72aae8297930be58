/*
 * Handles a tap in the SearchItem picker. It stores the item's name, id and typeId in the screen's
 * first-account fields, shows the name in the opener's target TextView, and then dismisses the
 * picker.
 */
package com.valvoRo.sajal.AllAcountes;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import unnamed.SearchItem;

public final class ListItemSelectListener implements AdapterView.OnItemClickListener {

    public final ListSearchDialogOpener opener;
    public final ArrayAdapter arrayAdapter;

    public ListItemSelectListener(ListSearchDialogOpener opener, ArrayAdapter arrayAdapter) {
        this.opener = opener;
        this.arrayAdapter = arrayAdapter;
    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i indexes the adapter's filtered rows. String concatenation turns a null name into the
        // text "null".
        opener.screen.firstAccountName = ((SearchItem) arrayAdapter.getItem(i)).name + "";
        opener.target.setText(opener.screen.firstAccountName);
        opener.screen.firstAccountId = ((SearchItem) arrayAdapter.getItem(i)).id;
        opener.screen.secondTypeId = ((SearchItem) arrayAdapter.getItem(i)).typeId;
        opener.screen.loadingDialog.dismiss();
    }
}
