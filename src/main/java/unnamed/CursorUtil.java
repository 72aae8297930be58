/*
 * Static helpers with no shared state; AmountFormatter forwards its length and toast calls here.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Small shared helpers: cursor columns, string joins, input length and error toasts.
 */
public final class CursorUtil {

    public static int getIntColumn(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column instead of
        // returning -1, and the cursor must already be positioned on a row.
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    /** sb is changed in place, and the result is its whole content. */
    public static String concat(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Plain concatenation, so a null argument appears as the text "null".
     */
    public static String join(String a, String b) {
        return a + b;
    }

    public static int textLength(EditText editText) {
        // Counts UTF-16 chars, so a single emoji can count as two.
        return editText.getText().toString().length();
    }

    /** Shows the message followed by the exception as a toast of the given duration. */
    public static void showError(String message, Exception e, Context context, int duration) {
        Toast.makeText(context, message + e, duration).show();
    }
}
