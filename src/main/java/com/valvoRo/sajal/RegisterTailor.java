/*
 * Account form for the acountClient table. onCreate reads the intent extras, and in edit mode
 * loads name, phone, price_piece and count_pieces from the row with the given id. saveAccount
 * checks the trimmed name, rejects a name an active account already uses unless duplicates are
 * allowed, then updates or inserts. Only an insert sets idTypeAcount, status "1" and the app's
 * currency type. On success it opens AcountsPuplice for the same type and finishes, so back does
 * not return to the form.
 */
package com.valvoRo.sajal;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;

import unnamed.AccountDatabase;
import unnamed.AppPreferences;

/**
 * Adds an account to the type in "idTypeAcount", or with "edit" = "true" edits the account in
 * "idAcount"; saving returns to the accounts list of that type. A name already used by an active
 * account is refused unless Setting_Apps stored "dublcate_name" = "true".
 */
public class RegisterTailor extends AppCompatActivity {
    public EditText nameInput, phoneInput, pricePieceInput, countPiecesInput;
    public Button saveButton;
    /**
     * It is replaced by the "idTypeAcount" extra in onCreate. An insert requires that extra to be
     * integer text, because saveAccount parses it.
     */
    public String typeAccount = "0";
    public boolean editMode = false;
    /**
     * In add mode it stays 0, so the duplicate check's id != 0 excludes no account with a positive
     * id.
     */
    public int accountId = 0;
    public AccountDatabase accountsDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_tailor);
        Toolbar toolbar = findViewById(R.id.toolbar_register_tailor);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        nameInput = findViewById(R.id.name_acount_register);
        phoneInput = findViewById(R.id.phone_acount_register);
        pricePieceInput = findViewById(R.id.price_piece_register);
        countPiecesInput = findViewById(R.id.count_pieces_register);
        saveButton = findViewById(R.id.save_acount_register);
        accountsDb = new AccountDatabase(this);

        typeAccount = getIntent().getStringExtra("idTypeAcount");
        // Only the exact string "true" turns on edit mode; a missing extra means add.
        editMode = "true".equals(getIntent().getStringExtra("edit"));
        setTitle(getResources().getString(editMode ? R.string.edit_acount : R.string.add_acount));
        if (editMode) {
            // Edit mode needs "idAcount" as integer text, because parseInt throws otherwise.
            accountId = Integer.parseInt(getIntent().getStringExtra("idAcount"));
            // The id is passed as a bound argument rather than concatenated into the SQL.
            Cursor cursor = accountsDb.getReadableDatabase().rawQuery("SELECT * FROM acountClient WHERE id = ?", new String[]{String.valueOf(accountId)});
            // If no row matches, the fields stay empty but editMode stays on, so saving still runs
            // an update for that id.
            if (cursor.moveToFirst()) {
                nameInput.setText(cursor.getString(cursor.getColumnIndexOrThrow("acount_name")));
                phoneInput.setText(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
                pricePieceInput.setText(cursor.getString(cursor.getColumnIndexOrThrow("price_piece")));
                countPiecesInput.setText(cursor.getString(cursor.getColumnIndexOrThrow("count_pieces")));
            }
            cursor.close();
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAccount();
            }
        });
    }

    /**
     * Writes the form to acountClient; price and count are stored as integer text, "0" when left
     * empty.
     */
    public final void saveAccount() {
        // Trimming means a name of only spaces counts as empty and is refused.
        String name = nameInput.getText().toString().trim();
        if (name.length() <= 0) {
            nameInput.setError(" " + getResources().getString(R.string.required) + " ");
            return;
        }
        // Any stored value other than "true", including the missing-key default "false", keeps the
        // duplicate check on.
        if (!"true".equals(getSharedPreferences("dublcate_name_Client", MODE_PRIVATE).getString("dublcate_name", "false"))) {
            // status "1" limits the check to active accounts, and id != accountId lets an edited
            // account keep its own name: while editing account 7, the name account 7 already holds
            // does not count.
            Cursor cursor = accountsDb.getReadableDatabase().rawQuery("SELECT id FROM acountClient WHERE status = ? AND acount_name = ? AND id != ?",
                    new String[]{"1", name, String.valueOf(accountId)});
            boolean taken = cursor.moveToFirst();
            cursor.close();
            if (taken) {
                nameInput.setError(getResources().getString(R.string.acount_name_exists));
                return;
            }
        }
        // Price and count are not trimmed. Only a completely empty field is replaced by "0".
        String pricePiece = pricePieceInput.getText().toString();
        String countPieces = countPiecesInput.getText().toString();
        HashMap<String, Object> values = new HashMap<>();
        values.put("acount_name", name);
        values.put("phone", phoneInput.getText().toString().trim());
        values.put("price_piece", pricePiece.length() > 0 ? pricePiece : "0");
        values.put("count_pieces", countPieces.length() > 0 ? countPieces : "0");
        boolean saved;
        if (editMode) {
            // updateRow reports success as a boolean, while insertRow signals failure with -1;
            // both outcomes are merged into saved.
            saved = accountsDb.updateRow(accountId, "acountClient", values);
        } else {
            // These fields are written only on insert, so editing never changes an account's type,
            // status or currency.
            values.put("idTypeAcount", Integer.parseInt(typeAccount));
            values.put("status", "1");
            values.put("currency_type", new AppPreferences(this).getCurrencyType());
            saved = accountsDb.insertRow("acountClient", values) != -1;
        }
        if (saved) {
            Toast.makeText(this, getResources().getString(editMode ? R.string.edit_sucsess : R.string.add_success), Toast.LENGTH_SHORT).show();
            // The type goes back under the key "typeAcount", not the "idTypeAcount" key this
            // screen received.
            Intent intent = new Intent(this, AcountsPuplice.class);
            intent.putExtra("typeAcount", typeAccount);
            startActivity(intent);
            // Finishing removes the form from the back stack, so back from the list does not
            // reopen it.
            finish();
        } else {
            // On failure the screen stays open with its input, so the user can retry.
            Toast.makeText(this, getResources().getString(editMode ? R.string.no_edit : R.string.no_add_success), Toast.LENGTH_SHORT).show();
        }
    }
}
