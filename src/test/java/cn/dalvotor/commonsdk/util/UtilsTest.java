/*
 * Checks Utils.checkDownTime on windows built from the current time: it holds only while now lies
 * between start and end. A window that has ended, one that has not begun, and a start string not
 * in DOWN_TIME_FORMAT all give false.
 */
package cn.dalvotor.commonsdk.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void downtimeHoldsOnlyWhileNowLiesInTheWindow() {
        // The strings are built with Utils' own pattern, so they parse the same way inside
        // checkDownTime.
        SimpleDateFormat format = new SimpleDateFormat(Utils.DOWN_TIME_FORMAT);
        long now = System.currentTimeMillis();
        String hourAgo = format.format(new Date(now - 3600000));
        String minuteAgo = format.format(new Date(now - 60000));
        String inAnHour = format.format(new Date(now + 3600000));
        assertTrue(Utils.checkDownTime(hourAgo, inAnHour));
        assertFalse(Utils.checkDownTime(hourAgo, minuteAgo));
        // Start and end both an hour ahead: the window has not begun yet.
        assertFalse(Utils.checkDownTime(inAnHour, inAnHour));
        // A start with only a date does not fit the pattern and gives false rather than throwing.
        assertFalse(Utils.checkDownTime("2020-01-01", inAnHour));
    }
}
