/*
 * RecyclerView adapter over a list of TypeAccount. Each bind fills a ViewHolder from one item and
 * gives its menu view a CategoryMenuClickListener holding the adapter, the holder and the item.
 * The list is held by reference, so edits to it show only after the adapter is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvoRo.sajal.AddNewDepartement;
import com.valvoRo.sajal.R;

import java.util.List;

/**
 * Rows of the account-type list in SpinerActivityD: icon, name and order, with the row menu
 * (CategoryMenuClickListener) on the menu view.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    /**
     * Used in this adapter only for its context when inflating rows.
     */
    public final View parentView;
    public final List<TypeAccount> categories;

    public CategoryAdapter(View parentView, List<TypeAccount> categories) {
        this.parentView = parentView;
        this.categories = categories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parentView.getContext()).inflate(R.layout.row_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TypeAccount item = categories.get(position);
        // Appending "" makes setText take a string, so a numeric order is shown as digits rather
        // than read as a resource id; a null name shows as "null".
        holder.name.setText(item.name + "");
        holder.order.setText(item.order + "");
        holder.image.setImageResource(AddNewDepartement.iconFor(item.image));
        // A new listener on each bind keeps the menu tied to the current item when a holder is
        // recycled.
        holder.menuAnchor.setOnClickListener(new CategoryMenuClickListener(this, holder, item));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView order;
        public final View menuAnchor;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_category);
            name = itemView.findViewById(R.id.name_category);
            order = itemView.findViewById(R.id.order_category);
            menuAnchor = itemView.findViewById(R.id.menu_category);
        }

        /**
         * getAdapterPosition gives the row's current place, which can differ from the bound
         * position after inserts or removals; it is NO_POSITION (-1) once the row is removed.
         */
        public int position() {
            return getAdapterPosition();
        }
    }
}
