/*
 * Handles a tap on one account row: it asks the database for the earliest movement date of that
 * account in its currency, falls back to the account's start date when there is none, and starts
 * the detail activity with that date plus the row's fields as extras. The database and cursor live
 * only for the one click and are closed before the activity starts.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.valvoRo.sajal.AllAcountes.AllAcountesCliente;

/**
 * Opens the account detail screen for one row of the user list. The row's balance and fields go
 * along as intent extras.
 */
public final class AccountOpenClickListener implements View.OnClickListener {
    public final AccountItem account;
    public final UserListAdapter owner;

    public AccountOpenClickListener(UserListAdapter userListAdapter, AccountItem accountItem) {
        this.owner = userListAdapter;
        this.account = accountItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AccountDatabase accountDatabase = new AccountDatabase(view.getContext());
        AccountItem accountItem = this.account;
        // The id and currency are joined straight into the SQL text. MIN over zero matching rows
        // still yields one row holding null, so an account with no movements reaches the fallback
        // below.
        Cursor rawQuery = accountDatabase.getReadableDatabase().rawQuery("SELECT MIN(date) AS min_date FROM acount_details WHERE idAcount = " + accountItem.id + " AND currency_type = " + accountItem.currency + "", null);
        // A null date also results if the cursor has no row at all.
        String string = rawQuery.moveToFirst() ? rawQuery.getString(rawQuery.getColumnIndexOrThrow("min_date")) : null;
        rawQuery.close();
        accountDatabase.close();
        // without any movements the account's own start date is used
        if (string == null) {
            string = accountItem.startDate;
        }
        Intent intent = new Intent(view.getContext(), AllAcountesCliente.class);
        intent.putExtra("totalBalence", accountItem.balance);
        intent.putExtra("idAcount", accountItem.id);
        intent.putExtra("currency_type", accountItem.currency);
        intent.putExtra("idTypeAcount", accountItem.typeId);
        intent.putExtra("nameAcont", accountItem.name);
        intent.putExtra("price_pice_tailor", accountItem.price);
        intent.putExtra("phoneP", "" + accountItem.phone);
        intent.putExtra("dateStart", string);
        intent.putExtra("currency_type", accountItem.currency);
        intent.putExtra("typeUser", accountItem.userType + "");
        intent.putExtra("coulmn1", accountItem.userSuffix + "");
        intent.putExtra("coulmn2", accountItem.column2 + "");
        intent.putExtra("coulmn3", accountItem.column3 + "");
        view.getContext().startActivity(intent);
    }
}
