/*
 * SecondAccountSearchDialogOpener uses this as the add row's handler. It hides the picker and
 * passes the search field's current text to the screen's showAddAccountDialog.
 */
package com.valvoRo.sajal.AllAcountes;

import android.view.View;
import android.widget.EditText;

public final class SearchAddClickListener implements View.OnClickListener {
    //    SecondAccountSearchDialogOpener
    public final SecondAccountSearchDialogOpener opener;
    public final EditText text;
    public SearchAddClickListener(SecondAccountSearchDialogOpener opener, EditText text){
        this.opener = opener;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // hide() leaves the picker undismissed; the next click on the opener still builds a new
        // dialog.
        opener.screen.loadingDialog.hide();
        String accountName = text.getText().toString();
        opener.screen.showAddAccountDialog(accountName);
    }
}
