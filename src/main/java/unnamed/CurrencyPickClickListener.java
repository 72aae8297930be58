/*
 * Click handler that opens an AlertDialog over the screen's currencyAdapter. The chosen row index
 * serves both as the position in activity.currencies and as selectedIndex, so the adapter must
 * list the currencies in that same order.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.valvoRo.sajal.Sandooqe;

/**
 * The custom report's currency row: lists the screen's currencies and shows the chosen one's name
 * in the row, keeping its position, id and name on the screen as the currency spinner does.
 */
public final class CurrencyPickClickListener implements View.OnClickListener {
    public final Sandooqe activity;
    public final TextView currencyText;

    public CurrencyPickClickListener(Sandooqe activity, TextView currencyText) {
        this.activity = activity;
        this.currencyText = currencyText;
    }

    @Override
    public void onClick(View v) {
        // Tapping an item of a setAdapter list closes the dialog, so no buttons are needed.
        new AlertDialog.Builder(v.getContext())
                .setAdapter(activity.currencyAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row's position in the dialog list: picking the third row
                        // gives 2 and reads currencies.get(2).
                        CurrencyItem item = activity.currencies.get(which);
                        activity.selectedIndex = which;
                        activity.selectedCurrencyId = item.id;
                        activity.currencySuffix = item.name;
                        // Only this row's text changes here.
                        currencyText.setText(item.name);
                    }
                })
                .show();
    }
}
