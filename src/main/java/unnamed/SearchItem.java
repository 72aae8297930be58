package unnamed;

/**
 * An active account offered in the searchable account lists.
 */
public final class SearchItem {
    public final int id;
    public final int typeId;
    public final String name;
    public final double totalBalance;
    public final String phone;
    public final int pricePiece;

    public SearchItem(int id, int typeId, String name, double totalBalance, String phone, int pricePiece) {
        this.id = id;
        this.typeId = typeId;
        this.name = name;
        this.totalBalance = totalBalance;
        this.phone = phone;
        this.pricePiece = pricePiece;
    }

    @Override
    public String toString() {
        return name;
    }
}
