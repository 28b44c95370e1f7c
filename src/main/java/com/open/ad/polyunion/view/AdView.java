/*
 * Non-reward loading goes through load. One Auction per load takes every loader's onResult answer
 * and then calls won or failed. won keeps the winner, sends loss and win notices, places a banner
 * view and reports the price. The show methods then act on the winner according to its type.
 * Reward video skips this path and relays CAdView events through RewardRelay. onDestroyAd tears
 * down the loaders and clears auction and winner.
 */
package com.open.ad.polyunion.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.SplashAd;
import com.bbt.saas.base.interfaces.SpreadAd;
import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;
import com.open.ad.cloooud.api.listener.CRewardVideoListener;
import com.open.ad.polyunion.AdDataModel;
import com.open.ad.polyunion.AdDataModel.AdItem;
import com.open.ad.polyunion.AdEventListener;
import com.open.ad.polyunion.AdInfo2;
import com.open.ad.polyunion.AdLoadCallback;
import com.open.ad.polyunion.AdLoadReport;
import com.open.ad.polyunion.AdRecord;
import com.open.ad.polyunion.AdResultReporter;
import com.open.ad.polyunion.AdViewBundle;
import com.open.ad.polyunion.AsyncTaskRunner;
import com.open.ad.polyunion.BannerAd;
import com.open.ad.polyunion.CloooudServer;
import com.open.ad.polyunion.InterstitialAdManager;
import com.open.ad.polyunion.SplashAdLoader;
import com.open.ad.polyunion.bean.CAdInfo;
import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.listener.RewardVideoListener;
import com.open.ad.polyunion.newedition.contract.InitSDKListener;
import com.qq.e.ads.splash.SplashAD;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qy.sdk.ads.splash.QYSplash;
import com.shu.priory.IFLYSplashAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's ad view for splash, banner, interstitial and reward video. It loads from its constructor: the slot's
 * networks come from the Cloooud config, each network is loaded by its format's loader, and the best answer wins
 * (see Auction). A reward video is the Cloooud DSP's own.
 */
public class AdView extends RelativeLayout implements AdEventListener, AdLoadCallback, AdResultReporter, Auction.Result {
    /**
     * Values are compared with config.getAdType(). Any value other than splash, banner or reward,
     * TYPE_NATIVE included, takes the interstitial path in load.
     */
    public static final int TYPE_BANNER = 20151018;
    public static final int TYPE_SPLASH = 20151019;
    public static final int TYPE_INTERSTITIAL = 20151020;
    public static final int TYPE_REWARD = 20151021;
    public static final int TYPE_NATIVE = 20151022;
    public static final String SDK_VERSION = "1.0.0";

    /**
     * Set only by a successful initSDK.
     */
    static Application app;

    final Activity activity;
    final AdRequestConfig config;
    AdViewListener listener;
    RewardVideoListener rewardListener;
    CAdView rewardView;
    /**
     * Every loader built by the current load, kept so that onDestroyAd can tear each one down.
     */
    final List<Object> loaders = new ArrayList<>();
    /**
     * One list shared by every banner and interstitial loader; each splash loader gets its own new
     * list instead.
     */
    final List<AdLoadReport> records = new ArrayList<>();
    Auction auction;
    Object winner;

    public static void initSDK(Application application, InitSDKConfig c, InitSDKListener l) {
        // A missing appId fails without setting app or touching CAdView.
        if (c.appId == null || c.appId.isEmpty()) {
            l.initializeFail();
            return;
        }
        app = application;
        CAdView.setIsDebug(c.debug);
        CAdView.preLoad(application, c.appId, c.appName, c.deniedUpDeviceInfo, c.oaidProvider);
        l.initializeSucceed();
    }

    public static String getSDKVersion() { return SDK_VERSION; }

    public AdView(Activity activity, AdRequestConfig config) {
        super(activity);
        this.activity = activity;
        this.config = config;
        // A reward video builds its CAdView at once and never calls load, so auction and winner
        // stay null for it.
        if (config.getAdType() == TYPE_REWARD) {
            rewardView = new CAdView(activity, CAdType.RewardVideo, config.getSlotId(), config.getWidthDp(), config.getHeightDp());
            rewardView.setRewardVideoListener(new RewardRelay());
        } else {
            AsyncTaskRunner.post(this::load);
        }
    }

    /** Asks the config for the slot's networks and loads each with the format's loader. */
    void load() {
        AdDataModel model = new AdDataModel(CloooudServer.slotConfig(config.getSlotId(), config.getAdType()));
        loaders.clear();
        // The Auction is built from all items before any loader is created, so it exists when
        // their answers arrive.
        auction = new Auction(model.items, this);
        for (int i = 0; i < model.items.size(); i++) {
            AdItem item = model.items.get(i);
            int w = config.getWidthDp(), h = config.getHeightDp();
            if (config.getAdType() == TYPE_SPLASH) {
                loaders.add(new SplashAdLoader(activity, this, config, item, new ArrayList<AdRecord>(), this));
            } else if (config.getAdType() == TYPE_BANNER) {
                // Banner loaders also get the item's index i and the refresh interval.
                loaders.add(new BannerAd(activity, this, this, config, item, records, false, i, w, h, config.getBannerInterval()));
            } else {
                loaders.add(new InterstitialAdManager(activity, this, this, config, item, records, w, h));
            }
        }
    }

    @Override
    public void onResult(AdItem item, Object result, String msg, boolean timedOut, int seq) {
        // While auction is null, as after onDestroyAd, answers are ignored. The timedOut flag and
        // seq are not used here.
        if (auction != null) auction.answer(item, result, msg);
    }

    @Override
    public long getTimeout() { return config.getRequestTimeOutMillis(); }

    @Override
    public ViewGroup getContainer() { return this; }

    @Override
    public void won(AdItem item, Object ad, List<Object> losers) {
        winner = ad;
        // Losers are told of the loss before the winner is told of its win.
        for (Object o : losers) notice(o, false);
        notice(ad, true);
        if (ad instanceof BannerAd) {
            View v = ((BannerAd) ad).getDisplayView();
            removeAllViews();
            if (v != null) {
                // A View can have only one parent, so the banner view is detached first. -1 and -2
                // are MATCH_PARENT width and WRAP_CONTENT height.
                if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
                addView(v, new LayoutParams(-1, -2));
            }
        }
        // The eCPM is multiplied by 100 and truncated: 12.5 gives 1250.
        if (listener != null) listener.onAdReady((int) (item.getEcpm() * 100));
    }

    static void notice(Object ad, boolean win) {
        // A splash win arrives as an AdViewBundle, and the notice goes to the SplashAdLoader
        // inside it.
        if (ad instanceof AdViewBundle) ad = ((AdViewBundle) ad).get(SplashAdLoader.class);
        if (ad instanceof SplashAdLoader) ((SplashAdLoader) ad).sendNotification(win, 1);
        if (ad instanceof BannerAd) ((BannerAd) ad).sendBiddingNotification(win, 1);
        if (ad instanceof InterstitialAdManager) ((InterstitialAdManager) ad).sendBiddingNotification(win, 1);
    }

    @Override
    public void failed(String msg) {
        if (listener != null) listener.onAdFailed(msg);
    }

    public void setListener(AdViewListener l) { listener = l; }

    public void setRewardVideoListener(RewardVideoListener l) { rewardListener = l; }

    /**
     * Shows the won splash: its container goes into the app's splash container, then the networks that show on
     * request are asked to (the others have rendered into the container already).
     */
    public void showSplashAd() {
        // Does nothing when no splash has won, including after onDestroyAd.
        if (!(winner instanceof AdViewBundle)) return;
        AdViewBundle b = (AdViewBundle) winner;
        SplashAdLoader loader = b.get(SplashAdLoader.class);
        FrameLayout c = loader.splashContainer;
        // Uses this view when the app gave no splash container. The container leaves any old
        // parent first, because of the single-parent rule.
        ViewGroup parent = config.getSplashContainer() != null ? config.getSplashContainer() : this;
        if (c.getParent() != null) ((ViewGroup) c.getParent()).removeView(c);
        parent.addView(c, new ViewGroup.LayoutParams(-1, -1));
        // The o != c test keeps the container from being added into itself, and the getParent
        // check skips views that are already placed.
        for (Object o : b.items) {
            if (o instanceof SplashAD) ((SplashAD) o).showAd(c);
            else if (o instanceof SplashAd) ((SplashAd) o).show(c);
            else if (o instanceof QYSplash) ((QYSplash) o).showAd(c);
            else if (o instanceof SpreadAd) ((SpreadAd) o).showAd(c);
            else if (o instanceof IFLYSplashAd) ((IFLYSplashAd) o).showAd(c);
            else if (o instanceof IMultiAdObject) loader.showQmSplash(activity, (IMultiAdObject) o);
            else if (o instanceof View && o != c && ((View) o).getParent() == null) c.addView((View) o);
        }
    }

    public void showInterstialAd(Activity a) {
        // Does nothing unless an interstitial won.
        if (winner instanceof InterstitialAdManager) ((InterstitialAdManager) winner).showAd(a);
    }

    public boolean isRewardVideoOk() { return rewardView != null && rewardView.isVideoAdOk(); }

    public void showRewardVideoAd(Activity a) {
        if (rewardView != null) rewardView.showVideoAd();
    }

    /** Loads the banner again. */
    public void refreshBannerNow() {
        // The old loaders are destroyed before load builds new ones and a new Auction.
        onDestroyAd();
        load();
    }

    public void onDestroyAd() {
        for (Object o : loaders) {
            if (o instanceof SplashAdLoader) ((SplashAdLoader) o).destroy(activity);
            if (o instanceof BannerAd) ((BannerAd) o).destroy();
            if (o instanceof InterstitialAdManager) ((InterstitialAdManager) o).cancelAd();
        }
        loaders.clear();
        // Until the next load, answers are dropped and the show methods do nothing.
        auction = null;
        winner = null;
        if (rewardView != null) rewardView.onDestroyAd();
    }

    // The loaders' view events, passed on to the app's listener.
    @Override
    public void onAdReady(int ecpm) { if (listener != null) listener.onAdReady(ecpm); }

    @Override
    public void onAdShow(CAdInfo info) { if (listener != null) listener.onAdShow(info); }

    @Override
    public void onAdClick() { if (listener != null) listener.onAdClick(); }

    @Override
    public void onAdDismissed(String msg) { if (listener != null) listener.onAdDismissed(msg); }

    @Override
    public void onAdFailed(String msg) { if (listener != null) listener.onAdFailed(msg); }

    /** The DSP's reward video events, as the app's reward listener takes them. */
    class RewardRelay implements CRewardVideoListener {
        /**
         * Stored on ready so the CAdInfo built in onAdShow reports the same price.
         */
        int price;

        public void onAdReady(AdInfo2 info) {
            price = info.price;
            if (rewardListener != null) { rewardListener.onAdReady(info.price); rewardListener.onVideoCached(); }
        }

        public void onAdShow() {
            if (rewardListener != null) rewardListener.onAdShow(new CAdInfo() {
                public String getAdsourceId() { return config.getSlotId(); }
                public int getEcpm() { return price; }
                public int getNetworkFirmId() { return com.open.ad.polyunion.bean.AdSource.CLOOOUD.getCode(); }
            });
        }

        public void onAdClick(String url) { if (rewardListener != null) rewardListener.onAdClick(url); }

        /**
         * A completed play counts as the reward. onAdSkip passes nothing on, so a skip gives no
         * reward.
         */
        public void onPlayCompleted() {
            if (rewardListener != null) { rewardListener.onVideoComplete(); rewardListener.onAdReward(); }
        }

        public void onAdSkip() { }

        public void onAdDismiss() { if (rewardListener != null) rewardListener.onAdClose(); }

        public void onAdFailed(String msg) { if (rewardListener != null) rewardListener.onAdFailed(msg); }
    }
}
