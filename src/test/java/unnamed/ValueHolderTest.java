/*
 * Checks that ValueHolder.numberToWords writes the scale word once for 1001, 2500 and 1000001,
 * joined to the rest by و.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ValueHolderTest {

    @Test
    public void scaleWordIsNotRepeatedAfterOneOrTwoOfIt() {
        assertEquals("ألف و واحد", ValueHolder.numberToWords("1001"));
        assertEquals("ألفان و خمسمائة", ValueHolder.numberToWords("2500"));
        assertEquals("مليون و واحد", ValueHolder.numberToWords("1000001"));
    }
}
