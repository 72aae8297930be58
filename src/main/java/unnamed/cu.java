package unnamed;

import android.content.Context;

/** StringHelpers' cell and string helpers under the names AllAcountes.AccountStatementPdf uses. */
public final class cu {

    /** A new cell with the given run direction. */
    public static b80 f(int runDirection) {
        b80 cell = new b80();
        cell.G(runDirection);
        return cell;
    }

    public static String l(Context context, int resId, StringBuilder dest) {
        return StringHelpers.appendString(context, resId, dest);
    }
}
