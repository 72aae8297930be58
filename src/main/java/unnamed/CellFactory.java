/*
 * Static factory that builds a new TableCell with the given run direction already set.
 */
package unnamed;

/** StringHelpers.newCell under the name unnamed.AccountStatementPdf uses. */
public final class CellFactory {

    public static TableCell newCell(int runDirection) {
        TableCell cell = new TableCell();
        cell.setRunDirection(runDirection);
        return cell;
    }
}
