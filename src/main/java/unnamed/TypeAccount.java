/*
 * An immutable record of one account type; order and balance are kept as strings, so no arithmetic
 * is done on them here.
 */
package unnamed;

/**
 * One active account type with its formatted total in one currency.
 */
public final class TypeAccount {
    public final int id;
    public final String name;
    public final String image;
    public final String order;
    public final String balance;

    public TypeAccount(int id, String name, String image, String order, String balance) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.order = order;
        this.balance = balance;
    }
}
