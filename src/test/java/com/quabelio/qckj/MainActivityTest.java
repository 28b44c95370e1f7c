/*
 * Robolectric tests of MainActivity, each against a fresh BackendServer started in open() and
 * stopped in close(). The test reaches the page's Java side through the object registered on the
 * WebView as "android", and calls its methods directly as the page would. It then checks what the
 * activity does in response: visible overlays, toasts, dialogs, fragments, and the JavaScript it
 * evaluates back on the WebView. Time moves in two ways. idle() advances the main looper's virtual
 * clock. awaitMain() polls in real time for results that arrive from the backend on other threads.
 */
package com.quabelio.qckj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.test.core.app.ApplicationProvider;
import com.blankj.utilcode.util.Utils;
import com.common.utils.SPUtils;
import com.quabelio.qckj.fragment.RedEnvelopeFragment;
import com.quabelio.qckj.fragment.VideoFragment;
import com.quabelio.qckj.utils.MyNotificationService;
import com.quabelio.qckj.utils.SharedPreferencesUtil;
import example.backend.BackendServer;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer backend;
    private MainActivity main;
    private WebView web;
    private BaseWebActivity.AndroidInterface page;

    @Before
    public void open() throws Exception {
        // Started before the activity is built, so anything requested during setup has a server to
        // reach.
        backend = BackendServer.start();
        Utils.init(ApplicationProvider.getApplicationContext()); // as utilcode's own provider does at each start
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The WebView is taken as the first child of rlWeb, not looked up by id; the cast fails if
        // another view ever comes first.
        web = (WebView) ((ViewGroup) main.findViewById(R.id.rlWeb)).getChildAt(0);
        page = (BaseWebActivity.AndroidInterface) shadowOf(web).getJavascriptInterface("android");
    }

    @After
    public void close() {
        backend.stop();
    }

    /** The main screen: the shop page with its bridge, the notification service, the server's settings, and the
     * floating bubble and entry icons, which the page switches on and which call the page back. */
    @Test
    public void mainScreenHostsThePageAndItsOverlays() {
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://app.example/qc/shop/#/?time="));
        assertNotNull(shadowOf(web).getJavascriptInterface("withdraw"));
        Application app = ApplicationProvider.getApplicationContext();
        assertEquals(MyNotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The server's settings arrive asynchronously, so this polls until both stores hold a
        // value; -1 and the empty string are the "not yet" defaults.
        awaitMain(() -> SPUtils.getIntDefault("free_video", -1) != -1
                && !SharedPreferencesUtil.getInstance().getString("default_lingqu_min", "").isEmpty());
        assertEquals(3, SPUtils.getIntDefault("free_video", -1));
        assertEquals(2, SPUtils.getIntDefault("vide_num", -1));
        assertEquals("3000", SharedPreferencesUtil.getInstance().getString("default_lingqu_min", ""));

        ViewGroup top = main.findViewById(R.id.layoutTop);
        assertEquals(5, top.getChildCount());
        // All five entry icons start INVISIBLE, and ballSwitch("1") shows them at once, without
        // any idle.
        for (int i = 0; i < 5; i++) assertEquals(View.INVISIBLE, top.getChildAt(i).getVisibility());
        page.ballSwitch("1");
        for (int i = 0; i < 5; i++) assertEquals(View.VISIBLE, top.getChildAt(i).getVisibility());

        top.getChildAt(0).performClick(); // the bubble before its minute is over
        // idle(0) runs the main-looper tasks due now without moving the clock, before the latest
        // toast is read.
        idle(0);
        assertEquals("奖励正在准备中，先看看短视频吧", ShadowToast.getTextOfLatestToast());
        top.getChildAt(1).performClick(); // classroom
        // Each click answers by evaluating a call with an empty-string argument. Only the latest
        // evaluation is kept, so each one is checked right after its own click.
        assertEquals("openClassroom('')", shadowOf(web).getLastEvaluatedJavascript());
        top.getChildAt(4).performClick(); // invite
        assertEquals("openyaoqing('')", shadowOf(web).getLastEvaluatedJavascript());
        top.getChildAt(3).performClick(); // clean: the clean-cache dialog, which "cancel" closes
        Dialog clean = ShadowDialog.getLatestDialog();
        assertTrue(clean.isShowing());
        clean.findViewById(R.id.tv_cancel).performClick();
        assertFalse(clean.isShowing());
    }

    /** Red-envelope feed and short-drama panels: each the page shows hides the other; their fragments stay; both lie
     * below the user bar. */
    @Test
    public void redEnvelopeAndDramaPanelsAreExclusive() {
        page.userInfo("{\"id\":1001,\"is_guide\":1,\"nickname\":\"Tester\",\"status\":1,\"coins\":1,\"bag_coins\":2}", "demo-token");
        page.switchRedEnvelope("true", "{}");
        // One virtual second runs whatever the switch posted, before visibility and positions are
        // read.
        idle(1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlRedEnvelope).getVisibility());
        int userBarBottom = ((View) main.findViewById(R.id.ivGoldNumCash2).getParent()).getBottom(); // the feed has a layoutUser too
        // The bottom must be positive, or the equal-top checks below would also pass on a screen
        // that was never laid out, where everything is 0.
        assertTrue(userBarBottom > 0);
        assertEquals(userBarBottom, main.findViewById(R.id.rlRedEnvelope).getTop());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.layoutFragmentRedEnvelope) instanceof RedEnvelopeFragment);
        page.switchshorplay("1");
        idle(1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlDj).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rlRedEnvelope).getVisibility());
        assertEquals(userBarBottom, main.findViewById(R.id.rlDj).getTop());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.layoutFragmentDj) instanceof VideoFragment);
        // Switching panels hides the other fragment and does not remove it, so the same
        // RedEnvelopeFragment is found again and only its hidden flag changes.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.layoutFragmentRedEnvelope).isHidden());
        page.switchRedEnvelope("true", "{}");
        idle(1);
        assertEquals(View.GONE, main.findViewById(R.id.rlDj).getVisibility());
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.layoutFragmentRedEnvelope).isHidden());
    }

    /** The page's version check: only a newer version (numbered part by part) shows the update dialog. */
    @Test
    public void updateDialogOnlyForANewerVersion() {
        View decor = main.getWindow().getDecorView();
        page.checkUpdateVersion("{\"andior\":{\"key\":\"1.8.1\"}}");
        // Two checks, then one idle: neither may add the dialog, whose tvUpdateVersion view would
        // otherwise appear in the decor view.
        page.checkUpdateVersion("{\"andior\":{\"key\":\"1.7.12\"}}");
        idle(1);
        assertEquals(null, decor.findViewById(R.id.tvUpdateVersion));
        // "2.0" has fewer parts than the versions above and is still taken as newer.
        page.checkUpdateVersion("{\"andior\":{\"key\":\"2.0\"}}");
        idle(1);
        assertNotNull(decor.findViewById(R.id.tvUpdateVersion));
    }

    /** Back goes through the page's history first; then a second press within 3 s closes the app. */
    @Test
    public void backTwiceLeavesTheApp() {
        // The first press shows the toast and keeps the activity; the second, made at once on the
        // same virtual clock, finishes it.
        main.onBackPressed();
        idle(0);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Advances the paused main looper by the given virtual seconds and runs every task that falls
     * due; no real time passes.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Polls done on the test thread, draining the main looper and then sleeping 10 ms between
     * checks, so work finished elsewhere can post back. After 10 s of real time it returns
     * silently, and the caller's own assertions then fail.
     */
    static void awaitMain(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
