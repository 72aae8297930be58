package com.valvoRo.sajal.AllAcountes;

import android.view.View;

/**
 * Hides the screen's current dialog, which unlike dismiss keeps it for reuse.
 */
public final class PlainDismissClickListener implements View.OnClickListener {
//PlainSearchDialogOpener
    public final PlainSearchDialogOpener opener;
    public PlainDismissClickListener(PlainSearchDialogOpener opener){
        this.opener = opener;
    }

    @Override
    public void onClick(View view) {
        this.opener.screen.loadingDialog.hide();
    }
}
