/*
 * Two UI helpers: one writes combined text into a view, and the other shows an error toast.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

public final class AppUtils {

    /** Writes the source's text with the given piece appended into the target view. */
    public static void appendText(TextView source, StringBuilder builder, String piece, TextView target) {
        // builder is not cleared first, so any text it already holds comes before the source text;
        // a fresh builder gives just the source text plus the piece.
        builder.append(source.getText().toString());
        builder.append(piece);
        target.setText(builder.toString());
    }

    /** Shows the error to the user as a toast, after the given prefix. */
    public static void handleError(String prefix, Exception e, Context context, int duration) {
        // prefix + e uses the exception's toString, so the exception's class name appears before
        // its message.
        Toast.makeText(context, prefix + e, duration).show();
    }
}
