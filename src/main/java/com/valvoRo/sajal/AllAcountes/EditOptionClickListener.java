/*
 * Click handler for a row's edit control: it sends the row's current position with action code 2
 * to the adapter's listener, and does nothing while no listener is set.
 */
package com.valvoRo.sajal.AllAcountes;

import android.view.View;

/**
 * The row's edit button reports action 2 for the row to the host.
 */
public final class EditOptionClickListener implements View.OnClickListener {
    public final AccountAdapter adapter;
    public final AccountAdapter.AccountViewHolder holder;

    public EditOptionClickListener(AccountAdapter adapter, AccountAdapter.AccountViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            // The position is read when the click happens, not when the row was bound, so it
            // follows later inserts and removals. It can be RecyclerView.NO_POSITION (-1) while
            // the row is being removed.
            adapter.listener.onItemAction(holder.getAdapterPosition(), 2);
        }
    }
}
