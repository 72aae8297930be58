package unnamed;

/** StringHelpers.newCell under the name unnamed.AccountStatementPdf uses. */
public final class CellFactory {

    public static TableCell newChain(int runDirection) {
        TableCell cell = new TableCell();
        cell.setType(runDirection);
        return cell;
    }
}
