/*
 * Serves the overflow button of one account row: onClick shows a popup menu anchored to the row's
 * option button and registers this object for its item clicks. onMenuItemClick then takes one of
 * two paths. It can start RegisterTailor in edit mode for the row's account and finish the current
 * screen. Or it can ask for confirmation, write status "0" into the account's acountClient row and
 * reload the list. The adapter's inflater supplies the context used throughout.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valvoRo.sajal.AcountsPuplice;
import com.valvoRo.sajal.R;
import com.valvoRo.sajal.RegisterTailor;

import java.util.HashMap;

/**
 * Options popup of one account row: edit opens the account form on this account, delete sets the
 * account's status to "0" after a confirmation and reloads the list.
 */
public final class OptionsMenuClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public final AccountItem item;
    public final UserListAdapter.UserViewHolder holder;
    public final UserListAdapter adapter;

    public OptionsMenuClickListener(AccountItem item, UserListAdapter.UserViewHolder holder, UserListAdapter adapter) {
        this.item = item;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), holder.optionMenuButton);
        popupMenu.inflate(R.menu.option_menu_acountes_users);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // This context must be an Activity for the finish call and an AcountsPuplice for the
        // reload; any other context makes those casts throw ClassCastException.
        final Context context = adapter.inflater.getContext();
        if (menuItem.getItemId() == R.id.edit_acountes_user) {
            Intent intent = new Intent(context, RegisterTailor.class);
            // Ids are sent as strings by concatenating them with an empty string, so the receiver
            // reads them with getStringExtra; for example, typeId 3 is sent as "3".
            intent.putExtra("idTypeAcount", item.typeId + "");
            intent.putExtra("edit", "true");
            intent.putExtra("idAcount", item.id + "");
            context.startActivity(intent);
            ((Activity) context).finish();
            // Returning true tells the popup that the click was handled.
            return true;
        }
        if (menuItem.getItemId() == R.id.delete_acountes_user) {
            new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                    .setContentText(context.getResources().getString(R.string.messgae_delete_all) + " " + item.name + " \u061f")
                    .setConfirmText(context.getResources().getString(R.string.yes))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            HashMap<String, Object> values = new HashMap<>();
                            // Deletion only changes the status value to "0"; the row itself stays
                            // in the table.
                            values.put("status", "0");
                            // updateRow's boolean picks the toast, and the list is reloaded only
                            // on success.
                            if (new AccountDatabase(context).updateRow(item.id, "acountClient", values)) {
                                Toast.makeText(context, context.getResources().getString(R.string.delet_suce), Toast.LENGTH_SHORT).show();
                                AcountsPuplice host = (AcountsPuplice) context;
                                // The reload passes the host's current currency, so the list keeps
                                // its currency filter.
                                host.reloadForCurrency(host.currencyType);
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .setCancelButton(context.getResources().getString(R.string.cancel), new CancelDismissListener()).show();
            return true;
        }
        // Returning false leaves menu items other than edit and delete unhandled.
        return false;
    }
}
