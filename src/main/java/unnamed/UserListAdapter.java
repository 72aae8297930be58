/*
 * A list adapter that shows one row per account item: name, a days-since label, a category name,
 * the balance and a status line. Rows are built with the user info stored in SharedPreferences and
 * the current Firebase user; each bound row then reads the local account database and wires click
 * listeners. onCreateViewHolder must run before binding or sharing, because it is where
 * numberFormat and appPreferences get their values. sendSms and shareViaWhatsApp build the same
 * message body from the stored user name and start an external activity with it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valvoRo.sajal.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The date, calendar and balance fields are scratch values that each bind call overwrites, so they
 * only hold the last row bound.
 */
public final class UserListAdapter extends RecyclerView.Adapter {
    public NumberFormat numberFormat;
    public final LayoutInflater inflater;
    public final ArrayList<AccountItem> items;
    public SimpleDateFormat sdf;
    public Date datePhoneCurrent;
    public Calendar mycalendar;
    public int year;
    public int month;
    public int day;
    public int houre;
    public int min;
    public Date curentDate;
    public long daysAgo;
    public double tosto;
    public AppPreferences appPreferences;

    /**
     * The list is kept by reference, so changes made to it by the caller show up on the next bind
     * or count.
     */
    public UserListAdapter(Context context, ArrayList<AccountItem> list) {
        this.inflater = LayoutInflater.from(context);
        items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder also reloads preferences and the en-US number format, so these fields
        // are set again whenever the list needs another row view.
        View parentView = inflater.inflate(R.layout.singlerow_users, parent, false);
        appPreferences = new AppPreferences(inflater.getContext());
        numberFormat = NumberFormat.getInstance(new Locale("en", "US"));
        appPreferences.getCurrencyType();
        // Mode 0 is Context.MODE_PRIVATE; an account address that was never stored comes back as
        // an empty string.
        SharedPreferences settings1 = inflater.getContext().getSharedPreferences("userInfo", 0);
        String STORED_ADRESS_ACCOUNT = settings1.getString("userAdress", "");
        FirebaseUser currentuser = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user, live_user stays null and equals(null) is false, so the sign-out
        // below also runs in that case. This branch needs the inflater's context to be an
        // Activity.
        String live_user;
        if (currentuser == null) {
            ((Activity) inflater.getContext()).finish();
            live_user = null;
        } else {
            live_user = currentuser.getUid();
        }
        // Sign out when the signed-in account is not the one stored on this device
        if (!STORED_ADRESS_ACCOUNT.equals(live_user)) {
            FirebaseAuth.getInstance().signOut();
        }
        return new UserViewHolder(parentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        UserViewHolder viewHolder = (UserViewHolder) viewholder;
        AccountItem currentUser = items.get(position);
        viewHolder.nameView.setText(currentUser.name);
        try {
            // The parsed date's fields are copied back into the calendar with set(), which gives
            // the same instant to the second; the timezone is the device default for both.
            sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            // When lastDate contains the substring 0000, the created date is used in its place.
            if (currentUser.lastDate.contains("0000"))
                datePhoneCurrent = sdf.parse(currentUser.createdDate);
            else datePhoneCurrent = sdf.parse(currentUser.lastDate);
            mycalendar = Calendar.getInstance();
            mycalendar.setTime(datePhoneCurrent);
            year = mycalendar.get(Calendar.YEAR);
            month = mycalendar.get(Calendar.MONTH);
            day = mycalendar.get(Calendar.DATE);
            houre = mycalendar.get(Calendar.HOUR_OF_DAY);
            min = mycalendar.get(Calendar.MINUTE);
            int second = mycalendar.get(Calendar.SECOND);
            mycalendar.set(year, month, day, houre, min, second);
            curentDate = mycalendar.getTime();
            Date currendate = Calendar.getInstance().getTime();
            long differenceInMillis = currendate.getTime() - curentDate.getTime();
            // toDays truncates toward zero. A gap of 3 days 5 hours gives 3 and the text " ago 3
            // days". A gap of 1.9 days gives 1, and any future date gives 0 or less; both show the
            // today string.
            daysAgo = TimeUnit.MILLISECONDS.toDays(differenceInMillis);
            viewHolder.daysAgoView.setText(daysAgo <= 1
                    ? inflater.getContext().getResources().getString(R.string.today)
                    : " " + inflater.getContext().getResources().getString(R.string.ago) + " " + daysAgo + " "
                    + inflater.getContext().getResources().getString(R.string.days));

        } catch (Exception e) {
            e.toString();
            viewHolder.daysAgoView.setText("");
        }
        // The row's typeId is bound as a parameter. Every matching row whose status is "1" writes
        // to phoneView, so the last such row wins. If none match, phoneView keeps whatever text
        // the recycled view last had.
        String selectQry = "select * from typeAcount where  id =?";
        AccountDatabase typeDatabase = new AccountDatabase(inflater.getContext());
        Cursor dejaAjoutepourAjputer = typeDatabase.getReadableDatabase()
                .rawQuery(selectQry, new String[]{String.valueOf(currentUser.typeId)});
        if (dejaAjoutepourAjputer.moveToFirst()) {
            do {
                String status = dejaAjoutepourAjputer.getString(dejaAjoutepourAjputer.getColumnIndexOrThrow("status"));
                if (status.equals("1")) {
                    String phonenumber = StringHelpers.concatThree(" ", dejaAjoutepourAjputer.getString(dejaAjoutepourAjputer.getColumnIndexOrThrow("category_name")), " ");
                    viewHolder.phoneView.setText(phonenumber);
                }
            } while (dejaAjoutepourAjputer.moveToNext());
        }
        // The cursor and helper are closed on every bind because a new AccountDatabase is opened
        // for each row.
        dejaAjoutepourAjputer.close();
        typeDatabase.close();
        tosto = currentUser.balance;
        // Only the sign is removed and colour carries it instead: a balance of -1250.5 formats as
        // "-1,250.5", is shown as "1,250.5" and turns red. Zero and positive balances are green.
        viewHolder.totalView.setText(numberFormat.format(tosto).replace("-", ""));
        if (tosto < 0)
            viewHolder.totalView.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.Red));
        else
            viewHolder.totalView.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.colorgreen));
        // Each clickable view gets its own listener instance, though all three are built from the
        // same adapter and item.
        AccountOpenClickListener balanceListener = new AccountOpenClickListener(this, currentUser);
        viewHolder.totalView.setOnClickListener(balanceListener);
        AccountOpenClickListener otherListener = new AccountOpenClickListener(this, currentUser);
        viewHolder.nameView.setOnClickListener(otherListener);
        AccountOpenClickListener transactionListener = new AccountOpenClickListener(this, currentUser);
        viewHolder.addTransactionButton.setOnClickListener(transactionListener);
        OptionsMenuClickListener menuListener = new OptionsMenuClickListener(currentUser, viewHolder, this);
        viewHolder.optionMenuButton.setOnClickListener(menuListener);
        ContactClickListener messageListener = new ContactClickListener(currentUser, viewHolder, this);
        viewHolder.contactButton.setOnClickListener(messageListener);
        viewHolder.statusView.setText(CursorUtil.concat(new StringBuilder(), currentUser.statusText, ""));
    }

    /**
     * Returns the name of the last currency row with this id whose status is "1". It returns an
     * empty string when there is no such row or when the query fails. In the failure case the
     * error is passed to CursorUtil.showError.
     */
    public String getCurrencyName(int id) {
        String ss = "";
        try {
            String selectQry = "select * from curency where id=" + id;
            Cursor dejaAjoutepourAjputer = new AccountDatabase(inflater.getContext()).getReadableDatabase().rawQuery(selectQry, null);
            if (dejaAjoutepourAjputer.moveToFirst()) {
                do {
                    String status = dejaAjoutepourAjputer.getString(dejaAjoutepourAjputer.getColumnIndexOrThrow("status"));
                    if (status.equals("1")) {
                        ss = dejaAjoutepourAjputer.getString(dejaAjoutepourAjputer.getColumnIndexOrThrow("name"));
                    }
                } while (dejaAjoutepourAjputer.moveToNext());
            }
            dejaAjoutepourAjputer.close();

        } catch (Exception e) {
            CursorUtil.showError("item  ", e, inflater.getContext(), 0);
        }
        return ss;
    }

    /**
     * The body is the localized share prefix, the stored user name, the total label, the amount
     * without its minus sign and then the extra message. A number starting with "+" uses the smsto
     * scheme; any other number uses sms. Both open the default messaging app through ACTION_VIEW.
     */
    public void sendSms(String phoneNumber, String reste, String message) {
        String number = phoneNumber;
        SharedPreferences settings2 = inflater.getContext().getSharedPreferences("userInfo", 0);
        String name = settings2.getString("user_name", "");
        String phone = settings2.getString("phone", "");
        String body = CursorUtil.concat(new StringBuilder("")
                .append(inflater.getContext().getResources().getString(R.string.ishare_from))
                .append(" ").append(name).append(" ")
                .append(inflater.getContext().getResources().getString(R.string.total_message)).append(" ")
                .append(reste.replace("-", "")).append(" "), message, "");
        Uri smsToUri = Uri.parse((number.startsWith("+") ? "smsto:" : "sms:").concat(number));
        Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
        intent.putExtra("sms_body", body);
        inflater.getContext().startActivity(intent);
    }

    public void shareViaWhatsApp(String phoneNumber, String reste, String message) {
        SharedPreferences settings2 = inflater.getContext().getSharedPreferences("userInfo", 0);
        String name = settings2.getString("user_name", "");
        String phone = settings2.getString("phone", "");
        String country = settings2.getString("country", "");
        // A stored dialling code longer than one character replaces the country value read from
        // preferences.
        String codePhone = appPreferences.getCodePhone();
        if (codePhone.length() > 1)
            country = codePhone;
        String n;
        // The number is kept as is when it already has a "+", starts with "00" or already begins
        // with the country digits. Otherwise the country is put in front. With country "+12" and
        // number "345", n becomes "+12345", and the send link gets "12345" once the "+" is
        // stripped.
        if (phoneNumber.contains("+") || phoneNumber.startsWith("00") || phoneNumber.replace("+", "").startsWith(country.replace("+", "")))
            n = phoneNumber.trim();
        else
            n = country.trim() + phoneNumber.trim();
        String body = CursorUtil.concat(new StringBuilder("")
                .append(inflater.getContext().getResources().getString(R.string.ishare_from))
                .append(" ").append(name).append(" ")
                .append(inflater.getContext().getResources().getString(R.string.total_message)).append(" ")
                .append(reste.replace("-", "")).append(" "), message, "");
        try {
            // When a package name is set in preferences, the intent is tied to that package. If
            // starting it throws, the catch below retries with an untargeted intent, and a second
            // failure is ignored.
            if (appPreferences.getWhatsapp().length() > 1) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", new Object[]{n.replace("+", "").trim(), Uri.encode(body)})));
                intent.setPackage(appPreferences.getWhatsapp());
                inflater.getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", new Object[]{n.replace("+", "").trim(), Uri.encode(body)}))
                );
                inflater.getContext().startActivity(intent);
            }

        } catch (Exception e) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", new Object[]{n.replace("+", "").trim(), Uri.encode(body)})));
                inflater.getContext().startActivity(intent);
            } catch (Exception d) {
            }
        }
    }

    /**
     * Caches the row's views once, so binding only sets text, colours and listeners.
     */
    public final class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * phoneView shows the category name from the type lookup, not a phone number.
         */
        public final TextView nameView;
        public final TextView phoneView;
        public final TextView totalView;
        public final TextView statusView,daysAgoView;
        /**
         * These layouts act as buttons: addTransactionButton opens the account, optionMenuButton
         * opens the options menu, and contactButton starts a contact action.
         */
        public final LinearLayout addTransactionButton,optionMenuButton,contactButton;

        public UserViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.users_name);
            phoneView = itemView.findViewById(R.id.phone_number_user);
            statusView = itemView.findViewById(R.id.user_status);
            totalView = itemView.findViewById(R.id.total_palence);
            addTransactionButton = itemView.findViewById(R.id.add_new_transaction);
            optionMenuButton = itemView.findViewById(R.id.linear_option_menu);
            contactButton = itemView.findViewById(R.id.contacte_with_client_sajal);
            daysAgoView = itemView.findViewById(R.id.ago_days);
            itemView.setOnClickListener(this);
        }

        // Row clicks themselves do nothing; the inner views carry the actions
        @Override
        public void onClick(View view) {
        }
    }
}
