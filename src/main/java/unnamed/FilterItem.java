/*
 * Pairs an id with a name; toString returns the name alone, which is what a list adapter displays
 * for the item.
 */
package unnamed;

/**
 * One choice of an account-type filter spinner.
 */
public final class FilterItem {
    public final int id;
    public final String name;

    public FilterItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
