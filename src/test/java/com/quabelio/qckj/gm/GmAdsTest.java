/*
 * Runs each GM ad format end to end: the app's ad facades load from the loopback bid server
 * through WMAdapterHost into the gm views, dialogs and activities. The tests check both listener
 * callbacks and the events the server logged. setUp resets shared state in order: the server's
 * event list, the static PROXIES map, then a fresh ThirdAdSdk init that must report success before
 * any ad is requested. All waits go through GmServer.await, so main-looper callbacks run while
 * polling.
 */
package com.quabelio.qckj.gm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.common.web.WebActivity;
import com.quabelio.qckj.ad.BannerAdSdk;
import com.quabelio.qckj.ad.InsertScreenAdSdk;
import com.quabelio.qckj.ad.NativeAdSdk;
import com.quabelio.qckj.ad.RewardAdSdk;
import com.quabelio.qckj.ad.ThirdAdSdk;
import com.quabelio.qckj.ad.listener.BannerListener;
import com.quabelio.qckj.ad.listener.InsertScreenListener;
import com.quabelio.qckj.ad.listener.NativeAdListener;
import com.quabelio.qckj.ad.listener.RewardVideoListener;
import com.quabelio.qckj.ad.listener.SplashListener;
import com.quabelio.qckj.gm.activity.VideoPlayActivity;
import com.quabelio.qckj.gm.view.GmAdBannerView;
import com.quabelio.qckj.gm.view.GmAdNativeView;
import com.quabelio.qckj.gm.view.GmAdSplashView;
import com.quabelio.qckj.gm.view.GmInterstitialDialog;

import example.backend.GmBidServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.velrilio.sdk.custom.WMAdapterHost;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Jobs 1-6: each GM format from the app's ad facade through the ToBid stand-in to the GM adapter and back. */
@RunWith(RobolectricTestRunner.class)
public class GmAdsTest {
    private AppCompatActivity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        GmServer.start();
        // EVENTS is static and outlives a test, so without clearing it pinged could match a ping
        // sent during an earlier test.
        GmBidServer.EVENTS.clear();
        // A fresh process: the stand-in keeps the started networks in a static map, and each test's app is new.
        Field proxies = WMAdapterHost.class.getDeclaredField("PROXIES");
        // PROXIES is private and static, hence setAccessible and get with a null instance.
        proxies.setAccessible(true);
        ((Map<?, ?>) proxies.get(null)).clear();
        // Init is given the id 53002 and no callback; isInitSuccess is polled instead.
        ThirdAdSdk.INSTANCE.init(ApplicationProvider.getApplicationContext(), "53002", null);
        GmServer.await(ThirdAdSdk.INSTANCE::isInitSuccess);
        // The activity is built after init, and its whole content is the bare FrameLayout that
        // every test loads into and searches with find.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /**
     * True when some event starts with the name plus a space and ends with " 100"; "show r1 100"
     * matches pinged("show"), while "showx r1 100" and "show r1 50" do not.
     */
    private static boolean pinged(String event) {
        return GmBidServer.EVENTS.stream().anyMatch(e -> e.startsWith(event + " ") && e.endsWith(" 100"));
    }

    /**
     * Depth-first search that returns the first view of the type, checking a child and everything
     * under it before the next sibling; returns null when nothing matches.
     */
    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof ViewGroup && find((ViewGroup) child, type) != null) return find((ViewGroup) child, type);
        }
        return null;
    }

    @Test
    public void splashInitsTheNetworkShowsTheAdAndClosesAfterItsCountdown() throws Exception {
        // One-element arrays let the anonymous listeners set flags, since Java lambdas and inner
        // classes may only capture effectively final locals.
        boolean[] loaded = {false}, closed = {false};
        ThirdAdSdk.INSTANCE.startSplash(activity, "gm_splash", container, new SplashListener() {
            @Override
            public void onAdLoaded() {
                loaded[0] = true;
            }

            @Override
            public void close(Integer closeType) {
                closed[0] = true;
            }
        });
        // Waits for both the loaded callback and the splash view being attached to the container.
        GmServer.await(() -> loaded[0] && find(container, GmAdSplashView.class) != null);
        // Shows the splash path also initialised GMAdInit, with gm_app as its app id.
        assertEquals("gm_app", GMAdInit.Companion.getInstance().getAppId());
        GmServer.await(() -> pinged("show") && pinged("win"));
        assertFalse(closed[0]);
        // closed was still false just above, so six seconds of looper time prove the close comes
        // from the countdown and not from loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(closed[0]);
    }

    @Test
    public void noAppIdOrNoAdClosesTheSplashAndLeavesItsContainerVisible() throws Exception {
        // Two routes to the same close: gm_no_appid runs with qckj.gm.noad "false", while
        // gm_splash runs with it "true" so no ad comes back.
        for (String posId : new String[]{"gm_no_appid", "gm_splash"}) {
            System.setProperty("qckj.gm.noad", String.valueOf(posId.equals("gm_splash")));
            boolean[] closed = {false};
            ThirdAdSdk.INSTANCE.startSplash(activity, posId, container, new SplashListener() {
                @Override
                public void close(Integer closeType) {
                    closed[0] = true;
                }
            });
            GmServer.await(() -> closed[0]);
            // Cleared as soon as the close arrives, so the flag does not carry into the next
            // position id or other tests.
            System.clearProperty("qckj.gm.noad");
            // Either failure must close without hiding the container or leaving a splash view in
            // it.
            assertEquals(View.VISIBLE, container.getVisibility());
            assertEquals(null, find(container, GmAdSplashView.class));
        }
    }

    @Test
    public void rewardVideoPlaysRewardsAndCloses() throws Exception {
        AtomicReference<String> reward = new AtomicReference<>();
        boolean[] started = {false}, closed = {false};
        // The ad is loaded for user id user1 and played in VideoPlayActivity, whose intent is
        // captured below.
        RewardAdSdk.Companion.getInstance(activity).loadAd(activity, "gm_reward", "user1", null, new RewardVideoListener() {
            @Override
            public void loadSuccess() {
                started[0] = true;
            }

            @Override
            public void onRewardArrived(String json) {
                reward.set(json);
            }

            @Override
            public void close() {
                closed[0] = true;
            }
        });
        GmServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not launch started activities, so the player is built by hand from the
        // captured intent.
        VideoPlayActivity video = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        assertTrue(started[0]);
        View close = video.findViewById(R.id.iv_close);
        // The close button stays hidden while the video plays.
        assertEquals(View.GONE, close.getVisibility());

        // Six seconds of looper time play past the video, and the reward JSON must carry
        // "Ecpm":"100" before close is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(reward.get(), reward.get().contains("\"Ecpm\":\"100\""));
        close.performClick();
        // Closing must both call the listener and finish the player.
        assertTrue(closed[0] && video.isFinishing());
    }

    @Test
    public void interstitialShowsItsDialogUntilClosed() throws Exception {
        boolean[] shown = {false}, closed = {false};
        // For interstitials onRewardArrived is the display signal, so shown flips once the ad is
        // on screen, and the server's show ping is awaited alongside it.
        InsertScreenAdSdk.Companion.getInstance(activity).loadAndShowAd(activity, "gm_interstitial", new InsertScreenListener() {
            @Override
            public void onRewardArrived(String json) {
                shown[0] = true;
            }

            @Override
            public void close() {
                closed[0] = true;
            }
        });
        GmServer.await(() -> shown[0] && pinged("show"));
        // The latest dialog must be the interstitial itself; anything else fails the cast.
        GmInterstitialDialog dialog = (GmInterstitialDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_close).performClick();
        GmServer.await(() -> closed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerShowsOpensItsLandingPageAndCloses() throws Exception {
        boolean[] closed = {false};
        // Loads into the shared container with the size arguments 720 and -1.
        new BannerAdSdk(activity).loadAd(activity, "gm_banner", container, 720, -1, new BannerListener() {
            @Override
            public void close() {
                closed[0] = true;
            }
        });
        GmServer.await(() -> find(container, GmAdBannerView.class) != null && pinged("show"));
        GmAdBannerView banner = find(container, GmAdBannerView.class);
        banner.performClick();
        // The banner click starts WebActivity synchronously, so the intent is already queued
        // without a wait.
        Intent landing = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), landing.getComponent().getClassName());
        // Only the end of the URL is compared; its slot query is gm_banner_slot, not the gm_banner
        // position id.
        assertTrue(landing.getStringExtra("url").endsWith("/gm/landing?slot=gm_banner_slot"));
        banner.findViewById(R.id.iv_close).performClick();
        assertTrue(closed[0]);
    }

    @Test
    public void nativeAdsOfBothKindsAreShownAndReportTheirExposure() throws Exception {
        // Both kinds are loaded into the same container in turn, and exposure is reported through
        // onRewardArrived.
        for (String posId : new String[]{"gm_native_express", "gm_native"}) {
            AtomicReference<String> exposed = new AtomicReference<>();
            new NativeAdSdk(activity).loadAd(activity, posId, container, 720, -1, new NativeAdListener() {
                @Override
                public void onRewardArrived(String json) {
                    exposed.set(json);
                }
            });
            GmServer.await(() -> exposed.get() != null);
            // gm_native must render as a plain GmAdBannerView and gm_native_express as
            // GmAdNativeView, which extends it, so find matches both and the exact class is
            // compared.
            Class<? extends GmAdBannerView> view = posId.equals("gm_native") ? GmAdBannerView.class : GmAdNativeView.class;
            assertEquals(view, find(container, GmAdBannerView.class).getClass());
        }
    }
}
