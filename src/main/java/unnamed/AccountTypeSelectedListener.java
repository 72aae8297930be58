/*
 * Turns each account-type spinner pick into the report title stored on the Sandooqe screen. The
 * spinner's position is used directly as an index into categoryList, so that list must be in the
 * spinner's row order.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.valvoRo.sajal.R;
import com.valvoRo.sajal.Sandooqe;

import java.util.ArrayList;

/**
 * The custom report's type spinner: the report is titled with the chosen type's name, or with the
 * cash-box title for the first row (all types).
 */
public final class AccountTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Sandooqe activity;
    public final ArrayList<FilterItem> categoryList;
    public final Spinner spinner;

    public AccountTypeSelectedListener(Sandooqe activity, ArrayList<FilterItem> categoryList, Spinner spinner) {
        this.activity = activity;
        this.categoryList = categoryList;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // An id of 0 marks the all-types row: a row with id 0 gives the sandoq string, while a row
        // with id 5 gives that row's own name.
        activity.reportTitle = categoryList.get(position).id == 0
                ? activity.getResources().getString(R.string.sandoq)
                : categoryList.get(position).name;
    }

    /**
     * No selection leaves the previous title in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
