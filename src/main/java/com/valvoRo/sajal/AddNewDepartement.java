/*
 * Lets the user pick an icon from a spinner whose rows are drawn from two parallel arrays, and
 * turns each pick back into its code through the same arrays. In edit mode the form is first
 * filled from the intent extras, and the spinner is moved to the stored code's position. On save,
 * the name, icon code, order and an active status go into one value map. The map updates the row
 * whose id came in, or is inserted as a new typeAcount row. The activity finishes only when the
 * database reports success.
 */
package com.valvoRo.sajal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Arrays;
import java.util.HashMap;

import unnamed.AccountDatabase;

/**
 * Adds an account type, or with "checkEdit" = "1" edits the one named by the extras "id",
 * "nameDep", "image" and "order": its name, its icon (a code AccountTypesAdapter knows) and its
 * place in the list.
 */
public class AddNewDepartement extends AppCompatActivity {
    /** The icon codes AccountTypesAdapter draws; "8" has no icon of its own. */
    public static final String[] ICON_CODES = {"1", "2", "3", "4", "5", "6", "7", "9", "10", "11", "12", "13", "14",
            "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27"};
    /**
     * Parallel to ICON_CODES: entry i here is the drawable for code i there. Both hold 26 entries,
     * so a new code needs its drawable at the same position, or every later icon shifts.
     */
    public static final int[] ICONS = {R.drawable.clients, R.drawable.mored, R.drawable.customers, R.drawable.work_pices,
            R.drawable.sijalday, R.drawable.cominmoney, R.drawable.depte, R.drawable.icon9, R.drawable.icon10,
            R.drawable.icon11, R.drawable.icon12, R.drawable.icon13, R.drawable.icon14, R.drawable.icon15,
            R.drawable.icon16, R.drawable.icon17, R.drawable.icon18, R.drawable.icon19, R.drawable.icon20,
            R.drawable.icon21, R.drawable.icon22, R.drawable.icon23, R.drawable.icon24, R.drawable.icon25,
            R.drawable.icon26, R.drawable.icon27};

    public EditText nameText, orderText;
    public Spinner iconSpinner;
    public String checkEdit, idType;

    /** The drawable AccountTypesAdapter shows for an icon code; "0" and unknown codes get the default. */
    public static int iconFor(String code) {
        // A linear search over the codes. For example, "9" sits at index 7 and gets ICONS[7],
        // icon9, while "8" is absent and gets -1.
        int index = Arrays.asList(ICON_CODES).indexOf(code);
        // Any code not in the list, "0" included, falls back to R.drawable.day rather than
        // indexing the array with -1.
        return index < 0 ? R.drawable.day : ICONS[index];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_departement);
        Toolbar toolbar = findViewById(R.id.toolbar_add_new_departement);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        nameText = findViewById(R.id.name_departement);
        orderText = findViewById(R.id.order_departement);
        iconSpinner = findViewById(R.id.icon_departement);
        Button save = findViewById(R.id.save_departement);

        // Each spinner row is the icon itself.
        iconSpinner.setAdapter(new ArrayAdapter<String>(this, 0, ICON_CODES) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A fresh ImageView is built on every call and convertView is ignored, so rows are
                // never recycled.
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(ICONS[position]);
                imageView.setPadding(16, 16, 16, 16);
                return imageView;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return getView(position, convertView, parent);
            }
        });

        checkEdit = getIntent().getStringExtra("checkEdit");
        // Comparing from the literal keeps a missing extra (null) from throwing; a missing extra
        // is simply add mode.
        if ("1".equals(checkEdit)) {
            idType = getIntent().getStringExtra("id");
            nameText.setText(getIntent().getStringExtra("nameDep"));
            orderText.setText(getIntent().getStringExtra("order"));
            // A stored code that is not in the list leaves the spinner on position 0, so saving
            // then writes code "1".
            int index = Arrays.asList(ICON_CODES).indexOf(getIntent().getStringExtra("image"));
            if (index >= 0) {
                iconSpinner.setSelection(index);
            }
            setTitle(getResources().getString(R.string.edit_type_acount));
        }

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name is refused the way AddCategoryClickListener refuses it.
                if (nameText.getText().toString().length() <= 0) {
                    nameText.setError(" " + getResources().getString(R.string.required) + " ");
                    return;
                }
                HashMap<String, Object> values = new HashMap<>();
                values.put("category_name", nameText.getText().toString());
                // The code string is stored, not the drawable id, so the database keeps only the
                // code, which iconFor turns back into a drawable.
                values.put("image", ICON_CODES[iconSpinner.getSelectedItemPosition()]);
                // An empty order is stored as "0", as SaveCurrencyClick stores an empty price.
                values.put("orderItem", orderText.getText().toString().length() <= 0 ? "0" : orderText.getText().toString());
                // Status "1" is written on edit as well as on add.
                values.put("status", "1");
                AccountDatabase database = new AccountDatabase(AddNewDepartement.this);
                if ("1".equals(checkEdit)) {
                    // idType must be a numeric string, because Integer.parseInt throws on a null
                    // or non-digit "id" extra.
                    if (database.updateRow(Integer.parseInt(idType), "typeAcount", values)) {
                        Toast.makeText(AddNewDepartement.this, getResources().getString(R.string.edit_sucsess), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(AddNewDepartement.this, getResources().getString(R.string.no_edit), Toast.LENGTH_SHORT).show();
                    }
                } else if (database.insertRow("typeAcount", values) != -1) {
                    Toast.makeText(AddNewDepartement.this, " " + getResources().getString(R.string.add_success) + " ", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(AddNewDepartement.this, getResources().getString(R.string.no_add_success), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
