/*
 * Currency management screen. onCreate sets up a toolbar whose arrow acts as back, a vertical
 * RecyclerView and an add button, then loadCurrencies fills the list. The add dialog checks the
 * name and defaults an empty price, then inserts a row into the curency table. On success it
 * closes and reloads the list, so the new currency appears without leaving the screen.
 */
package com.valvoRo.sajal;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import unnamed.AccountDatabase;
import unnamed.CurrencyAdapter;
import unnamed.HideDialogClick;

/**
 * The active currencies with their row menu (edit, delete, set as default), and a button that adds
 * one through the same add_curency dialog the edit uses.
 */
public class CurencyActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public CurrencyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curency);
        Toolbar toolbar = findViewById(R.id.toolbar_curency);
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above is what makes getSupportActionBar non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation arrow runs the same path as the system back button.
                onBackPressed();
            }
        });
        // The list must have its layout manager before loadCurrencies attaches an adapter;
        // otherwise RecyclerView lays out no rows.
        recyclerView = findViewById(R.id.recycler_curency);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadCurrencies();
        FloatingActionButton add = findViewById(R.id.add_curency_button);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddCurrencyDialog();
            }
        });
    }

    public final void loadCurrencies() {
        // Each call queries the database again and builds a new adapter instead of updating the
        // old one, so any change to the table appears after a reload. The previous adapter is
        // simply replaced.
        adapter = new CurrencyAdapter(getLayoutInflater(), new AccountDatabase(this).getCurrencies());
        recyclerView.setAdapter(adapter);
    }

    public final void showAddCurrencyDialog() {
        // The dialog and both fields are final so the anonymous save listener can read them and
        // dismiss the dialog.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.add_curency);
        final TextInputEditText name = dialog.findViewById(R.id.name_cureny_add);
        final TextInputEditText price = dialog.findViewById(R.id.price_curen_add);
        MaterialButton save = dialog.findViewById(R.id.save_curency);
        MaterialButton cancel = dialog.findViewById(R.id.canele_curency);
        // HideDialogClick receives the dialog, so cancel only closes it and writes nothing.
        cancel.setOnClickListener(new HideDialogClick(dialog));
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same rules as SaveCurrencyClick: a name is required and an empty price is "0".
                if (name.getText().toString().length() <= 0) {
                    // The leading "" + just turns the message into a String. The early return
                    // leaves the dialog open with the error shown on the name field.
                    name.setError("" + getResources().getString(R.string.name_curency_required));
                    return;
                }
                if (price.getText().toString().length() <= 0) {
                    // The field itself is rewritten, so the value read back below is "0": a blank
                    // price is stored as equivalent "0".
                    price.setText("0");
                }
                HashMap<String, Object> values = new HashMap<>();
                values.put("name", name.getText().toString());
                values.put("equivalent", price.getText().toString());
                // Every currency added here is stored with status "1", the same active value
                // RegisterTailor checks on account rows.
                values.put("status", "1");
                // insertRow returning -1 means failure. In that case the dialog stays open with
                // its input so the user can retry.
                if (new AccountDatabase(CurencyActivity.this).insertRow("curency", values) != -1) {
                    Toast.makeText(CurencyActivity.this, " " + getResources().getString(R.string.add_success) + " ", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    // Reloading after dismiss rebuilds the adapter from a fresh query that
                    // includes the inserted row.
                    loadCurrencies();
                } else {
                    Toast.makeText(CurencyActivity.this, getResources().getString(R.string.no_add_success), Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }
}
