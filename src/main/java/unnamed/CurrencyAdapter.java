/*
 * RecyclerView adapter over CurrencyItem rows. It inflates row_curency through the given inflater,
 * fills the name and equivalent, and gives each anchor a CurrencyMenuButtonListener holding the
 * adapter, the holder and the item. It also opens an AccountDatabase on the inflater's context at
 * construction and keeps it in the non-final database field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvoRo.sajal.R;

import java.util.List;

/**
 * Rows of CurencyActivity: name and equivalent of each active currency, with the row menu
 * (CurrencyMenuButtonListener) on the anchor view.
 */
public final class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder> {
    public AccountDatabase database;
    public final LayoutInflater inflater;
    public final List<CurrencyItem> items;

    public CurrencyAdapter(LayoutInflater inflater, List<CurrencyItem> items) {
        this.inflater = inflater;
        this.items = items;
        // Built from the inflater's context, so the adapter and its database share the screen's
        // context.
        this.database = new AccountDatabase(inflater.getContext());
    }

    @Override
    public CurrencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; RecyclerView attaches the row itself.
        return new CurrencyViewHolder(inflater.inflate(R.layout.row_curency, parent, false));
    }

    @Override
    public void onBindViewHolder(CurrencyViewHolder holder, int position) {
        CurrencyItem item = items.get(position);
        holder.name.setText(item.name + "");
        // equivalent is null for items made with the two-argument constructor, and + "" shows it
        // as the text "null".
        holder.equivalent.setText(item.equivalent + "");
        // A fresh listener on each bind ties the menu to the item now at this position.
        holder.anchor.setOnClickListener(new CurrencyMenuButtonListener(this, holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class CurrencyViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView equivalent;
        public final View anchor;

        public CurrencyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name_curency_row);
            equivalent = itemView.findViewById(R.id.equivalent_curency_row);
            anchor = itemView.findViewById(R.id.menu_curency_row);
        }

        /**
         * The current adapter position, which follows moves made after binding; it is -1
         * (NO_POSITION) once the row is gone.
         */
        public int position() {
            return getAdapterPosition();
        }
    }
}
