/*
 * Click listener for the sort dialog: it closes the dialog, then passes the activity an SQL ORDER
 * BY clause on created_at that sorts oldest first.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvoRo.sajal.AcountsPuplice;

/**
 * Sorts the accounts oldest first by their creation time.
 */
public final class CreateAscendingOrderClick implements View.OnClickListener {
    public final AcountsPuplice activity;
    public final Dialog dialog;

    public CreateAscendingOrderClick(AcountsPuplice activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // With ASC, rows with the smallest created_at value come first and the largest come last.
        this.activity.saveOrder("ORDER BY created_at ASC");
    }
}
