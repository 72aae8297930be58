/*
 * Pairs an initially empty item list with a minimum height fixed at 36 by the constructor.
 */
package unnamed;

import java.util.ArrayList;

public final class ListHolder {
    // Properties
    public final float minHeight;
    public final ArrayList items = new ArrayList<>();

    public ListHolder() {
        minHeight = 36.0F;
    }
}
