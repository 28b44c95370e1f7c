/*
 * Drives SplashActivity under Robolectric through its launch, its splash ad, and the hand-off to
 * MainActivity: once straight through, and once with a pause between the ad's end and the jump.
 * The ad's skip control is the view tagged "close" inside rlSplash. Virtual seconds pass through
 * idle, so the ad is in place before it is looked for.
 */
package com.quabelio.qckj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.test.core.app.ApplicationProvider;
import com.common.receiver.BatteryReceiver;
import com.common.utils.SPUtils;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /** The launcher: OAID stored, battery watched, the splash ad in rlSplash, back held; skipping the ad opens the main screen. */
    @Test
    public void splashShowsItsAdThenGoesToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two virtual seconds run the start-up work and the ad load before anything is checked.
        idle(2);
        Application app = ApplicationProvider.getApplicationContext();
        assertFalse(SPUtils.getString("KEY_OAID").isEmpty());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver instanceof BatteryReceiver));
        // onKeyDown returns true for back while the splash is shown, so the key is consumed.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        FrameLayout ad = splash.findViewById(R.id.rlSplash);
        assertEquals(1, ad.getChildCount());
        assertNull("the splash waits for its ad", shadowOf(splash).getNextStartedActivity());

        // Closing the ad starts the jump; one more virtual second lets it run.
        ad.findViewWithTag("close").performClick();
        idle(1);
        // getNextStartedActivity removes the intent it returns, so each expected start can be read
        // only once.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** An ad that ends while the splash is in the background: the jump waits for the splash to come back. */
    @Test
    public void jumpWaitsForResumeAfterThePause() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        idle(2);
        View skip = ((FrameLayout) splash.findViewById(R.id.rlSplash)).findViewWithTag("close");
        // Paused before the click, so the ad ends while the splash is not resumed, and no start
        // may be recorded yet.
        controller.pause();
        skip.performClick();
        idle(1);
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller.resume();
        // There is no idle after resume: the delayed jump must happen within the resume call
        // itself.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Advances the main looper's virtual clock by the given seconds, running the tasks that fall
     * due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
