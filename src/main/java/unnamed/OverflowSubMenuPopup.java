/*
 * Submenu whose item-change notifications are also passed up to its parent menu.
 */
package unnamed;

import android.content.Context;

public final class OverflowSubMenuPopup extends androidx.appcompat.view.menu.SubMenuBuilder {
	public OverflowSubMenuPopup(Context context, com.google.android.material.internal.NavigationMenu parentMenu, androidx.appcompat.view.menu.MenuItemImpl item) {
		super(context, parentMenu, item);
	}

	@Override
	public final void onItemsChanged(boolean value) {
		// After this submenu updates, the change is forwarded to the parent; the cast requires the
		// parent to be a MenuBuilder.
		super.onItemsChanged(value);
		((androidx.appcompat.view.menu.MenuBuilder) getParentMenu()).onItemsChanged(value);
	}
}
