/*
 * Loads and shows one interstitial ad from a single ad network, chosen by the slot's platform, and
 * reports the outcome to an AdResultReporter while forwarding show, click and close events to an
 * AdViewListener. The constructor starts a countdown and posts loadAd, which hands off to a
 * per-network load method. Each network callback cancels the countdown and turns the network's
 * eCPM into the slot price. In bidding mode it also checks that price against the floor and
 * compete prices. It then records an AdLoadReport and calls the reporter with this manager on
 * success or with null on failure. When the countdown finishes first, timedOut is set and later
 * load outcomes are dropped from the reports, so the reporter sees the timeout result instead. The
 * loaded ad sits in one of several per-network fields, which showAd, showAsPopup and cancelAd test
 * in a fixed order; helper listener classes reach the same state through the static accessors at
 * the end.
 */
package com.open.ad.polyunion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.ad.template.rendering.table.screen.ITanxTableScreenExpressAd;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.ad.view.TanxAdView;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.TanxSdk;
import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.bbt.saas.base.interfaces.AdViewInterstitialListener;
import com.bbt.saas.bbtsdk.BbtInterstitial;
import com.bbt.saas.config.exception.BbtError;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.open.ad.R;
import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;
import com.open.ad.polyunion.bean.CAdInfo;
import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.util.Log;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;
import com.qy.sdk.ads.QYError;
import com.qy.sdk.ads.interstitial.QYInterstitial;
import com.qy.sdk.ads.interstitial.QYInterstitialEventListener;
import com.qy.sdk.ads.interstitial.QYInterstitialMediaListener;
import com.shu.priory.IFLYInterstitialAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 插屏广告管理器，部分渠道需要传入Activity类型的context
 */
public class InterstitialAdManager {

    /**
     * Per-network ad handles. A load method fills one of them, and showAd, showAsPopup and
     * cancelAd test them in a fixed order to find the ad to act on.
     */
    public TTFullScreenVideoAd ttFullScreenVideoAd;
    /**
     * Created by showIflyAd to host bannerLayout as a window. It is exposed through getDialog for
     * the helper classes.
     */
    public Dialog dialog;
    /**
     * Cloooud view. It is first in both the show and the cancel order, so while it is non-null no
     * other handle is shown or released.
     */
    public CAdView cAdView;
    public ExpressInterstitialAd baiduExpressAd;
    public FullScreenVideoAd baiduFullScreenAd;
    public KsInterstitialAd ksInterstitialAd;
    public KsFullScreenVideoAd ksFullScreenVideoAd;
    public QYInterstitial qyInterstitial;
    public ITanxTableScreenExpressAd tanxAd;
    public IMultiAdObject qmAd;
    /**
     * Container that showIflyAd places in the dialog. cancelAd empties it and drops it when iflyAd
     * is the handle being released.
     */
    public RelativeLayout bannerLayout;
    public IFLYInterstitialAd iflyAd;
    /**
     * Countdown started by startTimeout. cancelTimer stops it and nulls it, which is how an early
     * network answer keeps onFinish from reporting a timeout.
     */
    public CountDownTimer timer;
    public TTNativeExpressAd ttExpressAd;
    public UnifiedInterstitialAD gdtAd;
    public BbtInterstitial bbtInterstitial;
    public boolean destroyed = false;   // 防止销毁后后续流程执行
    /**
     * True only between a successful load callback and the next loadAd, showAd or showAsPopup
     * call. isAdReady reports it.
     */
    public boolean adReady = false;
    /**
     * Sequence number passed to every reporter call and post-incremented at that call. Consecutive
     * results from one manager therefore carry 0, 1, 2 and so on, including the timeout result.
     */
    public int reportSeq = 0;
    /**
     * Set only by the countdown's onFinish. Load callbacks test it after cancelTimer and return
     * early, and addResult ignores new reports once it is true.
     */
    public AtomicBoolean timedOut = new AtomicBoolean(false);    //是否超时

    //下载后APP状态的监听
    public int downloadState = DownloadStatus.IDLE;

    /**
     * Receives every load result. Each call site null-checks it, and cancelAd nulls it, so results
     * arriving after a cancel go nowhere.
     */
    public AdResultReporter callback;
    public AdRequestConfig requestConfig;
    public AdDataModel.AdItem adInfo;
    public int width;
    public int height;
    /**
     * Report list shared with the caller. The constructor stores the caller's own list reference,
     * so each entry added here is visible to the caller unless addResult had to create a new list.
     */
    public List<AdLoadReport> results;
    public AdViewListener adListener;
    /**
     * The object handed to the reporter as the ready ad on success. The constructor sets it to
     * this. The Baidu cache-failure callback clears it, after which success results carry null as
     * the view.
     */
    public InterstitialAdManager adView;

    /**
     * Starts the countdown before the load is posted, so the timeout covers the time the posted
     * task waits as well as the network request. When context or adInfo is null it returns before
     * storing anything: no countdown, no load and no report, and every field keeps its default.
     */
    public InterstitialAdManager(final Context context, AdResultReporter reporter, final AdViewListener adListener, final AdRequestConfig requestConfig,
            AdDataModel.AdItem adInfo,
            final List<AdLoadReport> results, int width, int height) {
        if (context == null || adInfo == null) {
            return;
        }

        this.callback = reporter;
        this.requestConfig = requestConfig;
        this.adInfo = adInfo;
        this.width = width;
        this.height = height;
        this.results = results;
        this.adListener = adListener;
        // startTimeout reads the timeout from adInfo's config, so it must run after adInfo has
        // been stored a few lines above.
        startTimeout();

        DelayedTaskRunner.post(new Runnable() {
            @Override
            public void run() {
                loadAd(context);
            }
        });

        // Success callbacks pass adView to the reporter as the loaded ad, so it must refer to this
        // manager for them to hand back something showable.
        adView = this;
    }

    /**
     * Builds one AdLoadReport from the slot's ad id, app id, platform name, priority, weight and
     * current price. Status is 1 only for the exact message "success"; any other message, such as
     * "Timeout" or a bidding failure text, gives 0. Nothing is recorded once timedOut is true. A
     * null results list is replaced by a new one, which the caller then no longer shares.
     */
    public final void addResult(AdDataModel.AdItem adInfo, String error) {
        if (!timedOut.get()) {
            AdLoadReport report = new AdLoadReport(adInfo.getAdId(), adInfo.getAppId(), error,
                    adInfo.getPlatform().getName(), adInfo.getPriority(), adInfo.getWeight(), adInfo.getPrice());
            report.setStatus(error.equals("success") ? 1 : 0);
            report.setSlotId(adInfo.getSlotId());
            if (results == null) {
                results = new ArrayList<>();
            }
            results.add(report);
        }
    }

    /**
     * Clears adReady and dispatches on the slot's platform. Any exception is only printed; no
     * reporter call follows it, and the still-running countdown later supplies the timeout result.
     */
    public final void loadAd(Context context) {
        try {
            adReady = false;
            adInfo.prepareLoad();
            switch (adInfo.getPlatform()) {
                // Ad style 1 selects Kuaishou full-screen video; any other style uses the Kuaishou
                // interstitial.
                case KUAISHOU:
                    if (adInfo.getAdStyle() == 1) {
                        loadKsFullScreenAd(context);
                        break;
                    }
                    loadKsAd(context);
                    break;
                case CLOOOUD:
                    loadCloooudAd(context);
                    break;
                case TOUTIAO:
                    // Toutiao full-screen needs an Activity context. With any other context the
                    // attempt ends at once with an error result, while the express interstitial
                    // path (other styles) accepts any context.
                    if (adInfo.getAdStyle() == 1) {
                        if (context instanceof Activity) {
                            loadTtFullScreenAd(context);
                            break;
                        }
                        // Early-failure pattern used throughout: stop the countdown first so it
                        // cannot also report, then drop the result if the countdown has already
                        // finished and reported a timeout.
                        cancelTimer();
                        if (timedOut.get()) {
                            return;
                        }
                        addResult(adInfo, " Toutiao new InsertAd 需要传入activity类型context参数");
                        if (callback != null) {
                            callback.onResult(adInfo, null,
                                    "40008 Toutiao new InsertAd 需要传入activity类型context参数",
                                    timedOut.get(), reportSeq++);
                        }
                        return;
                    }
                    loadTtAd(context);
                    break;
                case GDT:
                    // GDT needs an Activity context; loadGdtAd itself repeats the same test before
                    // casting.
                    if (!(context instanceof Activity)) {
                        cancelTimer();
                        if (timedOut.get()) {
                            return;
                        }
                        addResult(adInfo, "GDT InsertAd 需要传入activity类型context参数");
                        if (callback != null) {
                            callback.onResult(adInfo, null,
                                    "40008 GDT InsertAd 需要传入activity类型context参数",
                                    timedOut.get(), reportSeq++);
                        }
                        return;
                    }
                    loadGdtAd(context);
                    break;
                case BAIDU:
                    // Ad style 1 selects the Baidu full-screen video ad; any other style uses the
                    // Baidu express interstitial.
                    if (adInfo.getAdStyle() == 1) {
                        loadBaiduFullScreenAd(context);
                        break;
                    }
                    loadBaiduInterstitialAd(context);
                    break;
                case TANX:
                    loadTanxAd(context);
                    break;
                case IFLY:
                    loadIflyAd(context);
                    break;
                case QM:
                    loadQmAd(context);
                    break;
                // Platform BBS loads through BbtInterstitial and platform MX through
                // QYInterstitial.
                case BBS:
                    loadBbtAd(context);
                    break;
                case MX:
                    loadQyAd(context);
                    break;
                default:
                    // Platforms without a loader here end with an error result to the reporter but
                    // add no AdLoadReport entry.
                    cancelTimer();
                    if (timedOut.get()) {
                        return;
                    }
                    if (callback != null) {
                        callback.onResult(adInfo, null, "40006 不可用的dsp广告位", timedOut.get(), reportSeq++);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消定时器
     */
    public void cancelTimer() {
        // Nulling the field makes repeated calls harmless. Every network callback calls this
        // first, on success and on failure alike.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * 好看插屏
     */
    public final void loadBbtAd(final Context context) {
        // Builds a BbtInterstitial for the slot at the manager's width and height, wires its
        // callbacks, then requests it. The callbacks read the bbtInterstitial field, which build()
        // assigns before requestInterstitial starts the request.
        Log.i("BBS loadBBSAdLoader 开始请求: " + adInfo.getSlotId());
        AdEventTracker.getInstance().reportRequest(adInfo);
        bbtInterstitial = new BbtInterstitial.Builder(context)
                .setKey(adInfo.getSlotId())
                .setWidth(width)
                .setHeight(height)
                .setInterstitialListener(new AdViewInterstitialListener() {
                    // Load success from BBS. It guards the handle, applies the eCPM, runs the
                    // optional price check, then marks the ad ready and reports it.
                    public void onAdReady() {
                        Log.i("BBS InterstialAd onAdReady 请求成功");

                        cancelTimer();
                        // A null handle at callback time counts as a failure and also sends a loss
                        // notice for bidding type 2.
                        if (bbtInterstitial == null) {
                            AdEventTracker.getInstance().reportError(adInfo, "40000", "onNoAD: " + "ad is null");
                            if (timedOut.get()) {
                                return;
                            }
                            addResult(adInfo, "BbtInterstitial onNoAD ad is null");
                            Log.i("BbtInterstitial onNoAD ad is null");
                            if (adInfo.getBiddingType() == 2) {
                                sendBiddingNotification(false, 2);
                            }
                            if (callback != null) {
                                callback.onResult(adInfo, null, "QM ScreenVideo onNoAD: " + "ad is null",
                                        timedOut.get(), reportSeq++);
                            }
                            return;
                        }

                        // getECPM returns a boxed Double. A value above zero divided by 100
                        // becomes the slot price, e.g. 1200.0 gives 12.0; zero leaves the
                        // configured price.
                        if (bbtInterstitial.getECPM() > 0.0) {
                            adInfo.setPrice((float) (bbtInterstitial.getECPM().doubleValue() / 100.0));
                        }
                        // Price check for bidding type 2 in mode 1. The ad loses unless its price
                        // is at least both the compete price and the floor price. With ECPM 1500
                        // (15.0), compete 15.0 and floor 10.0 it wins because the comparison is
                        // inclusive. With floor 16.0 it loses and the message names the floor.
                        if (adInfo.getBiddingType() == 2 && adInfo.getBiddingMode() == 1) {
                            if (!(bbtInterstitial.getECPM() / 100.0 >= adInfo.getCompetePrice())
                                    || !(bbtInterstitial.getECPM() / 100.0 >= adInfo.getFloorPrice())) {
                                String error = "Bidding failure";
                                if (bbtInterstitial.getECPM() / 100.0 < adInfo.getFloorPrice()) {
                                    error = "Bidding failure :竞价价格小于最低价";
                                }
                                sendBiddingNotification(false, 2);

                                // The response is tracked before the timeout check, so it is
                                // counted even when the result itself is dropped.
                                AdEventTracker.getInstance().reportResponse(adInfo);
                                if (timedOut.get()) {
                                    return;
                                }
                                addResult(adInfo, error);
                                Log.i("BbtInterstitial onNoAD" + error);
                                if (callback != null) {
                                    callback.onResult(adInfo, null, "BbtInterstitial onNoAD: " + error,
                                            timedOut.get(), reportSeq++);
                                }
                                return;
                            }
                            //竞胜
                            adInfo.setBidWin(true);
                        }

                        Log.i("BbtInterstitial onAdReady 请求成功");
                        addResult(adInfo, "success");
                        AdEventTracker.getInstance().reportResponse(adInfo);
                        // adReady is set before the reporter is called, so a reporter that checks
                        // isAdReady or calls showAd during the call already sees the ad as ready.
                        adReady = true;
                        if (callback != null) {
                            callback.onResult(adInfo, adView, "", timedOut.get(), reportSeq++);
                        }
                    }

                    public void onAdFailed(BbtError bbtError) {
                        // Failure path: stop the countdown, track the error, drop the result if
                        // timed out, otherwise record it and send a loss notice for bidding type
                        // 2.
                        cancelTimer();
                        AdEventTracker.getInstance().reportError(adInfo, "40000", "onNoAD: " + bbtError.getMsg());
                        if (timedOut.get()) {
                            return;
                        }
                        addResult(adInfo, "BbtInterstitial onNoAD" + bbtError.getMsg());
                        Log.i("BbtInterstitial onNoAD" + bbtError.getMsg());
                        if (adInfo.getBiddingType() == 2) {
                            sendBiddingNotification(false, 2);
                        }
                        if (callback != null) {
                            callback.onResult(adInfo, null, "BBS ScreenVideo onNoAD: " + bbtError.getMsg(),
                                    timedOut.get(), reportSeq++);
                        }
                    }

                    public void onAdClick(String label) {
                        // The click is tracked before the listener hears of it; the label argument
                        // is not used.
                        Log.i("BbtInterstitial onADClicked");
                        AdEventTracker.getInstance().reportClick(adInfo);
                        if (adListener != null) {
                            adListener.onAdClick();
                        }
                    }

                    public void onAdClosed() {
                        // The close is tracked, and the listener is dismissed with an empty slot
                        // id.
                        Log.i("BbtInterstitial onADClosed");
                        AdEventTracker.getInstance().reportClose(adInfo);
                        if (adListener != null) {
                            adListener.onAdDismissed("");
                        }
                    }

                    public void onAdDisplay() {
                        // The exposure is tracked whether or not a listener is set. notifyAdShow
                        // hands the listener the current price and slot details.
                        Log.i("BbtInterstitial onADExposure");
                        AdEventTracker.getInstance().reportShow(adInfo);

                        if (adListener != null) {
                            notifyAdShow(context, adInfo, adListener);
                        }
                    }
                })
                .build();

        // Starts the network request; every outcome arrives through the listener built above.
        bbtInterstitial.requestInterstitial();
    }

    /**
     * cloooud插屏
     */
    public final void loadCloooudAd(final Context context) {
        // Creates the Cloooud interstitial view for the slot at the manager's size.
        // CloooudInterstitialListener receives this manager and the context and handles the
        // outcome. Shake settings come from the slot and the download confirmation flag from
        // requestConfig, which must be non-null when this runs.
        Log.i("adx loadCloooudInterstialAd 开始请求: ");
        AdEventTracker.getInstance().reportRequest(adInfo);
        cAdView = new CAdView(context, CAdType.InterstitialAd, adInfo.getSlotId(), width, height);
        cAdView.setListener(new CloooudInterstitialListener(this, context));
        cAdView.setShakeEnable(adInfo.isShakeEnable());
        cAdView.setShakeLevel(adInfo.getShakeLevel());
        cAdView.setShowDownLoadDialog(requestConfig.isShowDownloadConfirmDialog());
    }

    /**
     * 汇川
     */
    public final void loadIflyAd(final Context context) {
        // Runs the iFLY loader as a task through AsyncTaskRunner. The task receives this manager
        // and the context and works on the manager through the static accessors.
        AsyncTaskRunner.post(new IflyInterstitialLoader(this, context));
    }

    /**
     * 广点通
     */
    public final void loadGdtAd(final Context context) {
        // Closes and destroys any earlier GDT ad before a new one is created. gdtAd holds one ad
        // at a time, and show, bidding notices and cancel all use that field.
        Log.i("GDT Interstitial 开始请求");
        if (gdtAd != null) {
            gdtAd.close();
            gdtAd.destroy();
        }

        // A non-Activity context fails immediately. UnifiedInterstitialAD is built below with an
        // Activity cast, so this check keeps that cast from throwing.
        if (!(context instanceof Activity)) {
            cancelTimer();
            AdEventTracker.getInstance().reportError(adInfo, "40000", "GDT Interstitial 需要传入activity类型context");
            if (timedOut.get()) {
                return;
            }

            Log.i("GDT Interstitial 需要传入activity类型context");
            addResult(adInfo, "GDT Interstitial 需要传入activity类型context");
            if (callback != null) {
                callback.onResult(adInfo, null, "GDT Interstitial 需要传入activity类型context ", timedOut.get(),
                        reportSeq++);
            }
            return;
        }

        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            /**
             * 广告加载成功，可在此回调后进行广告展示
             **/
            @Override
            public void onADReceive() {
                // Load success from GDT. The media listener and the optional download confirmation
                // listener are attached before the result is reported, so they are in place before
                // anyone can show the ad.
                cancelTimer();
                if (adInfo != null && gdtAd != null) {
                    setGdtMediaListener(gdtAd);
                    //监听广点通下载弹框部分回调
                    if (requestConfig.isShowDownloadConfirmDialog()) {
                        gdtAd.setDownloadConfirmListener(DownloadConfirmHelper.LISTENER);
                    }
                    // ECPM divided by 100 becomes the slot price, e.g. 1800 gives 18.0. Zero or
                    // less leaves the configured price.
                    if (gdtAd.getECPM() > 0) {
                        adInfo.setPrice(gdtAd.getECPM() / 100.0F);
                    }

                    // Price check for bidding type 2 in mode 1 uses strict comparisons: the ad
                    // wins only if its price is greater than both the compete and floor prices.
                    // With 1800 (18.0) against compete 18.0 it loses. The losing price goes back
                    // to GDT through setBidECPM as price * 100 cast to int, before the loss
                    // notice.
                    if (adInfo.getBiddingType() == 2 && adInfo.getBiddingMode() == 1) {
                        if (!(gdtAd.getECPM() / 100.0F > adInfo.getCompetePrice())
                                || !(gdtAd.getECPM() / 100.0F > adInfo.getFloorPrice())) {
                            gdtAd.setBidECPM((int) (adInfo.getPrice() * 100.0F));
                            String error = "Bidding failure";
                            if (gdtAd.getECPM() / 100.0F < adInfo.getFloorPrice()) {
                                error = "Bidding failure :竞价价格小于最低价";
                            }
                            sendBiddingNotification(false, 2);

                            AdEventTracker.getInstance().reportResponse(adInfo);
                            if (timedOut.get()) {
                                return;
                            }
                            addResult(adInfo, error);
                            Log.i("GDT UnifiedInterstitialAD onNoAD" + error);
                            if (callback != null) {
                                callback.onResult(adInfo, null, "Gdt ScreenVideo onNoAD: " + error,
                                        timedOut.get(), reportSeq++);
                            }
                            return;
                        }
                        adInfo.setBidWin(true);
                    }

                    Log.i("GDT UnifiedInterstitialAD onADReceive 请求成功" + adInfo.getPrice());
                    AdEventTracker.getInstance().reportResponse(adInfo);
                    addResult(adInfo, "success");
                    adReady = true;
                    if (callback != null) {
                        callback.onResult(adInfo, adView, "success", timedOut.get(), reportSeq++);
                    }
                    return;
                }
                // Reached only when adInfo or gdtAd is null. The reporter then receives null for
                // the slot as well as for the view.
                AdEventTracker.getInstance().reportResponse(adInfo);
                if (timedOut.get()) {
                    return;
                }
                addResult(adInfo, "dspInfo null");
                if (callback != null) {
                    callback.onResult(null, null, "dspInfo null", timedOut.get(), reportSeq++);
                }
            }

            /**
             * 广告页面曝光回调
             **/
            @Override
            public void onADExposure() {
                Log.i("GDT UnifiedInterstitialAD onADExposure");
                AdEventTracker.getInstance().reportShow(adInfo);

                if (adListener != null) {
                    // Exposure is tracked first; the listener receives the price as it stands at
                    // show time.
                    notifyAdShow(context, adInfo, adListener);
                }
            }

            /**
             * 视频素材缓存成功，可在此回调后进行广告展示
             */
            @Override
            public void onVideoCached() {
                Log.i("GDT UnifiedInterstitialAD onVideoCached");
            }

            /**
             * 广告渲染成功
             */
            @Override
            public void onRenderSuccess() {
            }

            /**
             * 广告渲染失败
             */
            @Override
            public void onRenderFail() {
                // A render failure cancels the countdown and sends a loss notice for bidding type
                // 2. It makes no reporter call and adds no report entry.
                cancelTimer();
                if (timedOut.get()) {
                    return;
                }
                Log.i("GDT UnifiedInterstitialAD onRenderFail");
                if (adInfo != null && adInfo.getBiddingType() == 2) {
                    sendBiddingNotification(false, 2);
                }
            }

            @Override
            public void onADLeftApplication() {
                Log.i("GDT UnifiedInterstitialAD onADLeftApplication");
            }

            @Override
            public void onADOpened() {
                Log.i("GDT UnifiedInterstitialAD onADOpened");
            }

            /**
             * 请求广告返回失败
             **/
            @Override
            public void onNoAD(AdError error) {
                // Load failure: tracked with the GDT code and message, then dropped if timed out.
                // Otherwise it is recorded, a loss notice is sent for bidding type 2, and the
                // reporter receives the code and message.
                cancelTimer();
                AdEventTracker.getInstance().reportError(adInfo, "40000",
                        "onNoAD: " + error.getErrorCode() + error.getErrorMsg());
                if (timedOut.get()) {
                    return;
                }
                addResult(adInfo, "GDT UnifiedInterstitialAD onNoAD" + error.getErrorMsg());
                Log.i("GDT UnifiedInterstitialAD onNoAD 请求失败" + error.getErrorMsg());
                if (adInfo.getBiddingType() == 2) {
                    sendBiddingNotification(false, 2);
                }
                if (callback != null) {
                    callback.onResult(adInfo, null,
                            "Gdt ScreenVideo onNoAD: " + error.getErrorCode() + error.getErrorMsg(),
                            timedOut.get(), reportSeq++);
                }
            }

            /**
             * 广告被点击
             **/
            @Override
            public void onADClicked() {
                Log.i("GDT UnifiedInterstitialAD onADClicked");
                AdEventTracker.getInstance().reportClick(adInfo);
                // 点击2秒后主动关闭插屏
                AsyncTaskRunner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (gdtAd != null) {
                            gdtAd.close();
                        }
                    }
                }, 2000L);

                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            /**
             * 广告关闭回调
             */
            @Override
            public void onADClosed() {
                Log.i("GDT UnifiedInterstitialAD onADClosed");
                AdEventTracker.getInstance().reportClose(adInfo);
                if (adListener != null) {
                    adListener.onAdDismissed("");
                }
            }
        };

        if (!TextUtils.isEmpty(adInfo.getBidToken())) {   // bid token 不为空时传入
            // The five-argument constructor passes the bid token with a null fourth argument;
            // without a token the three-argument constructor is used.
            gdtAd = new UnifiedInterstitialAD(
                    (Activity) context, adInfo.getSlotId(), listener, null, adInfo.getBidToken());
        } else {
            gdtAd = new UnifiedInterstitialAD((Activity) context, adInfo.getSlotId(), listener);
        }

        // Video creatives start muted.
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .build();
        gdtAd.setVideoOption(option);
        // Style 0 loads the interstitial and style 1 the full-screen ad, and showAd later branches
        // on the same style. The request is tracked only after a load call is made; any other
        // style ends with an error result.
        if (adInfo.getAdStyle() == 0) {
            gdtAd.loadAD();// 加载广告
            AdEventTracker.getInstance().reportRequest(adInfo);
        } else if (adInfo.getAdStyle() == 1) {
            gdtAd.loadFullScreenAD();// 加载全屏视频广告
            AdEventTracker.getInstance().reportRequest(adInfo);
        } else {
            cancelTimer();
            if (timedOut.get()) {
                return;
            }
            addResult(adInfo, "Gdt ad style returned error");
            if (callback != null) {
                callback.onResult(adInfo, null, "40011 Gdt ad style returned error", timedOut.get(),
                        reportSeq++);
            }
        }
    }

    /**
     * 百度全屏插屏
     */
    public final void loadBaiduFullScreenAd(final Context context) {
        Log.e("百度全屏插屏广告开始请求");
        // Once cancelAd has set destroyed, this returns without loading or reporting. cancelAd has
        // also stopped the countdown, so no timeout follows.
        if (destroyed) {
            return;
        }

        // An Activity context is required; otherwise the attempt fails at once with an error
        // result.
        if (!(context instanceof Activity)) {
            Log.e("百度全屏插屏广告必须传入Activity上下文");
            cancelTimer();
            if (timedOut.get()) {
                return;
            }
            addResult(adInfo, "百度全屏插屏广告必须传入Activity上下文");
            if (callback != null) {
                callback.onResult(adInfo, null, "40008 百度插屏广告必须传入Activity上下文", timedOut.get(),
                        reportSeq++);
            }
            return;
        }
        AdEventTracker.getInstance().reportRequest(adInfo);
        baiduFullScreenAd = new FullScreenVideoAd(context, adInfo.getSlotId(),
                new FullScreenVideoAd.FullScreenVideoAdListener() {
                    // 广告加载完成
                    @Override
                    public void onAdLoaded() {
                        // getECPMLevel is a string. Parsing it and dividing by 100 gives the
                        // price, e.g. "1800" gives 18.0. Any parse failure is swallowed, and the
                        // configured price stays.
                        cancelTimer();
                        try {
                            if (baiduFullScreenAd != null) {
                                adInfo.setPrice(Float.parseFloat(baiduFullScreenAd.getECPMLevel()) / 100.0F);
                            }
                        } catch (Throwable e) {
                        }

                        // The price check runs only for bidding type 2 in mode 1 with a non-empty
                        // level string. The ad wins only if its price is strictly above both the
                        // compete and floor prices. A loss is reported to Baidu with biddingFail,
                        // which receives the compete price as ecpm plus fixed adn and reason
                        // entries and an empty listener. A win calls biddingSuccess with the level
                        // string as ecpm.
                        if (adInfo.getBiddingType() == 2 && adInfo.getBiddingMode() == 1
                                && !TextUtils.isEmpty(baiduFullScreenAd.getECPMLevel())) {
                            if (!(Float.parseFloat(baiduFullScreenAd.getECPMLevel()) / 100.0F > adInfo.getCompetePrice())
                                    || !(Float.parseFloat(baiduFullScreenAd.getECPMLevel()) / 100.0F
                                    > adInfo.getFloorPrice())) {
                                LinkedHashMap<String, Object> param = new LinkedHashMap<>();
                                param.put("ecpm", adInfo.getCompetePrice());
                                param.put("adn", 1);
                                param.put("reason", "203");
                                BiddingListener biddingListener = (isWin, msg, extra) -> {
                                };
                                baiduFullScreenAd.biddingFail(param, biddingListener);
                                String error = "Bidding failure";
                                if (Float.parseFloat(baiduFullScreenAd.getECPMLevel()) / 100.0F
                                        < adInfo.getFloorPrice()) {
                                    error = "Bidding failure :竞价价格小于最低价";
                                }
                                sendBiddingNotification(false, 2);

                                AdEventTracker.getInstance().reportResponse(adInfo);
                                if (timedOut.get()) {
                                    return;
                                }
                                addResult(adInfo, error);
                                Log.i("mFullScreenVideoAd onNoAD" + error);
                                if (callback != null) {
                                    callback.onResult(adInfo, null,
                                            "bd mFullScreenVideoAd onNoAD: " + error,
                                            timedOut.get(), reportSeq++);
                                }
                                return;
                            }
                            //竞胜
                            adInfo.setBidWin(true);
                            LinkedHashMap<String, Object> param = new LinkedHashMap<>();
                            param.put("ecpm", baiduFullScreenAd.getECPMLevel());
                            BiddingListener biddingListener = (isWin, msg, extra) -> {
                            };
                            baiduFullScreenAd.biddingSuccess(param, biddingListener);
                        }

                        Log.i("BD mFullScreenVideoAd onAdReady请求成功" + adInfo.getPrice());
                        // Success is recorded and tracked, then adReady is set before the reporter
                        // is called so the ad can be shown from inside that call.
                        addResult(adInfo, "success");
                        AdEventTracker.getInstance().reportResponse(adInfo);
                        adReady = true;
                        if (callback != null) {
                            callback.onResult(adInfo, adView, "", timedOut.get(), reportSeq++);
                        }
                    }

                    // 广告加载失败回调
                    @Override
                    public void onAdFailed(String errorMsg) {
                        // Load failure: tracked with the message, then dropped if timed out,
                        // otherwise recorded and reported with the Baidu message.
                        cancelTimer();
                        AdEventTracker.getInstance().reportError(adInfo, "40000", "onError: " + errorMsg);
                        if (timedOut.get()) {
                            return;
                        }
                        Log.i("BD mFullScreenVideoAd onAdFailed请求失败" + errorMsg);
                        addResult(adInfo, "BD mFullScreenVideoAd onAdFailed");
                        if (callback != null) {
                            callback.onResult(adInfo, null, "BD mFullScreenVideoAd onError: " + errorMsg, timedOut.get(),
                                    reportSeq++);
                        }
                    }

                    // 视频素材下载完成
                    @Override
                    public void onVideoDownloadSuccess() {
                    }

                    // 视频素材下载失败
                    @Override
                    public void onVideoDownloadFailed() {
                        // A failed video download is handled as a load failure: the countdown
                        // stops, and the reporter receives a download-failed error unless already
                        // timed out.
                        Log.i("BD mFullScreenVideoAd onNoAd 请求失败");
                        cancelTimer();
                        AdEventTracker.getInstance().reportError(adInfo, "40000", "onError: " + "DownloadFail");
                        if (timedOut.get()) {
                            return;
                        }
                        addResult(adInfo, "BD mFullScreenVideoAd onNoAd");
                        if (callback != null) {
                            callback.onResult(adInfo, null, "BD mFullScreenVideoAd onError: " + "DownloadFailed",
                                    timedOut.get(),
                                    reportSeq++);
                        }
                    }

                    @Override
                    public void playCompletion() {
                    }

                    // 广告点击回调
                    @Override
                    public void onAdClick() {
                        // The click is tracked before the listener is told.
                        Log.i("BD mFullScreenVideoAd onAdClick 点击");
                        AdEventTracker.getInstance().reportClick(adInfo);
                        if (adListener != null) {
                            adListener.onAdClick();
                        }
                    }

                    // 广告关闭回调
                    @Override
                    public void onAdClose(float playScale) {
                        // The close is tracked and the listener dismissed with an empty slot id;
                        // playScale is not used.
                        Log.i("BD mFullScreenVideoAd onAdDismissed 关闭");
                        AdEventTracker.getInstance().reportClose(adInfo);
                        if (adListener != null) {
                            adListener.onAdDismissed("");
                        }
                    }

                    @Override
                    public void onAdSkip(float playScale) {
                    }

                    // 广告展示回调
                    @Override
                    public void onAdShow() {
                        // Exposure from Baidu full-screen; the listener receives the current
                        // price.
                        Log.i("BD mFullScreenVideoAd onAdPresent 展示");
                        AdEventTracker.getInstance().reportShow(adInfo);
                        if (adListener != null) {
                            notifyAdShow(context, adInfo, adListener);
                        }
                    }
                });

        // 设置竞价底价
        baiduFullScreenAd.setBidFloor(adInfo.getFloorPrice() * 100);

        // The bid floor set just above is the floor price times 100, e.g. 5.0 gives 500. It is
        // applied before load so the request carries it.
        baiduFullScreenAd.load();
    }

    /**
     * 百度
     */
    public final void loadBaiduInterstitialAd(final Context context) {
        Log.e("百度插屏广告开始请求");
        // Same guards as the full-screen Baidu loader: nothing happens after cancelAd, and a
        // non-Activity context fails at once with an error result.
        if (destroyed) {
            return;
        }

        if (!(context instanceof Activity)) {
            Log.e("百度插屏广告必须传入Activity上下文");
            cancelTimer();
            if (timedOut.get()) {
                return;
            }
            addResult(adInfo, "百度插屏广告必须传入Activity上下文");
            if (callback != null) {
                callback.onResult(adInfo, null, "40008 百度插屏广告必须传入Activity上下文", timedOut.get(),
                        reportSeq++);
            }
            return;
        }
        AdEventTracker.getInstance().reportRequest(adInfo);
        baiduExpressAd = new ExpressInterstitialAd(context, adInfo.getSlotId());
        // The dialog-frame option follows the same config flag that controls download confirmation
        // dialogs for the other networks.
        baiduExpressAd.setDialogFrame(requestConfig.isShowDownloadConfirmDialog());
        baiduExpressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onAdCacheFailed() {
                // Clearing adView means any later success result from this manager carries null as
                // the view. No result is reported here, and the countdown is left running.
                adView = null;

                Log.i("BD InterstialAd onAdCacheFailed 缓存失败");
            }

            @Override
            public void onAdFailed(int code, String errorMsg) {
                // onAdFailed and onNoAd report the same way. Both track the error before the
                // timeout check and put the Baidu code before the message.
                cancelTimer();
                AdEventTracker.getInstance().reportError(adInfo, "40000", "onError: " + errorMsg);
                if (timedOut.get()) {
                    return;
                }
                Log.i("BD InterstialAd onAdFailed 请求失败" + errorMsg);
                addResult(adInfo, "BD InterstialAd onAdFailed");
                if (callback != null) {
                    callback.onResult(adInfo, null, "BD InterstialAd onError: " + code + errorMsg,
                            timedOut.get(), reportSeq++);
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void onNoAd(int code, String errorMsg) {
                Log.i("BD InterstialAd onNoAd 请求失败" + errorMsg);
                cancelTimer();
                AdEventTracker.getInstance().reportError(adInfo, "40000", "onError: " + errorMsg);
                if (timedOut.get()) {
                    return;
                }
                addResult(adInfo, "BD InterstialAd onNoAd");
                if (callback != null) {
                    callback.onResult(adInfo, null, "BD InterstialAd onError: " + code + errorMsg, timedOut.get(),
                            reportSeq++);
                }
            }

            @Override
            public void onADLoaded() {
                // Load success from the Baidu express interstitial. The level string is parsed and
                // divided by 100 into the price, and parse failures are swallowed.
                cancelTimer();
                try {
                    if (baiduExpressAd != null) {
                        adInfo.setPrice(Float.parseFloat(baiduExpressAd.getECPMLevel()) / 100.0F);
                    }
                } catch (Throwable e) {
                }

                // Same strict check as the full-screen Baidu path. For example, level "2000"
                // (20.0) with compete 15.0 and floor 10.0 wins and calls biddingSuccess with
                // "2000", while compete 20.0 calls biddingFail.
                if (adInfo.getBiddingType() == 2 && adInfo.getBiddingMode() == 1
                        && !TextUtils.isEmpty(baiduExpressAd.getECPMLevel())) {
                    if (!(Float.parseFloat(baiduExpressAd.getECPMLevel()) / 100.0F > adInfo.getCompetePrice())
                            || !(Float.parseFloat(baiduExpressAd.getECPMLevel()) / 100.0F > adInfo.getFloorPrice())) {
                        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
                        param.put("ecpm", adInfo.getCompetePrice());
                        param.put("adn", 1);
                        param.put("reason", "203");
                        BiddingListener biddingListener = (isWin, msg, extra) -> {
                        };
                        baiduExpressAd.biddingFail(param, biddingListener);

                        String error = "Bidding failure";
                        if (Float.parseFloat(baiduExpressAd.getECPMLevel()) / 100.0F < adInfo.getFloorPrice()) {
                            error = "Bidding failure :竞价价格小于最低价";
                        }
                        sendBiddingNotification(false, 2);

                        AdEventTracker.getInstance().reportResponse(adInfo);
                        if (timedOut.get()) {
                            return;
                        }
                        addResult(adInfo, error);
                        Log.i("mBaiduInterAd onNoAD" + error);
                        if (callback != null) {
                            callback.onResult(adInfo, null, "bd ScreenVideo onNoAD: " + error, timedOut.get(),
                                    reportSeq++);
                        }
                        return;
                    }
                    //竞胜
                    adInfo.setBidWin(true);
                    LinkedHashMap<String, Object> param = new LinkedHashMap<>();
                    param.put("ecpm", baiduExpressAd.getECPMLevel());
                    BiddingListener biddingListener = (isWin, msg, extra) -> {
                    };
                    baiduExpressAd.biddingSuccess(param, biddingListener);
                }
                Log.i("BD InterstialAd onAdReady 请求成功" + adInfo.getPrice());
                addResult(adInfo, "success");
                AdEventTracker.getInstance().reportResponse(adInfo);
                adReady = true;
                if (callback != null) {
                    callback.onResult(adInfo, adView, "", timedOut.get(), reportSeq++);
                }
            }

            @Override
            public void onADExposed() {
                // Exposure is tracked and forwarded with the current price.
                Log.i("BD InterstialAd onAdPresent 展示");
                AdEventTracker.getInstance().reportShow(adInfo);

                if (adListener != null) {
                    notifyAdShow(context, adInfo, adListener);
                }
            }

            @Override
            public void onADExposureFailed() {
                Log.i("BD InterstialAd onADExposureFailed 展示失败");
            }

            @Override
            public void onAdClick() {
                Log.i("BD InterstialAd onAdClick 点击");
                AdEventTracker.getInstance().reportClick(adInfo);
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                Log.i("BD InterstialAd onAdDismissed 关闭");
                AdEventTracker.getInstance().reportClose(adInfo);
                if (adListener != null) {
                    adListener.onAdDismissed("");
                }
            }

            @Override
            public void onAdCacheSuccess() {
                Log.i("BD InterstialAd onAdCacheSuccess 缓存成功");
            }
        });
        baiduExpressAd.load();
    }

    /**
     * 快手
     */
    public final void loadKsAd(final Context context) {
        // The request is tracked before the availability checks, so a missing load manager or a
        // bad slot id still counts as a request.
        Log.i("KS interstialAd 开始请求: ");
        AdEventTracker.getInstance().reportRequest(adInfo);

        // A null load manager ends the attempt with an error result.
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager == null) {
            cancelTimer();
            if (timedOut.get()) {
                return;
            }
            addResult(adInfo, "KsAdSDK.getAdManager() == null");
            if (callback != null) {
                callback.onResult(adInfo, null, "40010KsAdSDK.getAdManager() == null", timedOut.get(),
                        reportSeq++);
            }
            return;
        }

        long positionId;
        try {
            // The Kuaishou position id must parse as a decimal long. A slot id such as "abc"
            // throws NumberFormatException, which is reported with the exception text.
            positionId = Long.parseLong(adInfo.getSlotId());
        } catch (Exception e) {
            cancelTimer();
            if (timedOut.get()) {
                return;
            }
            addResult(adInfo, " KsAdSDK onError: " + e.toString());
            if (callback != null) {
                callback.onResult(adInfo, null, "40009 KsAdSDK onError: " + e.toString(), timedOut.get(),
                        reportSeq++);
            }
            return;
        }

        KsScene scene = new KsScene.Builder(positionId).build();
        // A non-empty bid token is attached to the scene before loading.
        // KsInterstitialLoadListener receives this manager and the context and handles the
        // outcome.
        if (!TextUtils.isEmpty(adInfo.getBidToken())) {
            scene.setBidResponse(adInfo.getBidToken());
        }
        loadManager.loadInterstitialAd(scene, new KsInterstitialLoadListener(this, context));
    }

    /**
     * Clears any earlier full-screen ad, then requests one from Kuaishou. Unlike loadKsAd, the
     * request is tracked after the load call, on every path except a failed slot-id parse; that
     * includes the missing-load-manager path.
     */
    public void loadKsFullScreenAd(final Context context) {
        Log.i("KS requestFullScreenAd 开始请求: ");
        ksFullScreenVideoAd = null;
        if (KsAdSDK.getLoadManager() == null) {
            cancelTimer();
            if (timedOut.get()) {
                return;
            }
            addResult(adInfo, "KsAdSDK.getAdManager() == null");
            if (callback != null) {
                callback.onResult(adInfo, null, "40010KsAdSDK.getAdManager() == null", timedOut.get(),
                        reportSeq++);
            }
        } else {
            long positionId;
            try {
                positionId = Long.parseLong(adInfo.getSlotId());
            } catch (Exception e) {
                cancelTimer();
                if (timedOut.get()) {
                    return;
                }
                addResult(adInfo, " KsAdSDK onError: " + e.toString());
                if (callback != null) {
                    callback.onResult(adInfo, null, "40009 KsAdSDK onError: " + e.toString(), timedOut.get(),
                            reportSeq++);
                }
                return;
            }
            KsScene scene = new KsScene.Builder(positionId).build();
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene,
                    new KsLoadManager.FullScreenVideoAdListener() {
                        @Override
                        public void onError(int code, String msg) {
                            // Load error: tracked with the Kuaishou code and message, dropped if
                            // timed out, otherwise recorded and reported.
                            cancelTimer();
                            AdEventTracker.getInstance().reportError(adInfo, "40000", "onError: " + code + msg);
                            if (timedOut.get()) {
                                return;
                            }
                            Log.i("KS requestFullScreenAd onError:请求失败 " + code + "-" + msg);
                            addResult(adInfo, "KS requestFullScreenAd onError: " + code + "-" + msg);
                            if (callback != null) {
                                callback.onResult(adInfo, null, "Ks requestFullScreenAd onError: " + code + msg,
                                        timedOut.get(), reportSeq++);
                            }
                        }

                        @Override
                        public void onFullScreenVideoResult(List<KsFullScreenVideoAd> fullScreenVideoAdList) {
                            Log.i("KS requestFullScreenAd onFullScreenVideoResult: ");
                        }

                        @Override
                        public void onFullScreenVideoAdLoad(
                                List<KsFullScreenVideoAd> fullScreenVideoAdList) {
                            // Only the first ad in the list is used. A null or empty list, or a
                            // null first item, is a failure.
                            cancelTimer();
                            if (fullScreenVideoAdList == null || fullScreenVideoAdList.size() == 0) {
                                AdEventTracker.getInstance()
                                        .reportError(adInfo, "40000", "KS interstialAd list null or empty");
                                if (timedOut.get()) {
                                    return;
                                }
                                addResult(adInfo, "KS interstialAd list null or empty");
                                if (callback != null) {
                                    callback.onResult(adInfo, null, "40010 KS interstialAd list null or empty",
                                            timedOut.get(), reportSeq++);
                                }
                                return;
                            }

                            ksFullScreenVideoAd = fullScreenVideoAdList.get(0);
                            if (ksFullScreenVideoAd == null) {
                                AdEventTracker.getInstance().reportError(adInfo, "40000", "KS interstialAd return null");
                                if (timedOut.get()) {
                                    return;
                                }
                                addResult(adInfo, "KS interstialAd return null");
                                if (callback != null) {
                                    callback.onResult(adInfo, null, "40010KS interstialAd return null",
                                            timedOut.get(),
                                            reportSeq++);
                                }
                                return;
                            }
                            // ECPM divided by 100 gives the price, e.g. 1600 gives 16.0; zero
                            // leaves the configured price outside bidding mode.
                            if (ksFullScreenVideoAd.getECPM() > 0) {
                                adInfo.setPrice(ksFullScreenVideoAd.getECPM() / 100.0F);
                            }
                            // In bidding mode the price is set even when ECPM is zero, replacing
                            // the configured price. The ad wins only if it is strictly above both
                            // the floor and compete prices, and the winning price goes back to
                            // Kuaishou through setBidEcpm as price * 100 cast to int.
                            if (adInfo.getBiddingType() == 2 && adInfo.getBiddingMode() == 1) {
                                adInfo.setPrice(ksFullScreenVideoAd.getECPM() / 100.0F);
                                if (ksFullScreenVideoAd.getECPM() / 100.0F > adInfo.getFloorPrice()
                                        && ksFullScreenVideoAd.getECPM() / 100.0F > adInfo.getCompetePrice()) {
                                    //竞胜
                                    adInfo.setBidWin(true);
                                    ksFullScreenVideoAd.setBidEcpm((int) (adInfo.getPrice() * 100.0F));
                                } else {
                                    String error = "Bidding failure";
                                    if (ksFullScreenVideoAd.getECPM() / 100.0F < adInfo.getFloorPrice()) {
                                        error = "Bidding failure :竞价价格小于最低价";
                                    }
                                    AdEventTracker.getInstance().reportResponse(adInfo);
                                    if (timedOut.get()) {
                                        return;
                                    }
                                    addResult(adInfo, error);
                                    Log.i("KS interstialAd onNoAD" + error);

                                    if (callback != null) {
                                        callback.onResult(adInfo, null, "KS interstialAd onNoAD: " + error,
                                                timedOut.get(), reportSeq++);
                                    }
                                    return;
                                }
                            }

                            Log.i("KS requestFullScreenAd 请求成功 " + adInfo.getPrice());
                            addResult(adInfo, "success");
                            AdEventTracker.getInstance().reportResponse(adInfo);

                            // Interaction callbacks are attached only after the ad passes the
                            // checks, and before adReady is set and the reporter is called.
                            ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(
                                    new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                        @Override
                                        public void onPageDismiss() {
                                            Log.i("KS mKsFullScreenVideoAd onPageDismiss");
                                            // The page close is tracked and the listener dismissed
                                            // with an empty slot id.
                                            AdEventTracker.getInstance().reportClose(adInfo);

                                            if (adListener != null) {
                                                adListener.onAdDismissed("");
                                            }
                                        }

                                        @Override
                                        public void onAdClicked() {
                                            Log.i("KS mKsFullScreenVideoAd onAdClicked");
                                            AdEventTracker.getInstance().reportClick(adInfo);

                                            if (adListener != null) {
                                                adListener.onAdClick();
                                            }
                                        }

                                        @Override
                                        public void onVideoPlayError(int code, int extra) {
                                            if (adListener != null) {
                                                // A playback error reaches the listener as a
                                                // failure, with the code and extra joined by "---".
                                                adListener.onAdFailed(
                                                        "KS mKsFullScreenVideoAd onVideoPlayError: "
                                                                + code
                                                                + "---"
                                                                + extra);
                                            }
                                        }

                                        @Override
                                        public void onVideoPlayEnd() {
                                        }

                                        @Override
                                        public void onVideoPlayStart() {
                                            // Show is signalled at video start. The CAdInfo is
                                            // built the same way as in notifyAdShow, and its
                                            // getters read the slot each time they are called.
                                            CAdInfo info = new CAdInfo() {
                                                @Override
                                                public int getEcpm() {
                                                    return mulInt(mul(adInfo.getPrice(), 100.0),
                                                            div(EcpmCalculator.getRatio(context), 100.0));
                                                }

                                                @Override
                                                public int getNetworkFirmId() {
                                                    return adInfo.getPlatform().getCode();
                                                }

                                                @Override
                                                public String getAdsourceId() {
                                                    return adInfo.getSlotId();
                                                }
                                            };
                                            if (adListener != null) {
                                                adListener.onAdShow(info);
                                            }
                                        }

                                        @Override
                                        public void onSkippedVideo() {
                                        }
                                    });

                            // adReady is set before the reporter call so the reporter can show the
                            // ad at once.
                            adReady = true;
                            if (callback != null) {
                                callback.onResult(adInfo, adView, "", timedOut.get(), reportSeq++);
                            }
                        }
                    });
        }
        AdEventTracker.getInstance().reportRequest(adInfo);
    }

    /**
     * tanx
     */
    public final void loadTanxAd(final Context context) {
        // The third argument to loadTableScreenAd is a 3000 ms request timeout for Tanx. Its
        // onTimeOut callback does nothing, leaving the manager's countdown to report a timeout.
        Log.i("tanx loadTanxAdLoader 开始请求: ");
        AdEventTracker.getInstance().reportRequest(adInfo);

        // A new loader is created for each request. The bidding reply lambda below keeps it in
        // order to send results back.
        ITanxAdLoader adLoader = TanxSdk.getSDKManager().createAdLoader(context);
        adLoader.loadTableScreenAd(new TanxAdSlot.Builder().pid(adInfo.getSlotId()).build(),
                new ITanxAdLoader.OnAdLoadListener<ITanxTableScreenExpressAd>() {
                    public void onTimeOut() {
                    }

                    public void onError(TanxError error) {
                        // Load error before any ad is bound: tracked, dropped if timed out,
                        // otherwise recorded with a loss notice for bidding type 2.
                        cancelTimer();
                        AdEventTracker.getInstance().reportError(adInfo, "40000", "onNoAD: " + error.getMessage());
                        if (timedOut.get()) {
                            return;
                        }
                        addResult(adInfo, "iTanxTableScreenExpressAd onNoAD" + error.getMessage());
                        Log.i("iTanxTableScreenExpressAd onNoAD" + error.getMessage());
                        if (adInfo.getBiddingType() == 2) {
                            sendBiddingNotification(false, 2);
                        }
                        if (callback != null) {
                            callback.onResult(adInfo, null, "Gdt ScreenVideo onNoAD: " + error.getMessage(),
                                    timedOut.get(), reportSeq++);
                        }
                    }

                    public void onLoaded(List<ITanxTableScreenExpressAd> list) {
                        cancelTimer();
                        // An empty result goes through reportFailure, which passes a null slot to
                        // the reporter.
                        if (list == null || list.size() == 0) {
                            AdEventTracker.getInstance().reportError(adInfo, "40000", "dspInfo null");
                            reportFailure("dspInfo null");
                            return;
                        }
                        // The first ad supplies the price (bid price / 100, e.g. 900 gives 9.0)
                        // and, when present, the creative's title, image URL and description. It
                        // is stored before bidding, and the bidding reply may replace it.
                        tanxAd = list.get(0);
                        if (tanxAd != null && tanxAd.getBidInfo() != null) {
                            adInfo.setPrice(tanxAd.getBidInfo().getBidPrice() / 100.0F);
                            if (tanxAd.getBidInfo().getCreativeItem() != null) {
                                adInfo.setTitle(tanxAd.getBidInfo().getCreativeItem().getTitle());
                                adInfo.setImageUrl(tanxAd.getBidInfo().getCreativeItem().getImageUrl());
                                adInfo.setDesc(tanxAd.getBidInfo().getCreativeItem().getDescription());
                            }
                        }
                        // In bidding mode each returned ad is marked a winner when its price beats
                        // the compete price, and the marks go back through biddingResult. The
                        // method returns right after that call, so the outcome comes from the
                        // reply. An empty reply is a loss; otherwise the reply's first ad is bound
                        // only if its price is strictly above the floor.
                        if (adInfo.getBiddingType() == 2 && adInfo.getBiddingMode() == 1) {
                            for (ITanxTableScreenExpressAd tanxNativeAd : list) {
                                //上报竞价结果，竞胜为true
                                TanxBiddingInfo tanxBiddingInfo = tanxNativeAd.getBiddingInfo();
                                if (tanxNativeAd.getBidInfo().getBidPrice() / 100.0F > adInfo.getCompetePrice()) {
                                    tanxBiddingInfo.setBidResult(true);
                                }
                                tanxNativeAd.setBiddingResult(tanxBiddingInfo);
                            }
                            adLoader.biddingResult(list, tanxBiddingInfos -> {
                                if (tanxBiddingInfos == null || tanxBiddingInfos.size() == 0) {
                                    AdEventTracker.getInstance().reportResponse(adInfo);
                                    reportFailure("Bidding failure :竞价价格小于最低价");
                                    return;
                                }
                                tanxAd = tanxBiddingInfos.get(0);

                                // For example, bid price 1200 gives 12.0. It is bound when the
                                // floor is 10.0 and ends as a loss with the floor message when the
                                // floor is 12.0 or more.
                                if (tanxAd.getBidInfo().getBidPrice() / 100.0F > adInfo.getFloorPrice()) {
                                    adInfo.setBidWin(true);
                                    bindTanxAd(context, tanxAd);
                                } else {
                                    sendBiddingNotification(false, 2);
                                    AdEventTracker.getInstance().reportResponse(adInfo);
                                    reportFailure("Bidding failure :竞价价格小于最低价");
                                }
                            });
                            return;
                        }

                        Log.i("tanx loadTanxAdLoader 请求:成功 ");
                        // Without bidding, the first ad is bound directly. bindTanxAd treats a
                        // null ad as a failure.
                        bindTanxAd(context, tanxAd);
                    }
                }, 3000L);
    }

    /**
     * Shared Tanx failure path. It is dropped once timed out; otherwise the message is recorded
     * and reported with a null slot and a null view. It neither stops the countdown nor tracks an
     * error, so callers do those steps first where they need them.
     */
    public final void reportFailure(String errorMsg) {
        if (timedOut.get()) {
            return;
        }
        addResult(adInfo, errorMsg);
        Log.i("iTanxTableScreenExpressAd onNoAD" + errorMsg);
        if (callback != null) {
            callback.onResult(null, null, errorMsg, timedOut.get(), reportSeq++);
        }
    }

    /**
     * Attaches the click, close, shake, show and error callbacks, then reports success at once. No
     * further load call is made here, so the ad counts as ready as soon as it is bound.
     */
    public final void bindTanxAd(final Context context, ITanxTableScreenExpressAd tanxAd) {
        if (tanxAd == null) {
            AdEventTracker.getInstance().reportError(adInfo, "40000", "dspInfo null");
            reportFailure("dspInfo null");
            return;
        }
        tanxAd.setOnTableScreenAdListener(new ITanxTableScreenExpressAd.OnTableScreenAdListener() {
            public void onAdClicked(TanxAdView view, ITanxAd ad) {
                Log.i("iTanxTableScreenExpressAd onADClicked");
                AdEventTracker.getInstance().reportClick(adInfo);
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            public void onAdClose() {
                Log.i("iTanxTableScreenExpressAd onADClosed");
                AdEventTracker.getInstance().reportClose(adInfo);
                if (adListener != null) {
                    adListener.onAdDismissed("");
                }
            }

            // A shake is tracked and forwarded as a click.
            public void onAdShake() {
                Log.i("iTanxTableScreenExpressAd onAdShake");
                AdEventTracker.getInstance().reportClick(adInfo);
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            public void onAdShow(ITanxAd ad) {
                Log.i("iTanxTableScreenExpressAd onADExposure");
                AdEventTracker.getInstance().reportShow(adInfo);
                if (adListener != null) {
                    notifyAdShow(context, adInfo, adListener);
                }
            }

            public void onError(TanxError error) {
                // An error on a bound ad is tracked and, unless timed out, recorded and reported
                // as a failure with a loss notice for bidding type 2.
                cancelTimer();
                AdEventTracker.getInstance().reportError(adInfo, "40000", "onNoAD: " + error.getMessage());
                if (timedOut.get()) {
                    return;
                }
                addResult(adInfo, "iTanxTableScreenExpressAd onNoAD" + error.getMessage());
                Log.i("iTanxTableScreenExpressAd onNoAD" + error.getMessage());
                if (adInfo.getBiddingType() == 2) {
                    sendBiddingNotification(false, 2);
                }
                if (callback != null) {
                    callback.onResult(adInfo, null, "Gdt ScreenVideo onNoAD: " + error.getMessage(), timedOut.get(),
                            reportSeq++);
                }
            }
        });
        AdEventTracker.getInstance().reportResponse(adInfo);
        addResult(adInfo, "success");
        adReady = true;
        if (callback != null) {
            callback.onResult(adInfo, adView, "success", timedOut.get(), reportSeq++);
        }
    }

    /**
     * 头条模板插屏
     */
    public final void loadTtAd(final Context context) {
        // Requests one Toutiao express interstitial sized to the manager's width and height, with
        // a fixed 640x320 image size and deep links allowed. TtInterstitialLoadListener receives
        // this manager and the context and handles the outcome.
        Log.i("TT InterstialAd 开始请求");
        AdEventTracker.getInstance().reportRequest(adInfo);
        TTAdSdk.getAdManager().createAdNative(context)
                .loadInteractionExpressAd(
                        new AdSlot.Builder().setCodeId(adInfo.getSlotId()).setSupportDeepLink(true)
                                .setAdCount(1)
                                .setExpressViewAcceptedSize(width,
                                        height)
                                .setImageAcceptedSize(640, 320)
                                .build(), new TtInterstitialLoadListener(this, context));
    }

    /**
     * new 头条全屏广告
     */
    public final void loadTtFullScreenAd(final Context context) {
        // Requests a Toutiao full-screen video ad sized to the manager's width and height. loadAd
        // calls this only with an Activity context.
        Log.i("TT new InterstialAd 开始请求");
        AdEventTracker.getInstance().reportRequest(adInfo);

        TTAdSdk.getAdManager().createAdNative(context)
                .loadFullScreenVideoAd(
                        new AdSlot.Builder().setCodeId(adInfo.getSlotId()).setExpressViewAcceptedSize(
                                width,
                                height)
                                .setSupportDeepLink(true).setOrientation(1)
                                .build(),

                        new TTAdNative.FullScreenVideoAdListener() {
                            @Override
                            public void onError(int code, String msg) {
                                // Errors carry the Toutiao code and message. They are tracked
                                // before the timeout check, then recorded and reported if the
                                // countdown has not finished.
                                cancelTimer();
                                //提交统计
                                AdEventTracker.getInstance().reportError(adInfo, "40000", "onError: " + code + msg);
                                if (timedOut.get()) {
                                    return;
                                }
                                Log.i("TT new InterstialAd onError请求失败" + code + msg);
                                addResult(adInfo, "TT new InterstialAd onError" + code + msg);
                                if (callback != null) {
                                    callback.onResult(adInfo, null, "TT new InterstialAd onError: " + code + msg,
                                            timedOut.get(), reportSeq++);
                                }
                            }

                            @Override
                            public void onFullScreenVideoAdLoad(
                                    TTFullScreenVideoAd tTFullScreenVideoAd) {
                                cancelTimer();
                                // A null ad in the success callback counts as a failure.
                                if (tTFullScreenVideoAd == null) {
                                    AdEventTracker.getInstance()
                                            .reportError(adInfo, "40000", "onFullScreenVideoAdLoad mTtInterstialAd null");
                                    if (timedOut.get()) {
                                        return;
                                    }
                                    addResult(adInfo, "onFullScreenVideoAdLoad mTtInterstialAd null");
                                    if (callback != null) {
                                        callback.onResult(adInfo, null,
                                                "40010 onFullScreenVideoAdLoad mTtInterstialAd null",
                                                timedOut.get(), reportSeq++);
                                    }
                                    return;
                                }

                                // In bidding mode the price comes from the mediation manager's
                                // best eCPM string, and an empty string counts as 0. For example,
                                // "2500" gives 25.0, which wins only if strictly above both the
                                // floor and compete prices. Outside bidding mode the configured
                                // price is kept.
                                if (adInfo.getBiddingType() == 2 && adInfo.getBiddingMode() == 1) {
                                    float ecpm = (float) 0;
                                    if (!TextUtils.isEmpty(tTFullScreenVideoAd.getMediationManager()
                                            .getBestEcpm().getEcpm())) {
                                        ecpm = Float.parseFloat(
                                                tTFullScreenVideoAd.getMediationManager()
                                                        .getBestEcpm().getEcpm());
                                    }
                                    adInfo.setPrice(ecpm / 100);
                                    if (ecpm / 100 > adInfo.getFloorPrice() && ecpm / 100 > adInfo.getCompetePrice()) {
                                        //竞胜
                                        adInfo.setBidWin(true);
                                    } else {
                                        String error = "Bidding failure";
                                        if (ecpm / 100 < adInfo.getFloorPrice()) {
                                            error = "Bidding failure :竞价价格小于最低价";
                                        }
                                        AdEventTracker.getInstance().reportResponse(adInfo);
                                        if (timedOut.get()) {
                                            return;
                                        }
                                        addResult(adInfo, error);
                                        Log.i("TT interstialAd onNoAD" + error);
                                        if (callback != null) {
                                            callback.onResult(adInfo, null, "KS interstialAd onNoAD: " + error,
                                                    timedOut.get(), reportSeq++);
                                        }

                                        return;
                                    }
                                }

                                Log.i("TT new InterstialAd onFullScreenVideoAdLoad 请求成功" + adInfo.getPrice());
                                addResult(adInfo, "success");
                                AdEventTracker.getInstance().reportResponse(adInfo);
                                // The ad is stored and its listeners attached before adReady is
                                // set and the reporter is called, so the show callbacks are wired
                                // before anyone can show it.
                                ttFullScreenVideoAd = tTFullScreenVideoAd;
                                listenFullScreenInteraction(context, ttFullScreenVideoAd);
                                listenFullScreenDownload(ttFullScreenVideoAd);
                                adReady = true;
                                if (callback != null) {
                                    callback.onResult(adInfo, adView, "", timedOut.get(),
                                            reportSeq++);
                                }
                            }

                            @Override
                            public void onFullScreenVideoCached() {
                                Log.i("TT new InterstialAd onFullScreenVideoCached");
                            }

                            @Override
                            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                                Log.i("TT new InterstialAd onFullScreenVideoCached");
                            }
                        });
    }

    /**
     * Mirrors Toutiao download progress into downloadState. onIdle only logs and leaves the state
     * unchanged. The inequality guards only skip writing a value that is already set.
     */
    public final void listenFullScreenDownload(TTFullScreenVideoAd ttFullScreenVideoAd) {
        ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.i("TT new InterstialAd onIdle");
            }

            @Override
            public void onDownloadActive(long l, long l1, String s, String s1) {
                Log.i("TT new InterstialAd onDownloadActive");
                if (downloadState != DownloadStatus.DOWNLOADING) {
                    downloadState = DownloadStatus.DOWNLOADING;
                }
            }

            @Override
            public void onDownloadPaused(long l, long l1, String s, String s1) {
                Log.i("TT new InterstialAd onDownloadPaused");
                if (downloadState != DownloadStatus.PAUSED) {
                    downloadState = DownloadStatus.PAUSED;
                }
            }

            @Override
            public void onDownloadFailed(long l, long l1, String s, String s1) {
                Log.i("TT new InterstialAd onDownloadFailed");
                if (downloadState != DownloadStatus.FAILED) {
                    downloadState = DownloadStatus.FAILED;
                }
            }

            @Override
            public void onInstalled(String s, String s1) {
                Log.i("TT new InterstialAd onInstalled");
                if (downloadState != DownloadStatus.INSTALLED) {
                    downloadState = DownloadStatus.INSTALLED;
                }
            }

            @Override
            public void onDownloadFinished(long l, String s, String s1) {
                Log.i("TT new InterstialAd onDownloadFinished");
                if (downloadState != DownloadStatus.FINISHED) {
                    downloadState = DownloadStatus.FINISHED;
                }
            }
        });
    }

    /**
     * Forwards show, video-bar click and close events from the Toutiao full-screen ad. Video
     * completion and skip are only logged.
     */
    public final void listenFullScreenInteraction(final Context context, final TTFullScreenVideoAd ttFullScreenVideoAd) {
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                adInfo.getPrice();
                // At show time the price is replaced by the mediation manager's show eCPM when
                // that string is present, e.g. "3000" gives 30.0. The listener's CAdInfo therefore
                // reports the shown value.
                if (ttFullScreenVideoAd != null && ttFullScreenVideoAd.getMediationManager().getShowEcpm() != null
                        && !TextUtils.isEmpty(ttFullScreenVideoAd.getMediationManager().getShowEcpm().getEcpm())) {
                    float showEcpm = Float.parseFloat(ttFullScreenVideoAd.getMediationManager().getShowEcpm().getEcpm());
                    adInfo.setPrice(showEcpm / 100.0F);
                }
                Log.i("TT new InterstialAd onAdShow  price = " + adInfo.getPrice());
                AdEventTracker.getInstance().reportShow(adInfo);

                if (adListener != null) {
                    notifyAdShow(context, adInfo, adListener);
                }
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i("TT new InterstialAd onAdVideoBarClick");
                // A click on the video bar is the only click event forwarded for this ad type.
                AdEventTracker.getInstance().reportClick(adInfo);
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                Log.i("TT new InterstialAd onAdDismissed");
                AdEventTracker.getInstance().reportClose(adInfo);
                if (adListener != null) {
                    adListener.onAdDismissed("");
                }
            }

            @Override
            public void onVideoComplete() {
                Log.i("TT new InterstialAd onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.i("TT new InterstialAd onSkippedVideo");
            }
        });
    }

    /**
     * 视频类素材设置视频监听
     */
    public final void setVideoListener(TTNativeExpressAd mTtInterstialAd) {
        // Attaches a no-op video listener, only for ads whose image mode is one of the two video
        // modes. Other modes and a null ad are left alone.
        if (mTtInterstialAd != null
                && (mTtInterstialAd.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO || mTtInterstialAd.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL)) {
            mTtInterstialAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onClickRetry() {
                }

                @Override
                public void onProgressUpdate(long l, long l1) {
                }

                @Override
                public void onVideoAdComplete() {
                }

                @Override
                public void onVideoAdContinuePlay() {
                }

                @Override
                public void onVideoAdPaused() {
                }

                @Override
                public void onVideoAdStartPlay() {
                }

                @Override
                public void onVideoError(int i, int i1) {
                }

                @Override
                public void onVideoLoad() {
                }
            });
        }
    }

    // 下载类广告的下载状态监听
    public final void listenExpressDownload(TTNativeExpressAd mTtInterstialAd) {
        // Only download-type Toutiao express ads get a download listener. It writes the same
        // states as the full-screen path, without logging.
        if (mTtInterstialAd != null && mTtInterstialAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            mTtInterstialAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                }

                @Override
                public void onDownloadActive(long currentBytes, long totalBytes, String fileName,
                        String appName) {
                    if (downloadState != DownloadStatus.DOWNLOADING) {
                        downloadState = DownloadStatus.DOWNLOADING;
                    }
                }

                @Override
                public void onDownloadPaused(long currentBytes, long totalBytes, String fileName,
                        String appName) {
                    if (downloadState != DownloadStatus.PAUSED) {
                        downloadState = DownloadStatus.PAUSED;
                    }
                }

                @Override
                public void onDownloadFailed(long currentBytes, long totalBytes, String fileName,
                        String appName) {
                    if (downloadState != DownloadStatus.FAILED) {
                        downloadState = DownloadStatus.FAILED;
                    }
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    if (downloadState != DownloadStatus.INSTALLED) {
                        downloadState = DownloadStatus.INSTALLED;
                    }
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName,
                        String appName) {
                    if (downloadState != DownloadStatus.FINISHED) {
                        downloadState = DownloadStatus.FINISHED;
                    }
                }
            });
        }
    }

    /**
     * MX插屏
     */
    public final void loadQyAd(final Context context) {
        // The request is tracked before the Activity check, so a rejected non-Activity context
        // still counts as a request. QYInterstitial is built with the Activity cast below.
        Log.i("MX Interstitial 开始请求");
        AdEventTracker.getInstance().reportRequest(adInfo);

        if (!(context instanceof Activity)) {
            cancelTimer();
            AdEventTracker.getInstance()
                    .reportError(adInfo, "40000", "MX Interstitiall 需要传入activity类型context");
            if (timedOut.get()) {
                return;
            }

            Log.i("MX Interstitial 需要传入activity类型context");
            addResult(adInfo, "MX Interstitial 需要传入activity类型context");
            if (callback != null) {
                callback.onResult(adInfo, null, "MX Interstitial 需要传入activity类型context ",
                        timedOut.get(),
                        reportSeq++);
            }
            return;
        }
        qyInterstitial = new QYInterstitial((Activity) context, adInfo.getSlotId(), new QYInterstitialEventListener() {
            /**
             * 广告加载成功的回调
             */
            public void onReceive() {
                // Load success from MX. The countdown stops first, and the rest runs only when
                // both adInfo and the handle are non-null.
                cancelTimer();
                if (adInfo != null && qyInterstitial != null) {
                    // ECPM divided by 100 gives the price, e.g. 1400 gives 14.0; zero leaves the
                    // configured price.
                    if (qyInterstitial.getECPM() > 0) {
                        adInfo.setPrice(qyInterstitial.getECPM() / 100.0F);
                    }
                    // Inclusive check like the BBS path: with price 14.0, compete 14.0 and floor
                    // 10.0 the ad wins; with floor 15.0 it loses with the floor message.
                    if (adInfo.getBiddingType() == 2 && adInfo.getBiddingMode() == 1) {
                        if (!(qyInterstitial.getECPM() / 100.0F >= adInfo.getCompetePrice())
                                || !(qyInterstitial.getECPM() / 100.0F >= adInfo.getFloorPrice())) {
                            String error = "Bidding failure";
                            if (qyInterstitial.getECPM() / 100.0F < adInfo.getFloorPrice()) {
                                error = "Bidding failure :竞价价格小于最低价";
                            }
                            sendBiddingNotification(false, 2);

                            AdEventTracker.getInstance().reportResponse(adInfo);
                            if (timedOut.get()) {
                                return;
                            }
                            addResult(adInfo, error);
                            Log.i("MX qyInterstitial onNoAD" + error);
                            if (callback != null) {
                                callback.onResult(adInfo, null, "MX ScreenVideo onNoAD: " + error,
                                        timedOut.get(), reportSeq++);
                            }
                            return;
                        }
                        //竞胜
                        adInfo.setBidWin(true);
                    }
                    // 设置视频监听
                    qyInterstitial.setMediaListener(new QYInterstitialMediaListener() {
                        public void onVideoReady(long videoDuration) {
                        }

                        public void onVideoStart() {
                        }

                        public void onVideoPause() {
                        }

                        public void onVideoComplete() {
                        }

                        public void onVideoError(final QYError error) {
                        }
                    });

                    Log.i("MX qyInterstitial onADReceive 请求成功" + adInfo.getPrice());
                    AdEventTracker.getInstance().reportResponse(adInfo);
                    addResult(adInfo, "success");
                    adReady = true;
                    if (callback != null) {
                        callback.onResult(adInfo, adView, "success", timedOut.get(), reportSeq++);
                    }
                    return;
                }
                // Reached only if adInfo or qyInterstitial is null; the reporter then receives a
                // null slot.
                AdEventTracker.getInstance().reportResponse(adInfo);
                if (timedOut.get()) {
                    return;
                }
                addResult(adInfo, "dspInfo null");
                if (callback != null) {
                    callback.onResult(null, null, "dspInfo null", timedOut.get(), reportSeq++);
                }
            }

            /**
             * 广告展示的回调
             */
            public void onADExposed() {
                Log.i("MX Interstitial onADExposure");
                AdEventTracker.getInstance().reportShow(adInfo);

                if (adListener != null) {
                    notifyAdShow(context, adInfo, adListener);
                }
            }

            /**
             * 广告加载失败的回调
             */
            public void onError(QYError error) {
                // Load error: tracked with the MX code and message, dropped if timed out,
                // otherwise recorded with a loss notice for bidding type 2.
                cancelTimer();
                AdEventTracker.getInstance()
                        .reportError(adInfo, "40000", "onNoAD: " + error.getErrorCode() + error.getErrorMsg());
                if (timedOut.get()) {
                    return;
                }
                addResult(adInfo, "MX Interstitial onNoAD" + error.getErrorMsg());
                Log.i("MX Interstitial onNoAD 请求失败" + error.getErrorMsg());
                if (adInfo.getBiddingType() == 2) {
                    sendBiddingNotification(false, 2);
                }
                if (callback != null) {
                    callback.onResult(adInfo, null,
                            "MX Interstitial onNoAD: " + error.getErrorCode() + error.getErrorMsg(),
                            timedOut.get(), reportSeq++);
                }
            }

            /**
             * 广告点击的回调
             */
            public void onADClicked() {
                Log.i("MX Interstitial onADClicked");
                AdEventTracker.getInstance().reportClick(adInfo);
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            /**
             * 关闭广告的回调
             */
            public void onClosed() {
                // The close is tracked and the listener dismissed with an empty slot id.
                AdEventTracker.getInstance().reportClose(adInfo);
                if (adListener != null) {
                    adListener.onAdDismissed("");
                }
            }
        });

        qyInterstitial.loadAD();
    }

    /**
     * 趣盟插屏
     */
    public final void loadQmAd(final Context context) {

        // The request is tracked first. The request parameters name the slot, ad type 2 and the
        // load listener, and are then sent through AiClkAdManager. If createAdRequest returns
        // null, no request is made and only the countdown can end the attempt.
        Log.i("QM loadQMAdLoader 开始请求: " + adInfo.getSlotId());
        AdEventTracker.getInstance().reportRequest(adInfo);

        AdRequestParam requestParam = new AdRequestParam.Builder()
                .adslotID(adInfo.getSlotId())//设置广告位ID
                .adType(2) //设置广告类型
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    @Override
                    public void onADLoaded(IMultiAdObject iqmAd) {
                        Log.i("QM InterstialAd onAdReady 请求成功");
                        cancelTimer();
                        if (iqmAd == null) {
                            AdEventTracker.getInstance().reportError(adInfo, "40000", "onNoAD: " + "ad is null");
                            if (timedOut.get()) {
                                return;
                            }
                            addResult(adInfo, "iQMTableScreenExpressAd onNoAD ad is null");
                            Log.i("iQMTableScreenExpressAd onNoAD ad is null");
                            if (adInfo.getBiddingType() == 2) {
                                sendBiddingNotification(false, 2);
                            }
                            if (callback != null) {
                                callback.onResult(adInfo, null, "QM ScreenVideo onNoAD: " + "ad is null",
                                        timedOut.get(), reportSeq++);
                            }
                            return;
                        }
                        // The ad is stored before the price check, so qmAd stays set even when the
                        // bid is lost.
                        qmAd = iqmAd;
                        if (qmAd.getECPM() > 0) {
                            adInfo.setPrice(qmAd.getECPM() / 100.0F);
                        }
                        if (adInfo.getBiddingType() == 2 && adInfo.getBiddingMode() == 1) {
                            // The ad loses if its price is below the compete price or below the
                            // floor, which amounts to requiring at least both. With ECPM 1500
                            // (15.0), compete 15.0 and floor 15.0 it wins.
                            if (!(qmAd.getECPM() / 100.0F >= adInfo.getCompetePrice())
                                    || qmAd.getECPM() / 100.0F < adInfo.getFloorPrice()) {
                                String error = "Bidding failure";
                                if (qmAd.getECPM() / 100.0F < adInfo.getFloorPrice()) {
                                    error = "Bidding failure :竞价价格小于最低价";
                                }
                                sendBiddingNotification(false, 2);
                                AdEventTracker.getInstance().reportResponse(adInfo);
                                if (timedOut.get()) {
                                    return;
                                }
                                addResult(adInfo, error);
                                Log.i("mQMInterAd onNoAD" + error);
                                if (callback != null) {
                                    callback.onResult(adInfo, null, "QM ScreenVideo onNoAD: " + error,
                                            timedOut.get(), reportSeq++);
                                }
                                return;
                            }
                            //竞胜
                            adInfo.setBidWin(true);
                        }

                        Log.i("QM InterstialAd onAdReady 请求成功");
                        addResult(adInfo, "success");
                        AdEventTracker.getInstance().reportResponse(adInfo);
                        adReady = true;
                        if (callback != null) {
                            callback.onResult(adInfo, adView, "", timedOut.get(), reportSeq++);
                        }

                        // Title, first image URL and description are copied after the reporter
                        // call, so a reporter that reads them during the call still sees the
                        // earlier values.
                        adInfo.setTitle(qmAd.getTitle());
                        if (qmAd.getImageUrls().size() > 0) {
                            adInfo.setImageUrl((String) qmAd.getImageUrls().get(0));
                        }

                        adInfo.setDesc(qmAd.getDesc());
                    }

                    @Override
                    public void onAdFailed(String err) {
                        // Load failure: tracked, dropped if timed out, otherwise recorded with a
                        // loss notice for bidding type 2 and reported with the message.
                        cancelTimer();
                        AdEventTracker.getInstance().reportError(adInfo, "40000", "onNoAD: " + err);
                        if (timedOut.get()) {
                            return;
                        }
                        addResult(adInfo, "iQMTableScreenExpressAd onNoAD" + err);
                        Log.i("iQMTableScreenExpressAd onNoAD" + err);
                        if (adInfo.getBiddingType() == 2) {
                            sendBiddingNotification(false, 2);
                        }
                        if (callback != null) {
                            callback.onResult(adInfo, null, "QM ScreenVideo onNoAD: " + err, timedOut.get(),
                                    reportSeq++);
                        }
                    }
                })
                .build();

        IMultiAdRequest mulAdRequest = AiClkAdManager.getInstance().createAdRequest();
        if (mulAdRequest != null) {
            mulAdRequest.invokeADV(requestParam);
        }
    }

    // 展示趣盟插屏
    public final void showQmInteraction(final Activity activity) {
        // Shows the stored QM ad in the given Activity. With no ad stored it returns without
        // telling the listener.
        if (qmAd == null) {
            return;
        }
        qmAd.showInteractionAd(activity, new AdRequestParam.ADInteractionListener() {
            @Override
            public void onAdClose(Bundle bundle) {
                // The slot id passed to onAdDismissed comes from the close bundle's "adslot_id"
                // entry, or is empty when the entry is absent.
                String adslotID = bundle.getString("adslot_id", "");
                Log.i("QM InterstialAd onAdDismissed 关闭");
                AdEventTracker.getInstance().reportClose(adInfo);

                if (adListener != null) {
                    adListener.onAdDismissed(adslotID);
                }
            }

            @Override
            public void onAdFailed(String err) {
                // A show failure goes through the load-result path: unless the countdown has
                // finished, it is recorded and the reporter receives an error.
                cancelTimer();
                AdEventTracker.getInstance().reportError(adInfo, "40000", "onError: " + err);
                if (timedOut.get()) {
                    return;
                }
                Log.i("QM InterstialAd onAdFailed 请求失败" + err);
                addResult(adInfo, "QM InterstialAd onAdFailed");
                if (callback != null) {
                    callback.onResult(adInfo, null, "QM InterstialAd onError: " + err, timedOut.get(), reportSeq++);
                }
            }

            @Override
            public void onADExposed() {
                Log.i("QM InterstialAd onAdPresent 展示");
                AdEventTracker.getInstance().reportShow(adInfo);
                if (adListener != null) {
                    notifyAdShow(activity, adInfo, adListener);
                }

                if (qmAd != null) {
                    // A win notice is sent on exposure with the ad's own ECPM minus 100, e.g. 1500
                    // gives 1400.
                    qmAd.winNotice(qmAd.getECPM() - 100);
                }
            }

            @Override
            public void onAdClick() {
                Log.i("QM InterstialAd onAdClick 点击");
                AdEventTracker.getInstance().reportClick(adInfo);
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }
        });
    }

    public final void notifyAdShow(final Context context, final AdDataModel.AdItem adInfo,
            AdViewListener listener) {
        // Hands the listener a CAdInfo whose getters read the slot each time they are called: the
        // slot id, the platform code, and an eCPM derived from the current price and
        // EcpmCalculator's ratio for the context. The values are not fixed when this runs, so a
        // later price change shows up in getEcpm.
        listener.onAdShow(new CAdInfo() {
            @Override
            public String getAdsourceId() {
                return adInfo.getSlotId();
            }

            @Override
            public int getEcpm() {
                return mulInt(mul(adInfo.getPrice(), 100.0), div(EcpmCalculator.getRatio(context), 100.0));
            }

            @Override
            public int getNetworkFirmId() {
                return adInfo.getPlatform().getCode();
            }
        });
    }

    public void setAdViewListener(AdViewListener adListener) {
        // Replaces the listener for all later events; cancelAd nulls it again.
        this.adListener = adListener;
    }

    public AdDataModel.AdItem getAdInfo() {
        return adInfo;
    }

    public void cancelAd() {
        // Marks the manager destroyed and releases only the first non-null handle in the listed
        // order, either by calling its close or destroy methods or by dropping the reference.
        // Errors during release are ignored, so the listener, the reporter and the countdown are
        // cleared every time, and later callbacks no longer reach them.
        destroyed = true;
        try {
            if (cAdView != null) {
                cAdView.onDestroyAd();
            } else if (ttExpressAd != null) {
                ttExpressAd.destroy();
            } else if (gdtAd != null) {
                gdtAd.close();
                gdtAd.destroy();
            } else if (ttFullScreenVideoAd != null) {
                ttFullScreenVideoAd = null;
            } else if (ksInterstitialAd != null) {
                ksInterstitialAd = null;
            } else if (baiduExpressAd != null) {
                baiduExpressAd = null;
            } else if (tanxAd != null) {
                tanxAd = null;
            } else if (iflyAd != null) {
                iflyAd.destroy();
                bannerLayout.removeAllViews();
                bannerLayout = null;
            } else if (qmAd != null) {
                AiClkAdManager.getInstance().closeInteractionAd(qmAd);
                qmAd.destroy();
                qmAd = null;
            } else if (bbtInterstitial != null) {
                bbtInterstitial.destroy();
            }
        } catch (Throwable e) {
        }
        adListener = null;
        callback = null;
        cancelTimer();
    }

    public boolean isAdReady() {
        // Logs and returns adReady, which the show methods reset to false.
        Log.i("isInterstialAdOk: " + adReady);
        return this.adReady;
    }

    // 展示插屏广告
    public void showAd(Activity activity) {
        // Does nothing for a null or finishing Activity. Otherwise it clears adReady before
        // showing and shows the first handle present in the fixed order. If no handle is present,
        // or showing throws, the listener is told the show failed.
        if (activity != null && !activity.isFinishing()) {
            adReady = false;
            try {
                if (cAdView != null) {
                    cAdView.showInterstialAd();
                } else if (gdtAd != null && gdtAd.isValid()) {
                    if (adInfo.getAdStyle() == 0) {
                        gdtAd.show(activity);
                    } else if (adInfo.getAdStyle() == 1) {
                        gdtAd.showFullScreenAD(activity);
                    }
                } else if (ttFullScreenVideoAd != null) {
                    // Toutiao full-screen is tried before Toutiao express, and the Kuaishou
                    // interstitial before Kuaishou full-screen, so this order decides which ad is
                    // shown when more than one handle is set.
                    ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                } else if (ttExpressAd != null) {
                    ttExpressAd.showInteractionExpressAd(activity);
                } else if (ksInterstitialAd != null) {
                    // 横屏时横屏展示
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(true)
                            .showLandscape(activity.getRequestedOrientation() == 0).build();
                    ksInterstitialAd.showInterstitialAd(activity, config);
                } else if (ksFullScreenVideoAd != null) {
                    // Landscape display is chosen when the Activity requests landscape
                    // orientation, the platform constant 0.
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(true)
                            .showLandscape(activity.getRequestedOrientation() == 0).build();
                    ksFullScreenVideoAd.showFullScreenVideoAd(activity, config);
                } else if (baiduExpressAd != null) {
                    baiduExpressAd.show(activity);
                } else if (baiduFullScreenAd != null) {
                    baiduFullScreenAd.show(activity);
                } else if (tanxAd != null) {
                    tanxAd.showAd(activity);
                } else if (qmAd != null) {
                    showQmInteraction(activity);
                } else if (iflyAd != null) {
                    showIflyAd(activity, bannerLayout);
                } else if (bbtInterstitial != null) {
                    bbtInterstitial.show(activity);
                } else if (qyInterstitial != null) {
                    qyInterstitial.showAD(activity);
                } else if (adListener != null) {
                    adListener.onAdFailed("展示失败");
                }
            } catch (Throwable e) {
                if (adListener != null) {
                    adListener.onAdFailed("展示失败");
                }
            }
        }
    }

    // 以弹窗方式展示插屏广告
    public void showAsPopup(Activity activity) {
        // Uses the same failure handling as showAd but does not check the Activity. Differences in
        // this path: Cloooud shows as a popup with a fixed argument, GDT is shown without a
        // validity or style check, Kuaishou gets a null play config, and there is no
        // ttFullScreenVideoAd branch.
        adReady = false;
        try {
            if (cAdView != null) {
                cAdView.showInterstialAdByPopup(109);
            } else if (gdtAd != null) {
                gdtAd.show(activity);
            } else if (ttExpressAd != null) {
                ttExpressAd.showInteractionExpressAd(activity);
            } else if (ksInterstitialAd != null) {
                ksInterstitialAd.showInterstitialAd(activity, null);
            } else if (ksFullScreenVideoAd != null) {
                ksFullScreenVideoAd.showFullScreenVideoAd(activity, null);
            } else if (baiduExpressAd != null) {
                baiduExpressAd.show(activity);
            } else if (baiduFullScreenAd != null) {
                baiduFullScreenAd.show(activity);
            } else if (tanxAd != null) {
                tanxAd.showAd(activity);
            } else if (iflyAd != null) {
                showIflyAd(activity, bannerLayout);
            } else if (qmAd != null) {
                showQmInteraction(activity);
            } else if (bbtInterstitial != null) {
                bbtInterstitial.show(activity);
            } else if (qyInterstitial != null) {
                qyInterstitial.showAD(activity);
            } else if (adListener != null) {
                adListener.onAdFailed("展示失败");
            }
        } catch (Throwable e) {
            if (adListener != null) {
                adListener.onAdFailed("展示失败");
            }
        }
    }

    // 以对话框展示汇川插屏
    public final void showIflyAd(Activity activity, RelativeLayout layout) {
        // Builds a dialog around the given layout and tells the iFLY ad to show. It then sets the
        // window to full width, content height and centered (the platform's -1, -2 and 17) and
        // turns off cancel on outside touch. Both iflyAd and the dialog's window must be non-null.
        dialog = new Dialog(activity, R.style.CPolyTTBannerDisLikeDialogStyle);
        dialog.setContentView(layout);
        iflyAd.showAd();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = -1;
        attributes.height = -2;
        attributes.gravity = 17;
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void setGdtMediaListener(UnifiedInterstitialAD ad) {
        // Attaches a GDT media listener whose callbacks do nothing. It is called on load success,
        // before the result is reported.
        ad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError(AdError error) {
            }

            @Override
            public void onVideoInit() {
            }

            @Override
            public void onVideoLoading() {
            }

            @Override
            public void onVideoPageClose() {
            }

            @Override
            public void onVideoPageOpen() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoReady(long videoDuration) {
            }

            @Override
            public void onVideoStart() {
            }
        });
    }

    public void sendBiddingNotification(final boolean success, final int failType) {
        // Sends a win or loss notice only through the GDT ad; when gdtAd or adInfo is null it does
        // nothing. The price is sent as price * 100 truncated to int, e.g. 12.5 gives 1250, and
        // failType is passed through unchanged together with the fixed string "WinAdnID".
        if (gdtAd != null && adInfo != null) {
            if (!success) {
                gdtAd.sendLossNotification((int) (adInfo.getPrice() * 100), failType, "WinAdnID");
            } else {
                gdtAd.sendWinNotification((int) (adInfo.getPrice() * 100));
            }
        }
    }

    /** Ends the wait with a timeout result when no network answers within the slot's timeout (0 means 2 s). */
    public final void startTimeout() {
        // The configured seconds become milliseconds, e.g. 1.5 gives 1500 ms. The 100 ms ticks do
        // nothing; only onFinish acts.
        double seconds = adInfo.getConfig().getTimeout();
        timer = new CountDownTimer(seconds == 0 ? 2000 : (long) (seconds * 1000), 100L) {
            @Override
            public void onTick(long left) {
            }

            @Override
            public void onFinish() {
                // addResult runs before the flag is set because it ignores reports once timedOut
                // is true; swapping the two lines would lose the Timeout entry. The reporter is
                // told directly that the result is a timeout.
                addResult(adInfo, "Timeout");
                timedOut.set(true);
                if (callback != null) {
                    callback.onResult(adInfo, null, "onError: Timeout", true, reportSeq++);
                }
            }
        };
        timer.start();
    }

    // Accessors for the helper classes (listeners and tasks) that act on a manager.
    public static AdDataModel.AdItem getAdInfo(InterstitialAdManager m) { return m.adInfo; }
    public static void addResult(InterstitialAdManager m, AdDataModel.AdItem item, String msg) { m.addResult(item, msg); }
    public static AdResultReporter getCallback(InterstitialAdManager m) { return m.callback; }
    /**
     * Returns the current sequence number and then advances it, the same as the inline reportSeq++
     * at each reporter call.
     */
    public static int nextReportSeq(InterstitialAdManager m) { return m.reportSeq++; }
    public static AdViewListener getAdListener(InterstitialAdManager m) { return m.adListener; }
    public static void notifyAdShow(InterstitialAdManager m, Context c, AdDataModel.AdItem item, AdViewListener l) { m.notifyAdShow(c, item, l); }
    public static void setAdReady(InterstitialAdManager m, boolean b) { m.adReady = b; }
    public static InterstitialAdManager getAdView(InterstitialAdManager m) { return m.adView; }
    /**
     * Lets a helper replace or clear the object that later success results pass to the reporter.
     */
    public static void setAdView(InterstitialAdManager m, InterstitialAdManager v) { m.adView = v; }
    public static TTNativeExpressAd getTtExpressAd(InterstitialAdManager m) { return m.ttExpressAd; }
    public static void setTtExpressAd(InterstitialAdManager m, TTNativeExpressAd ad) { m.ttExpressAd = ad; }
    public static KsInterstitialAd getKsInterstitialAd(InterstitialAdManager m) { return m.ksInterstitialAd; }
    public static void setKsInterstitialAd(InterstitialAdManager m, KsInterstitialAd ad) { m.ksInterstitialAd = ad; }
    public static void listenExpressDownload(InterstitialAdManager m, TTNativeExpressAd ad) { m.listenExpressDownload(ad); }
    public static void setVideoListener(InterstitialAdManager m, TTNativeExpressAd ad) { m.setVideoListener(ad); }
    public static IFLYInterstitialAd getIflyAd(InterstitialAdManager m) { return m.iflyAd; }
    public static Dialog getDialog(InterstitialAdManager m) { return m.dialog; }
}
