/*
 * Checks the timed scrolling of ContinuousMarqueeTextView by advancing the Robolectric main-looper
 * clock in fixed steps and reading scrollX. It checks that the view scrolls while attached, wraps
 * at the end of its inner width and stops once it is removed.
 */
package com.quabelio.qckj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContinuousMarqueeTextViewTest {
    /** It scrolls in steps of 2 px while attached, starts over past its inner width, and stops when detached. */
    @Test
    public void scrollsWhileAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        ContinuousMarqueeTextView text = new ContinuousMarqueeTextView(activity, null);
        text.setText("红包雨马上开始，快来领取");
        // A width of 220 less 10 px of padding on each side leaves 200 px of inner width, the
        // turnaround point asserted below.
        text.setPadding(10, 0, 10, 0);
        root.addView(text, new FrameLayout.LayoutParams(220, 40));
        activity.setContentView(root);

        idle(100);
        int x = text.getScrollX();
        idle(100);
        // Two readings 100 ms apart must show growth, and the value must be even.
        assertTrue(text.getScrollX() > x && text.getScrollX() % 2 == 0); // steps of 2 px
        int max = 0;
        // Samples every 20 ms while scrollX keeps growing. The loop ends at the first drop, when
        // the view wraps to 0, or after 150 samples, which is 3 seconds. With 200 px of inner
        // width, the last value before the drop is 200.
        for (int i = 0; i < 150 && text.getScrollX() >= max; i++) { // past 200 px of inner width it starts over
            max = text.getScrollX();
            idle(20);
        }
        assertEquals(200, max);
        assertEquals(0, text.getScrollX());
        root.removeView(text);
        // The value at detach; another 500 ms of looper time must leave it unchanged.
        int stopped = text.getScrollX();
        idle(500);
        assertEquals(stopped, text.getScrollX());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
