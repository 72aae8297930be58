/*
 * Starts SpinerActivityD from the stored context with an explicit intent; the dialog that owns the
 * clicked view is not dismissed here.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valvoRo.sajal.settingesActivityes.SpinerActivityD;

/**
 * The "open the accounts menu" text of the account-type dialog: opens the list of account types,
 * where each type can be shown, hidden or edited one by one.
 */
public final class OpenAccountsMenuClickListener implements View.OnClickListener {
    public final Context context;

    public OpenAccountsMenuClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // No FLAG_ACTIVITY_NEW_TASK is set, so context must be an Activity.
        context.startActivity(new Intent(context, SpinerActivityD.class));
    }
}
