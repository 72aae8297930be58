/*
 * Static helpers for amounts and input. format appends a formatted number and a suffix to a
 * caller's builder, while the other methods pass their arguments straight to CursorUtil.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

import java.text.NumberFormat;

/**
 * Amount text helpers used by the statement and account screens.
 */
public final class AmountFormatter {

    /** sb is changed in place, and the result is its whole content. */
    public static String format(NumberFormat numberFormat, double amount, StringBuilder sb, String suffix) {
        // A reused builder keeps what it already holds: "Total: " plus 1500 and " $" gives "Total:
        // 1,500 $" with a format that groups thousands.
        sb.append(numberFormat.format(amount));
        sb.append(suffix);
        return sb.toString();
    }

    public static int textLength(EditText editText) {
        return CursorUtil.textLength(editText);
    }

    public static void showToast(String message, Exception e, Context context, int duration) {
        CursorUtil.showError(message, e, context, duration);
    }

    /**
     * Shows the same toast as showToast, since both go through CursorUtil.showError.
     */
    public static void reportError(String message, Exception e, Context context, int duration) {
        CursorUtil.showError(message, e, context, duration);
    }
}
