/*
 * Opens the shared searchable picker layout over a caller-supplied list of SearchItem rows, with a
 * TextView that receives the chosen name. Typing filters through ListSearchTextWatcher. A tap is
 * handled by ListItemSelectListener, which writes the screen's first-account fields. The
 * no-results row hides the picker and passes the typed text to the screen's showAddAccountDialog
 * through ListSubmitClickListener.
 */
package com.valvoRo.sajal.AllAcountes;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvoRo.sajal.R;

import java.util.ArrayList;

import unnamed.SearchItem;

public final class ListSearchDialogOpener implements View.OnClickListener {
//    Dailay_acount
    public final Dailay_acount screen;
    /**
     * options is held by reference and a new adapter is built over it on every click, so changes
     * to the caller's list appear the next time the picker opens.
     */
    public final ArrayList<SearchItem> options;
    /**
     * ListItemSelectListener writes the chosen item's name into target.
     */
    public final TextView target;
    public ListSearchDialogOpener(Dailay_acount screen,  ArrayList<SearchItem> options, TextView target){
        this.screen = screen;
        this.options = options;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // The new dialog replaces any earlier one on the screen, because every listener finds it
        // through opener.screen.loadingDialog.
        screen.loadingDialog = new Dialog(screen);
        screen.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        screen.loadingDialog.setCancelable(true);
        screen.loadingDialog.setContentView(R.layout.dialog_searchable_spinner);

        EditText editText = screen.loadingDialog.findViewById(R.id.edit_text);
        ListView listView = screen.loadingDialog.findViewById(R.id.list_view);
        LinearLayout sotreDataClik = screen.loadingDialog.findViewById(R.id.messgae_show_when_search_null_in_acountes);
        LinearLayout linAdd = screen.loadingDialog.findViewById(R.id.add_new_acaounte_from_search);
        // Focus goes to the search field so typing filters immediately.
        editText.requestFocus();



        // Initialize the ArrayAdapter
        ArrayAdapter<SearchItem> arrayAdapter = new ArrayAdapter<>(screen,
                android.R.layout.simple_list_item_1, options);
        // An empty options list shows the no-results row before any typing, so the add-account
        // path is reachable even with nothing to pick.
        if (options.size() <= 0) {
            listView.setVisibility(View.GONE);
            sotreDataClik.setVisibility(View.VISIBLE);
        } else {

            listView.setVisibility(View.VISIBLE);
            sotreDataClik.setVisibility(View.GONE);
        }
        listView.setAdapter(arrayAdapter);
        // Add a TextWatcher to the search EditText to filter the list
        editText.addTextChangedListener(new ListSearchTextWatcher(arrayAdapter, listView, sotreDataClik));

        // Handle item click in the ListView
        listView.setOnItemClickListener(new ListItemSelectListener(ListSearchDialogOpener.this, arrayAdapter));
        // Here the add row only closes the dialog, and the no-results message row is the one that
        // opens the add-account dialog.
        linAdd.setOnClickListener(new ListDismissClickListener(ListSearchDialogOpener.this));
        sotreDataClik.setOnClickListener(new ListSubmitClickListener(ListSearchDialogOpener.this, editText));
        screen.loadingDialog.show();
    }
}
