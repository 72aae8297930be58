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

    private final List<Double> results = new ArrayList<>();

    private Dialog open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new CalculatorDialog(results::add).show2(activity);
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
        press(dialog, R.id.button1, R.id.button2, R.id.button_add, R.id.button3, R.id.button_equal);
        assertEquals("15", ((TextView) dialog.findViewById(R.id.output)).getText().toString());
        assertEquals(List.of(15.0), results);
    }

    @Test
    public void equalsWithNothingTypedShowsZeroAndReportsNothing() {
        Dialog dialog = open();
        press(dialog, R.id.button_equal);
        assertEquals("0", ((TextView) dialog.findViewById(R.id.output)).getText().toString());
        assertTrue(results.isEmpty());
    }
}
