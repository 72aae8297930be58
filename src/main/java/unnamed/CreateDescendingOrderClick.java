/*
 * Click listener for the sort dialog: it closes the dialog, then passes the activity an SQL ORDER
 * BY clause on created_at that sorts newest first.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvoRo.sajal.AcountsPuplice;

/**
 * Sorts the accounts newest first by their creation time.
 */
public final class CreateDescendingOrderClick implements View.OnClickListener {
    public final AcountsPuplice activity;
    public final Dialog dialog;

    public CreateDescendingOrderClick(AcountsPuplice activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // With DESC, rows with the largest created_at value come first and the smallest come last.
        this.activity.saveOrder("ORDER BY created_at DESC");
    }
}
