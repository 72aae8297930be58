package unnamed;

/**
 * Base of TwoViewHolder.
 */
public class ViewHolderBase {
}
