/*
 * Value holder for one currency: an id, a name and an optional equivalent.
 */
package unnamed;

/**
 * One active row of the curency table.
 */
public final class CurrencyItem {
    public final int id;
    public final String name;
    public final String equivalent;

    public CurrencyItem(int id, String name) {
        // Delegates with null, so equivalent is null for currencies made this way.
        this(id, name, null);
    }

    public CurrencyItem(int id, String name, String equivalent) {
        this.id = id;
        this.name = name;
        this.equivalent = equivalent;
    }

    /**
     * Returning name lets list adapters show the currency by its name.
     */
    @Override
    public String toString() {
        return name;
    }
}
