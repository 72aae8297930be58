/*
 * Builds and shows a searchable picker dialog over the screen's optionsList of AccountItem rows.
 * The dialog is stored in screen.loadingDialog so that every listener created here can reach it
 * through opener.screen. Typing filters the list through SearchTextWatcher. Tapping a row fills
 * the screen's first-account fields through AccountSelectListener. Both the add row and the
 * no-results row pass the typed text to the screen's showAddAccountDialog.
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

public final class AccountSearchDialogOpener implements View.OnClickListener {
    public final Dailay_acount screen;

    public AccountSearchDialogOpener(Dailay_acount screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // Each click replaces screen.loadingDialog with a new dialog, so the listeners always
        // close the one opened most recently.
        screen.loadingDialog = new Dialog(screen);
        screen.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        screen.loadingDialog.setCancelable(true);
        screen.loadingDialog.setContentView(R.layout.dialog_searchable_spinner);
        EditText editText = screen.loadingDialog.findViewById(R.id.edit_text);
        ListView listView = screen.loadingDialog.findViewById(R.id.list_view);
        LinearLayout sotreDataClik = screen.loadingDialog.findViewById(R.id.messgae_show_when_search_null_in_acountes);
        LinearLayout linAdd = screen.loadingDialog.findViewById(R.id.add_new_acaounte_from_search);
        editText.requestFocus();
        // Initialize the ArrayAdapter
        ArrayAdapter<AccountItem> arrayAdapter = new ArrayAdapter<>(screen,
                android.R.layout.simple_list_item_1, screen.optionsList);
        // The list is checked before any typing, so an empty optionsList shows the no-results row
        // straight away, and that row is clickable.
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
        // The listeners get this opener rather than the screen, and they reach both the screen and
        // its current dialog through opener.screen.
        listView.setOnItemClickListener(new AccountSelectListener(AccountSearchDialogOpener.this, arrayAdapter));
        linAdd.setOnClickListener(new SearchSubmitClickListener(AccountSearchDialogOpener.this, editText));
        sotreDataClik.setOnClickListener(new EmptyResultClickListener(AccountSearchDialogOpener.this, editText));
        screen.loadingDialog.show();

    }





}
