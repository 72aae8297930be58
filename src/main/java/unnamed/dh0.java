package unnamed;

import java.text.NumberFormat;

/** CursorUtil's and AmountFormatter's string helpers under the names AllAcountes.AccountStatementPdf uses. */
public final class dh0 {

    public static String o(StringBuilder sb, String a, String b) {
        return CursorUtil.concat(sb, a, b);
    }

    public static String g(int value, String suffix) {
        return value + suffix;
    }

    public static String q(NumberFormat numberFormat, double amount, StringBuilder sb, String suffix) {
        return AmountFormatter.format(numberFormat, amount, sb, suffix);
    }
}
