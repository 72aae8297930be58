/*
 * SecondAccountSearchDialogOpener uses this as the no-results row's handler. It does the same as
 * the add row: it hides the picker and sends the typed text to showAddAccountDialog.
 */
package com.valvoRo.sajal.AllAcountes;

import android.view.View;
import android.widget.EditText;

public final class SearchEmptyClickListener implements View.OnClickListener {
    //SecondAccountSearchDialogOpener
    public final SecondAccountSearchDialogOpener opener;
    public final EditText text;

    public SearchEmptyClickListener(SecondAccountSearchDialogOpener opener, EditText text){
        this.opener = opener;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // The text is read after hiding, and it is still whatever the user typed, empty or not.
        this.opener.screen.loadingDialog.hide();
        String accountName = text.getText().toString();
        this.opener.screen.showAddAccountDialog(accountName);
    }
}
