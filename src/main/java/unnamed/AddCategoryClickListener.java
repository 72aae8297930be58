/*
 * Handles the confirm click of an add-category dialog by checking the text field, inserting a
 * typeAcount row through the activity's dbHelper, and then rebuilding the activity's filter
 * spinner. The new list holds the caller's fixed labels first, followed by each table row whose
 * status is "1". The handler writes straight into the activity's shared fields: insertValues,
 * selectedFilter, filterItems, typeAccount, filterSpinner and titleText. A failed insert or a
 * failed rebuild only shows a toast.
 */
package unnamed;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.valvoRo.sajal.AcountsPuplice;
import com.valvoRo.sajal.R;

import java.util.ArrayList;

public final class AddCategoryClickListener implements View.OnClickListener {
    public final AcountsPuplice activity;
    public final EditText categoryInput;
    public final Dialog dialog;
    public final ArrayList categories;

    @Override
    public final void onClick(View view) {
        EditText editText = this.categoryInput;
        // A length of zero or less marks the field with the required error and returns, so no row
        // is written and the dialog stays open.
        if (CursorUtil.textLength(editText) <= 0) {
            editText.setError(" " + this.activity.getResources().getString(R.string.required) + " ");
        } else {
            AcountsPuplice activity = this.activity;
            // insertValues is shared on the activity, so it is cleared first to keep keys left
            // from an earlier insert out of this row.
            activity.insertValues.clear();
            activity.insertValues.put("category_name", editText.getText().toString());
            activity.insertValues.put("status", "1");
            String res;
            // The row id is cast to int and kept in selectedFilter. A result of -1 means the
            // insert failed and leads to the else branch.
            if ((activity.selectedFilter = (int) activity.dbHelper.insertRow("typeAcount", activity.insertValues)) != -1) {
                // -1 is Activity.RESULT_OK.
                activity.setResult(-1);
                Toast.makeText(this.activity, " " + this.activity.getResources().getString(R.string.add_success) + " ", 0).show();
                this.dialog.hide();
                try {
                    Cursor rawQuery = activity.dbHelper.getReadableDatabase().rawQuery("select * from typeAcount", null);
                    boolean moveToFirst = rawQuery.moveToFirst();
                    // The caller's two fixed labels come first, with id 0, as in the activity's
                    // own filter list.
                    ArrayList<FilterItem> items = new ArrayList<>();
                    for (Object label : this.categories) {
                        items.add(new FilterItem(0, String.valueOf(label)));
                    }
                    if (moveToFirst) {
                        do {
                            // Only rows with status "1" are listed, and the row just inserted has
                            // that status, so it appears.
                            if (rawQuery.getString(rawQuery.getColumnIndexOrThrow("status")).equals("1")) {
                                items.add(new FilterItem(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("id")), rawQuery.getString(rawQuery.getColumnIndexOrThrow("category_name"))));
                            }

                        } while (rawQuery.moveToNext());
                    }
                    rawQuery.close();
                    this.activity.filterItems = items;
                    ArrayAdapter<FilterItem> adapter = new ArrayAdapter<>(this.activity, R.layout.spiner_custome_style, items);
                    adapter.setDropDownViewResource(R.layout.spiner_style_c);
                    this.activity.filterSpinner.setAdapter(adapter);
                    // Selects the last entry, the new type, whose id insertRow left in
                    // selectedFilter.
                    this.activity.filterSpinner.setSelection(items.size() - 1);
                    this.activity.typeAccount = String.valueOf(activity.selectedFilter);
                    // The title shows the same last entry that was selected above, through its
                    // String.valueOf form.
                    String s = String.valueOf(items.get(items.size() - 1));
                    this.activity.titleText.setText(s);
                } catch (Exception e) {
                    res = "item tables is " + e;
                    Toast.makeText(activity, res, 0).show();
                }
            } else {
                // Reached when insertRow returned -1. The dialog stays open and the spinner is
                // unchanged.
                res = activity.getResources().getString(R.string.no_add_success);
                Toast.makeText(activity, res, 0).show();
            }
        }
    }


    /**
     * categories supplies the labels placed ahead of the database rows, each with id 0.
     */
    public AddCategoryClickListener(AcountsPuplice activity, EditText categoryInput, Dialog dialog, ArrayList categories) {
        this.activity = activity;
        this.categoryInput = categoryInput;
        this.dialog = dialog;
        this.categories = categories;
    }



}
