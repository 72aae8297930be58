/*
 * Immutable holder that a query fills once through the constructor; callers then read its public
 * final fields directly, as the report screen does.
 */
package unnamed;

/**
 * One row of acount_details; totalBalance is the running sum up to this row.
 */
public final class AccountDetail {
    public final int id;
    public final int typeId;
    public final int clientId;
    public final double amount;
    public final double totalBalance;
    public final int pricePaid;
    public final String details;
    public final String date;
    public final int countPieces;
    public final String dateTime;
    public final int currencyType;
    public final String totalText;

    /**
     * idTransactionDate, priceRemaining and image are accepted but never stored, so they cannot be
     * read back from an instance.
     */
    public AccountDetail(int id, int typeId, int clientId, int idTransactionDate, double amount, double totalBalance, int pricePaid,
                         int priceRemaining, String details, String date, int countPieces, String image, String dateTime,
                         int currencyType, String totalText) {
        this.id = id;
        this.typeId = typeId;
        this.clientId = clientId;
        this.amount = amount;
        this.totalBalance = totalBalance;
        this.pricePaid = pricePaid;
        this.details = details;
        this.date = date;
        this.countPieces = countPieces;
        this.dateTime = dateTime;
        this.currencyType = currencyType;
        this.totalText = totalText;
    }
}
