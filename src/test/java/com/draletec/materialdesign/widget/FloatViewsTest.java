/*
 * Robolectric checks of two floating widgets inside a plain activity. The progress bubble runs its
 * own animator on the main looper, so the test moves the looper clock with idle(seconds) between
 * pause and resume calls. It counts completions and clicks through AtomicInteger callbacks. The
 * icon view is resized before it joins a hierarchy, and one idle of the looper lays it out so that
 * both widths can be read.
 */
package com.draletec.materialdesign.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.quabelio.qckj.R;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The reward bubble: a minute's progress, paused and resumed, completes once and then stays complete. */
    @Test
    public void progressBubbleCompletesAfterItsMinute() {
        ProgressFloatView bubble = new ProgressFloatView(activity);
        AtomicInteger completed = new AtomicInteger();
        // Called from Java, the Kotlin callback has to return Unit.INSTANCE explicitly.
        bubble.setProcessComplete(() -> { completed.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        AtomicInteger clicks = new AtomicInteger();
        bubble.setOnFloatClickListener(view -> clicks.incrementAndGet());
        FrameLayout top = new FrameLayout(activity);
        top.addView(bubble);
        activity.setContentView(top);

        bubble.resumeAnimator(); // nothing to resume yet: starts the minute
        bubble.pauseAnimator();
        // 120 seconds pass while paused, twice the minute, and the bubble must still be
        // incomplete, so paused time does not count toward progress.
        idle(120);
        assertFalse("paused", bubble.isProgressComplete());
        bubble.resumeAnimator();
        // 61 seconds after resuming cover the remaining minute with one second of margin.
        idle(61);
        assertTrue(bubble.isProgressComplete());
        assertEquals(1, completed.get());
        bubble.resumeAnimator(); // complete: no new run
        idle(61);
        // Another 61 seconds would have fired the callback a second time if a new run had started.
        assertEquals(1, completed.get());

        bubble.performClick();
        assertEquals(1, clicks.get());
    }

    /** An entry icon resized before it is added: the view and its image both take the new size. */
    @Test
    public void entryIconResizesItsImage() {
        FrameLayout top = new FrameLayout(activity);
        IconFloatView icon = new IconFloatView(activity, top, R.mipmap.icon_clean_catch);
        icon.updateSize(120, 120);
        top.addView(icon);
        activity.setContentView(top);
        // Runs the pending layout pass so that getWidth returns the laid-out size; before layout
        // both widths read 0.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = (ImageView) icon.getChildAt(0);
        assertEquals(120, icon.getWidth());
        assertEquals(120, image.getWidth());
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
