/*
 * Click handler that closes the dialog it was built with, then passes an empty order clause to the
 * activity's saveOrder, so no sort clause is stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvoRo.sajal.AcountsPuplice;

/**
 * Clears the stored order, so the list falls back to the default order.
 */
public final class DefaultOrderClick implements View.OnClickListener {
    public final AcountsPuplice activity;
    public final Dialog dialog;

    public DefaultOrderClick(AcountsPuplice activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.saveOrder("");
    }
}
