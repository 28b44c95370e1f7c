package com.quabelio.qckj.tobid.adapter.cloooud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.banner.WMBannerAdListener;
import com.velrilio.sdk.banner.WMBannerAdRequest;
import com.velrilio.sdk.banner.WMBannerView;
import com.velrilio.sdk.interstitial.WMInterstitialAd;
import com.velrilio.sdk.interstitial.WMInterstitialAdListener;
import com.velrilio.sdk.interstitial.WMInterstitialAdRequest;
import com.velrilio.sdk.natives.WMNativeAd;
import com.velrilio.sdk.natives.WMNativeAdRequest;
import com.velrilio.sdk.reward.WMRewardAd;
import com.velrilio.sdk.reward.WMRewardAdListener;
import com.velrilio.sdk.reward.WMRewardAdRequest;
import com.velrilio.sdk.splash.WMSplashAd;
import com.velrilio.sdk.splash.WMSplashAdListener;
import com.velrilio.sdk.splash.WMSplashAdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The Cloooud jobs as the ToBid host runs the Cloooud adapters: init, then each format's load, show, click, close. */
@RunWith(RobolectricTestRunner.class)
public class CloooudAdapterTest {
    final List<String> log = new ArrayList<>();
    Activity activity;
    FrameLayout content;

    /** A listener that records the names of the methods called on it. */
    static <T> T rec(Class<T> type, List<String> log) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : "rec";
            log.add(m.getName());
            return null;
        }));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown placeholder creative, or its close mark. */
    static void tap(ViewGroup root, boolean close) {
        View mark = root.findViewWithTag("close");
        (close ? mark : (View) mark.getParent()).performClick();
        idle();
    }

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = new FrameLayout(activity);
        activity.setContentView(content);
        WindMillAd.sharedAds().startWithAppId(activity, "app", null, rec(WindMillAd.InitCallback.class, log));
        idle();
        assertEquals(Arrays.asList("onInitSuccess"), log);
        log.clear();
    }

    @After
    public void settings() {
        System.clearProperty("gdt.price");
        System.clearProperty("cloooud.noad");
        System.clearProperty("gdt.noad");
    }

    @Test
    public void splashShowsTheWaterfallWinnerAndReportsClickAndClose() {
        new WMSplashAd(activity, new WMSplashAdRequest("cloooud_splash", null, new HashMap<>()), rec(WMSplashAdListener.class, log))
                .loadAdAndShow(content);
        idle();
        assertEquals(Arrays.asList("onSplashAdSuccessLoad", "onSplashAdSuccessPresent"), log);
        assertTrue(content.findViewWithTag("close").getParent() instanceof FrameLayout);
        tap(content, false);
        tap(content, true);
        // The adapter reports a dismissal as a skip and a close, which the host both passes on as a close.
        assertEquals(Arrays.asList("onSplashAdSuccessLoad", "onSplashAdSuccessPresent", "onSplashAdClicked", "onSplashClosed", "onSplashClosed"), log);
    }

    @Test
    public void interstitialLoadsThenShowsOverTheActivity() {
        WMInterstitialAd ad = new WMInterstitialAd(activity, new WMInterstitialAdRequest("cloooud_interstitial", null, new HashMap<>()));
        ad.setInterstitialAdListener(rec(WMInterstitialAdListener.class, log));
        ad.loadAd();
        idle();
        assertEquals(Arrays.asList("onInterstitialAdLoadSuccess"), log);
        ad.show(activity, new HashMap<>());
        idle();
        tap(activity.findViewById(android.R.id.content), true);
        assertEquals(Arrays.asList("onInterstitialAdLoadSuccess", "onInterstitialAdPlayStart", "onInterstitialAdClosed"), log);
    }

    @Test
    public void bannerShowsTheNetworkViewUntilItIsClosed() {
        WMBannerView banner = new WMBannerView(activity);
        content.addView(banner);
        banner.setAdListener(rec(WMBannerAdListener.class, log));
        banner.loadAd(new WMBannerAdRequest("cloooud_banner", null, new HashMap<>()));
        idle();
        assertEquals(Arrays.asList("onAdLoadSuccess"), log);
        tap(banner, true);
        assertEquals(Arrays.asList("onAdLoadSuccess", "onAdClosed"), log);
    }

    @Test
    public void rewardVideoPlaysToItsReward() {
        WMRewardAd ad = new WMRewardAd(activity, new WMRewardAdRequest("cloooud_reward", null, new HashMap<>()));
        ad.setRewardedAdListener(rec(WMRewardAdListener.class, log));
        ad.loadAd();
        idle();
        assertEquals(Arrays.asList("onVideoAdLoadSuccess"), log);
        ad.show(activity, new HashMap<>());
        idle();
        tap(activity.findViewById(android.R.id.content), true);
        assertEquals(Arrays.asList("onVideoAdLoadSuccess", "onVideoAdPlayStart", "onVideoAdPlayEnd", "onVideoRewarded", "onVideoAdClosed"), log);
    }

    @Test
    public void nativeLoadsTheWinnersAds() {
        WMNativeAd ad = new WMNativeAd(activity, new WMNativeAdRequest("cloooud_native", null, new HashMap<>()));
        ad.loadAd(rec(WMNativeAd.NativeAdLoadListener.class, log));
        idle();
        assertEquals(Arrays.asList("onFeedAdLoad"), log);
        assertEquals("ks ad 5001", ad.getNativeADDataList().get(0).getTitle());
    }

    @Test
    public void aSlotWhoseNetworksAllAnswerNoAdFailsTheLoad() {
        System.setProperty("cloooud.noad", "true");
        System.setProperty("gdt.noad", "true");
        new WMSplashAd(activity, new WMSplashAdRequest("cloooud_splash", null, new HashMap<>()), rec(WMSplashAdListener.class, log))
                .loadAdAndShow(content);
        idle();
        assertEquals(Arrays.asList("onSplashAdFailToLoad"), log);
    }
}
