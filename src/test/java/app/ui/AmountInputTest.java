/*
 * Checks DecimalInputFilter and FormatUtils directly, without an activity. type() simulates typing
 * at the end of existing text: a null result means the input is kept, and an empty string means it
 * is rejected.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableString;
import android.text.Spanned;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The amount and quantity fields rest on DecimalInputFilter and FormatUtils. */
@RunWith(RobolectricTestRunner.class)
public class AmountInputTest {
    /**
     * Inserts the typed text at the end of before, with an empty replaced range, as a keystroke
     * after the last character would.
     */
    private static CharSequence type(DecimalInputFilter filter, String before, String typed) {
        Spanned dest = new SpannableString(before);
        return filter.filter(typed, 0, typed.length(), dest, before.length(), before.length());
    }

    @Test
    public void decimalFilterKeepsPlacesAndOnePoint() {
        DecimalInputFilter money = new DecimalInputFilter(2);
        // With two places a second decimal digit is kept but a third is refused. A second point
        // and a 17th digit are refused too, while three places accept the third decimal.
        assertNull(type(money, "12.3", "4"));
        assertEquals("", type(money, "12.34", "5"));
        assertEquals("", type(money, "12.3", "."));
        assertEquals("", type(money, "1234567890123456", "7"));
        assertNull(type(new DecimalInputFilter(3), "1.23", "4"));
    }

    @Test
    public void formatsSumsWithPointAndDropsZeroQuantities() {
        assertEquals("28.00", FormatUtils.formatDecimal(28f));
        // A zero quantity prints as empty. With 0 places, 2.9 prints as "2", so digits are dropped
        // rather than rounded.
        assertEquals("", FormatUtils.formatFloat(0f, 1));
        assertEquals("2.5", FormatUtils.formatFloat(2.5f, 1));
        assertEquals("2", FormatUtils.formatFloat(2.9f, 0));
    }
}
