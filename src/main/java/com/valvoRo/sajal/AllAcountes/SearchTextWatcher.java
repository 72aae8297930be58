/*
 * Shared by AccountSearchDialogOpener and SecondAccountSearchDialogOpener. On each text change it
 * refilters their AccountItem adapter and swaps between the list and the no-results row.
 */
package com.valvoRo.sajal.AllAcountes;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

public final class SearchTextWatcher implements TextWatcher {
   //SecondAccountSearchDialogOpener
    public final ArrayAdapter adapter;
    public final ListView listView;
    public final LinearLayout messageLayout;

    public SearchTextWatcher(ArrayAdapter adapter, ListView listView, LinearLayout messageLayout){
        this.adapter = adapter;
        this.listView = listView;
        this.messageLayout = messageLayout;
    }


    /**
     * Left empty; reacting in onTextChanged is enough.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The filter runs off the UI thread and reports back on it. A row matches when its text,
        // or a word in it, starts with the query, ignoring case; an empty query restores the full
        // list.
        adapter.getFilter().filter(s, filtered -> {
            // Runs once the filter has published the new rows, so the count is theirs.
            if (adapter.getCount() <= 0) {
                listView.setVisibility(View.GONE);
                messageLayout.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.VISIBLE);
                messageLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void afterTextChanged(Editable editable) {


    }
}
