package unnamed;

import android.content.Context;

public final class OverflowSubMenuPopup extends androidx.appcompat.view.menu.m {
	public OverflowSubMenuPopup(Context context, ParentMenu parentMenu, androidx.appcompat.view.menu.h item) {
		super(context, parentMenu, item);
	}

	@Override
	public final void p(boolean value) {
		super.p(value);
		this.z.p(value);
	}
}
