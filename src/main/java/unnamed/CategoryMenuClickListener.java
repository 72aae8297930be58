/*
 * Shows the options popup for one account-type row, anchored to the row holder's menu view rather
 * than the tapped view. The adapter, holder and type item are kept in public fields because the
 * menu listener and the delete listener later reach them through this object.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import com.valvoRo.sajal.R;

public final class CategoryMenuClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final TypeAccount item;
    public final CategoryAdapter.ViewHolder viewHolder;

    public CategoryMenuClickListener(CategoryAdapter categoryAdapter, CategoryAdapter.ViewHolder viewHolder, TypeAccount typeAccount) {
        this.adapter = categoryAdapter;
        this.viewHolder = viewHolder;
        this.item = typeAccount;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        AccountDatabase accountDatabase = new AccountDatabase(this.adapter.parentView.getContext());
        PopupMenu popupMenu = new PopupMenu(view.getContext(), this.viewHolder.menuAnchor);
        popupMenu.inflate(R.menu.option_menu_acountes_level);
        popupMenu.setOnMenuItemClickListener(new CategoryMenuItemClickListener(this));
        popupMenu.show();
    }
}
