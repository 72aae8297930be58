package com.valvoRo.sajal.AllAcountes;

import android.view.View;

/**
 * Dismisses the screen's current dialog without changing any fields.
 */
public final class PlainCloseClickListener implements View.OnClickListener {
//PlainSearchDialogOpener
   public final PlainSearchDialogOpener opener;
    public PlainCloseClickListener(PlainSearchDialogOpener opener){
        this.opener = opener;
    }

    @Override
    public void onClick(View view) {
        this.opener.screen.loadingDialog.dismiss();
    }
}
