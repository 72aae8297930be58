/*
 * Extends ViewHolderBase with two public view slots, labelView and iconView.
 */
package unnamed;

import android.view.View;

/**
 * Holds two views.
 */
public class TwoViewHolder extends ViewHolderBase {
    public View labelView;
    public View iconView;
}
