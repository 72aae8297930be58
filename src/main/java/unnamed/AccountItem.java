/*
 * Immutable holder for one account row, built once by the database layer and read through its
 * public fields. toString returns the name, which is the text an ArrayAdapter shows, so spinners
 * such as the report screen's list accounts by name.
 */
package unnamed;

/**
 * One row of acountClient with the sum of its active entries in one currency.
 */
public final class AccountItem {
    public final int id;
    public final int typeId;
    public final String name;
    public final double balance;
    public final String phone;
    public final String statusText;
    public final int price;
    public final int countPieces;
    public final String startDate;
    public final int currency;
    public final int userType;
    public final String userSuffix;
    public final String column2;
    public final String column3;
    public final String createdDate;
    public final String lastDate;

    /**
     * Several parameters are stored in fields with different names: status in statusText,
     * pricePiece in price, createdAt in startDate, typeUser in userType, coulmn1 in userSuffix,
     * updatedAt in lastDate. Callers pass values by position, so the parameter order must stay in
     * step with them.
     */
    public AccountItem(int id, int typeId, String name, double balance, String phone, String status, int pricePiece, int countPieces,
                       String createdAt, int currency, int typeUser, String coulmn1, String coulmn2, String coulmn3,
                       String createdDate, String updatedAt) {
        this.id = id;
        this.typeId = typeId;
        this.name = name;
        this.balance = balance;
        this.phone = phone;
        this.statusText = status;
        this.price = pricePiece;
        this.countPieces = countPieces;
        this.startDate = createdAt;
        this.currency = currency;
        this.userType = typeUser;
        this.userSuffix = coulmn1;
        this.column2 = coulmn2;
        this.column3 = coulmn3;
        this.createdDate = createdDate;
        this.lastDate = updatedAt;
    }

    @Override
    public String toString() {
        return name;
    }
}
