package com.valvoRo.sajal.AllAcountes;

import android.view.View;

/**
 * Dismisses the screen's current dialog; each search opens a new one.
 */
public final class PlainDismissClickListener implements View.OnClickListener {
//PlainSearchDialogOpener
    public final PlainSearchDialogOpener opener;
    public PlainDismissClickListener(PlainSearchDialogOpener opener){
        this.opener = opener;
    }

    @Override
    public void onClick(View view) {
        this.opener.screen.loadingDialog.dismiss();
    }
}
