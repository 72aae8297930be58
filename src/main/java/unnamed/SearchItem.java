/*
 * Keeps an account's id, type id and name; toString returns the name, which is the text a list
 * adapter shows and filters on.
 */
package unnamed;

/**
 * An active account offered in the searchable account lists.
 */
public final class SearchItem {
    public final int id;
    public final int typeId;
    public final String name;

    public SearchItem(int id, int typeId, String name, double totalBalance, String phone, int pricePiece) {
        this.id = id;
        this.typeId = typeId;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
