/*
 * ListSearchDialogOpener uses this as the add row's handler. It reaches the dialog through
 * opener.screen.loadingDialog, so it closes whichever picker was opened last.
 */
package com.valvoRo.sajal.AllAcountes;

import android.view.View;

/**
 * Dismisses the current search dialog, and nothing else changes.
 */
public final class ListDismissClickListener implements View.OnClickListener {
   public final ListSearchDialogOpener opener;
        public ListDismissClickListener( ListSearchDialogOpener opener){
            this.opener = opener;
        }

        @Override
        public void onClick(View view) {
            this.opener.screen.loadingDialog.dismiss();
        }
}
