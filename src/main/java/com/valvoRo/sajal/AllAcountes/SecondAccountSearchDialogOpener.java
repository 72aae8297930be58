/*
 * Builds and shows the searchable picker over the screen's optionsList for choosing the second
 * account. It stores the dialog in screen.loadingDialog for its listeners. Typing filters through
 * SearchTextWatcher, and a tap fills secondAccountName, expenseCount and firstTypeId through
 * SearchItemSelectListener. The add row and the no-results row both pass the typed text to the
 * screen's showAddAccountDialog.
 */
package com.valvoRo.sajal.AllAcountes;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valvoRo.sajal.R;

import unnamed.AccountItem;

public final class SecondAccountSearchDialogOpener implements  View.OnClickListener {
    //from Dialay acaounte activity
    public final Dailay_acount screen;
    public SecondAccountSearchDialogOpener(Dailay_acount screen){
        this.screen = screen;
    }



    @Override
    public void onClick(View v) {
        // Each click makes a new dialog and replaces the screen's previous one, because the
        // listeners look it up through opener.screen.loadingDialog.
        screen.loadingDialog = new Dialog(screen);
        screen.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        screen.loadingDialog.setCancelable(true);
        screen.loadingDialog.setContentView(R.layout.dialog_searchable_spinner);
        EditText editText = screen.loadingDialog.findViewById(R.id.edit_text);
        ListView listView = screen.loadingDialog.findViewById(R.id.list_view);
        LinearLayout sotreDataClik = screen.loadingDialog.findViewById(R.id.messgae_show_when_search_null_in_acountes);
        LinearLayout linAdd = screen.loadingDialog.findViewById(R.id.add_new_acaounte_from_search);
        editText.requestFocus();

        // This uses the same optionsList as AccountSearchDialogOpener; only the selection listener
        // decides which side is filled.
        ArrayAdapter<AccountItem> arrayAdapter = new ArrayAdapter<>(screen,
                android.R.layout.simple_list_item_1, screen.optionsList);
        // With no options, the clickable no-results row appears before any typing.
        if (screen.optionsList.size() <= 0) {
            listView.setVisibility(View.GONE);
            sotreDataClik.setVisibility(View.VISIBLE);
        } else {

            listView.setVisibility(View.VISIBLE);
            sotreDataClik.setVisibility(View.GONE);
        }
        listView.setAdapter(arrayAdapter);
        // Add a TextWatcher to the search EditText to filter the list
        editText.addTextChangedListener(new SearchTextWatcher(arrayAdapter, listView, sotreDataClik));
        // The listener reads rows from this adapter, so positions refer to the filtered list.
        listView.setOnItemClickListener(new SearchItemSelectListener(SecondAccountSearchDialogOpener.this, arrayAdapter));
        linAdd.setOnClickListener(new SearchAddClickListener(SecondAccountSearchDialogOpener.this, editText));
        // Both rows get their own listener, and each hides the picker and passes on the current
        // search text.
        sotreDataClik.setOnClickListener(new SearchEmptyClickListener(SecondAccountSearchDialogOpener.this, editText));
        screen.loadingDialog.show();
    }
}
