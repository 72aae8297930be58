/*
 * Checks that setVisible on a DelegatingDrawable is passed on to the wrapped ColorDrawable, so
 * hiding the wrapper hides the delegate.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegatingDrawableTest {

    @Test
    public void hidingTheWrapperHidesTheDelegate() {
        ColorDrawable delegate = new ColorDrawable();
        new DelegatingDrawable(delegate).setVisible(false, false);
        assertFalse(delegate.isVisible());
    }
}
