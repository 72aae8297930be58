/*
 * Runs when the delete prompt is confirmed: it scans every acount_details row and counts those
 * with status "1" whose currency_type equals the chosen currency id, refusing the delete with a
 * toast if any exist. Otherwise it soft-deletes the currency by setting its status to "0" through
 * updateRow, then removes the entry from the adapter's list and notifies the RecyclerView. Any
 * exception goes to AmountFormatter.reportError, and the finally block closes the cursor and the
 * database in every case.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valvoRo.sajal.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class DeleteCurrencyConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final CurrencyMenuItemListener itemListener;
    public final AccountDatabase database;

    public DeleteCurrencyConfirmListener(CurrencyMenuItemListener itemListener, AccountDatabase database) {
        this.itemListener = itemListener; this.database = database;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        Cursor cursor = null;
        try {
            AccountDatabase database_account = database;
            ArrayList delet = new ArrayList<>();
            int curencyCount = 0;
            SQLiteDatabase sqLiteDatabase = database_account.getReadableDatabase();
            String query = "select * from  acount_details ";
            cursor = sqLiteDatabase.rawQuery(query, null);
            // moveToFirst is false on an empty table, leaving the count at 0 so the delete goes
            // ahead.
            if (cursor.moveToFirst()) {
                do {
                    // A null status or a non-numeric currency_type throws here and ends in the
                    // catch block, so nothing is deleted.
                    String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                    if (status.equals("1")) {
                        int currencyType = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("currency_type")));
                        if (currencyType == itemListener.buttonListener.item.id) {
                            curencyCount++;
                        }
                    }
                } while (cursor.moveToNext());
            }
            // Any active account still using the currency blocks the delete; two matching rows
            // give a count of 2 and only the warning toast.
            if (curencyCount > 0) {
                sDialog.dismissWithAnimation();
                Toast.makeText(itemListener.buttonListener.adapter.inflater.getContext(),
                        " " + itemListener.buttonListener.adapter.inflater.getContext()
                                .getResources().getString(R.string.curency_not_null), Toast.LENGTH_LONG).show();
            } else {
                sDialog.dismissWithAnimation();
                HashMap values = new HashMap();
                // Only status changes, so the currency row stays in the table marked inactive.
                values.put("status", "0");
                if (database.updateRow(itemListener.buttonListener.item.id, "curency", values)) {
                    Toast.makeText(itemListener.buttonListener.adapter.inflater.getContext(),
                            "  " + itemListener.buttonListener.adapter.inflater.getContext()
                                    .getResources().getString(R.string.delet_suce) + " ",
                            Toast.LENGTH_SHORT).show();
                    // The list entry is removed before notifyItemRemoved so the adapter's item
                    // count already matches when the RecyclerView updates.
                    itemListener.buttonListener.adapter.items.remove(itemListener.buttonListener.holder.position());
                    itemListener.buttonListener.adapter.notifyItemRemoved(itemListener.buttonListener.holder.position());
                } else {
                    Toast.makeText(itemListener.buttonListener.adapter.inflater.getContext(),
                            "  " + itemListener.buttonListener.adapter.inflater.getContext()
                                    .getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();
                }
            }
            cursor.close();
        } catch (Exception e) {
            int errid = 0;
            AmountFormatter.reportError("", e, itemListener.buttonListener.adapter.inflater.getContext(), errid);
        } finally {
            // The isClosed check skips a second close when the try block already closed the
            // cursor; the database is closed even after a failure.
            if (cursor != null && !cursor.isClosed()) cursor.close();
            database.close();
        }
    }
}
