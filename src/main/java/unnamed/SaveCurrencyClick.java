/*
 * Validates and saves the edit-currency dialog. An empty name shows an error on the field and
 * stops, an empty price becomes "0", and name, equivalent and status "1" are written with
 * updateRow on the adapter's database for the chosen currency id. On success it starts
 * CurencyActivity, shows a toast and hides the dialog; on failure it only shows a toast and leaves
 * the dialog open.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valvoRo.sajal.CurencyActivity;
import com.valvoRo.sajal.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

public final class SaveCurrencyClick implements View.OnClickListener {
    public final CurrencyMenuItemListener itemListener;
    public final TextInputEditText nameField;
    public final TextInputEditText priceField;
    public final HashMap values;
    public final Dialog dialog;

    public SaveCurrencyClick(CurrencyMenuItemListener itemListener, TextInputEditText nameField,
                             TextInputEditText priceField, HashMap values, Dialog dialog) {
        this.itemListener = itemListener; this.nameField = nameField;
        this.priceField = priceField; this.values = values; this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only empty text fails this check; a name made of spaces passes.
        if (nameField.getText().toString().length() <= 0) {
            nameField.setError("" + itemListener.buttonListener.adapter.inflater.getContext()
                    .getResources().getString(R.string.name_curency_required));
            return;
        }
        if (priceField.getText().toString().length() <= 0) {
            // The "0" is written into the field because the saved equivalent is read back from it
            // below.
            priceField.setText("0");
        }
        values.put("name", "" + nameField.getText().toString());
        values.put("equivalent", "" + priceField.getText().toString());
        // Status "1" marks the currency active, the opposite of the "0" that a delete sets.
        values.put("status", "1");
        // adapter.database was set by CurrencyMenuButtonListener when the menu opened.
        if (itemListener.buttonListener.adapter.database.updateRow(itemListener.buttonListener.item.id, "curency", values)) {
            // The adapter itself is not updated here; restarting CurencyActivity is how the list
            // shows the new values.
            itemListener.buttonListener.adapter.inflater.getContext().startActivity(new Intent(itemListener.buttonListener.adapter.inflater.getContext(), CurencyActivity.class));
            Toast.makeText(itemListener.buttonListener.adapter.inflater.getContext(),
                    "" + itemListener.buttonListener.adapter.inflater.getContext()
                            .getResources().getString(R.string.edit_sucsess), Toast.LENGTH_SHORT).show();
            dialog.hide();
        } else {
            Toast.makeText(itemListener.buttonListener.adapter.inflater.getContext(),
                    itemListener.buttonListener.adapter.inflater.getContext()
                            .getResources().getString(R.string.no_edit), Toast.LENGTH_SHORT).show();
        }
    }
}
