/*
 * Acts as both the row's click listener and its popup menu listener. onClick builds a popup
 * anchored on the holder's contact button and registers itself on it. onMenuItemClick formats the
 * amount and the currency name through the adapter and hands them, with the item's phone, to the
 * adapter's send methods.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.valvoRo.sajal.AcountsPuplice;
import com.valvoRo.sajal.R;

/**
 * Contact button of one account row: a popup offers SMS or WhatsApp, and the chosen one sends the
 * account's balance in the list's currency through the adapter.
 */
public final class ContactClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public final AccountItem item;
    public final UserListAdapter.UserViewHolder holder;
    public final UserListAdapter adapter;

    public ContactClickListener(AccountItem item, UserListAdapter.UserViewHolder holder, UserListAdapter adapter) {
        this.item = item;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), holder.contactButton);
        popupMenu.inflate(R.menu.contact_client_menu);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        String amount = adapter.numberFormat.format(item.balance);
        // The inflater's context is cast to AcountsPuplice, so the adapter must be built from that
        // screen's inflater or the cast throws ClassCastException.
        String currency = adapter.getCurrencyName(((AcountsPuplice) adapter.inflater.getContext()).currencyType);
        if (menuItem.getItemId() == R.id.send_sms_client) {
            adapter.sendSms(item.phone, amount, currency);
            return true;
        }
        if (menuItem.getItemId() == R.id.send_whatsapp_client) {
            adapter.shareViaWhatsApp(item.phone, amount, currency);
            return true;
        }
        // Returning false leaves other menu ids unhandled, so their default handling still runs.
        return false;
    }
}
