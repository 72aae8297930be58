/*
 * Spinner listener that copies the selected currency's position, id and name into three Sandooqe
 * fields, the same fields CurrencyPickClickListener writes.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.valvoRo.sajal.Sandooqe;

/**
 * The custom report's currency spinner: keeps the chosen currency's position, id and name on the
 * screen for the report button.
 */
public final class CurrencySelectedListener implements AdapterView.OnItemSelectedListener {
    public final Sandooqe activity;
    public final Spinner spinner;

    public CurrencySelectedListener(Sandooqe activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    /**
     * Spinners also report their initial selection, so these fields get the first currency without
     * a user tap.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.currencies directly, so the spinner's adapter must hold that
        // list in the same order.
        CurrencyItem item = activity.currencies.get(position);
        activity.selectedIndex = position;
        activity.selectedCurrencyId = item.id;
        activity.currencySuffix = item.name;
    }

    /**
     * An empty selection leaves the last currency fields as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
