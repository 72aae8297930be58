/*
 * Builds the intent for Dailay_acount from Sandooqe's custom-report controls. It uses the selected
 * type's id, the text of the two date fields, and the activity's title, currency suffix and
 * currency id. No single account is involved, so the account id, balance and piece price are sent
 * as 0 and the phone as an empty string.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvoRo.sajal.AllAcountes.Dailay_acount;
import com.valvoRo.sajal.Sandooqe;

import java.util.ArrayList;

/**
 * The custom report's button: opens the entries screen in cash-box mode ("9") for the chosen type,
 * currency and dates, with the same extras as the screen's fixed cash-box buttons.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final Sandooqe activity;
    public final ArrayList<FilterItem> categoryList;
    public final Spinner typeSpinner;
    public final TextView firstDate;
    public final TextView secondDate;

    public ReportClickListener(Sandooqe activity, ArrayList<FilterItem> categoryList, Spinner typeSpinner,
                               TextView firstDate, TextView secondDate) {
        this.activity = activity;
        this.categoryList = categoryList;
        this.typeSpinner = typeSpinner;
        this.firstDate = firstDate;
        this.secondDate = secondDate;
    }

    @Override
    public void onClick(View view) {
        Intent inta = new Intent(activity, Dailay_acount.class);
        // Most extras are ints while phone, dates and mode are strings, so the receiver must read
        // each one with the getter of matching type.
        inta.putExtra("totalBalence", 0);
        inta.putExtra("idAcount", 0);
        // categoryList must be in the same order as the spinner's items; with nothing selected the
        // position is -1 and get throws.
        inta.putExtra("idTypeAcount", categoryList.get(typeSpinner.getSelectedItemPosition()).id);
        inta.putExtra("nameAcont", activity.reportTitle + "  " + activity.currencySuffix);
        inta.putExtra("price_pice_tailor", 0);
        inta.putExtra("phoneP", "");
        // Dates are sent as the fields' text, in the year-month-day form that
        // StartDateClickListener writes.
        inta.putExtra("dateStart", firstDate.getText().toString());
        inta.putExtra("dateEnd", secondDate.getText().toString());
        inta.putExtra("checkActivity", "9");
        inta.putExtra("currency_type", activity.selectedCurrencyId);
        activity.startActivity(inta);
    }
}
