/*
 * Handles a tap on a currency row's menu button by showing a popup anchored on that row, whose
 * choices go to CurrencyMenuItemListener; that listener and the ones it creates reach the adapter,
 * row holder and currency item through the fields kept here.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import com.valvoRo.sajal.R;

public final class CurrencyMenuButtonListener implements View.OnClickListener {
    public final CurrencyAdapter adapter;
    public final CurrencyAdapter.CurrencyViewHolder holder;
    public final CurrencyItem item;

    public CurrencyMenuButtonListener(CurrencyAdapter adapter, CurrencyAdapter.CurrencyViewHolder holder,
                                      CurrencyItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Set before the menu opens because SaveCurrencyClick later writes through
        // adapter.database.
        adapter.database = new AccountDatabase(adapter.inflater.getContext());
        PopupMenu popup = new PopupMenu(view.getContext(), holder.anchor);
        popup.inflate(R.menu.option_menu_acountes_level_curency);
        popup.setOnMenuItemClickListener(new CurrencyMenuItemListener(this));
        popup.show();
    }
}
