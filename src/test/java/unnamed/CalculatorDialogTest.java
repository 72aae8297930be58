/*
 * Drives CalculatorDialog in a Robolectric activity by clicking its buttons. Each test checks the
 * output TextView and the values the dialog passed to its result callback, which appends them to
 * results. open builds a new activity, shows a new dialog and returns the latest shown dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.valvoRo.sajal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalculatorDialogTest {

    /**
     * JUnit creates a new test object for each test, so the list starts empty every time; dialogs
     * opened twice in one test both report into it.
     */
    private final List<Double> results = new ArrayList<>();

    private Dialog open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new CalculatorDialog(results::add).show(activity);
        // Returns the last dialog shown, so show must have displayed it for the clicks below to
        // reach its buttons.
        return ShadowDialog.getLatestDialog();
    }

    private static void press(Dialog dialog, int... ids) {
        for (int id : ids) {
            dialog.findViewById(id).performClick();
        }
    }

    @Test
    public void addsTypedNumbersAndReportsResult() {
        Dialog dialog = open();
        // Digits 1 and 2 build 12 before add; 12 + 3 gives 15, shown without a decimal and
        // reported once as 15.0.
        press(dialog, R.id.button1, R.id.button2, R.id.button_add, R.id.button3, R.id.button_equal);
        assertEquals("15", ((TextView) dialog.findViewById(R.id.output)).getText().toString());
        assertEquals(List.of(15.0), results);
    }

    @Test
    public void equalsWithNothingTypedShowsZeroAndReportsNothing() {
        Dialog dialog = open();
        // Equals with no input must show 0 and must not call the callback.
        press(dialog, R.id.button_equal);
        assertEquals("0", ((TextView) dialog.findViewById(R.id.output)).getText().toString());
        assertTrue(results.isEmpty());
    }

    private static String output(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.output)).getText().toString();
    }

    @Test
    public void negativeResultKeepsItsSignOnEqualsAndWhenChained() {
        Dialog dialog = open();
        // 3 - 5 gives -2, and the second equals must leave -2 unchanged; adding 1 then continues
        // from -2 to -1.
        press(dialog, R.id.button3, R.id.button_sub, R.id.button5, R.id.button_equal, R.id.button_equal);
        assertEquals("-2", output(dialog));
        press(dialog, R.id.button_add, R.id.button1, R.id.button_equal);
        assertEquals("-1", output(dialog));
    }

    @Test
    public void negateChangesSignOnceOfTypedNumberOrShownResult() {
        Dialog dialog = open();
        // Negating the typed 5 gives -5 on equals.
        press(dialog, R.id.button5, R.id.button_para2, R.id.button_equal);
        assertEquals("-5", output(dialog));

        dialog = open();
        // 12 + (-3) gives 9; negating the shown 9 gives -9, and + 1 then gives -8.
        press(dialog, R.id.button1, R.id.button2, R.id.button_add, R.id.button3, R.id.button_para2,
                R.id.button_equal);
        assertEquals("9", output(dialog));
        press(dialog, R.id.button_para2);
        assertEquals("-9", output(dialog));
        press(dialog, R.id.button_add, R.id.button1, R.id.button_equal);
        assertEquals("-8", output(dialog));
    }

    @Test
    public void percentFirstEvaluatesThePendingOperation() {
        Dialog dialog = open();
        // 2 + 3 is first evaluated to 5 when percent is pressed, and 5 % 4 gives 1.
        press(dialog, R.id.button2, R.id.button_add, R.id.button3, R.id.button_para1, R.id.button4,
                R.id.button_equal);
        assertEquals("1", output(dialog));
    }

    @Test
    public void divisionByZeroShowsAndReportsNoResult() {
        Dialog dialog = open();
        press(dialog, R.id.button8, R.id.button_divide, R.id.button0, R.id.button_equal);
        // 8 / 0 must leave "8/" shown and report nothing.
        assertEquals("8/", output(dialog));
        assertTrue(results.isEmpty());
    }

    @Test
    public void numberTypedAfterResultStartsTheNextCalculation() {
        Dialog dialog = open();
        // Typing 4 after the result of 5 starts a new calculation, so 4 + 1 gives 5 rather than 5
        // + 4 + 1.
        press(dialog, R.id.button2, R.id.button_add, R.id.button3, R.id.button_equal, R.id.button4,
                R.id.button_add, R.id.button1, R.id.button_equal);
        assertEquals("5", output(dialog));
        // Three reports are expected: 5.0 from the first equals, 4.0 when add follows the new 4,
        // and 5.0 from 4 + 1.
        assertEquals(List.of(5.0, 4.0, 5.0), results);
    }
}
