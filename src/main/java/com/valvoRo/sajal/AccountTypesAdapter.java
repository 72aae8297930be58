/*
 * Fills a RecyclerView with account-type rows, each showing a name, a balance without its sign but
 * coloured by it, and an icon chosen from the row's image code. The row view holder handles taps
 * itself. It casts the listener to HomeFragment and reads that fragment's adapter list, currency
 * type and context, so the listener must be a HomeFragment. Type id 8 opens the Dailay_acount
 * screen with fixed extras, and any other id opens AcountsPuplice with the type id as a string.
 */
package com.valvoRo.sajal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valvoRo.sajal.AllAcountes.Dailay_acount;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.TypeAccount;

public final class AccountTypesAdapter extends RecyclerView.Adapter<AccountTypesAdapter.AccountViewHolder> {

    public final LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, so the row count and bindings always reflect its
     * current contents, and the caller must notify the adapter after changing it.
     */
    public final ArrayList<TypeAccount> items;

    /**
     * No setter is shown, so this public field is assigned directly; while it is null, taps do
     * nothing.
     */
    public OnAccountClickListener listener;


    public AccountTypesAdapter(Context context, ArrayList<TypeAccount> itm) {
        inflater = LayoutInflater.from(context);
        items = itm;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AccountViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        SharedPreferences prefs = inflater.getContext().getSharedPreferences("typeopra", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int currency_type = prefs.getInt("curencyTypeApp", 1);

        // Passing false for attachToRoot leaves adding the row to the parent to RecyclerView,
        // which does this itself.
        View view = inflater.inflate(R.layout.single_row_main, parent, false);
        NumberFormat formatter = NumberFormat.getInstance(new Locale("en", "US"));
        AccountViewHolder holder = new AccountViewHolder(view);


        return holder;
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {

        TypeAccount obj = items.get(position);

        // Id 8 takes its label from string resources instead of the stored name, so it follows the
        // device language.
        if (obj.id == 8) {
            holder.typeName.setText( inflater.getContext().getResources().getString(R.string.daley_acaountes));
        } else {
            // The empty-string concatenation turns a null name into the text "null" rather than
            // throwing.
            holder.typeName.setText(obj.name + "");

        }
        int colb;
        String ba = obj.balance;
        // The sign is detected by a minus anywhere in the text, and both branches strip every
        // minus. For example, "-1,250" shows as "1,250" in red and "300" shows as "300" in green.
        // A null balance would throw here.
        if (ba.contains("-")) {
            colb = ContextCompat.getColor(inflater.getContext(), R.color.Red);
            holder.balance.setText("" + ba.replace("-", ""));

        } else {
            colb = ContextCompat.getColor(inflater.getContext(), R.color.colorgreen);
            holder.balance.setText("" + ba.replace("-", ""));


        }
        // The colour is set on every bind, so a recycled row never keeps the previous item's red
        // or green.
        holder.balance.setTextColor(colb);
        String pa=obj.image;
        // The code "0" goes straight to the default icon; the image code must not be null, because
        // equals is called on it.
        if (!pa .equals("0")) {


            // "8" has no icon of its own and falls through to the default one
            switch (pa) {
                case "1":
                    holder.typeImage.setImageResource(R.drawable.clients);
                    break;
                case "2":
                    holder.typeImage.setImageResource(R.drawable.mored);
                    break;
                case "3":
                    holder.typeImage.setImageResource(R.drawable.customers);
                    break;
                case "4":
                    holder.typeImage.setImageResource(R.drawable.work_pices);
                    break;
                case "5":
                    holder.typeImage.setImageResource(R.drawable.sijalday);
                    break;
                case "6":
                    holder.typeImage.setImageResource(R.drawable.cominmoney);
                    break;
                case "7":
                    holder.typeImage.setImageResource(R.drawable.depte);
                    break;

                case "9":
                    holder.typeImage.setImageResource(R.drawable.icon9);
                    break;
                case "10":
                    holder.typeImage.setImageResource(R.drawable.icon10);
                    break;
                case "11":
                    holder.typeImage.setImageResource(R.drawable.icon11);
                    break;
                case "12":
                    holder.typeImage.setImageResource(R.drawable.icon12);
                    break;
                case "13":
                    holder.typeImage.setImageResource(R.drawable.icon13);
                    break;
                case "14":
                    holder.typeImage.setImageResource(R.drawable.icon14);
                    break;
                case "15":
                    holder.typeImage.setImageResource(R.drawable.icon15);
                    break;
                case "16":
                    holder.typeImage.setImageResource(R.drawable.icon16);
                    break;
                case "17":
                    holder.typeImage.setImageResource(R.drawable.icon17);
                    break;
                case "18":
                    holder.typeImage.setImageResource(R.drawable.icon18);
                    break;
                case "19":
                    holder.typeImage.setImageResource(R.drawable.icon19);
                    break;
                case "20":
                    holder.typeImage.setImageResource(R.drawable.icon20);
                    break;
                case "21":
                    holder.typeImage.setImageResource(R.drawable.icon21);
                    break;
                case "22":
                    holder.typeImage.setImageResource(R.drawable.icon22);
                    break;
                case "23":
                    holder.typeImage.setImageResource(R.drawable.icon23);
                    break;
                case "24":
                    holder.typeImage.setImageResource(R.drawable.icon24);
                    break;
                case "25":
                    holder.typeImage.setImageResource(R.drawable.icon25);
                    break;
                case "26":
                    holder.typeImage.setImageResource(R.drawable.icon26);
                    break;
                case "27":
                    holder.typeImage.setImageResource(R.drawable.icon27);
                    break;
                // Besides "8", any code outside "1" to "27", such as "28" or "abc", lands here and
                // gets the default icon.
                default:
                    holder.typeImage.setImageResource(R.drawable.day);
                    break;


            }
        } else {
            holder.typeImage.setImageResource(R.drawable.day);
        }


    }

    /**
     * Holds the three views a bind writes to, so onBindViewHolder does no view lookups, and makes
     * the whole row clickable through this holder.
     */
    public final class AccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView typeImage;
        public final TextView typeName;
        public final TextView balance;


        public AccountViewHolder(View itemView) {
            super(itemView);
            LinearLayout main = itemView.findViewById(R.id.linear_main_buttom);
            typeImage = itemView.findViewById(R.id.image_type_acaount);
            typeName = itemView.findViewById(R.id.name_type_acaount);
            balance = itemView.findViewById(R.id.balence_type_acaount);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (listener != null) {
                // The adapter position is used as an index into the fragment's adapter list, not
                // this adapter's own list, so the two must be the same list for the tapped row to
                // match.
                int position = getAdapterPosition();
                HomeFragment fragment = (HomeFragment) listener;
                if (fragment.adapter.items.get(position).id == 8) {
                    // the daily account opens its own screen
                    Intent intent = new Intent(fragment.getContext(), Dailay_acount.class);
                    // The daily screen receives zeros and empty strings for balance, ids, phone,
                    // start date and price, plus the localized daily-account name, the mode value
                    // "6" and the fragment's currency type under these exact keys.
                    intent.putExtra("totalBalence", 0);
                    intent.putExtra("idAcount", 0);
                    intent.putExtra("idTypeAcount", 0);
                    intent.putExtra("nameAcont", "" + fragment.getResources().getString(R.string.dial_acounte));
                    intent.putExtra("price_pice_tailor", 0);
                    intent.putExtra("phoneP", "");
                    intent.putExtra("dateStart", "");
                    intent.putExtra("checkActivity", "6");
                    intent.putExtra("currency_type", fragment.currencyType);
                    // Started through the fragment's context, which must be non-null, so the
                    // fragment has to be attached when the row is tapped.
                    fragment.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(fragment.getContext(), AcountsPuplice.class);
                    // The id is sent as a string through concatenation, so type 3 arrives as "3"
                    // under the key "typeAcount".
                    intent.putExtra("typeAcount", "" + fragment.adapter.items.get(position).id);
                    fragment.startActivity(intent);
                }
            }
        }

    }

    /**
     * Declares no methods. Any implementation other than HomeFragment fails the cast in onClick
     * with a ClassCastException.
     */
    public interface OnAccountClickListener {

    }



}
