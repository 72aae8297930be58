/*
 * ListSearchDialogOpener uses this as the no-results row's handler. It hides the picker and sends
 * the search field's current text to the screen's showAddAccountDialog.
 */
package com.valvoRo.sajal.AllAcountes;

import android.view.View;
import android.widget.EditText;

public final class ListSubmitClickListener implements View.OnClickListener {
   public final ListSearchDialogOpener opener;
    public final EditText text;

    public ListSubmitClickListener(ListSearchDialogOpener opener, EditText text){
        this.opener = opener;
        this.text = text;
    }
        @Override
        public void onClick(View view) {
            // The picker is hidden, not dismissed, before the add-account dialog opens.
            this.opener.screen.loadingDialog.hide();
            String accountName = text.getText().toString();
            this.opener.screen.showAddAccountDialog(accountName);
        }

}
