/*
 * Routes a row tap either to selection handling or to the holder's normal click, depending on
 * whether the adapter's shared selectedItems collection is empty.
 */
package com.valvoRo.sajal.AllAcountes;

import android.view.View;

/**
 * While some rows are selected a tap changes this row's selection; otherwise it reports action 1
 * for the row to the host, as the holder's own click does.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final AccountAdapter adapter;
    public final AccountAdapter.AccountViewHolder holder;

    public ItemClickListener(AccountAdapter adapter, AccountAdapter.AccountViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // While at least one row is selected, every tap goes to toggleSelection instead of opening
        // the row, so the user can keep adding and removing rows until the selection is empty
        // again.
        if (!adapter.selectedItems.isEmpty()) {
            AccountAdapter.toggleSelection(adapter, holder);
        } else {
            holder.onClick(view);
        }
    }
}
