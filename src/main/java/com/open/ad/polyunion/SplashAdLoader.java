/*
 * Loads one splash ad for a single ad-source slot and reports the outcome to an AdLoadCallback.
 * The constructor stores the request and queues two main-thread tasks: startTimeout arms a
 * countdown, then initView builds a FrameLayout container and dispatches on adData.getSource() to
 * one load method per SDK. Each SDK callback turns the reported price into adData's ecpm, applies
 * the floor-price check in bidding mode, appends an AdRecord, reports to AdEventTracker, and calls
 * listener.onResult. That call carries either an AdViewBundle (loader, container, SDK ad object)
 * or null plus a message. The shared timedOut flag is set when the countdown ends and silences the
 * failure paths and addRecord, while retryCount is post-incremented on each onResult call. Display
 * callbacks later forward show, click and dismiss events to viewListener, and destroy releases the
 * SDK objects.
 */
package com.open.ad.polyunion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alimm.tanx.core.ad.ad.template.rendering.splash.ITanxSplashExpressAd;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.TanxSdk;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bbt.saas.base.interfaces.AdViewSpreadListener;
import com.bbt.saas.base.interfaces.SpreadAd;
import com.bbt.saas.base.interfaces.SpreadLoadListener;
import com.bbt.saas.bbtsdk.BbtSpread;
import com.bbt.saas.config.exception.BbtError;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.splash.JADSplash;
import com.jd.ad.sdk.splash.JADSplashListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.SplashAdExtraData;
import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;
import com.open.ad.polyunion.AdDataModel.AdItem;
import com.open.ad.polyunion.bean.CAdInfo;
import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.util.Log;
import com.open.ad.polyunion.util.SplashClickEyeManager;
import com.open.ad.polyunion.util.Util;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.SplashClickEyeListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;
import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;
import com.qy.sdk.ads.QYError;
import com.qy.sdk.ads.splash.QYSplash;
import com.qy.sdk.ads.splash.QYSplashEventListener;
import com.shu.priory.IFLYSplashAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the per-request state for one AdItem. The helper listener and runnable classes
 * (KsSplashLoadListener, TtSplashLoadListener, CloudSplashListener, SplashLoadRunnable) reach that
 * state through the static accessors at the end of the class.
 */
public class SplashAdLoader {
    /**
     * Created in initView from the application context. It stays null if the constructor returned
     * early or initView returned before building it, and several success paths check it before
     * they build a bundle.
     */
    public FrameLayout splashContainer;
    public AdLoadCallback listener;
    public BbtSpread bbtSpread;
    public QYSplash qySplash;
    public TTAdNative ttAdNative;
    /**
     * Read and written only through isAdLoaded and setAdLoaded, which the helper classes use; no
     * instance method in this class touches it.
     */
    public boolean csjSplashLoaded;
    /**
     * Last download state reported by the listener installed in setupDownloadListener; it starts
     * at DownloadStatus.IDLE and is never reset here.
     */
    public int downloadStatus = DownloadStatus.IDLE;

    // 百度SDK
    public SplashAd baiduSplashAd;
    // 广点通sdk
    public SplashAD gdtSplashAd;

    /**
     * Armed by startTimeout and cleared by cancelTimeoutTimer. The load callbacks shown here call
     * cancelTimeoutTimer first, so once a result arrives the countdown can no longer report a
     * timeout.
     */
    public CountDownTimer timeoutTimer;
    /**
     * Set in the constructor to this instance, so anonymous listeners can put the loader itself as
     * the first entry of each AdViewBundle.
     */
    public SplashAdLoader selfRef;

    /**
     * Set once by the countdown's onFinish and never cleared. After that, failure callbacks return
     * before reporting, and addRecord appends nothing.
     */
    public AtomicBoolean timedOut = new AtomicBoolean(false);

    public AdRequestConfig requestConfig;

    public IFLYSplashAd iflySplashAd;

    public JADSplash jdSplash;

    public ITanxAdLoader tanxAdLoader;

    /**
     * Created only by loadCloudSplash. getMaterialType reads it, and destroy calls onDestroyAd on
     * it.
     */
    public CAdView cloudAdView;

    /**
     * Sequence number passed to every listener.onResult call and post-incremented there: the first
     * result carries 0, the next 1, and so on. This applies even when a late result follows a
     * timeout.
     */
    public int retryCount = 0;
    public AdViewListener viewListener;

    public AdItem adData;
    /**
     * List supplied by the caller and shared with it. addRecord creates a fresh list only when
     * this is null, and that new list is then reachable only through this field.
     */
    public List<AdRecord> records;

    /**
     * Returns before storing anything when the activity is missing or finishing, or adData is
     * null. In that case listener stays null and the loader never reports. Otherwise it calls
     * adData.prepare() and queues startTimeout ahead of initView, both read the prepared item.
     */
    public SplashAdLoader(Activity context, AdLoadCallback listener,
                          AdRequestConfig requestConfig, AdItem adData, List<AdRecord> records, AdViewListener viewListener) {
        if (context == null || context.isFinishing() || adData == null) {
            return;
        }
        this.listener = listener;
        this.requestConfig = requestConfig;
        this.viewListener = viewListener;
        this.adData = adData;
        this.records = records;
        adData.prepare();

        this.selfRef = this;
        // The timer is started on the main thread, posted before the view is built, so the
        // timeout budget also covers SDK setup.
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                startTimeout(adData);
            }
        });

        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                initView(context);
            }
        });
    }

    public AdItem getAdData() {
        return adData;
    }
    /**
     * Nulls the field after cancelling, so a second call from another callback or from destroy
     * finds null and does nothing.
     */
    public void cancelTimeoutTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * Builds the listener first, then creates the SplashAD with the callback's timeout (cast from
     * long to int). The constructor taking a bid token is used when one is present. The method
     * ends with fetchAdOnly, so loading is kept apart from showing, which is left to whoever
     * receives the bundle.
     */
    public final void loadGdtSplash(Context context) {
        Log.i("gdt splashad 开始请求----" + adData.getAdId());
        AdEventTracker.getInstance().reportRequest(adData);
        SplashADListener interactionListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                Log.i("gdt splashad onADClicked 点击");
                AdEventTracker.getInstance().reportClick(adData);
                viewListener.onAdClick();
            }

            @Override
            public void onADDismissed() {
                Log.i("gdt splashad onAdDismissed 关闭");
                AdEventTracker.getInstance().reportDismiss(adData);
                // The dismissal is forwarded 30 ms later through a Handler on the calling thread's
                // looper, not inside the SDK callback itself.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        viewListener.onAdDismissed("");
                    }
                }, 30L);
            }

            @Override
            public void onADPresent() {
                Log.i("gdt splashad onADPresent");
            }

            @Override
            public void onADTick(long l) {
            }

            @Override
            public void onADExposure() {
                Log.i("gdt splashad onADExposure 展示");
                AdEventTracker.getInstance().reportExposure(adData);
                // Tracker exposure is reported first; notifyAdShow then hands viewListener a
                // CAdInfo whose values are computed when read.
                notifyAdShow(context, adData, viewListener);
            }

            @Override
            public void onADLoaded(long timeLeft) {
                // The SDK price is in hundredths of adData's ecpm unit: getECPM() 1250 stores
                // 12.5. A zero or negative price leaves the configured ecpm in place.
                cancelTimeoutTimer();
                if (gdtSplashAd != null) {
                    if (gdtSplashAd.getECPM() > 0) {
                        adData.setEcpm(gdtSplashAd.getECPM() / 100.0F);
                    }
                }

                // In bidding mode (biddingType 2, bidMode 1) the price must strictly exceed the
                // floor. With floor 12.5, a price of 1250 loses and 1251 wins. A loss sends a loss
                // notification with reason code 2, counts as a tracker success, and ends with a
                // null bundle.
                if (adData.getBiddingType() == 2 && adData.getBidMode() == 1) {
                    if (gdtSplashAd.getECPM() / 100.0F > adData.getFloorPrice()) {
                        adData.setBiddingWon(true);
                    } else {
                        sendNotification(false, 2);
                        AdEventTracker.getInstance().reportSuccess(adData);
                        // 超时loading不返回回调
                        if (timedOut.get()) {
                            return;
                        }
                        addRecord(adData, "Bidding failure :竞价价格小于最低价");
                        if (listener != null) {
                            listener.onResult(adData, null, "onNoAD: Bidding failure :竞价价格小于最低价", timedOut.get(), retryCount++);
                        }
                        return;
                    }
                } else {
                    // Outside that bidding mode, the SDK is given the item's ecpm back in
                    // hundredths, truncated to int; 8.0 becomes 800.
                    gdtSplashAd.setBidECPM((int) (adData.getEcpm() * 100f));
                }


                Log.i("gdt splashad 请求成功 ecpm：" + adData.getEcpm() + "----" + adData.getAdId());
                addRecord(adData, "success");
                AdEventTracker.getInstance().reportSuccess(adData);

                // The bundle order is loader, container, SDK ad object. The other sources use the
                // same order, except JD, which carries the rendered view.
                AdViewBundle adViewBundle = new AdViewBundle();
                adViewBundle.add(selfRef);
                adViewBundle.add(splashContainer);
                adViewBundle.add(gdtSplashAd);

                if (null != gdtSplashAd) {
                    Log.i("GDT SplashAd ecpm: " + adData.getEcpm());
                    if (null != gdtSplashAd) {
                        // The download-confirm listener is attached only when the request config
                        // asks for a confirm dialog.
                        if (requestConfig.isShowDownloadConfirmDialog()) {
                            gdtSplashAd.setDownloadConfirmListener(DownloadConfirmHelper.LISTENER);
                        }
                    }
                }
                // This success path does not check timedOut. It passes the current flag along with
                // the bundle, so a fill that arrives after the countdown still reaches the
                // callback.
                listener.onResult(adData, adViewBundle, "", timedOut.get(), retryCount++);


            }

            @Override
            public void onNoAD(AdError adError) {
                Log.i("gdt splashad 请求失败----" + adData.getAdId());
                cancelTimeoutTimer();

                // Any item with biddingType 2 sends a loss notification on no-fill, whatever its
                // bid mode.
                if (adData.getBiddingType() == 2) {
                    sendNotification(false, 2);
                }

                // The failure goes to the tracker even after a timeout; only the record and the
                // callback are suppressed.
                AdEventTracker.getInstance().reportFailure(adData, "40000", "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg());

                if (timedOut.get()) {
                    return;
                }
                addRecord(adData, "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg());
                listener.onResult(adData, null, "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg(), timedOut.get(), retryCount++);
            }
        };
        if (context == null) {
            return;
        }

        // The SDK fetch timeout is the callback's own timeout value, narrowed from long to int.
        int timeout = (int) listener.getTimeout();
        if (!TextUtils.isEmpty(adData.getBidToken())) {
            gdtSplashAd = new SplashAD(context, adData.getAdId(), interactionListener, timeout, adData.getBidToken());
        } else {
            gdtSplashAd = new SplashAD(context, adData.getAdId(), interactionListener, timeout);
        }
        Map<String, String> extraData = new HashMap<>();
        // The shakable flag travels through the static GlobalSetting as extra user data, so it is
        // set for the SDK as a whole rather than for this SplashAD alone.
        extraData.put("shakable", adData.isShakable() ? "1" : "0");
        GlobalSetting.setExtraUserData(extraData);

        gdtSplashAd.fetchAdOnly();
    }


    /**
     * Parses the ad id as a long slot id, so a non-numeric id throws NumberFormatException.
     * initView's catch prints it, and the countdown is then left to report the timeout. The bid
     * token, when present, is attached to the scene as the bid response.
     */
    public final void loadKsSplash(Context context) {

        Log.i("KS SplashAd 开始请求" + adData.getAdId());

        AdEventTracker.getInstance().reportRequest(adData);

        KsLoadManager adManager = KsAdSDK.getLoadManager();
        if (null != adManager) {

            SplashAdExtraData splashAdExtraData = new SplashAdExtraData();
            splashAdExtraData.setDisableShakeStatus(!adData.isShakable());

            KsScene scene = new KsScene.Builder(Long.parseLong(adData.getAdId())).setSplashExtraData(splashAdExtraData).build();
            if (!TextUtils.isEmpty(adData.getBidToken())) {
                scene.setBidResponse(adData.getBidToken());
            }

            // Results arrive in KsSplashLoadListener, which works on this loader through the
            // static accessors below.
            adManager.loadSplashScreenAd(scene, new KsSplashLoadListener(this, context));
        } else {
            // Without a load manager, the failure is reported at once. Unlike the SDK callbacks,
            // this path calls the listener without checking timedOut.
            cancelTimeoutTimer();
            AdEventTracker.getInstance().reportFailure(adData, "40000", timedOut.get() ? "Timeout" : "KsAdSDK.getAdManager() == null");
            addRecord(adData, " KsAdSDK.getAdManager() == null");
            listener.onResult(adData, null, "40007 KsAdSDK.getAdManager() == null", timedOut.get(), retryCount++);
        }
    }

    /**
     * Needs an Activity, and any other Context fails immediately. Otherwise it creates the
     * QYSplash with its event listener and calls fetchOnly, so loading and display stay separate
     * steps.
     */
    public final void loadQySplash(Context context) {
        Log.i("MX SplashAd 开始请求" + adData.getAdId());
        AdEventTracker.getInstance().reportRequest(adData);

        if (!(context instanceof Activity)) {
            Log.i("MX SplashAd onError 请求失败");
            cancelTimeoutTimer();
            AdEventTracker.getInstance().reportFailure(adData, "40000", "onError: context is no Activity");

            if (timedOut.get()) {
                return;
            }
            addRecord(adData, "onError: context is no Activity");
            listener.onResult(adData, null, "onError: context is no Activity", timedOut.get(), retryCount++);
            return;
        }

        qySplash = new QYSplash((Activity) context, adData.getAdId(), new QYSplashEventListener() {
            @Override
            public void onADLoaded() {
                cancelTimeoutTimer();
                // A missing QYSplash instance at load time is treated as an empty fill and
                // reported with code 40004.
                if (qySplash == null) {
                    AdEventTracker.getInstance().reportFailure(adData, "40000", "onSplashScreenAdLoad: null");
                    if (timedOut.get()) {
                        return;
                    }

                    addRecord(adData, "onSplashScreenAdLoad: null");
                    listener.onResult(adData, null, "40004 onSplashScreenAdLoad: null", timedOut.get(), retryCount++);
                    return;
                }

                if (qySplash.getECPM() > 0) {
                    adData.setEcpm(qySplash.getECPM() / 100f);
                }
                // In bidding mode, the stored ecpm is overwritten with the SDK price even when
                // that price is zero. It is then compared strictly against the floor.
                if (adData.getBiddingType() == 2 && adData.getBidMode() == 1) {
                    adData.setEcpm(qySplash.getECPM() / 100f);
                    if (qySplash.getECPM() / 100f > adData.getFloorPrice()) {
                        adData.setBiddingWon(true);
                    } else {
                        AdEventTracker.getInstance().reportSuccess(adData);
                        // 超时loading不返回回调
                        if (timedOut.get()) {
                            return;
                        }
                        addRecord(adData, "Bidding failure :竞价价格小于最低价");
                        if (listener != null) {
                            listener.onResult(adData, null, "onNoAD: Bidding failure :竞价价格小于最低价", timedOut.get(), retryCount++);
                        }
                        return;
                    }
                }
                addRecord(adData, "success");
                AdEventTracker.getInstance().reportSuccess(adData);
                Log.i("MX SplashAd onSplashScreenAdLoad 请求成功，ecpm:" + adData.getEcpm() + "----" + adData.getAdId());

                // Clears any earlier child before the container is handed on in the bundle.
                splashContainer.removeAllViews();

                AdViewBundle adViewBundle = new AdViewBundle();
                adViewBundle.add(selfRef);
                adViewBundle.add(splashContainer);
                adViewBundle.add(qySplash);
                listener.onResult(adData, adViewBundle, "", timedOut.get(), retryCount++);
            }

            @Override
            public void onADFailed(QYError qyError) {
                Log.i("MX SplashAd onError 请求失败" + qyError.toString());
                cancelTimeoutTimer();
                AdEventTracker.getInstance().reportFailure(adData, "40000", "onError: " + qyError.getErrorCode() + qyError.getErrorMsg());
                if (timedOut.get()) {
                    return;
                }
                addRecord(adData, "onError: " + qyError.getErrorCode() + qyError.getErrorMsg());
                listener.onResult(adData, null, "onError: " + qyError.getErrorCode() + qyError.getErrorMsg(), timedOut.get(), retryCount++);
            }

            @Override
            public void onADExposed() {
                Log.i("MX SplashAd: onAdShowStart 展示");
                AdEventTracker.getInstance().reportExposure(adData);
                notifyAdShow(context, adData, viewListener);
            }

            @Override
            public void onADClicked() {
                Log.i("MX SplashAd: onAdClicked 点击");
                AdEventTracker.getInstance().reportClick(adData);
                viewListener.onAdClick();
            }

            @Override
            public void onADPresent() {
            }

            @Override
            public void onDismissed() {
                Log.i("MX SplashAd: onAdShowEnd");
                viewListener.onAdDismissed("");
            }

            @Override
            public void onADTick(long l) {
            }
        });

        qySplash.fetchOnly();
    }

    /**
     * Disables click-eye support before loading. Image size is requested in pixels and express
     * size in dp: a 360 by 640 dp config at density 3.0 asks for 1080 by 1920 pixel images. One ad
     * is requested, with shake-button support taken from adData.
     */
    public final void loadTtSplash(Context context) {
        AdEventTracker.getInstance().reportRequest(adData);
        Log.i("TT splash ad 开始请求" + adData.getAdId());
        ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        SplashClickEyeManager.getInstance(context).setSupportSplashClickEye(false);

        DisplayMetrics displayMetrics = DeviceInfoUtil.getDisplayMetrics(context);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adData.getAdId())
                .setImageAcceptedSize((int) (requestConfig.getWidthDp() * displayMetrics.density), (int) (requestConfig.getHeightDp() * displayMetrics.density))
                .setExpressViewAcceptedSize(requestConfig.getWidthDp(), requestConfig.getHeightDp())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setUserID("")
                .setMediaExtra("")
                .setMediationAdSlot(new MediationAdSlot.Builder().setSplashShakeButton(adData.isShakable()).build())
                .build();

        // Load results go to TtSplashLoadListener. The load timeout is the request config's
        // toutiao splash timeout, with 3600 as the value when the config is null.
        ttAdNative.loadSplashAd(adSlot, new TtSplashLoadListener(this, context), requestConfig == null ? 3600 : requestConfig.getToutiaoSplashTimeoutMillis());
    }

    /**
     * Releases whichever SDK objects exist. The GDT and TT references are only dropped, while the
     * cloud view, BAIDU, Tanx, JD, IFLY and BBS objects get their own destroy call. Any Throwable
     * is swallowed, and a throw from one SDK skips the steps after it, including the timer cancel.
     */
    public void destroy(Context context) {
        try {

            if (cloudAdView != null) {
                cloudAdView.onDestroyAd();
            }

            if (gdtSplashAd != null) {
                gdtSplashAd = null;
            }
            if (ttAdNative != null) {
                ttAdNative = null;
            }
            if (baiduSplashAd != null) {
                baiduSplashAd.destroy();
            }

            if (tanxAdLoader != null) {
                tanxAdLoader.destroy();
                tanxAdLoader = null;
            }

            if (jdSplash != null) {
                jdSplash.destroy();
                jdSplash = null;
            }

            if (iflySplashAd != null) {
                iflySplashAd.destroy();
            }

            if (bbtSpread != null) {
                bbtSpread.destroy();
            }
            cancelTimeoutTimer();
            // Clears the click-eye data that SplashClickEyeManager holds across instances and that
            // bindClickEye fills in.
            SplashClickEyeManager.getInstance(context).clearCSJSplashStaticData();
        } catch (Throwable ignored) {

        }
    }

    /**
     * Used only for the IFLY source: the load is handed to AsyncTaskRunner as a SplashLoadRunnable
     * for this loader. The iflySplashAd field can be set only through setIflySplashAd.
     */
    public final void postInitView(Activity context) {
        AsyncTaskRunner.execute(new SplashLoadRunnable(this, context));
    }

    /**
     * Builds the interaction listener, then fixed request extras: a "timeout" of "4200", download
     * info shown, and the dialog frame following the config's confirm-dialog setting. A null
     * context stops before the SplashAd is created; otherwise it is created and load is called.
     */
    public final void loadBaiduSplash(Context context) {

        Log.i("BaiduSDK SplashAd 开始请求----" + adData.getAdId());
        AdEventTracker.getInstance().reportRequest(adData);

        SplashInteractionListener interactionListener = new SplashInteractionListener() {
            @Override
            public void onAdDismissed() {
                Log.i("BaiduSDK SplashAd onAdDismissed关闭");
                AdEventTracker.getInstance().reportDismiss(adData);
                // Unlike GDT and JD, the BAIDU dismissal is forwarded immediately, with no delay.
                viewListener.onAdDismissed("");
            }

            @Override
            public void onAdPresent() {
                Log.i("BaiduSDK SplashAd onAdPresent 展示");
                AdEventTracker.getInstance().reportExposure(adData);
                notifyAdShow(context, adData, viewListener);
            }

            @Override
            public void onLpClosed() {
                Log.i("BaiduSDK SplashAd onLpClosed关闭");
            }

            @Override
            public void onAdFailed(String s) {
                // A null reason becomes a fixed message, so the tracker, record and callback never
                // receive null.
                if (s == null) {
                    s = "40004" + "BaiduSDK SplashAd onAdFailed";
                }
                Log.i("BaiduSDK SplashAd onAdFailed:请求失败 " + s);
                cancelTimeoutTimer();
                AdEventTracker.getInstance().reportFailure(adData, "40000", s);
                if (timedOut.get()) {
                    return;
                }
                addRecord(adData, "BaiduSDK SplashAd onAdFailed: " + s);
                listener.onResult(adData, null, s, timedOut.get(), retryCount++);
            }

            @Override
            public void onAdClick() {
                Log.i("BaiduSDK SplashAd onAdClick 点击");
                AdEventTracker.getInstance().reportClick(adData);
                viewListener.onAdClick();
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onAdExposed() {

            }

            @Override
            public void onADLoaded() {
                try {
                    cancelTimeoutTimer();

                    try {
                        // getECPMLevel returns a string, so "1250" stores 12.5. A parse error is
                        // swallowed here and leaves the previous ecpm.
                        if (baiduSplashAd != null && !TextUtils.isEmpty(baiduSplashAd.getECPMLevel())) {
                            adData.setEcpm(Float.parseFloat(baiduSplashAd.getECPMLevel()) / 100f);
                        }
                    } catch (Throwable e) {
                    }

                    // The bidding check needs a non-empty price level. An empty level falls to the
                    // else branch, which reports a bidding success carrying that empty level.
                    if (adData.getBiddingType() == 2 && adData.getBidMode() == 1
                            && !TextUtils.isEmpty(baiduSplashAd.getECPMLevel())) {
                        if ((float) (Float.parseFloat(baiduSplashAd.getECPMLevel()) / 100f) > adData.getFloorPrice()) {
                            adData.setBiddingWon(true);
                        } else {
                            // On a loss, the SDK is told through biddingFail with a map holding
                            // the floor price, an adn of 1 and reason "203"; the reply is ignored.
                            LinkedHashMap<String, Object> dic = new LinkedHashMap<>();
                            dic.put("ecpm", adData.getFloorPrice());
                            dic.put("adn", 1);
                            dic.put("reason", "203");

                            baiduSplashAd.biddingFail(dic, (isBiddingSuccess, errorReason, extBody) -> {
                            });
                            AdEventTracker.getInstance().reportSuccess(adData);
                            // 超时loading不返回回调
                            if (timedOut.get()) {
                                return;
                            }
                            addRecord(adData, "Bidding failure :竞价价格小于最低价");
                            if (listener != null) {
                                listener.onResult(adData, null, "onNoAD: Bidding failure :竞价价格小于最低价", timedOut.get(), retryCount++);
                            }
                            return;
                        }
                    } else {
                        // Every non-bidding fill, or a fill with no price level, is confirmed to
                        // the SDK through biddingSuccess with its own price level.
                        LinkedHashMap<String, Object> dic = new LinkedHashMap<>();
                        dic.put("ecpm", baiduSplashAd.getECPMLevel());

                        baiduSplashAd.biddingSuccess(dic, (isBiddingSuccess, errorReason, extBody) -> {
                        });
                    }

                    Log.i("BaiduSDK SplashAd onADLoaded 请求成功" + adData.getEcpm() + "----" + adData.getAdId());
                    addRecord(adData, "success");
                    AdEventTracker.getInstance().reportSuccess(adData);

                    // With no container, no bundle is built and the listener hears nothing,
                    // although the success has already been recorded and tracked.
                    if (splashContainer != null) {
                        AdViewBundle adViewBundle = new AdViewBundle();
                        adViewBundle.add(selfRef);
                        adViewBundle.add(splashContainer);
                        adViewBundle.add(baiduSplashAd);


                        listener.onResult(adData, adViewBundle, "", timedOut.get(), retryCount++);
                    }
                } catch (Throwable e) {
                    if (listener != null) {
                        listener.onResult(adData, null, "onNoAD: " + e.getMessage(), timedOut.get(), retryCount++);
                    }
                }
            }

            @Override
            public void onAdCacheSuccess() {
                Log.i("BaiduSDK SplashAd onAdCacheSuccess");
            }

            @Override
            public void onAdCacheFailed() {
                Log.i("BaiduSDK SplashAd onAdCacheFailed");
            }
        };
        RequestParameters.Builder builder = new RequestParameters.Builder();
        builder.addExtra("timeout", "4200");
        builder.addExtra("displayDownloadInfo", "true");
        if (requestConfig.isShowDownloadConfirmDialog()) {
            builder.addExtra("use_dialog_frame", "true");
        } else {
            builder.addExtra("use_dialog_frame", "false");
        }
        if (context == null) {
            return;
        }
        baiduSplashAd = new SplashAd(context, adData.getAdId(), builder.build(), interactionListener);
        baiduSplashAd.load();
    }

    /**
     * 获取素材类型
     */
    public int getMaterialType() {
        // Passes through material types 1, 2 and 3 from the cloud view. Anything else, and the
        // absence of a cloud view, maps to -1.
        if (cloudAdView != null) {
            switch (cloudAdView.getSplashAdMaterialType()) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                default:
                    return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Unlike the other sources, the cloud view goes into the container at once, before any result.
     * The outcome arrives in CloudSplashListener, and the view's size comes from the request
     * config in dp.
     */
    public final void loadCloudSplash(Context context) {
        Log.i("adx loadCloooudSplashAd 开始请求: ");
        AdEventTracker.getInstance().reportRequest(adData);

        cloudAdView = new CAdView(context, CAdType.SplashAd, adData.getAdId(), requestConfig.getWidthDp(), requestConfig.getHeightDp());
        cloudAdView.setListener(new CloudSplashListener(this, context));
        cloudAdView.setShakeEnable(adData.isShakable());

        splashContainer.removeAllViews();
        splashContainer.addView(cloudAdView);
    }

    /**
     * Sends viewListener a CAdInfo whose values are computed each time they are read. getEcpm
     * combines adData's ecpm times 100 with EcpmCalculator.calculate(context) divided by 100
     * through mul, div and mulInt. The firm id and ad source id come from adData at the moment of
     * the call.
     */
    public final void notifyAdShow(Context context, AdItem adData, AdViewListener viewListener) {
        viewListener.onAdShow(new CAdInfo() {
            @Override
            public int getEcpm() {
                return mulInt(mul(adData.getEcpm(), 100.0), div(EcpmCalculator.calculate(context), 100.0));
            }

            @Override
            public int getNetworkFirmId() {
                return adData.getSource().getCode();
            }

            @Override
            public String getAdsourceId() {
                return adData.getAdId();
            }

        });
    }

    /**
     * Acts only when a GDT ad exists. Prices go back in hundredths, so ecpm 12.5 is sent as 1250.
     * A loss also passes the reason code and the fixed string "WinAdnID".
     */
    public void sendNotification(boolean isSendWin, int failureReasonCode) {
        if (gdtSplashAd != null && adData != null) {
            if (!isSendWin) {
                gdtSplashAd.sendLossNotification((int) (adData.getEcpm() * 100), failureReasonCode, "WinAdnID");
            } else {
                gdtSplashAd.sendWinNotification((int) (adData.getEcpm() * 100));
            }
        }
    }

    /**
     * Does nothing for a missing ad or view, or a missing or finishing activity. Otherwise it
     * attaches a SplashClickEyeListener built over the container and the config's home-page flag.
     * It then stores the ad, its view, the activity's decor view and the activity in the
     * SplashClickEyeManager singleton.
     */
    public final void bindClickEye(Activity context, CSJSplashAd splashAd, View splashView) {
        if (splashAd == null || splashView == null || context == null || context.isFinishing()) {
            return;
        }
        splashAd.setSplashClickEyeListener(new SplashClickEyeListener(context, splashAd, splashContainer, requestConfig.ismOpenPageIsHomePage()));
        SplashClickEyeManager.getInstance(context).setSplashInfo(splashAd, splashView, context.getWindow().getDecorView(), context);
    }

    /**
     * The load listener receives the SpreadAd, while the spread listener receives display events
     * and also load errors. The request starts only if build returned an instance.
     */
    public final void loadBbsSplash(Context context) {
        Log.i("BBS SplashAd 开始请求" + adData.getAdId());
        AdEventTracker.getInstance().reportRequest(adData);

        bbtSpread = ((BbtSpread.Builder) new BbtSpread
                .Builder(context)
                .setKey(adData.getAdId()))
                .setSpreadLoadListener(new SpreadLoadListener() {
                    @Override
                    public void onADLoaded(SpreadAd spreadAd) {
                        // The timer is cancelled before the context check, so a null context here
                        // leaves no timeout and no result.
                        cancelTimeoutTimer();
                        if (context == null) {
                            return;
                        }
                        if (spreadAd == null) {
                            AdEventTracker.getInstance().reportFailure(adData, "40000", "onSplashScreenAdLoad: null");
                            if (timedOut.get()) {
                                return;
                            }

                            addRecord(adData, "onSplashScreenAdLoad: null");
                            listener.onResult(adData, null, "40004 onSplashScreenAdLoad: null", timedOut.get(), retryCount++);
                            return;
                        }
                        if (spreadAd.getEcpm() > 0) {
                            adData.setEcpm((float) (spreadAd.getEcpm() / 100));
                        }
                        // In bidding mode, ecpm is overwritten from the spread ad whatever its
                        // sign and compared strictly against the floor; a loss is tracked as a
                        // success and reported with a null bundle.
                        if (adData.getBiddingType() == 2 && adData.getBidMode() == 1) {
                            adData.setEcpm((float) (spreadAd.getEcpm() / 100));
                            if ((float) (spreadAd.getEcpm() / 100) > adData.getFloorPrice()) {
                                adData.setBiddingWon(true);
                            } else {
                                AdEventTracker.getInstance().reportSuccess(adData);
                                // 超时loading不返回回调
                                if (timedOut.get()) {
                                    return;
                                }
                                addRecord(adData, "Bidding failure :竞价价格小于最低价");
                                if (listener != null) {
                                    listener.onResult(adData, null, "onNoAD: Bidding failure :竞价价格小于最低价", timedOut.get(), retryCount++);
                                }
                                return;
                            }
                        }
                        addRecord(adData, "success");
                        AdEventTracker.getInstance().reportSuccess(adData);
                        Log.i("BBS SplashAd onSplashScreenAdLoad 请求成功，ecpm:" + adData.getEcpm() + "----" + adData.getAdId());

                        splashContainer.removeAllViews();

                        AdViewBundle adViewBundle = new AdViewBundle();
                        adViewBundle.add(selfRef);
                        adViewBundle.add(splashContainer);
                        adViewBundle.add(spreadAd);
                        listener.onResult(adData, adViewBundle, "", timedOut.get(), retryCount++);
                    }
                })
                .setSpreadListener(new AdViewSpreadListener() {
                    @Override
                    public void onAdDisplay() {
                        Log.i("BBS SplashAd: onAdShowStart 展示");
                        AdEventTracker.getInstance().reportExposure(adData);
                        notifyAdShow(context, adData, viewListener);
                    }

                    @Override
                    public void onAdClick(String clickUrl) {
                        Log.i("BBS SplashAd: onAdClicked 点击");
                        AdEventTracker.getInstance().reportClick(adData);
                        viewListener.onAdClick();
                    }

                    @Override
                    public void onAdClose() {
                        Log.i("BBS SplashAd: onAdShowEnd");
                        viewListener.onAdDismissed("");
                    }

                    // Load errors for this source arrive through the display listener, not the
                    // load listener, and follow the same cancel, track, timedOut-check, record and
                    // report order as the other sources.
                    @Override
                    public void onAdFailed(BbtError bbtError) {
                        Log.i("BBS SplashAd onError 请求失败" + bbtError.toString());
                        cancelTimeoutTimer();
                        AdEventTracker.getInstance().reportFailure(adData, "40000", "onError: " + bbtError.getCode() + bbtError.getMsg());
                        if (timedOut.get()) {
                            return;
                        }
                        addRecord(adData, "onError: " + bbtError.getCode() + bbtError.getMsg());
                        listener.onResult(adData, null, "onError: " + bbtError.getCode() + bbtError.getMsg(), timedOut.get(), retryCount++);
                    }
                })
                .build();

        if (bbtSpread != null) {
            bbtSpread.requestSpread();
        }
    }

    /**
     * Shared failure step used by the Tanx paths. It stays silent after a timeout, and otherwise
     * records the message and reports a null bundle. It neither cancels the timer nor reports to
     * the tracker, so callers do both first.
     */
    public final void notifyFailure(String message) {
        if (timedOut.get()) {
            return;
        }
        addRecord(adData, message);
        listener.onResult(adData, null, message, timedOut.get(), retryCount++);
    }

    /**
     * Final step of a Tanx fill: it installs the display listener, puts the ad view into the
     * cleared container at full size, records success and reports a bundle. Title, image URL and
     * description are copied into adData only when the bid info has material.
     */
    public final void showTanxAd(Context context, ITanxSplashExpressAd splashExpressAd) {
        Log.i("TANXSDK loadTanxSplashAd 开始成功----" + adData.getEcpm());
        splashExpressAd.setOnSplashAdListener(new ITanxSplashExpressAd.OnSplashAdListener() {
            // Set by onAdShow. onAdFinish forwards a dismissal only after a show, so a finish
            // without display is ignored; onAdClosed forwards regardless of this flag.
            public boolean shown = false;

            @Override
            public void onShowError(TanxError tanxError) {
                // A show error goes to viewListener.onAdFailed and not to the load callback, since
                // the load result has already been reported.
                viewListener.onAdFailed("code: " + tanxError.toString());
            }

            @Override
            public void onAdFinish() {
                if (!shown) return;
                Log.i("iTanxSplashExpressAd onAdDismissed11");
                AdEventTracker.getInstance().reportDismiss(adData);
                viewListener.onAdDismissed("");
            }

            @Override
            public void onAdClicked() {
                Log.i("iTanxSplashExpressAd onAdClicked");
                AdEventTracker.getInstance().reportClick(adData);
                viewListener.onAdClick();
            }

            @Override
            public void onAdRender(ITanxSplashExpressAd iTanxSplashExpressAd) {

            }

            @Override
            public void onAdShow() {
                Log.i("iTanxSplashExpressAd onAdShow");
                shown = true;
                AdEventTracker.getInstance().reportExposure(adData);
                notifyAdShow(context, adData, viewListener);
            }

            @Override
            public void onAdClosed() {
                Log.i("iTanxSplashExpressAd onAdDismissed");
                AdEventTracker.getInstance().reportDismiss(adData);
                viewListener.onAdDismissed("callback:onSkippedAd");
            }

            // A shake counts as a click, both for the tracker and for viewListener.
            @Override
            public void onAdShake() {
                Log.i("iTanxSplashExpressAd onAdShake");
                AdEventTracker.getInstance().reportClick(adData);
                viewListener.onAdClick();
            }
        });

        splashContainer.removeAllViews();
        splashContainer.addView(splashExpressAd.getAdView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        );

        addRecord(adData, "success");
        AdEventTracker.getInstance().reportSuccess(adData);
        AdViewBundle adViewBundle = new AdViewBundle();
        adViewBundle.add(selfRef);

        if (splashExpressAd.getBidInfo() != null && splashExpressAd.getBidInfo().getMaterialBean() != null) {
            adData.setTitle(splashExpressAd.getBidInfo().getMaterialBean().getTitle());
            adData.setImageUrl(splashExpressAd.getBidInfo().getMaterialBean().getImageUrl());
            adData.setDesc(splashExpressAd.getBidInfo().getMaterialBean().getDescription());
        }

        adViewBundle.add(splashContainer);
        adViewBundle.add(splashExpressAd);

        // This success path does not check timedOut; the flag is passed along with the bundle.
        listener.onResult(adData, adViewBundle, "", timedOut.get(), retryCount++);

    }


    /**
     * Renders a QM ad object into the cleared container. On exposure, a win notice goes back to
     * the ad object. On skip or countdown end, the dismissal is tracked and forwarded first, and
     * the ad object is destroyed afterwards.
     */
    public void showQmSplash(Context context, IMultiAdObject multiAd) {
        splashContainer.removeAllViews();
        multiAd.showSplashView(splashContainer, new IMultiAdObject.SplashEventListener() {
            @Override
            public void onObShow() {
                Log.i("iQMSplashExpressAd onAdShow");
                AdEventTracker.getInstance().reportExposure(adData);
                notifyAdShow(context, adData, viewListener);
                if (multiAd != null) {
                    multiAd.winNotice((int) (multiAd.getECPM() - 100));
                }
            }

            @Override
            public void onObClicked() {
                Log.i("iQMSplashExpressAd onAdClicked");
                AdEventTracker.getInstance().reportClick(adData);
                if (viewListener != null) {
                    viewListener.onAdClick();
                }
            }

            @Override
            public void onObSkip() {
                AdEventTracker.getInstance().reportDismiss(adData);
                if (viewListener != null) {
                    viewListener.onAdDismissed("");
                }

                if (multiAd != null) {
                    multiAd.destroy();
                }
            }

            @Override
            public void onObTimeOver() {
                AdEventTracker.getInstance().reportDismiss(adData);
                if (viewListener != null) {
                    viewListener.onAdDismissed("");
                }

                if (multiAd != null) {
                    multiAd.destroy();
                }
            }
        });
    }

    /**
     * Only ads whose interaction type is 4 get a download listener. Each callback overwrites
     * downloadStatus with its matching state; the inequality checks only skip rewriting the same
     * value, and onIdle leaves the status unchanged.
     */
    public final void setupDownloadListener(CSJSplashAd csjSplashAd) {
        if (csjSplashAd == null) {
            return;
        }
        if (csjSplashAd.getInteractionType() != 4) {
            return;
        }
        csjSplashAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (downloadStatus != DownloadStatus.DOWNLOADING) {
                    downloadStatus = DownloadStatus.DOWNLOADING;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (downloadStatus != DownloadStatus.PAUSED) {
                    downloadStatus = DownloadStatus.PAUSED;
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (downloadStatus != DownloadStatus.FAILED) {
                    downloadStatus = DownloadStatus.FAILED;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (downloadStatus != DownloadStatus.INSTALLED) {
                    downloadStatus = DownloadStatus.INSTALLED;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (downloadStatus != DownloadStatus.FINISHED) {
                    downloadStatus = DownloadStatus.FINISHED;
                }
            }
        });
    }

    /**
     * Items with bidMode 1 use the fallback timeout; all others use the normal one, both in
     * seconds. Zero means 2000 ms, and any other value is converted to milliseconds with
     * truncation, so 3.5 becomes 3500 ms.
     */
    public final void startTimeout(AdItem adData) {
        if (null == adData) {
            return;
        }

        double timeoutSeconds = adData.getConfig().getTimeoutSeconds();
        if (adData.getBidMode() == 1) {
            timeoutSeconds = adData.getConfig().getFallbackTimeoutSeconds();
        }

        try {
            // Ticks every 100 ms, and onTick does nothing, so only onFinish matters.
            timeoutTimer = new CountDownTimer(timeoutSeconds == 0 ? 2000 : (long) (timeoutSeconds * 1000), 100L) {
                @Override
                public void onTick(long leftTime) {
                }

                @Override
                public void onFinish() {
                    // addRecord runs before the flag is set, so the Timeout record is the last one
                    // kept and every later addRecord call is dropped. The callback receives
                    // timedOut as true together with the next sequence number.
                    addRecord(adData, "Timeout");
                    timedOut.set(true);
                    if (listener != null) {
                        listener.onResult(adData, null, "onError: Timeout", timedOut.get(), retryCount++);
                    }
                }
            };
            // If the timer cannot be created or started, the exception is swallowed and the
            // request runs with no timeout at all.
            timeoutTimer.start();
        } catch (Exception ignored) {
        }
    }

    /**
     * Skipped entirely after a timeout. The success field is 1 only for the exact message
     * "success"; messages such as "Timeout" or a bidding failure give 0. The record takes the ecpm
     * as it stands at this moment.
     */
    public final void addRecord(AdItem data, String message) {
        if (!timedOut.get()) {
            AdRecord record = new AdRecord(data.getSlotId(), data.getRequestId(), message, data.getSource().getName(), data.getAdType(), data.getRequestType(), data.getEcpm());
            record.setSuccess(message.equals("success") ? 1 : 0);
            record.setAdId(data.getAdId());
            if (records == null) {
                records = new ArrayList<>();
            }
            records.add(record);
        }
    }

    /**
     * Runs as the second queued main-thread task. It returns before building anything if the
     * activity is gone. The container gets a generated view id. Exceptions thrown by any load
     * method are printed and dropped, after which only the countdown will produce a result.
     */
    public final void initView(Activity context) {

        try {
            if (context == null || context.isFinishing()) {
                Log.i("initView: 传入activity为空");
                return;
            }


            splashContainer = new FrameLayout(context.getApplicationContext());
            splashContainer.setId(Util.generateViewId());

            switch (adData.getSource()) {
                case BAIDU:
                    loadBaiduSplash(context);
                    break;
                case GDT:
                    loadGdtSplash(context);
                    break;
                case TOUTIAO:
                    loadTtSplash(context);
                    break;
                case IFLY:
                    postInitView(context);
                    break;
                case JD:
                    loadJdSplash(context);
                    break;
                case TANX:
                    loadTanxSplash(context);
                    break;
                case CLOOOUD:
                    loadCloudSplash(context);
                    break;
                case KUAISHOU:
                    loadKsSplash(context);
                    break;
                case MX:
                    loadQySplash(context);
                    break;
                case QM:
                    loadQmSplash(context);
                    break;
                case BBS:
                    loadBbsSplash(context);
                    break;
                default:
                    // An unknown source cancels the timer and reports an unusable slot, unless the
                    // timer has already fired.
                    cancelTimeoutTimer();
                    if (timedOut.get()) {
                        return;
                    }
                    listener.onResult(adData, null, " 不可用的dsp广告位", timedOut.get(), retryCount++);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a request for ad type 6 with an empty extra bundle and hands it to the AiClkAdManager
     * singleton. If no request object is available, nothing is sent and only the countdown will
     * answer.
     */
    public final void loadQmSplash(Activity context) {
        Log.i("QMSDK loadQMSplashAd 开始请求----" + adData.getAdId());
        AdEventTracker.getInstance().reportRequest(adData);
        Bundle bundle = new Bundle();
        AdRequestParam splashAdRequestParam = new AdRequestParam.Builder()
                .adslotID(adData.getAdId())
                .adType(6)
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    @Override
                    public void onADLoaded(IMultiAdObject object) {
                        cancelTimeoutTimer();
                        if (object != null) {
                            try {
                                // Ad state events are accepted and ignored.
                                object.setADStateListener(new IMultiAdObject.ADStateListener() {
                                    @Override
                                    public void onAdEvent(int i, Bundle bundle) {
                                    }
                                });

                                if (object.getECPM() > 0) {
                                    adData.setEcpm(object.getECPM() / 100f);
                                }

                                if (adData.getBiddingType() == 2 && adData.getBidMode() == 1) {

                                    // The QM comparison uses >=, so a price exactly at the floor
                                    // wins. With floor 12.5, getECPM 1250 passes here but would
                                    // lose for the other sources.
                                    if ((float) (object.getECPM() / 100f) >= adData.getFloorPrice()) {
                                        adData.setBiddingWon(true);
                                    } else {
                                        AdEventTracker.getInstance().reportSuccess(adData);
                                        // 超时loading不返回回调
                                        if (timedOut.get()) {
                                            return;
                                        }
                                        addRecord(adData, "Bidding failure :竞价价格小于最低价");
                                        if (listener != null) {
                                            listener.onResult(adData, null, "onNoAD: Bidding failure :竞价价格小于最低价", timedOut.get(), retryCount++);
                                        }
                                        return;
                                    }
                                }

                                Log.i("QMSDK SplashAd onADLoaded 请求成功" + adData.getEcpm() + "----" + adData.getAdId());
                                addRecord(adData, "success");
                                AdEventTracker.getInstance().reportSuccess(adData);
                                if (splashContainer != null) {
                                    AdViewBundle adViewBundle = new AdViewBundle();
                                    adViewBundle.add(selfRef);
                                    adViewBundle.add(splashContainer);
                                    adViewBundle.add(object);

                                    adData.setTitle(object.getTitle());
                                    // Only the first image URL is kept, and an empty list gives an
                                    // empty string.
                                    adData.setImageUrl(object.getImageUrls().size() > 0 ? object.getImageUrls().get(0) : "");
                                    adData.setDesc(object.getDesc());

                                    listener.onResult(adData, adViewBundle, "", timedOut.get(), retryCount++);
                                }

                            } catch (Throwable e) {
                                // A throw while preparing the fill becomes a failure result,
                                // without a timedOut check or a record.
                                if (listener != null) {
                                    listener.onResult(adData, null, "onNoAD: " + e.getMessage(), timedOut.get(), retryCount++);
                                }
                            }
                        } else {
                            // A null ad object is reported as a failure, without a timedOut check,
                            // record or tracker failure.
                            if (listener != null) {
                                listener.onResult(adData, null, "onNoAD: AD is null", timedOut.get(), retryCount++);
                            }
                        }
                    }

                    @Override
                    public void onAdFailed(String errorMsg) {
                        Log.e("iQMSplashExpressAd onLoadFailure NativeAD onNoAD" + errorMsg);


                        Log.i("iQMSplashExpressAd SplashAd onError");
                        cancelTimeoutTimer();
                        AdEventTracker.getInstance().reportFailure(adData, "40000", "onError: " + errorMsg);
                        if (timedOut.get()) {
                            return;
                        }
                        addRecord(adData, "onError: " + errorMsg);
                        listener.onResult(adData, null, "onError: " + errorMsg, timedOut.get(), retryCount++);
                    }
                })
                .extraBundle(bundle)
                .build();

        IMultiAdRequest multiAdRequest = AiClkAdManager.getInstance().createAdRequest();
        if (multiAdRequest != null) {
            multiAdRequest.invokeADV(splashAdRequestParam);
        }
    }

    /**
     * Requests one splash from a newly created Tanx loader. onLoaded either shows the first ad
     * directly or, in bidding mode, first runs the loader's biddingResult step.
     */
    public final void loadTanxSplash(Activity context) {

        Log.i("TANXSDK loadTanxSplashAd 开始请求" + "----" + adData.getAdId());
        AdEventTracker.getInstance().reportRequest(adData);

        TanxAdSlot adSlot = new TanxAdSlot.Builder().adCount(1).pid(adData.getAdId()).build();
        tanxAdLoader = TanxSdk.getSDKManager().createAdLoader(context);
        // 加载广告
        tanxAdLoader.loadSplashAd(adSlot, new ITanxAdLoader.OnAdLoadListener<ITanxSplashExpressAd>() {
            @Override
            public void onError(TanxError tanxError) {


                Log.i("iTanxSplashExpressAd SplashAd onError");
                cancelTimeoutTimer();
                AdEventTracker.getInstance().reportFailure(adData, "40000", "onError: " + tanxError.toString());
                if (timedOut.get()) {
                    return;
                }
                addRecord(adData, "onError: " + tanxError.toString());
                listener.onResult(adData, null, "onError: " + tanxError.toString(), timedOut.get(), retryCount++);
            }

            @Override
            public void onLoaded(List<ITanxSplashExpressAd> splashExpressAds) {
                cancelTimeoutTimer();

                // An empty result, a missing container or a missing context all count as no fill
                // and go through notifyFailure.
                if (splashExpressAds == null || splashExpressAds.size() == 0 || splashContainer == null || context == null) {
                    AdEventTracker.getInstance().reportFailure(adData, "40000", "40004 onSplashScreenAdLoad: null");
                    notifyFailure("40004 onSplashScreenAdLoad: null");
                    return;
                }
                ITanxSplashExpressAd tanxSplashExpressAd = splashExpressAds.get(0);
                if (tanxSplashExpressAd != null && tanxSplashExpressAd.getBidInfo() != null) {
                    // The bid price is in hundredths, so 1250 stores 12.5.
                    adData.setEcpm((float) (tanxSplashExpressAd.getBidInfo().getBidPrice() / 100f));
                }
                if (adData.getBiddingType() == 2 && adData.getBidMode() == 1) {
                    TanxBiddingInfo tanxBiddingInfo = new TanxBiddingInfo();
                    // In bidding mode, a price above the floor marks the bid as won on the ad and
                    // lets biddingResult deliver the list to show. A price at or below the floor
                    // is tracked as a success but reported as a bidding failure.
                    if ((float) (tanxSplashExpressAd.getBidInfo().getBidPrice() / 100f) > adData.getFloorPrice()) {
                        adData.setBiddingWon(true);
                        tanxBiddingInfo.setBidResult(true);
                        tanxSplashExpressAd.setBiddingResult(tanxBiddingInfo);

                        tanxAdLoader.biddingResult(splashExpressAds, list -> {
                            // An empty winner list, or a container that has gone, is treated as a
                            // lost bid.
                            if (list == null || list.size() == 0 || splashContainer == null) {
                                AdEventTracker.getInstance().reportSuccess(adData);
                                notifyFailure("onNoAD: Bidding failure :竞价价格小于最低价");
                                return;
                            }
                            ITanxSplashExpressAd biddingWinnerAd = list.get(0);
                            showTanxAd(context, biddingWinnerAd);
                        });
                        return;
                    } else {
                        AdEventTracker.getInstance().reportSuccess(adData);
                        notifyFailure("onNoAD: Bidding failure :竞价价格小于最低价");
                        return;
                    }
                }

                showTanxAd(context, tanxSplashExpressAd);

            }

            @Override
            public void onTimeOut() {
                Log.i("iTanxSplashExpressAd SplashAd onTimeOut");

            }
        });


    }

    //构造JADSlot
    public final void loadJdSplash(Activity context) {
        // Requests a splash sized to the full screen in dp: 1080 by 2340 pixels at density 3.0
        // gives 360 by 780. The result is reported only once the ad has rendered, in
        // onRenderSuccess; onLoadSuccess does nothing.
        Log.i("JDSDK loadJDSplashAd 开始请求----" + adData.getAdId());
        AdEventTracker.getInstance().reportRequest(adData);
        final JADSlot jadSlot = new JADSlot.Builder()
                .setSlotID(adData.getAdId())//广告位
                .setSize(DeviceInfoUtil.getScreenMetrics(context).widthPixels / DeviceInfoUtil.getScreenMetrics(context).density, DeviceInfoUtil.getScreenMetrics(context).heightPixels / DeviceInfoUtil.getScreenMetrics(context).density) //广告容器的尺寸(单位: DP)
                .setTolerateTime(3.5f) //容忍请求超时时间(单位: 秒)
                .setSkipTime(5) //开屏可跳过时间(单位: 秒)
                .setSkipButtonHidden(false) //是否隐藏跳过按钮
                .build();

        jdSplash = new com.jd.ad.sdk.splash.JADSplash(context, jadSlot);


        //请求广告数据
        jdSplash.loadAd(new JADSplashListener() {
            @Override
            public void onLoadSuccess() {
                //广告请求成功回调
            }

            @Override
            public void onClick() {
                Log.i("iJDSplashExpressAd onAdClicked");
                AdEventTracker.getInstance().reportClick(adData);
                viewListener.onAdClick();
            }

            @Override
            public void onLoadFailure(int code, String message) {
                //广告请求失败回调
                Log.e("iJDSplashExpressAd onLoadFailure NativeAD onNoAD" + code + message);


                Log.i("iJDSplashExpressAd SplashAd onError");
                cancelTimeoutTimer();
                // The SDK's numeric code is passed to the tracker as a string, instead of the
                // fixed "40000" used by the other sources.
                AdEventTracker.getInstance().reportFailure(adData, "" + code, "onError: " + message);
                if (timedOut.get()) {
                    return;
                }
                addRecord(adData, "onError: " + message);
                listener.onResult(adData, null, "onError: " + message, timedOut.get(), retryCount++);

            }

            @Override
            public void onClose() {
                Log.i("JD splashad onAdDismissed 关闭");
                AdEventTracker.getInstance().reportDismiss(adData);
                // The dismissal is forwarded 30 ms later on a Handler, as with GDT.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        viewListener.onAdDismissed("");
                    }
                }, 30L);
            }

            @Override
            public void onExposure() {
                Log.i("JD splashad onADExposure 展示");
                AdEventTracker.getInstance().reportExposure(adData);
                notifyAdShow(context, adData, viewListener);
            }

            @Override
            public void onRenderFailure(int code, String message) {
                //广告渲染失败回调
                Log.i("iTanxSplashExpressAd SplashAd onError");
                // A render failure takes the same path as a load failure, because success is only
                // reported after rendering.
                cancelTimeoutTimer();
                AdEventTracker.getInstance().reportFailure(adData, "" + code, "onError: " + message);
                if (timedOut.get()) {
                    return;
                }
                addRecord(adData, "onError: " + message);
                listener.onResult(adData, null, "onError: " + message, timedOut.get(), retryCount++);
            }

            @Override
            public void onRenderSuccess(View view) {
                //广告渲染成功回调
                try {
                    cancelTimeoutTimer();

                    try {
                        if (jdSplash != null && jdSplash.getJADExtra() != null) {
                            // The JD price is in hundredths, so 1250 stores 12.5. Errors while
                            // reading the extra are swallowed and leave the previous ecpm.
                            adData.setEcpm(jdSplash.getJADExtra().getPrice() / 100f);
                        }
                    } catch (Throwable e) {
                    }

                    // The bidding check needs the extra info; without it, the fill goes straight
                    // to the success path.
                    if (adData.getBiddingType() == 2 && adData.getBidMode() == 1
                            && jdSplash.getJADExtra() != null) {
                        if ((float) (jdSplash.getJADExtra().getPrice() / 100f) > adData.getFloorPrice()) {
                            adData.setBiddingWon(true);
                        } else {
                            AdEventTracker.getInstance().reportSuccess(adData);
                            // 超时loading不返回回调
                            if (timedOut.get()) {
                                return;
                            }
                            addRecord(adData, "Bidding failure :竞价价格小于最低价");
                            if (listener != null) {
                                listener.onResult(adData, null, "onNoAD: Bidding failure :竞价价格小于最低价", timedOut.get(), retryCount++);
                            }
                            return;
                        }
                    }

                    Log.i("JDSDK SplashAd onADLoaded 请求成功" + adData.getEcpm() + "----" + adData.getAdId());
                    addRecord(adData, "success");
                    AdEventTracker.getInstance().reportSuccess(adData);

                    if (splashContainer != null) {
                        AdViewBundle adViewBundle = new AdViewBundle();
                        adViewBundle.add(selfRef);

                        if (jdSplash.getJADMaterialData() != null) {
                            adData.setTitle(jdSplash.getJADMaterialData().getTitle());
                            adData.setImageUrl(jdSplash.getJADMaterialData().getImageUrls().size() > 0 ? jdSplash.getJADMaterialData().getImageUrls().get(0) : "");
                            adData.setDesc(jdSplash.getJADMaterialData().getDescription());
                        }

                        // This bundle carries the rendered view instead of the container. The view
                        // goes through both the View and the Object overloads of add.
                        adViewBundle.add(view);
                        adViewBundle.add((Object) view);
                        listener.onResult(adData, adViewBundle, "", timedOut.get(), retryCount++);
                    }
                } catch (Throwable e) {
                    // Any throw in the render-success path becomes a failure result, without a
                    // timedOut check.
                    if (listener != null) {
                        listener.onResult(adData, null, "onNoAD: " + e.getMessage(), timedOut.get(), retryCount++);
                    }
                }
            }

        });

    }

    // Accessors for the helper classes (listeners and runnables) that act on a loader.
    public static AdItem getAdData(SplashAdLoader l) { return l.adData; }
    public static AdViewListener getViewListener(SplashAdLoader l) { return l.viewListener; }
    public static AdLoadCallback getListener(SplashAdLoader l) { return l.listener; }
    /**
     * Returns the current sequence number and advances it, matching the post-increment the
     * instance callbacks use.
     */
    public static int nextRetrySeq(SplashAdLoader l) { return l.retryCount++; }
    public static void addRecordFor(SplashAdLoader l, AdItem data, String message) { l.addRecord(data, message); }
    /**
     * Lets helper listeners send the same lazily computed CAdInfo as the inline callbacks when
     * their ad is shown.
     */
    public static void notifyShowFor(SplashAdLoader l, Context c, AdItem data, AdViewListener v) { l.notifyAdShow(c, data, v); }
    public static SplashAdLoader getSelfRef(SplashAdLoader l) { return l.selfRef; }
    public static FrameLayout getSplashContainer(SplashAdLoader l) { return l.splashContainer; }
    public static CAdView getCloudView(SplashAdLoader l) { return l.cloudAdView; }
    public static TTAdNative getTtAdNative(SplashAdLoader l) { return l.ttAdNative; }
    /**
     * bindClickEye and bindDownloadListener let a helper attach click-eye handling and download
     * tracking to a CSJSplashAd it has loaded.
     */
    public static void bindClickEye(SplashAdLoader l, Activity a, CSJSplashAd ad, View v) { l.bindClickEye(a, ad, v); }
    public static void bindDownloadListener(SplashAdLoader l, CSJSplashAd ad) { l.setupDownloadListener(ad); }
    /**
     * isAdLoaded and setAdLoaded expose csjSplashLoaded, which no instance method of this class
     * reads or sets.
     */
    public static boolean isAdLoaded(SplashAdLoader l) { return l.csjSplashLoaded; }
    public static void setAdLoaded(SplashAdLoader l, boolean b) { l.csjSplashLoaded = b; }
    public static IFLYSplashAd getIflySplashAd(SplashAdLoader l) { return l.iflySplashAd; }
    public static void setIflySplashAd(SplashAdLoader l, IFLYSplashAd ad) { l.iflySplashAd = ad; }
    public static AdRequestConfig getRequestConfig(SplashAdLoader l) { return l.requestConfig; }
}
