/*
 * Input filter that checks the whole resulting field against one pattern on every edit.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets through only digits with at most one '.', so the amount always parses as a double.
 */
public final class AmountInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit, so the check sees the whole field and
        // not only the typed piece.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // null keeps the edit and "" drops it: "12." plus "5" passes, while "1.2" plus "." fails.
        return result.matches("[0-9]*\\.?[0-9]*") ? null : "";
    }
}
