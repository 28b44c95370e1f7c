/*
 * Drives the polyunion mediation for splash, interstitial, banner and native slots in one
 * activity, recording every listener call as text. rec builds a dynamic proxy for any listener
 * interface; the proxy appends method(first argument) to log, so each test compares the whole
 * ordered log as one string. System properties ending in .price or .noad steer each network's
 * outcome, and settings clears them after every test. The helpers idle the main looper, create an
 * AdView on a slot, and tap an ad through its view tagged close.
 */
package com.open.ad.polyunion.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.open.ad.cloooud.core.CService;
import com.open.ad.polyunion.AdDataModel;
import com.open.ad.polyunion.AdEventListener;
import com.open.ad.polyunion.BannerAd;
import com.open.ad.polyunion.AdResultReporter;
import com.open.ad.polyunion.InterstitialAdManager;
import com.open.ad.polyunion.bean.CAdInfo;
import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.listener.NativeAdsListener;

import example.backend.BackendServer;
import example.backend.GmBidServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Each format's mediation as the Cloooud adapters start it from AdView / NativeAd: bidding, waterfall, no ad. */
@RunWith(RobolectricTestRunner.class)
public class AdViewTest {
    /**
     * Shared by every proxy that rec makes; it is cleared only where a test loops over several
     * loads.
     */
    final List<String> log = new ArrayList<>();
    Activity activity;
    FrameLayout content;

    /** Records "method(first argument)" for each call; a CAdInfo argument is written as network:ecpm. */
    <T> T rec(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // Object methods are answered without touching the log: equals is identity, hashCode
            // is 0 and toString is rec.
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : "rec";
            // A call with no arguments logs as (), a CAdInfo as network firm id and ecpm such as
            // 5:3000, and anything else by its string form, so a null first argument logs as
            // (null).
            Object arg = a == null ? "" : a[0] instanceof CAdInfo ? ((CAdInfo) a[0]).getNetworkFirmId() + ":" + ((CAdInfo) a[0]).getEcpm() : a[0];
            log.add(m.getName() + "(" + arg + ")");
            // Every recorded method returns null, so an interface method with a primitive return
            // type would throw on unboxing.
            return null;
        }));
    }

    static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(ViewGroup root, boolean close) {
        // With close true the mark itself is tapped; with false its parent is tapped, which the
        // tests treat as a click on the ad.
        View mark = root.findViewWithTag("close");
        (close ? mark : (View) mark.getParent()).performClick();
        idle();
    }

    /**
     * Builds a 360 by 640 dp request for the slot with content as the splash container, attaches a
     * recording listener, and idles so the load finishes before the caller reads log.
     */
    AdView adView(int type, String slot) {
        AdView v = new AdView(activity, new AdRequestConfig.Builder().AdType(type).slotId(slot).widthDp(360).heightDp(640)
                .splashContainer(content).build());
        v.setListener(rec(AdViewListener.class));
        idle();
        return v;
    }

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = new FrameLayout(activity);
        activity.setContentView(content);
        // Preloading under app id app runs before every test, ahead of any AdView.
        com.open.ad.cloooud.api.CAdView.preLoad(activity, "app", "", null, null);
    }

    @After
    public void settings() {
        // Clears every .price and .noad property so that one test's bids or empty answers never
        // reach another test in the same JVM.
        for (String k : System.getProperties().stringPropertyNames()) if (k.endsWith(".price") || k.endsWith(".noad")) System.clearProperty(k);
    }

    @Test
    public void splashBiddingShowsTheHighestBid() {
        // A price of 30 is expected to arrive as ecpm 3000, the value onAdReady reports.
        System.setProperty("baidu.price", "30");
        AdView v = adView(AdView.TYPE_SPLASH, "splash_bidding");
        // Loading alone reports onAdReady; onAdShow waits for showSplashAd.
        assertEquals("[onAdReady(3000)]", log.toString());
        v.showSplashAd();
        idle();
        tap(content, false);
        tap(content, true);
        idle();
        assertEquals("[onAdReady(3000), onAdShow(5:3000), onAdClick(), onAdDismissed()]", log.toString());
    }

    /** Each network that a format's loader serves: its ad loads, shows when shown, and reports its click. */
    @Test
    public void everyNetworkOfEachFormatLoadsShowsAndClicks() {
        // Each row pairs a format with the space-separated networks its loader serves; each
        // network's slot is net_ followed by its name.
        String[][] formats = {{"splash", "CLOOOUD GDT TOUTIAO KUAISHOU BAIDU IFLY TANX JD MX QM BBS"},
                {"interstitial", "CLOOOUD GDT TOUTIAO KUAISHOU BAIDU IFLY TANX MX QM BBS"}, {"banner", "CLOOOUD GDT TOUTIAO IFLY MX"}};
        // Failures are collected rather than asserted at once, so one run names every broken
        // format and network.
        List<String> wrong = new ArrayList<>();
        for (String[] f : formats) {
            for (String net : f[1].split(" ")) {
                log.clear();
                // Clearing log and content keeps one network's calls and views out of the next
                // network's check.
                content.removeAllViews();
                int type = f[0].equals("splash") ? AdView.TYPE_SPLASH : f[0].equals("banner") ? AdView.TYPE_BANNER : AdView.TYPE_INTERSTITIAL;
                AdView v = adView(type, "net_" + net);
                if (type == AdView.TYPE_SPLASH) v.showSplashAd();
                else if (type == AdView.TYPE_BANNER) content.addView(v);
                else v.showInterstialAd(activity);
                idle();
                ViewGroup root = activity.findViewById(android.R.id.content);
                // Only a shown ad carries the close tag; tapping its parent should log onAdClick.
                if (root.findViewWithTag("close") != null) tap(root, false);
                // A pass needs onAdReady, onAdShow and onAdClick as the first three entries; any
                // later entries are ignored.
                if (log.size() < 3 || !log.get(0).startsWith("onAdReady(") || !log.get(1).startsWith("onAdShow(") || !log.get(2).equals("onAdClick()"))
                    wrong.add(f[0] + " " + net + " " + log);
            }
        }
        for (String net : "CLOOOUD GDT TOUTIAO KUAISHOU BAIDU IFLY TANX JD MX QM BBS".split(" ")) {
            List<NativeAdsResponse> got = new ArrayList<>();
            new NativeAd(activity, new AdRequestConfig.Builder().slotId("net_" + net).widthDp(360).build()).setListener(new NativeAdsListener() {
                public void onAdReady(List<NativeAdsResponse> ads) { got.addAll(ads); }
                public void onAdFailed(String msg) { }
            });
            idle();
            // && binds before ||, so a native network fails when no response arrived, or when the
            // first response has an empty title and is not an express ad.
            if (got.isEmpty() || got.get(0).getTitle().isEmpty() && !got.get(0).isExpressAd()) wrong.add("native " + net);
        }
        assertEquals("[]", wrong.toString());
    }

    @Test
    public void bidsAtOrBelowTheFloorLose() {
        // gdt bids 1, baidu bids 0.5 and csj answers with no ad; both bids are expected to lose,
        // so the only call is one onAdFailed that names each loss.
        System.setProperty("gdt.price", "1");
        System.setProperty("baidu.price", "0.5");
        System.setProperty("csj.noad", "true");
        adView(AdView.TYPE_SPLASH, "splash_bidding");
        assertEquals(1, log.size());
        assertTrue(log.get(0), log.get(0).startsWith("onAdFailed(gdt: onNoAD: Bidding failure"));
        assertTrue(log.get(0), log.get(0).contains("baidu: onNoAD: Bidding failure"));
    }

    @Test
    public void splashWaterfallFallsThroughToTheNextNetwork() {
        // When the first waterfall source answers with no ad, the slot moves on to the next, which
        // shows as network firm 2 at 1000.
        System.setProperty("cloooud.noad", "true");
        AdView v = adView(AdView.TYPE_SPLASH, "splash_waterfall");
        v.showSplashAd();
        idle();
        assertEquals("[onAdReady(1000), onAdShow(2:1000)]", log.toString());
    }

    @Test
    public void bannerShowsTheWinnersView() {
        // ifly's 8 beats csj's 5 and is expected as ecpm 800 under network firm id 6.
        System.setProperty("csj.price", "5");
        System.setProperty("ifly.price", "8");
        AdView v = adView(AdView.TYPE_BANNER, "banner_bidding");
        content.addView(v);
        idle();
        tap(v, false);
        assertEquals("[onAdReady(800), onAdShow(6:800), onAdClick()]", log.toString());
    }

    @Test
    public void interstitialBiddingShowsTheWinnerOverTheActivity() {
        // qm at 20 is expected to win at 2000. The interstitial is shown over the activity, so the
        // taps search the activity's content root.
        System.setProperty("qm.price", "20");
        AdView v = adView(AdView.TYPE_INTERSTITIAL, "interstitial_bidding");
        v.showInterstialAd(activity);
        idle();
        ViewGroup root = activity.findViewById(android.R.id.content);
        tap(root, false);
        tap(root, true);
        // The dismiss callback may receive a null first argument, which logs as (null); the
        // replace lets either form match.
        assertEquals("[onAdReady(2000), onAdShow(10:2000), onAdClick(), onAdDismissed()]", log.toString().replace("onAdDismissed(null)", "onAdDismissed()"));
    }

    @Test
    public void interstitialWaterfallFallsThroughToTheCloooudDsp() {
        // With ks answering no ad, the waterfall is expected to end at network firm 1 with ecpm
        // 1000.
        System.setProperty("ks.noad", "true");
        AdView v = adView(AdView.TYPE_INTERSTITIAL, "interstitial_waterfall");
        v.showInterstialAd(activity);
        idle();
        tap(activity.findViewById(android.R.id.content), true);
        assertEquals("[onAdReady(1000), onAdShow(1:1000), onAdDismissed()]", log.toString().replace("onAdDismissed(null)", "onAdDismissed()"));
    }

    @Test
    public void aSlotWhoseNetworksAllAnswerNoAdFails() {
        // When ks and cloooud both answer with no ad, the slot fails once, and the message starts
        // with ks's error.
        System.setProperty("ks.noad", "true");
        System.setProperty("cloooud.noad", "true");
        adView(AdView.TYPE_INTERSTITIAL, "interstitial_waterfall");
        assertEquals(1, log.size());
        assertTrue(log.get(0), log.get(0).startsWith("onAdFailed(ks: "));
    }

    @Test
    public void anInterstitialNetworkThatNeverAnswersTimesOut() throws Exception {
        // A single CLOOOUD item with timeout 1 drives InterstitialAdManager directly, with a
        // recording AdResultReporter instead of an AdView.
        AdDataModel model = new AdDataModel(new JSONObject("{\"timeout\":1,\"items\":[{\"source\":\"CLOOOUD\",\"adsourceId\":\"c\"}]}"));
        AdResultReporter reporter = rec(AdResultReporter.class);
        new InterstitialAdManager(activity.getApplication(), reporter, null, new AdRequestConfig(), model.items.get(0), null, 0, 0);
        idle();
        // The first idle only runs tasks that are due, so no result may arrive before the clock
        // moves.
        assertEquals("[]", log.toString());
        // Moving the clock two seconds passes the timeout, and the item is reported through
        // onResult.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[onResult(" + model.items.get(0) + ")]", log.toString());
    }

    @Test
    public void aCloooudBannerBidMustBeatTheFloor() throws Exception {
        List<Object> ads = new ArrayList<>();
        // The same 8.5 floor is tried with bids of 7.5 and 8.75: the lower bid yields onResult
        // with a null ad, the higher one with the BannerAd.
        for (String price : new String[]{"7.5", "8.75"}) {
            System.setProperty("cloooud.price", price);
            AdDataModel model = new AdDataModel(new JSONObject("{\"items\":[{\"source\":\"CLOOOUD\",\"adsourceId\":\"c\",\"floor\":8.5,\"bidding\":2}]}"));
            new BannerAd(activity, rec(AdEventListener.class), new AdResultReporter() {
                public void onResult(AdDataModel.AdItem item, Object ad, String msg, boolean timedOut, int seq) { ads.add(ad); }
                public ViewGroup getContainer() { return content; }
            }, new AdRequestConfig(), model.items.get(0), null, false, 0, 360, 0, 0);
            idle();
        }
        assertEquals(2, ads.size());
        assertTrue(ads.get(0) == null && ads.get(1) instanceof BannerAd);
    }

    /** Loads the Cloooud DSP's native ad of the slot, renders its creative on screen and taps it. */
    View tapCloooudNative(String slot) {
        // Requests the slot as an interstitial-type native ad, 360 dp wide.
        NativeAd ad = new NativeAd(activity, new AdRequestConfig.Builder().AdType(AdView.TYPE_INTERSTITIAL).slotId(slot).widthDp(360).build());
        List<NativeAdsResponse> got = new ArrayList<>();
        ad.setListener(new NativeAdsListener() {
            public void onAdReady(List<NativeAdsResponse> ads) { got.addAll(ads); }
            public void onAdFailed(String msg) { log.add(msg); }
        });
        idle();
        NativeAdsResponse r = got.get(0);
        // The action listener is set before render, so onExpressRenderSuccess is the first entry
        // in the log.
        r.setNativeActionListener(rec(NativeAdsResponse.NativeActionListener.class));
        r.render();
        View creative = r.getExpressAdView();
        content.addView(creative);
        idle();
        // A down at 0 ms and an up at 9 ms on the same point (5, 5) form a tap inside the
        // creative.
        creative.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        creative.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 9, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        return creative;
    }

    @Test
    public void cloooudNativeRendersItsCreativeAndOpensItsPageOnClick() throws Exception {
        // The backend is stopped in finally, so it also stops when an assertion fails.
        BackendServer backend = BackendServer.start();
        try {
            // The landing page is expected under the address read from the qckj.backend property.
            String base = System.getProperty("qckj.backend");
            View creative = tapCloooudNative("c-native");
            assertEquals("cloooud ad c-native", ((android.widget.TextView) creative.findViewById(com.open.ad.R.id.native_big_img_title)).getText().toString());
            // After the render success, the log must hold the show and the click at network firm 1
            // with ecpm 1000.
            assertTrue(log.toString(), log.get(0).startsWith("onExpressRenderSuccess(") && log.subList(1, 3).toString().equals("[onAdShow(1:1000), onAdClick()]"));
            android.content.Intent page = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(base + "/cloooud/landing?slot=c-native", page.getStringExtra("WEB_URL_KEY"));
            // the DSP's server counts the show and the click
            com.common.MainLooperKt.awaitMain(() -> GmBidServer.EVENTS.stream().filter(e -> e.endsWith(" 1000")).count() >= 2);
            assertTrue(GmBidServer.EVENTS.toString(), GmBidServer.EVENTS.stream().anyMatch(e -> e.matches("show \\d+ 1000"))
                    && GmBidServer.EVENTS.stream().anyMatch(e -> e.matches("click \\d+ 1000")));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aTapOnACloooudDownloadAdAsksThenStartsTheDownloadService() {
        // Tapping a download ad is expected to open a confirmation dialog; its positive button
        // starts CService.
        tapCloooudNative("c-native-download");
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The started service intent is read from the application's shadow, not from the
        // activity's.
        android.content.Intent download = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(CService.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra("video_url"), download.getStringExtra("video_url").endsWith("/cloooud/app.apk?slot=c-native-download"));
    }

    @Test
    public void nativeBiddingHandsOnTheWinnersAds() {
        // With baidu.price at 30, the winner's first response is expected to carry the baidu title
        // and a price of 3000.
        System.setProperty("baidu.price", "30");
        NativeAd ad = new NativeAd(activity, new AdRequestConfig.Builder().AdType(AdView.TYPE_INTERSTITIAL).slotId("native_bidding").build());
        List<List<NativeAdsResponse>> got = new ArrayList<>();
        ad.setListener(new NativeAdsListener() {
            public void onAdReady(List<NativeAdsResponse> ads) { got.add(ads); }
            public void onAdFailed(String msg) { log.add(msg); }
        });
        idle();
        assertEquals("baidu ad baidu-native", got.get(0).get(0).getTitle());
        assertEquals(3000.0, got.get(0).get(0).getPrice(), 0.01);
    }
}
