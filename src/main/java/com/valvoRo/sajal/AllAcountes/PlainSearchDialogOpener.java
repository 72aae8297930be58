/*
 * Each click builds and shows a new searchable picker dialog and stores it in
 * screen.loadingDialog, where the listeners created here can reach and dismiss it. The caller's
 * options list backs an ArrayAdapter. PlainSearchTextWatcher receives that adapter together with
 * the list and the empty-message row. PlainItemSelectListener receives the opener and the adapter
 * to handle a pick. The add row and the empty-message row each get a close handler.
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

/**
 * Searchable dialog over a caller-supplied options list for the second account; the picked name is
 * also written into target. Its add row and no-results row only close the dialog.
 */
public final class PlainSearchDialogOpener implements View.OnClickListener {
    public final Dailay_acount screen;
    public final ArrayList<SearchItem> options;
    public final TextView target;

    public PlainSearchDialogOpener(Dailay_acount screen, ArrayList<SearchItem> options, TextView target) {
        this.screen = screen;
        this.options = options;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // A new Dialog replaces whatever screen.loadingDialog held before, so the shared field
        // always points at the most recently opened picker.
        screen.loadingDialog = new Dialog(screen);
        screen.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        screen.loadingDialog.setCancelable(true);
        screen.loadingDialog.setContentView(R.layout.dialog_searchable_spinner);

        EditText editText = screen.loadingDialog.findViewById(R.id.edit_text);
        ListView listView = screen.loadingDialog.findViewById(R.id.list_view);
        LinearLayout sotreDataClik = screen.loadingDialog.findViewById(R.id.messgae_show_when_search_null_in_acountes);
        LinearLayout linAdd = screen.loadingDialog.findViewById(R.id.add_new_acaounte_from_search);
        // Focusing the search field first lets the user start typing a filter without tapping the
        // field.
        editText.requestFocus();

        ArrayAdapter<SearchItem> arrayAdapter = new ArrayAdapter<>(screen,
                android.R.layout.simple_list_item_1, options);
        // Initial visibility depends on the unfiltered options: with size 0 the message row shows
        // instead of the list. After this point the text watcher holds both views and can change
        // them as the user types.
        if (options.size() <= 0) {
            listView.setVisibility(View.GONE);
            sotreDataClik.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            sotreDataClik.setVisibility(View.GONE);
        }
        listView.setAdapter(arrayAdapter);
        editText.addTextChangedListener(new PlainSearchTextWatcher(arrayAdapter, listView, sotreDataClik));
        // The opener passes itself, so the listener reaches both screen (for the dialog) and
        // target (for writing the picked name).
        listView.setOnItemClickListener(new PlainItemSelectListener(PlainSearchDialogOpener.this, arrayAdapter));
        linAdd.setOnClickListener(new PlainCloseClickListener(PlainSearchDialogOpener.this));
        sotreDataClik.setOnClickListener(new PlainDismissClickListener(PlainSearchDialogOpener.this));
        screen.loadingDialog.show();
    }
}
