/*
 * AccountSearchDialogOpener uses this as the add row's handler. It hides the picker and passes the
 * search field's text to the screen's showAddAccountDialog.
 */
package com.valvoRo.sajal.AllAcountes;

import android.view.View;
import android.widget.EditText;

public final class SearchSubmitClickListener implements View.OnClickListener {
    public final AccountSearchDialogOpener opener;
    public final EditText text;

    public SearchSubmitClickListener(AccountSearchDialogOpener opener, EditText text){
        this.opener = opener;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // Hiding comes first so the add-account dialog is not shown over the picker.
        this.opener.screen.loadingDialog.hide();
        String accountName = text.getText().toString();
        this.opener.screen.showAddAccountDialog(accountName);

    }
}
