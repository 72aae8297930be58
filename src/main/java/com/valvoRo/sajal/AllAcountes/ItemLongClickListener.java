/*
 * Long-press handler that passes the row to the adapter's shared toggleSelection, the same method
 * ItemClickListener uses for taps while a selection exists.
 */
package com.valvoRo.sajal.AllAcountes;

import android.view.View;

/**
 * A long press selects the row, or unselects it when it is already selected.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final AccountAdapter adapter;
    public final AccountAdapter.AccountViewHolder holder;

    public ItemLongClickListener(AccountAdapter adapter, AccountAdapter.AccountViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        AccountAdapter.toggleSelection(adapter, holder);
        // Returning true consumes the long press, so Android does not also deliver a normal click
        // for the same gesture.
        return true;
    }
}
