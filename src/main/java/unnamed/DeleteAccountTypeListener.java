/*
 * Runs when the user confirms deleting an account type. It scans every account row and refuses
 * while any active account still uses the type; otherwise it marks the type row inactive, drops it
 * from the adapter list and notifies the adapter. Type, adapter and row position are all read back
 * through the menu listeners that created it, and the database it was given is closed in every
 * path, so each instance serves one confirmation.
 */
package unnamed;

import android.database.Cursor;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valvoRo.sajal.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class DeleteAccountTypeListener implements SweetAlertDialog.OnSweetClickListener {
    public final AccountDatabase database;
    public final CategoryMenuItemClickListener outer;

    public DeleteAccountTypeListener(CategoryMenuItemClickListener categoryMenuItemClickListener, AccountDatabase accountDatabase) {
        this.outer = categoryMenuItemClickListener;
        this.database = accountDatabase;
    }

    @Override // cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        CategoryMenuItemClickListener categoryMenuItemClickListener = this.outer;
        Cursor rawQuery = null;
        try {
            rawQuery = this.database.getReadableDatabase().rawQuery("select * from  acountClient ", null);
            new ArrayList();
            // count the active accounts that still belong to this type
            int i = 0;
            if (rawQuery.moveToFirst()) {
                do {
                    // Status is compared as the text 1, and the type id is parsed from text; a
                    // non-numeric value throws and is reported by the catch below. Example:
                    // accounts of this type with status 1 and 0 give a count of one, which blocks
                    // the delete.
                    if (rawQuery.getString(rawQuery.getColumnIndexOrThrow("status")).equals("1") && Integer.parseInt(rawQuery.getString(rawQuery.getColumnIndexOrThrow("idTypeAcount"))) == categoryMenuItemClickListener.clickListener.item.id) {
                        i++;
                    }
                } while (rawQuery.moveToNext());
            }
            if (i > 0) {
                Toast.makeText(categoryMenuItemClickListener.clickListener.adapter.parentView.getContext(), " " + categoryMenuItemClickListener.clickListener.adapter.parentView.getContext().getResources().getString(R.string.messgae_delete_all_wehn_not_null), 1).show();
                rawQuery.close();
                // The dialog stays open on refusal, and the finally block still closes the
                // database after this return.
                return;
            }
            sweetAlertDialog.dismissWithAnimation();
            HashMap hashMap = new HashMap();
            hashMap.put("status", "0");
            // The type row is kept with its status set to 0 instead of being removed; updateRow's
            // boolean result picks the toast.
            if (this.database.updateRow(categoryMenuItemClickListener.clickListener.item.id, "typeAcount", hashMap)) {
                Toast.makeText(categoryMenuItemClickListener.clickListener.adapter.parentView.getContext(), categoryMenuItemClickListener.clickListener.adapter.parentView.getContext().getResources().getString(R.string.delet_suce) + " ", 0).show();
                CategoryMenuClickListener categoryMenuClickListener = categoryMenuItemClickListener.clickListener;
                categoryMenuClickListener.adapter.categories.remove(categoryMenuClickListener.viewHolder.position());
                categoryMenuClickListener.adapter.notifyItemRemoved(categoryMenuClickListener.viewHolder.position());
            } else {
                Toast.makeText(categoryMenuItemClickListener.clickListener.adapter.parentView.getContext(), categoryMenuItemClickListener.clickListener.adapter.parentView.getContext().getResources().getString(R.string.no_delete_sucess), 0).show();
            }
            rawQuery.close();
        } catch (Exception e) {
            CursorUtil.showError("", e, categoryMenuItemClickListener.clickListener.adapter.parentView.getContext(), 0);
        } finally {
            if (rawQuery != null && !rawQuery.isClosed()) rawQuery.close();
            this.database.close();
        }
    }
}
