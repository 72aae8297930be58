/*
 * Single static factory; each call returns a fresh instance configured by one call with its
 * argument.
 */
package unnamed;

/** StringHelpers' newCell under the name AllAcountes.AccountStatementPdf uses, giving that file's cell type. */
public final class cu {

    /** A new cell with the given run direction. */
    public static b80 f(int runDirection) {
        b80 cell = new b80();
        cell.G(runDirection);
        return cell;
    }
}
