/*
 * Handles a click on the account picker's no-results row. It hides the picker and passes whatever
 * is typed in the search field to the screen's showAddAccountDialog.
 */
package com.valvoRo.sajal.AllAcountes;

import android.view.View;
import android.widget.EditText;

public final class EmptyResultClickListener implements View.OnClickListener {
    public final AccountSearchDialogOpener opener;
    public final EditText text;

    public EmptyResultClickListener(AccountSearchDialogOpener opener, EditText text){
        this.opener = opener;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // hide() only makes the dialog invisible; unlike the select path, it does not dismiss it.
        this.opener.screen.loadingDialog.hide();
        String accountName = text.getText().toString();
        this.opener.screen.showAddAccountDialog(accountName);
    }
}
