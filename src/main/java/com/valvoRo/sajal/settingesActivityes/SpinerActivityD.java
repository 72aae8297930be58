/*
 * Works in one of two modes, chosen once in onCreate by whether the "itemSpinerActivity" extra is
 * present. In type mode it shows a RecyclerView of account types and leaves adding to another
 * screen. In list mode it shows a ListView of SpDyTables rows and adds rows through a dialog on
 * this screen. onResume refills whichever view is active each time the screen returns. The
 * dialog's save calls loadItems directly, because closing a dialog does not trigger onResume. The
 * extras are kept in fields because both the query and the insert use them.
 */
package com.valvoRo.sajal.settingesActivityes;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvoRo.sajal.AddNewDepartement;
import com.valvoRo.sajal.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AccountDatabase;
import unnamed.AppPreferences;
import unnamed.CategoryAdapter;
import unnamed.HideDialogClick;
import unnamed.TypeAccount;

/**
 * Without extras: the account types, each with its row menu, and a button that adds one through
 * AddNewDepartement. Opened from SettingesActivites with "itemSpinerActivity", "idActivitySettinge"
 * and "nameActivity": the rows of that list in the SpDyTables table, added with the dialog_sp_dy
 * dialog.
 */
public class SpinerActivityD extends AppCompatActivity {
    /**
     * A null itemSpinerActivity means type mode. In list mode, itemSpinerActivity and
     * idActivitySettinge are the two query keys, and itemSpinerActivity must parse as an int when
     * a row is inserted.
     */
    public String itemSpinerActivity, idActivitySettinge, nameActivity;
    public RecyclerView typesRecycler;
    public ListView listItems;
    public TextView emptyText;
    public AccountDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spiner_activity_d);
        Toolbar toolbar = findViewById(R.id.toolbar_spiner_activity_d);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        database = new AccountDatabase(this);
        typesRecycler = findViewById(R.id.recycler_types_spiner_activity);
        typesRecycler.setLayoutManager(new LinearLayoutManager(this));
        listItems = findViewById(R.id.list_items_spiner_activity);
        emptyText = findViewById(R.id.empty_spiner_activity);
        FloatingActionButton add = findViewById(R.id.add_spiner_activity);

        itemSpinerActivity = getIntent().getStringExtra("itemSpinerActivity");
        idActivitySettinge = getIntent().getStringExtra("idActivitySettinge");
        nameActivity = getIntent().getStringExtra("nameActivity");

        // The view for the other mode is hidden, so only one list shows; both modes share
        // emptyText.
        if (itemSpinerActivity == null) {
            setTitle(getResources().getString(R.string.type_acountes_list));
            listItems.setVisibility(View.GONE);
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(SpinerActivityD.this, AddNewDepartement.class));
                }
            });
        } else {
            setTitle(nameActivity);
            typesRecycler.setVisibility(View.GONE);
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAddItemDialog();
                }
            });
        }
    }

    /** Reloads on every return, so a type added or edited in AddNewDepartement shows at once. */
    @Override
    protected void onResume() {
        super.onResume();
        if (itemSpinerActivity == null) {
            // The currency preference is read again on every resume, so a changed preference
            // filters the types on the next return.
            ArrayList<TypeAccount> types = database.getTypeAccounts(new AppPreferences(this).getCurrencyType());
            typesRecycler.setAdapter(new CategoryAdapter(typesRecycler, types));
            emptyText.setVisibility(types.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            loadItems();
        }
    }

    /** The active rows of this list (idTypeActivity = the button, idActivity = the size list). */
    public final void loadItems() {
        ArrayList<String> items = new ArrayList<>();
        // The two keys are passed as bound arguments. The status filter leaves out every row whose
        // status is not '1'.
        Cursor cursor = database.getReadableDatabase().rawQuery(
                "select * from SpDyTables where idTypeActivity = ? and idActivity = ? and status = '1'",
                new String[]{itemSpinerActivity, idActivitySettinge});
        // An empty result skips the loop, leaving items empty, which shows the empty text.
        if (cursor.moveToFirst()) {
            do {
                // getColumnIndexOrThrow throws if the table has no column with this name, so the
                // "detales" spelling must match the schema and the insert below.
                String details = cursor.getString(cursor.getColumnIndexOrThrow("detales"));
                // Name "Large" with details "XL" becomes "Large  -  XL"; null or empty details
                // leave just "Large".
                items.add(cursor.getString(cursor.getColumnIndexOrThrow("name"))
                        + (details == null || details.length() <= 0 ? "" : "  -  " + details));
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the adapter is set, because the strings have already been
        // copied out.
        cursor.close();
        listItems.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
        emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final void showAddItemDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A cancelable dialog closes on Back without saving anything.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_sp_dy);
        final EditText name = dialog.findViewById(R.id.name_sp);
        final EditText details = dialog.findViewById(R.id.detailies_sp);
        Button save = dialog.findViewById(R.id.save_sp);
        Button cancel = dialog.findViewById(R.id.canele_sp);
        cancel.setOnClickListener(new HideDialogClick(dialog));
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the name is required; the details may be saved empty.
                if (name.getText().toString().length() <= 0) {
                    name.setError(" " + getResources().getString(R.string.required) + " ");
                    return;
                }
                HashMap<String, Object> values = new HashMap<>();
                // idTypeActivity is stored as an int and idActivity as a string. Integer.parseInt
                // throws NumberFormatException if the extra is not numeric.
                values.put("idTypeActivity", Integer.parseInt(itemSpinerActivity));
                values.put("idActivity", idActivitySettinge);
                values.put("name", name.getText().toString());
                values.put("detales", details.getText().toString());
                // Status "1" is the value loadItems filters on, so the new row shows at once.
                values.put("status", "1");
                // A return of -1 is treated as failure; the dialog then stays open with the typed
                // text kept.
                if (database.insertRow("SpDyTables", values) != -1) {
                    Toast.makeText(SpinerActivityD.this, " " + getResources().getString(R.string.add_success) + " ", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    // The list is reloaded here because dismissing the dialog does not run
                    // onResume.
                    loadItems();
                } else {
                    Toast.makeText(SpinerActivityD.this, getResources().getString(R.string.no_add_success), Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }
}
