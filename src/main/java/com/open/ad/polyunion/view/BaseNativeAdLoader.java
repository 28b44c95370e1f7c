/*
 * Requests native and template feed ads from several ad-network SDKs for one slot and turns each
 * result into NativeAdsResponse objects that a subclass receives. loadAsync checks the slot id,
 * prepares the AdItem, posts the abstract loadAd through DelayedTaskRunner and starts a
 * CountDownTimer; the subclass's loadAd then calls one of the per-network load methods below. Most
 * result callbacks cancel the timer, record tracking events, write the network's eCPM divided by
 * 100 into the AdItem, and apply the highest-price and floor-price check when bid mode 1 meets
 * price mode 2. They then either report success and call onAdsLoaded, or report the error and call
 * onAdLoadFailed. The state shared by these steps is the timer, the adsResponses list that most
 * paths replace, and the loadCompleted flag, which the timeout sets so that later callbacks stop
 * reporting.
 */
package com.open.ad.polyunion.view;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.template.rendering.feed.ITanxFeedExpressAd;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.TanxSdk;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bbt.saas.api.AdParams;
import com.bbt.saas.api.mixNative.NativeLoadListener;
import com.bbt.saas.bbtsdk.api.BbtSDK;
import com.bbt.saas.config.exception.BbtError;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jd.ad.sdk.dl.addata.JADMaterialData;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.feed.JADFeed;
import com.jd.ad.sdk.feed.JADFeedListener;
import com.jd.ad.sdk.nativead.JADNative;
import com.jd.ad.sdk.nativead.JADNativeLoadListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.open.ad.cloooud.api.CNativeVideoAd;
import com.open.ad.polyunion.AdEventTracker;
import com.open.ad.polyunion.AdDataModel;
import com.open.ad.polyunion.AsyncTaskRunner;
import com.open.ad.polyunion.DelayedTaskRunner;
import com.open.ad.polyunion.DeviceInfoUtil;
import com.open.ad.polyunion.DownloadConfirmHelper;
import com.open.ad.polyunion.util.Log;
import com.open.ad.polyunion.AdLoadReport;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;
import com.qy.sdk.ads.QYError;
import com.qy.sdk.ads.nativ.QYNativeExpress;
import com.qy.sdk.ads.nativ.QYNativeExpressData;
import com.qy.sdk.ads.nativ.QYNativeExpressLoadListener;
import com.qy.sdk.ads.nativ.QYNativeLoadListener;
import com.qy.sdk.ads.nativ.QYNativeRender;
import com.qy.sdk.ads.nativ.QYNativeRenderData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 信息流广告类型自渲染广告模版请求基类
 */
public abstract class BaseNativeAdLoader {
    /**
     * Created by startTimeout and cleared by cancelTimeout. Most network callbacks call
     * cancelTimeout as their first step, so a result that arrives in time stops the countdown
     * before onFinish can report a timeout.
     */
    public CountDownTimer timeoutTimer; //超时计时器
    /**
     * Holds the NativeExpressAD built by loadGdtExpressAd. Only that method assigns it, and it
     * replaces the previous instance on each call.
     */
    public NativeExpressAD expressAd;
    /**
     * Most load paths replace this field with a fresh ArrayList and then pass it to onAdsLoaded.
     * The JD feed exposure, close and click callbacks read element 0 of whatever list the field
     * holds when they fire. loadGdtExpressAd and loadMxExpressAd collect into local lists, so they
     * leave this field unchanged.
     */
    public List<NativeAdsResponse> adsResponses;
    public AdDataModel.AdItem slotConfig;
    /**
     * The ALWAYS default is overwritten in the constructor. The GDT paths turn this policy into an
     * int auto-play option, and the TT express and draw paths turn it into an auto-play flag that
     * is false only for NEVER.
     */
    public AdRequestConfig.VideoAutoPlayPolicy videoAutoPlayPolicy = AdRequestConfig.VideoAutoPlayPolicy.ALWAYS;
    public AdRequestConfig requestConfig;
    public boolean adDetailPageEnabled = true;
    /**
     * Only matters when a load method is told the count is configurable. In that case a false
     * value forces the request down to one ad, whatever the slot's configured count.
     */
    public boolean batchLoadEnabled;


    /**
     * Height in dp taken from the request config. A value of 0 becomes ADSize.AUTO_HEIGHT in the
     * GDT template path and 100 in both JD slot builders; the TT express and draw paths pass it
     * through unchanged.
     */
    public int heightDp = 0;
    /**
     * Width in dp from the request config. The TT feed path converts it to pixels with the screen
     * density, while the TT template, GDT, JD, BBT and cloud video paths pass it on as dp.
     */
    public int widthDp = 0;
    /**
     * Used as the ad count when a load method's configurable-count flag is false. The Ks paths cap
     * it at 5 and the TT and GDT paths cap it at 10, so a value of 12 requests 5 or 10 ads
     * respectively.
     */
    public int requestAdCount = 1;
    /**
     * Drives the sound setting of every SDK that takes one. The GDT VideoOption receives the
     * inverse as autoPlayMuted, so true here means unmuted auto-play there.
     */
    public boolean videoVoiceOn = false;
    /**
     * Used only by the Baidu paths. true selects download confirm policy 1 and false selects 3
     * when the request parameters are built here.
     */
    public boolean confirmDownloadWhenNoWifi = true;
    /**
     * Holds the CNativeVideoAd that loadCloudVideoAd constructs and configures; each call replaces
     * it.
     */
    public CNativeVideoAd nativeVideoAd;
    /**
     * In the shown code only the timeout's onFinish sets this flag. Once it is true, reportResult
     * stops writing to the report, and most callbacks return before reporting or calling
     * onAdsLoaded, so a late SDK answer cannot override the timeout.
     */
    public AtomicBoolean loadCompleted = new AtomicBoolean(false);

    /**
     * Reads the size, count, auto-play policy, sound, download-confirm and detail-page settings
     * from requestConfig once, into the fields above. The load methods read those fields, so a
     * later change to the config object does not reach them. Calls made directly on requestConfig,
     * such as isNativeAd and isShowDownloadConfirmDialog, still see its current state.
     */
    public BaseNativeAdLoader(AdRequestConfig requestConfig, AdDataModel.AdItem slotConfig, boolean batchLoadEnabled) {
        this.batchLoadEnabled = batchLoadEnabled;
        this.requestConfig = requestConfig;
        this.slotConfig = slotConfig;
        heightDp = requestConfig.getHeightDp();
        widthDp = requestConfig.getWidthDp();
        videoAutoPlayPolicy = requestConfig.getVideoAutoPlayPolicy();
        requestAdCount = requestConfig.getRequestAdCount();
        videoVoiceOn = requestConfig.isVideoVoiceOn();
        confirmDownloadWhenNoWifi = requestConfig.confirmDownloadWhenNoWifi();
        adDetailPageEnabled = requestConfig.isAdDetailPageEnabled();
    }

    /**
     * Entry point for one network attempt. A null context or a blank slot id returns silently,
     * with no report, no callback and no timer. Otherwise the item is prepared, loadAd is posted
     * with vendorIndex as its requestCount argument, and the timeout starts as soon as the post
     * call returns.
     */
    public void loadAsync(final Context context, final AdDataModel.AdItem adItem, final AdLoadReport report, int vendorIndex) {
        if (context == null) {
            return;
        }
        // Trimming means a slot id made only of spaces, such as "  ", counts as blank and also
        // ends the attempt.
        if (adItem.getSlotId() == null || "".equals(adItem.getSlotId().trim())) {
            return;
        }
        // prepare runs before loadAd is queued, so the posted loadAd sees the item in its prepared
        // state.
        adItem.prepare();
        DelayedTaskRunner.post(new Runnable() {
            @Override
            public void run() {
                loadAd(context, adItem, vendorIndex, report);
            }
        });
        startTimeout(adItem, report);
    }

    /**
     * Without an item or a report no timer is created, so only the network's own callbacks can end
     * the attempt. The group timeout is in seconds; bid mode 1 switches to the group's bid timeout
     * instead.
     */
    public void startTimeout(final AdDataModel.AdItem adItem, final AdLoadReport report) {
        if (adItem == null || report == null) {
            return;
        }
        double timeDuration = adItem.getGroupConfig().getTimeout(); // 默认超时时间
        if (adItem.getBidMode() == 1) {
            // 开启竞拍 竞拍超时时间
            timeDuration = adItem.getGroupConfig().getBidTimeout();
        }
        // Seconds become milliseconds, and 0 falls back to 2000 ms. For example, 1.5 gives 1500 ms
        // and 0.8 gives 800 ms. The long cast truncates, so 1.2345 gives 1234 ms. The tick
        // interval is 100 ms, but onTick does nothing.
        timeoutTimer = new CountDownTimer(timeDuration == 0 ? 2000 : (long) (timeDuration * 1000), 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The order matters. cancelTimeout clears the field first. notifyResult runs while
                // loadCompleted is still false, so the report records "onError: Timeout". The flag
                // is then set so that later SDK callbacks stop, and onAdLoadFailed is told
                // "Timeout".
                cancelTimeout();
                String errLog = "onError: Timeout";
                notifyResult(BaseNativeAdLoader.this, report, adItem, errLog);
                loadCompleted.set(true);
                onAdLoadFailed(report, "Timeout");
            }
        };
        timeoutTimer.start();
    }

    /**
     * Safe to call more than once: after the first call the field is null and later calls do
     * nothing. Many callbacks call it even after the timer has already finished.
     */
    public void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }


    /**
     * 发起广告请求
     *
     * @param context
     * @param adItem
     * @param requestCount
     * @param report
     */
    public abstract void loadAd(Context context, AdDataModel.AdItem adItem, int requestCount, final AdLoadReport report);

    /**
     * 展示请求成功的广告信息
     *
     * @param context
     * @param report
     * @param adsResponses      广告列表
     * @param responseCount     后台设置的返回广告个数
     * @param adItem            当前广告参数
     * @param requestCountIndex 请求服务器的次数（批量请求的子请求）
     */
    public abstract void onAdsLoaded(final Context context, final AdLoadReport report, final List<NativeAdsResponse> adsResponses, final int responseCount,
                                     final AdDataModel.AdItem adItem, final int requestCountIndex);

    /**
     * 若需要处理 则重写
     *
     * @param context           上下文类型
     * @param adsResponses      已缓存的广告列表
     */
    public void onResponsesReady(Context context, final List<NativeAdsResponse> adsResponses) {
    }

    /**
     * Does nothing for a null context or ad. Only video image modes, horizontal or vertical, get a
     * listener. That listener logs video load and video error, and ignores start, progress,
     * continue, pause and complete events.
     */
    public final void attachVideoListener(final Context cont, TTFeedAd tTFeedAd) {
        if (cont == null || tTFeedAd == null) {
            return;
        }
        if (tTFeedAd.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO || tTFeedAd.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL) {
            tTFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                @Override
                public void onVideoLoad(TTFeedAd ad) {
                    Log.i("TTSDK TTSelfRenderAdVideoListener onVideoLoad");
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    Log.i("TTSDK TTSelfRenderAdVideoListener onVideoError");
                }

                @Override
                public void onVideoAdStartPlay(TTFeedAd ad) {
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                }

                @Override
                public void onVideoAdContinuePlay(TTFeedAd ad) {
                }

                @Override
                public void onVideoAdPaused(TTFeedAd ad) {
                }

                @Override
                public void onVideoAdComplete(TTFeedAd ad) {
                }
            });
        }
    }

    /**
     * Static forwarder that lets code holding only a loader reference attach the TT video
     * listener.
     */
    public static void attachTtVideoListener(BaseNativeAdLoader baseNativeAdLoader, Context context, TTFeedAd ttFeedAd) {
        baseNativeAdLoader.attachVideoListener(context, ttFeedAd);
    }


    /**
     * Fills every report field from the AdItem, but only while loadCompleted is false; after a
     * timeout the report keeps the timeout values. Success is 1 only for the exact string
     * "success", so "Bidding failure" or "onError: 40001x" records 0. The item's AdnType must be
     * non-null because its name is read.
     */
    public final void reportResult(AdLoadReport loadReport, AdDataModel.AdItem adItem, String result) {
        if (loadReport != null && !loadCompleted.get()) {
            loadReport.setAdnId(adItem.getAdnId());
            loadReport.setAdnCode(adItem.getAdnCode());
            loadReport.setResult(result);
            loadReport.setAdnName(adItem.getAdnType().getName());
            loadReport.setRequestId(adItem.getRequestId());
            loadReport.setGroupId(adItem.getGroupId());
            loadReport.setEcpm(adItem.getEcpm());
            loadReport.setSuccess(result.equals("success") ? 1 : 0);
            loadReport.setSlotId(adItem.getSlotId());
        }
    }

    /**
     * 记录广告结果,回调给业务方错误
     *
     * @param adLoadReport
     * @param erorStr
     */
    public abstract void onAdLoadFailed(final AdLoadReport adLoadReport, final String erorStr);


    ///////////////////快手广告处理

    // 快手信息流广告处理
    public void loadKsFeedAd(Context context, final AdDataModel.AdItem adItem, final AdLoadReport adLoadReport, boolean configableRequestCount,
                             final int requestCounttIndex) {
        // A null context returns with no tracking and no report, leaving the timer running if one
        // was started.
        if (context == null) {
            return;
        }
        // The request is tracked before the manager is fetched, so a missing manager still counts
        // as a request.
        AdEventTracker.getInstance().trackRequest(adItem);
        final KsLoadManager ksManager = KsAdSDK.getLoadManager();
        if (ksManager != null) {
            // When the count is configurable it is min(adCount, 5), forced to 1 if batch loading
            // is off; otherwise it is min(requestAdCount, 5). For example, adCount 8 with batching
            // on gives 5, with batching off gives 1, and requestAdCount 3 on the other branch
            // gives 3.
            int feedCount = 1;
            if (configableRequestCount) {
                feedCount = Math.min(adItem.getAdCount(), 5);
                if (!batchLoadEnabled) {
                    feedCount = 1;
                }
            } else {
                feedCount = Math.min(requestAdCount, 5);
            }
            // The slot id is parsed as a long, so a non-numeric id throws NumberFormatException
            // out of this method before any request is made.
            KsScene scene = new KsScene.Builder(Long.parseLong(adItem.getSlotId())).adNum(feedCount).build();

            // A bid token is attached only when it is non-empty; otherwise the scene requests
            // without a bid response.
            if (!TextUtils.isEmpty(adItem.getBidToken())) {
                scene.setBidResponse(adItem.getBidToken());
            }

            ksManager.loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    // The error is always tracked, even after a timeout, but reporting and the
                    // failure callback are skipped once loadCompleted is set.
                    cancelTimeout();
                    AdEventTracker.getInstance().trackError(adItem, "40000", "onError: " + code + msg);
                    if (loadCompleted.get()) {
                        return;
                    }
                    Log.i("KS NativeExpressAd onError 请求失败");
                    String erorLo = "onError: " + code + msg;
                    notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, erorLo);
                    onAdLoadFailed(adLoadReport, erorLo);
                }

                @Override
                public void onFeedAdLoad(List<KsFeedAd> adList) {
                    cancelTimeout();
                    // A null list, an empty list or a null first element all count as no fill,
                    // because the first ad supplies the price used below.
                    if (adList == null || adList.size() == 0 || adList.get(0) == null) {
                        AdEventTracker.getInstance().trackError(adItem, "40000", "onFeedAdLoad adList null");
                        if (loadCompleted.get()) {
                            return;
                        }
                        String errCode = "onFeedAdLoad adList null";
                        notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, errCode);
                        onAdLoadFailed(adLoadReport, errCode);


                        return;
                    }

                    KsFeedAd ksFeedAd = adList.get(0);
                    // Strategy 3 is set only when bid mode 1 is on and the group holds more than
                    // one ad network.
                    if (ksFeedAd != null && adItem.getGroupConfig() != null && adItem.getBidMode() == 1 && adItem.getGroupConfig().getAdnCount() > 1) {
                        adItem.setBidStrategy(3);
                    }

                    // A positive eCPM is stored divided by 100, so 1250 becomes 12.5. A zero or
                    // negative value leaves the item's existing eCPM unchanged.
                    if (ksFeedAd != null && ksFeedAd.getECPM() > 0) {
                        adItem.setEcpm(ksFeedAd.getECPM() / 100.0F);
                    }

                    // In this bidding branch the price must reach both the highest price and the
                    // floor. For example, eCPM 1250 gives 12.5; against a highest price of 13 the
                    // bid fails with "Bidding failure", and the floor suffix is added only when
                    // the price is also below the floor.
                    if (adItem.getPriceMode() == 2 && adItem.getBidMode() == 1) {
                        // 竟拍广告处理
                        if (ksFeedAd != null) {
                            adItem.setEcpm(ksFeedAd.getECPM() / 100.0F);
                            if (ksFeedAd.getECPM() / 100.0F < adItem.getHighestPrice() || ksFeedAd.getECPM() / 100.0F < adItem.getFloorPrice()) {
                                String ecmpErorMsg = "Bidding failure";
                                if (ksFeedAd.getECPM() / 100 < adItem.getFloorPrice()) ecmpErorMsg = ecmpErorMsg + " :竞价价格小于最低价";
                                Log.i("KS NativeExpressAd onADLoaded: " + ecmpErorMsg);
                                // A lost bid still counts as a load for tracking before it is
                                // reported as a failure.
                                AdEventTracker.getInstance().trackLoaded(adItem);
                                notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, ecmpErorMsg);
                                onAdLoadFailed(adLoadReport, ecmpErorMsg);
                                return;
                            } else {
                                // A winning bid hands the raw eCPM back to the ad as its bid price
                                // and marks the item as won.
                                ksFeedAd.setBidEcpm(ksFeedAd.getECPM());
                                adItem.setBidWon(true);
                            }
                        }
                    }

                    Log.i("KS NativeExpressAd onADLoaded 请求成功" + adItem.getEcpm());
                    // Every returned ad, not just the first, gets the sound setting and a
                    // response. Ads the factory rejects with null are dropped, so the list can end
                    // up shorter than adList.
                    adsResponses = new ArrayList<>();
                    for (KsFeedAd ksFeedAd1 : adList) {
                        ksFeedAd1.setVideoSoundEnable(videoVoiceOn);
                        NativeAdsResponse nativeAdsResponse = NativeAdsResponse.createKsFeedResponse(context,
                                ksFeedAd1,
                                adItem);
                        if (nativeAdsResponse == null) {
                            continue;
                        }
                        adsResponses.add(nativeAdsResponse);
                    }
                    // The load is tracked before the loadCompleted check, so a late answer is
                    // still counted even though no success is reported. responseCount passed to
                    // onAdsLoaded is the configured ad count, not the size of the list.
                    AdEventTracker.getInstance().trackLoaded(adItem);
                    if (loadCompleted.get()) return;
                    notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, "success");
                    onAdsLoaded(context, adLoadReport, adsResponses, adItem.getAdCount(), adItem, requestCounttIndex);
                }
            });

        } else {
            // With no load manager the failure is reported and returned at once, without going
            // through any SDK callback.
            String errCode = "getLoadManager fail";
            reportResult(adLoadReport, adItem, errCode);
            onAdLoadFailed(adLoadReport, errCode);
        }
    }

    /**
     * Same flow as loadKsFeedAd but using loadNativeAd. Here the count is computed before the
     * manager check and uses the same cap of 5 and the same batch rule.
     */
    public void loadKsNativeAd(Context context, final AdDataModel.AdItem adItem, final AdLoadReport adLoadReport, boolean changeableRequestCount,
                               final int requestCountIndex) {
        if (context == null) {
            return;
        }
        AdEventTracker.getInstance().trackRequest(adItem);
        final KsLoadManager ksManager = KsAdSDK.getLoadManager();
        int fNSize = 1;
        if (changeableRequestCount) {
            fNSize = Math.min(adItem.getAdCount(), 5);
            if (!batchLoadEnabled) {
                fNSize = 1;
            }
        } else {
            fNSize = Math.min(requestAdCount, 5);
        }
        if (ksManager != null) {
            // As in the feed path, the slot id must parse as a long and the bid token is attached
            // only when present.
            KsScene scene = new KsScene.Builder(Long.parseLong(adItem.getSlotId()))
                    .adNum(fNSize).build();
            if (!TextUtils.isEmpty(adItem.getBidToken())) {
                scene.setBidResponse(adItem.getBidToken());
            }
            ksManager.loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
                @Override
                public void onError(int i, String s) {
                    // The SDK error code and message are concatenated, so code 40003 with message
                    // "no ad" yields "onError: 40003no ad" in the report.
                    cancelTimeout();
                    AdEventTracker.getInstance().trackError(adItem, "40000", "onError: " + i + s);
                    if (loadCompleted.get()) {
                        return;
                    }
                    Log.i("KS NativeExpressAd onError 请求失败" + s);
                    String errCode = "onError: " + i + s;
                    notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, errCode);
                    onAdLoadFailed(adLoadReport, errCode);
                }

                @Override
                public void onNativeAdLoad(List<KsNativeAd> list) {
                    cancelTimeout();
                    // No fill is judged on the first element, because the bidding step below reads
                    // its price.
                    if (list == null || list.size() == 0 || list.get(0) == null) {
                        AdEventTracker.getInstance().trackError(adItem, "40000", "onNativeAdLoad adList null");
                        if (loadCompleted.get()) {
                            return;
                        }
                        String errCise = "onNativeAdLoad adList null";
                        notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, errCise);
                        onAdLoadFailed(adLoadReport, errCise);
                        return;
                    }
                    KsNativeAd ksNativeAd = list.get(0);
                    // The bid strategy rule is the same as in the feed path: bid mode 1 with more
                    // than one ad network in the group.
                    if (ksNativeAd != null && adItem.getGroupConfig() != null && adItem.getBidMode() == 1 && adItem.getGroupConfig().getAdnCount() > 1) {
                        adItem.setBidStrategy(3);
                    }
                    if (ksNativeAd != null && ksNativeAd.getECPM() > 0) {
                        adItem.setEcpm(ksNativeAd.getECPM() / 100.0F);
                    }
                    // Same bidding test as the feed path. A price below the highest price or below
                    // the floor fails; a price at or above both marks the item as won and sets the
                    // ad's bid eCPM.
                    if (adItem.getPriceMode() == 2 && adItem.getBidMode() == 1) {
                        // 竟拍广告处理
                        if (ksNativeAd != null) {
                            adItem.setEcpm(ksNativeAd.getECPM() / 100.0F);
                            if (ksNativeAd.getECPM() / 100.0F < adItem.getHighestPrice() || ksNativeAd.getECPM() / 100.0F < adItem.getFloorPrice()) {
                                String ecmpErorMsg = "Bidding failure";
                                if (ksNativeAd.getECPM() / 100.0F < adItem.getFloorPrice())
                                    ecmpErorMsg = ecmpErorMsg + " :竞价价格小于最低价";
                                Log.i("KS NativeAd onADLoaded" + ecmpErorMsg);
                                AdEventTracker.getInstance().trackLoaded(adItem);
                                notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, ecmpErorMsg);
                                onAdLoadFailed(adLoadReport, ecmpErorMsg);
                                return;
                            } else {
                                ksNativeAd.setBidEcpm(ksNativeAd.getECPM());
                                adItem.setBidWon(true);
                            }
                        }
                    }
                    if (list.isEmpty()) {
                        String errStr = "onNativeAdLoad adList null";
                        AdEventTracker.getInstance().trackError(adItem, "40000", errStr);
                        notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, errStr);
                        onAdLoadFailed(adLoadReport, errStr);
                        return;
                    }

                    // The load is tracked before the responses are built, unlike the feed path,
                    // which tracks after building.
                    AdEventTracker.getInstance().trackLoaded(adItem);
                    adsResponses = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // A new play config is built for each ad with sound set by
                        // videoSoundEnable and auto-start on mobile data turned off, then passed
                        // to the response factory together with that ad.
                        KsAdVideoPlayConfig adVideoPlayConfig = new KsAdVideoPlayConfig.Builder()
                                .videoSoundEnable(videoVoiceOn)//有声播放
                                .dataFlowAutoStart(false)//非wifi环境不自动播放
                                .build();
                        NativeAdsResponse ksNativeResponse = NativeAdsResponse.createKsNativeResponse(context,
                                list.get(i), adVideoPlayConfig, adItem);
                        if (ksNativeResponse == null) {
                            continue;
                        }
                        adsResponses.add(ksNativeResponse);
                    }

                    Log.i("KS NativeAd onADLoaded 请求成功" + " ecpm:" + adItem.getEcpm());
                    // After a timeout the responses are built but discarded, and neither the
                    // report nor onAdsLoaded is touched.
                    if (loadCompleted.get()) return;
                    notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, "success");
                    onAdsLoaded(context, adLoadReport, adsResponses, adItem.getAdCount(), adItem, requestCountIndex);
                }
            });
        } else {
            String errCode = "getLoadManager fail";
            reportResult(adLoadReport, adItem, errCode);
            onAdLoadFailed(adLoadReport, errCode);
        }
    }

    // 快手Draw信息流广告处理
    public void loadKsDrawAd(Context context, final AdDataModel.AdItem adItem, final AdLoadReport adLoadReport, boolean changeableRequestCount,
                             final int requestCountIndex) {
        // Draw ads use the same count rule, capped at 5 with batch loading able to force 1, and
        // the same numeric slot id requirement as the other Ks paths.
        if (context == null) {
            return;
        }
        AdEventTracker.getInstance().trackRequest(adItem);
        final KsLoadManager ksManager = KsAdSDK.getLoadManager();
        if (ksManager != null) {
            int drawCount = 1;
            if (changeableRequestCount) {
                drawCount = Math.min(adItem.getAdCount(), 5);
                if (!batchLoadEnabled) {
                    drawCount = 1;
                }
            } else {
                drawCount = Math.min(requestAdCount, 5);
            }
            KsScene scene = new KsScene.Builder(Long.parseLong(adItem.getSlotId())).adNum(drawCount).build();
            if (!TextUtils.isEmpty(adItem.getBidToken())) {
                scene.setBidResponse(adItem.getBidToken());
            }
            ksManager.loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
                @Override
                public void onDrawAdLoad(List<KsDrawAd> adList) {
                    // The empty-list message reuses the feed wording, so a draw no-fill is
                    // reported as "onFeedAdLoad adList null".
                    cancelTimeout();
                    if (adList == null || adList.size() == 0 || adList.get(0) == null) {
                        AdEventTracker.getInstance().trackError(adItem, "40000", "onFeedAdLoad adList null");
                        if (loadCompleted.get()) {
                            return;
                        }
                        String errCode = "onFeedAdLoad adList null";
                        notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, errCode);
                        onAdLoadFailed(adLoadReport, errCode);
                        return;
                    }
                    KsDrawAd ksDrawAd = adList.get(0);
                    // Strategy and eCPM are taken from the first draw ad, the same way as in the
                    // Ks feed path.
                    if (ksDrawAd != null && adItem.getGroupConfig() != null && adItem.getBidMode() == 1 && adItem.getGroupConfig().getAdnCount() > 1) {
                        adItem.setBidStrategy(3);
                    }
                    if (ksDrawAd != null && ksDrawAd.getECPM() > 0) {
                        adItem.setEcpm(ksDrawAd.getECPM() / 100.0F);
                    }
                    // Bidding branch: 1250 becomes 12.5 and is compared with the highest price and
                    // the floor; on a win the raw eCPM is written back with setBidEcpm.
                    if (adItem.getPriceMode() == 2 && adItem.getBidMode() == 1) {
                        // 竟拍广告处理
                        if (ksDrawAd != null) {
                            adItem.setEcpm(ksDrawAd.getECPM() / 100.0F);
                            if (ksDrawAd.getECPM() / 100.0F < adItem.getHighestPrice() || ksDrawAd.getECPM() / 100.0F < adItem.getFloorPrice()) {
                                String ecmpErorMsg = "Bidding failure";
                                if (ksDrawAd.getECPM() / 100 < adItem.getFloorPrice()) ecmpErorMsg = ecmpErorMsg + " :竞价价格小于最低价";
                                Log.i("KS NativeExpressAd onADLoaded: " + ecmpErorMsg);
                                AdEventTracker.getInstance().trackLoaded(adItem);
                                notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, ecmpErorMsg);
                                onAdLoadFailed(adLoadReport, ecmpErorMsg);
                                return;
                            } else {
                                ksDrawAd.setBidEcpm(ksDrawAd.getECPM());
                                adItem.setBidWon(true);
                            }
                        }
                    }
                    Log.i("KS NativeExpressAd onADLoaded 请求成功" + adItem.getEcpm());
                    adsResponses = new ArrayList<>();
                    // Draw ads get no sound setting here, unlike feed ads; each one is passed
                    // straight to the draw response factory.
                    for (KsDrawAd ksDrawAd1 : adList) {
                        NativeAdsResponse nativeAdsResponse = NativeAdsResponse.createKsDrawResponse(context, ksDrawAd1, adItem);
                        if (nativeAdsResponse == null) {
                            continue;
                        }
                        adsResponses.add(nativeAdsResponse);
                    }
                    AdEventTracker.getInstance().trackLoaded(adItem);
                    if (loadCompleted.get()) return;
                    notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, "success");
                    onAdsLoaded(context, adLoadReport, adsResponses, adItem.getAdCount(), adItem, requestCountIndex);
                }

                @Override
                public void onError(int code, String msg) {
                    // The error handling matches the other Ks callbacks: cancel the timer, track
                    // the error, then stop if the timeout already fired.
                    cancelTimeout();
                    AdEventTracker.getInstance().trackError(adItem, "40000", "onError: " + code + msg);
                    if (loadCompleted.get()) {
                        return;
                    }
                    Log.i("KS NativeExpressAd onError 请求失败");
                    String errLog = "onError: " + code + msg;
                    notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, errLog);
                    onAdLoadFailed(adLoadReport, errLog);
                }
            });
        } else {
            String errCode = "getLoadManager fail";
            reportResult(adLoadReport, adItem, errCode);
            onAdLoadFailed(adLoadReport, errCode);
        }
    }

    //////////////////
    // 头条信息流及模版渲染
    public void loadTtFeedAd(Context context, AdDataModel.AdItem adItem, final AdLoadReport
            adLoadReport, boolean changeableRequestCount, final int requestCounttIndex) {
        // Returns silently for a null context. An ad native is created from the TT ad manager on
        // every call.
        if (context == null) {
            return;
        }
        AdEventTracker.getInstance().trackRequest(adItem);
        final TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // The cap is 10 here. Configurable counts use min(adCount, 10), forced to 1 without
        // batching, and otherwise min(requestAdCount, 10). For example, adCount 12 requests 10.
        int ttFeedCount = 1;
        if (changeableRequestCount) {
            ttFeedCount = Math.min(adItem.getAdCount(), 10);
            if (!batchLoadEnabled) {
                ttFeedCount = 1;
            }
        } else {
            ttFeedCount = Math.min(requestAdCount, 10);
        }
        // The accepted image size is in pixels: dp times density, truncated. For example, 360 by
        // 200 dp at density 3.0 gives 1080 by 600 px. Because heightDp can be 0, the requested
        // height can be 0 pixels.
        DisplayMetrics displayMetrics = DeviceInfoUtil.getDisplayMetrics(context);
        ttAdNative.loadFeedAd(new AdSlot.Builder()
                .setCodeId(adItem.getSlotId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize((int) (widthDp * displayMetrics.density), (int) (heightDp * displayMetrics.density))
                .setAdCount(ttFeedCount)
                .setUserID("")
                .setOrientation(1)
                .setMediaExtra("")
                .build(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                cancelTimeout();
                Log.i("ttAdNative onError:请求失败" + " code--" + i + "--message--" + s);
                AdEventTracker.getInstance().trackError(adItem, "40000", "onError: " + i + s);
                if (loadCompleted.get()) {
                    return;
                }
                String erorMsg = "onError: " + i + s;
                notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, erorMsg);
                onAdLoadFailed(adLoadReport, erorMsg);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // Any throwable inside the load handling, including a NumberFormatException from
                // parsing the eCPM string, ends in onAdLoadFailed with "onFeedAdLoad: ads null".
                // In that case no report is written.
                try {
                    cancelTimeout();
                    if (list == null || list.isEmpty() || list.get(0) == null) {
                        String err = "onFeedAdLoad: ads null";
                        AdEventTracker.getInstance().trackError(adItem, "40000", err);
                        if (loadCompleted.get()) {
                            return;
                        }
                        notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, err);
                        onAdLoadFailed(adLoadReport, err);
                        return;
                    }
                    // For bid mode 1 across several ad networks, the eCPM comes from the mediation
                    // manager's best eCPM string. For example, "850" becomes 8.5.
                    if (list.get(0) != null
                            && adItem.getGroupConfig() != null
                            && adItem.getBidMode() == 1 && adItem.getGroupConfig().getAdnCount() > 1) {
                        adItem.setBidStrategy(3);
                        adItem.setEcpm(Float.parseFloat(list.get(0).getMediationManager().getBestEcpm().getEcpm()) / 100);
                    }
                    // An empty best eCPM string is treated as 0, so the bid fails against any
                    // positive highest price or floor. A parsable string is divided by 100 and
                    // also stored on the item.
                    if (adItem.getPriceMode() == 2 && adItem.getBidMode() == 1) {
                        // 竟拍广告处理
                        if (list.get(0) != null) {
                            float ecpm;
                            if (!TextUtils.isEmpty(list.get(0).getMediationManager().getBestEcpm().getEcpm())) {
                                ecpm = Float.parseFloat(list.get(0).getMediationManager().getBestEcpm().getEcpm());
                                adItem.setEcpm(ecpm / 100);
                            } else {
                                ecpm = 0.0f;
                            }
                            if (ecpm / 100 < adItem.getHighestPrice() || ecpm / 100 < adItem.getFloorPrice()) {
                                String ecmpErorMsg = "Bidding failure";
                                if (ecpm / 100 < adItem.getFloorPrice())
                                    ecmpErorMsg = ecmpErorMsg + " :竞价价格小于最低价";
                                // The log tag reads GDT even though this is the TT feed path, so
                                // searches in the logs must use that tag.
                                Log.i("GDT NativeSelfRenderAD onADLoaded" + ecmpErorMsg);
                                AdEventTracker.getInstance().trackLoaded(adItem);
                                notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, ecmpErorMsg);
                                onAdLoadFailed(adLoadReport, ecmpErorMsg);
                                return;
                            } else {
                                adItem.setBidWon(true);
                            }
                        }
                    }
                    if (list.isEmpty()) {
                        AdEventTracker.getInstance().trackError(adItem, "40000", "onADLoaded: list null");
                        String erroi = "onFeedAdLoad: ads null";
                        notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, erroi);
                        onAdLoadFailed(adLoadReport, erroi);
                        return;
                    }

                    adsResponses = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        TTFeedAd ttFeedAd = list.get(i);
                        if (ttFeedAd == null) {
                            continue;
                        }
                        // The video listener is attached before the response is built. For
                        // non-video image modes attachVideoListener leaves the ad unchanged.
                        attachVideoListener(context, ttFeedAd);//添加listener监听
                        NativeAdsResponse ttNativeResponse = NativeAdsResponse.createTtFeedResponse(context, ttFeedAd, adItem);
                        if (ttNativeResponse == null) {
                            continue;
                        }
                        // Download-type ads receive the Activity only when the context is an
                        // Activity. An application context leaves the SDK's default download
                        // handling in place.
                        if (ttFeedAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD && context instanceof Activity) {
                            // 处理下载弹窗
                            ttFeedAd.setActivityForDownloadApp((Activity) context);
                        }
                        adsResponses.add(ttNativeResponse);
                    }
                    AdEventTracker.getInstance().trackLoaded(adItem);
                    Log.i("ttAdNative onFeedAdLoad: 请求成功" + adItem.getEcpm());
                    if (loadCompleted.get()) return;
                    notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, "success");
                    // As in the other paths, responseCount passed to onAdsLoaded is the configured
                    // ad count, and requestCounttIndex identifies the batch sub-request.
                    onAdsLoaded(context, adLoadReport, adsResponses, adItem.getAdCount(), adItem, requestCounttIndex);
                } catch (Throwable e) {
                    String err = "onFeedAdLoad: ads null";
                    onAdLoadFailed(adLoadReport, err);
                }
            }
        });
    }



    /**
     * Unlike the other paths, this one has no null-context check. It logs, tracks the request, and
     * passes this loader together with all arguments to an IFlyNativeLoadTask run through
     * AsyncTaskRunner; changeableRequestCount is not passed on.
     */
    public void loadIFlyNativeAd(Context context, final AdDataModel.AdItem adItem, final AdLoadReport
            loadReport, boolean changeableRequestCount, final int requestCountIndex) {
        Log.i("IFly loadIFlyNativeAd 开始请求 " + adItem.getSlotId());
        AdEventTracker.getInstance().trackRequest(adItem);
        AsyncTaskRunner.execute(new IFlyNativeLoadTask(this, context, adItem, loadReport, requestCountIndex));
    }


    /**
     * Builds a CNativeVideoAd sized in dp, stores it in nativeVideoAd, and attaches a
     * CloudVideoLoadListener that holds this loader, the report, the item and the batch index.
     * Shake settings come from the item and the sound setting from videoVoiceOn.
     */
    public void loadCloudVideoAd(Context context, AdDataModel.AdItem adItem, final AdLoadReport
           loadReport, boolean changeableRequestCount, final int requestCountIndex) {
        if (context == null) return;
        AdEventTracker.getInstance().trackRequest(adItem);
        nativeVideoAd = new CNativeVideoAd(context, adItem.getSlotId(), widthDp, heightDp);
        nativeVideoAd.setListener(new CloudVideoLoadListener(this, loadReport, adItem, context, requestCountIndex));
        nativeVideoAd.setShakeEnable(adItem.isShakeEnable());
        nativeVideoAd.setShakeLevel(adItem.getShakeLevel());
        nativeVideoAd.setVoiceOn(videoVoiceOn);
    }


    // 广点通自渲染广告
    public void loadGdtUnifiedAd(Context cont, final AdDataModel.AdItem adItem, final AdLoadReport adLoadReport, boolean changeableRequestCount,
                                 final int requestCountIndex) {
        if (cont == null) {
            return;
        }
        AdEventTracker.getInstance().trackRequest(adItem);
        // The listener is built first because both NativeUnifiedAD constructors below take it.
        NativeADUnifiedListener unifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                cancelTimeout();
                // On no fill the report records "onADLoaded: list null", while the subclass is
                // told "onFeedAdLoad: ads null".
                if (list == null || list.size() == 0 || list.get(0) == null) {
                    String err = "onADLoaded: list null";
                    AdEventTracker.getInstance().trackError(adItem, "40000", err);
                    if (loadCompleted.get()) {
                        return;
                    }
                    notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, err);
                    onAdLoadFailed(adLoadReport, "onFeedAdLoad: ads null");
                } else {
                    NativeUnifiedADData adData = list.get(0);
                    if (adData != null && adItem.getGroupConfig() != null && adItem.getBidMode() == 1 && adItem.getGroupConfig().getAdnCount() > 1) {
                        adItem.setBidStrategy(3);
                    }
                    // The first ad's eCPM is stored whatever its value, so 0 overwrites any
                    // earlier item eCPM with 0.0.
                    if (adData != null) {
                        adItem.setEcpm(adData.getECPM() / 100.0F);
                    }
                    // Bidding branch. A price below the highest price or the floor sends a loss
                    // notification and fails. Otherwise the item is marked won and the network
                    // receives a win notification with the raw eCPM.
                    if (adItem.getPriceMode() == 2 && adItem.getBidMode() == 1) {
                        // 竟拍广告处理
                        if (adData != null) {
                            if (adData.getECPM() / 100.0F < adItem.getHighestPrice() || adData.getECPM() / 100.0F < adItem.getFloorPrice()) {
                                String ecmpErorMsg = "Bidding failure";
                                if (adData.getECPM() / 100.0f < adItem.getFloorPrice())
                                    ecmpErorMsg = ecmpErorMsg + " :竞价价格小于最低价";
                                Log.i("GDT NativeSelfRenderAD onADLoaded" + ecmpErorMsg);
                                // On a lost bid, the network is told the loss together with this
                                // item's eCPM in cents, using reason 1.
                                adData.sendLossNotification((int) (adItem.getEcpm() * 100), 1, "WinAdnID");
                                AdEventTracker.getInstance().trackLoaded(adItem);
                                notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, ecmpErorMsg);
                                onAdLoadFailed(adLoadReport, ecmpErorMsg);
                                return;
                            } else {
                                adItem.setBidWon(true);
                                adData.sendWinNotification(adData.getECPM());
                            }
                        }
                    }
                    if (adData != null) {
                        // Every non-null first ad has its raw eCPM set as its bid eCPM, whether or
                        // not bidding is on.
                        adData.setBidECPM(adData.getECPM());
                    }
                    // When the request is not marked native, a first ad whose pattern type is 2
                    // fails the whole batch; the error text names the video media type as
                    // unsupported.
                    if (!requestConfig.isNativeAd() && list.get(0).getAdPatternType() == 2) {
                        String errStr = "onFeedAdLoad: ads null，NativeInterstialAd does not support NATIVE_AD_MEDIA_TYPE_VIDEO type";
                        AdEventTracker.getInstance().trackError(adItem, "40000", errStr);
                        notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, errStr);
                        onAdLoadFailed(adLoadReport, errStr);
                        return;
                    }
                    // Duplicates are removed in place before the emptiness check, so what is left
                    // decides whether the load succeeds.
                    removeDuplicates(list);  //去重处理
                    if (list.isEmpty()) {
                        AdEventTracker.getInstance().trackError(adItem, "40000", "onADLoaded: list null");
                        String errStr = "onFeedAdLoad: ads null";
                        notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, errStr);
                        onAdLoadFailed(adLoadReport, errStr);
                        return;
                    }
                    AdEventTracker.getInstance().trackLoaded(adItem);
                    // Auto-play option mapping: NEVER keeps 2, WIFI gives 0, and any other policy,
                    // including ALWAYS, gives 1.
                    int videoOption = 2;
                    switch (videoAutoPlayPolicy) {
                        case NEVER:
                            break;
                        case WIFI:
                            videoOption = 0;
                            break;
                        default:
                            videoOption = 1;
                            break;
                    }
                    Log.i("GDT NativeSelfRenderAD onADLoaded 请求成功" + " ecpm:" + adItem.getEcpm());
                    // Auto-play is muted when sound is off. The progress bar and user control are
                    // turned off, and the detail page follows the value copied from the request
                    // config.
                    final VideoOption gdtVideoOption = new VideoOption.Builder()
                            .setAutoPlayMuted(!videoVoiceOn)
                            .setAutoPlayPolicy(videoOption)
                            .setNeedProgressBar(false)
                            .setEnableUserControl(false)
                            .setEnableDetailPage(isAdDetailPageEnabled(BaseNativeAdLoader.this))
                            .build();
                    // Building the responses and reporting are handed to buildGdtUnifiedResponses
                    // through the static forwarder; this callback adds nothing after the call.
                    dispatchGdtUnifiedAds(BaseNativeAdLoader.this, cont, list, adItem, adLoadReport, gdtVideoOption, requestCountIndex);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                cancelTimeout();
                Log.i("GDT SelfRender onNoAD 请求失败" + adError.getErrorMsg());
                AdEventTracker.getInstance().trackError(adItem, "40000", "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg());
                if (loadCompleted.get()) {
                    return;
                }
                String errLog = "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg();
                notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, errLog);
                onAdLoadFailed(adLoadReport, errLog);
            }

        };
        // The three-argument constructor is used when there is no bid token; otherwise the token
        // is passed as a fourth argument.
        final NativeUnifiedAD gdtSelfAd = TextUtils.isEmpty(adItem.getBidToken())
                ? new NativeUnifiedAD(cont, adItem.getSlotId(), unifiedListener)
                : new NativeUnifiedAD(cont, adItem.getSlotId(), unifiedListener, adItem.getBidToken());
        // The same count rule as TT with a cap of 10: min(adCount, 10) or 1 without batching, or
        // min(requestAdCount, 10).
        int adCount = 1;
        if (changeableRequestCount) {
            adCount = Math.min(adItem.getAdCount(), 10);
            if (!batchLoadEnabled) {
                adCount = 1;
            }
        } else {
            adCount = Math.min(requestAdCount, 10);
        }
        gdtSelfAd.loadData(adCount);
    }

    /**
     * Removes later entries that equalsAdData reports as equal to an earlier one, keeping the
     * first occurrence. Null, empty and lists longer than 10 are left unchanged. For example, [A,
     * B, A2] where A equals A2 becomes [A, B].
     */
    public final void removeDuplicates(List<NativeUnifiedADData> unifiedADDataList) {
        if (unifiedADDataList == null) {
            return;
        }
        int len = unifiedADDataList.size();
        if(len == 0 || len > 10){
            return;
        }
        for(int i=0;i<len;i++){
            NativeUnifiedADData unifiedADDataItem = unifiedADDataList.get(i);
            // j is advanced only when nothing is removed, because remove shifts the next element
            // into index j and len shrinks by one to match.
            for(int j=i+1;j<len;){
                NativeUnifiedADData subItem = unifiedADDataList.get(j);
                if(unifiedADDataItem.equalsAdData(subItem)){// 广告重复
                    unifiedADDataList.remove(j);
                    len--;
                } else {
                    j++;
                }
            }
        }
    }

    /**
     * Static forwarder to removeDuplicates for code that holds only a loader reference.
     */
    public static void removeDuplicateAds(BaseNativeAdLoader baseNativeAdLoader, List<NativeUnifiedADData> unifiedADDataList) {
        baseNativeAdLoader.removeDuplicates(unifiedADDataList);
    }

    // 处理gdt广告构建
    public static void dispatchGdtUnifiedAds(BaseNativeAdLoader baseNativeAdLoader, Context context, List<NativeUnifiedADData> adDataList, AdDataModel.AdItem adnItem,
                                             AdLoadReport loadReport, VideoOption videoOption, int requestCountIndex) {
        // Static forwarder used by the GDT unified callback to build the responses on the given
        // loader.
        baseNativeAdLoader.buildGdtUnifiedResponses(context, adDataList, adnItem, loadReport, videoOption, requestCountIndex);
    }

    /**
     * A null context returns with no report and no callback. Each non-null ad can receive the
     * shared download-confirm listener when the config asks for it. Responses from the factory get
     * dismiss-listener mode 1 and are added to a new adsResponses list.
     */
    public final void buildGdtUnifiedResponses(Context context, List<NativeUnifiedADData> adDataList, AdDataModel.AdItem adnItem,
                                               AdLoadReport loadReport, VideoOption videoOption, int requestCountIndex) {
        if (context == null) {
            return;
        }
        adsResponses = new ArrayList<>();
        if (adDataList != null) {
            for (NativeUnifiedADData adDataItem : adDataList) {
                if (adDataItem == null) continue;
                if (requestConfig.isShowDownloadConfirmDialog()) {
                    adDataItem.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
                Log.i("GDT NativeSelfRenderAd ECPM: " + adDataItem.getECPMLevel());
                NativeAdsResponse gdtResponse = NativeAdsResponse.createGdtUnifiedResponse(context,
                        requestConfig,
                        adDataItem,
                        videoOption,
                        adnItem);
                if (gdtResponse == null) {
                    continue;
                }
                gdtResponse.setGDTDownloadConfirmDialogDismissListener(1);
                adsResponses.add(gdtResponse);
            }
        }
        // If every ad was null or rejected, the failure is reported, which is skipped after a
        // timeout, and onAdLoadFailed is called either way. Success returns early after a timeout.
        if (adsResponses.isEmpty()) {
            reportResult(loadReport, adnItem, "onFeedAdLoad: ads null");
            onAdLoadFailed(loadReport, "onFeedAdLoad: ads null");
        } else {
            if (loadCompleted.get()) return;
            reportResult(loadReport, adnItem, "success");
            onAdsLoaded(context, loadReport, adsResponses, adnItem.getAdCount(), adnItem, requestCountIndex);
        }
    }


    /**
     * Static forwarder to reportResult. The loadCompleted gate still applies inside that method.
     */
    public static void notifyResult(BaseNativeAdLoader baseNativeAdLoader, AdLoadReport loadReport, AdDataModel.AdItem adItem, String result) {
        baseNativeAdLoader.reportResult(loadReport, adItem, result);
    }

    /**
     * Checks loadCompleted once and then both reports and fails, so after a timeout neither the
     * report nor the failure callback is touched. The Tanx and Qm paths use it.
     */
    public final void notifyFailure(AdDataModel.AdItem adItem, AdLoadReport loadReport, String result) {
        if (loadCompleted.get()) {
            return;
        }
        reportResult(loadReport, adItem, result);
        onAdLoadFailed(loadReport, result);
    }

    /**
     * Static forwarder to notifyFailure, used from the Tanx bidding lambdas.
     */
    public static void dispatchFailure(BaseNativeAdLoader baseNativeAdLoader, AdDataModel.AdItem adItem, AdLoadReport loadReport, String result) {
        baseNativeAdLoader.notifyFailure(adItem, loadReport, result);
    }

    /**
     * Static accessor for the detail-page flag that the constructor copied; the GDT unified
     * VideoOption reads it.
     */
    public static boolean isAdDetailPageEnabled(BaseNativeAdLoader baseNativeAdLoader) {
        return baseNativeAdLoader.adDetailPageEnabled;
    }

    public static List<NativeAdsResponse> getAdsResponses(BaseNativeAdLoader baseNativeAdLoader) {
        return baseNativeAdLoader.adsResponses;
    }

    /**
     * Replaces the loader's list and returns the same reference, so a caller can assign and use it
     * in one expression.
     */
    public static List<NativeAdsResponse> setAdsResponses(BaseNativeAdLoader baseNativeAdLoader, List<NativeAdsResponse> responses) {
        baseNativeAdLoader.adsResponses = responses;
        return responses;
    }

    /**
     * Static accessor for the auto-play policy copied from the config in the constructor.
     */
    public static AdRequestConfig.VideoAutoPlayPolicy getVideoAutoPlayPolicy(BaseNativeAdLoader baseNativeAdLoader) {
        return baseNativeAdLoader.videoAutoPlayPolicy;
    }


    // 广点通模版广告
    public void loadGdtExpressAd(Context context, final AdDataModel.AdItem adItem, final AdLoadReport adLoadReport, boolean changeableRequestCount,
                                 final int requestCountIndex) {
        if (context == null) {
            return;
        }
        // This local list, not the adsResponses field, collects the responses for this path. A new
        // list is made for each call, and getAdsResponses does not see it.
        final List<NativeAdsResponse> adsResponses = new ArrayList<>();
        AdEventTracker.getInstance().trackRequest(adItem);
        // This one-element array lets the anonymous listener keep the response most recently built
        // in onADLoaded. The render, exposure, click and close callbacks forward to that response
        // whichever view they report. For example, with two views both sets of callbacks reach the
        // second response.
        final NativeAdsResponse[] gdtResponse = new NativeAdsResponse[1];
        NativeExpressAD.NativeExpressADListener expressAdListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                cancelTimeout();
                Log.i("GDT NativeExpressAD onNoAD 请求失败" + adError.getErrorCode() + adError.getErrorMsg());
                AdEventTracker.getInstance().trackError(adItem, "40000", "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg());
                if (loadCompleted.get()) {
                    return;
                }
                String errLog = "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg();
                notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, errLog);
                onAdLoadFailed(adLoadReport, errLog);
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                cancelTimeout();
                // The no-fill check and the error handling match the unified path, except that the
                // report and the failure callback both use "GDT onADLoaded: list null".
                if (adList == null || adList.size() == 0 || adList.get(0) == null) {
                    Log.i("GDT onADLoaded: list null 请求失败");
                    AdEventTracker.getInstance().trackError(adItem, "40000", "GDT onADLoaded: list null");
                    if (loadCompleted.get()) {
                        return;
                    }
                    String errLog = "GDT onADLoaded: list null";
                    notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, errLog);
                    onAdLoadFailed(adLoadReport, errLog);
                } else {
                    NativeExpressADView tmpView = adList.get(0);
                    if (tmpView != null && adItem.getGroupConfig() != null && adItem.getBidMode() == 1 && adItem.getGroupConfig().getAdnCount() > 1) {
                        adItem.setBidStrategy(3);
                    }
                    if (tmpView != null) {
                        adItem.setEcpm(tmpView.getECPM() / 100.0F);
                    }
                    // Bidding test as in the unified path. A loss sends a loss notification with
                    // the item's eCPM in cents and fails; a win sends a win notification with the
                    // view's raw eCPM.
                    if (adItem.getPriceMode() == 2 && adItem.getBidMode() == 1) {
                        // 竟拍广告处理
                        if (tmpView != null) {
                            adItem.setEcpm(tmpView.getECPM() / 100.0F);
                            if (tmpView.getECPM() / 100.0F < adItem.getHighestPrice() || tmpView.getECPM() / 100.0F < adItem.getFloorPrice()) {
                                String ecmpErorMsg = "Bidding failure";
                                if (tmpView.getECPM() / 100.0f < adItem.getFloorPrice())
                                    ecmpErorMsg = ecmpErorMsg + " :竞价价格小于最低价";
                                Log.i("GDT onADLoaded: " + ecmpErorMsg);
                                // The loss notice carries this item's eCPM in cents, with reason 1.
                                tmpView.sendLossNotification((int) (adItem.getEcpm() * 100), 1, "WinAdnID");
                                AdEventTracker.getInstance().trackLoaded(adItem);
                                notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, ecmpErorMsg);
                                onAdLoadFailed(adLoadReport, ecmpErorMsg);
                                return;
                            } else {
                                adItem.setBidWon(true);
                                tmpView.sendWinNotification(tmpView.getECPM());
                            }
                        }
                    }
                    if (tmpView != null) {
                        tmpView.setBidECPM(tmpView.getECPM());
                    }
                    if (adList.isEmpty()) {
                        AdEventTracker.getInstance().trackError(adItem, "40000", "onADLoaded: list null");
                        String errCode = "onADLoaded: list null";
                        notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, errCode);
                        onAdLoadFailed(adLoadReport, "onFeedAdLoad: ads null");
                        return;
                    }

                    Log.i("GDT NativeExpressAD onADLoaded 请求成功" + adItem.getEcpm());
                    // Each non-null view gets the download-confirm listener if configured. A
                    // response built from it goes into gdtResponse[0] and the local list with
                    // dismiss-listener mode 0.
                    for (NativeExpressADView adView : adList) {
                        if (adView == null) continue;
                        if (requestConfig.isShowDownloadConfirmDialog()) {
                            adView.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                        }
                        gdtResponse[0] = NativeAdsResponse.createGdtExpressResponse(context,
                                requestConfig,
                                adView,
                                adItem);
                        if (gdtResponse[0] == null) {
                            continue;
                        }
                        gdtResponse[0].setGDTDownloadConfirmDialogDismissListener(0);
                        adsResponses.add(gdtResponse[0]);
                    }
                    AdEventTracker.getInstance().trackLoaded(adItem);
                    if (loadCompleted.get()) return;
                    notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, "success");
                    onAdsLoaded(context, adLoadReport, adsResponses, adItem.getAdCount(), adItem, requestCountIndex);
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                // Forwards the render result to the response in gdtResponse[0]. If onADLoaded
                // never built a response, that slot is still null.
                gdtResponse[0].onRenderSuccess(adView);
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                gdtResponse[0].onRenderFail(adView);
                // After a render failure a loss notification with reason 2 is sent, but only when
                // price mode is 2.
                if (adItem.getPriceMode() == 2) {
                    adView.sendLossNotification((int) (adItem.getEcpm() * 100), 2, "WinAdnID");
                }
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                gdtResponse[0].onADExposure(adView);
                // Exposure forwards to the stored response and then sends a win notification
                // carrying the exposed view's own eCPM.
                adView.sendWinNotification(adView.getECPM());
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                gdtResponse[0].onADClicked(adView);
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                gdtResponse[0].onADClosed(adView);
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Log.i("GDT NativeExpressAD onADLeftApplication");
            }
        };
        // Height 0 becomes ADSize.AUTO_HEIGHT, so the width is fixed in dp and the height follows
        // the creative. The bid token selects the five-argument constructor.
        if (TextUtils.isEmpty(adItem.getBidToken())) {
            expressAd = new NativeExpressAD(context,
                    new ADSize(widthDp, heightDp == 0 ? ADSize.AUTO_HEIGHT : heightDp),
                    adItem.getSlotId(), expressAdListener);
        } else {
            expressAd = new NativeExpressAD(context,
                    new ADSize(widthDp, heightDp == 0 ? ADSize.AUTO_HEIGHT : heightDp),
                    adItem.getSlotId(), expressAdListener, adItem.getBidToken());
        }
        // Same auto-play mapping as the unified path: NEVER 2, WIFI 0, anything else 1. Here it is
        // applied to the whole NativeExpressAD before loading.
        int videoOption = 2;
        switch (videoAutoPlayPolicy) {
            case NEVER:
                break;
            case WIFI:
                videoOption = 0;
                break;
            default:
                videoOption = 1;
                break;
        }
        expressAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(videoOption)
                .setAutoPlayMuted(!videoVoiceOn)
                .build());

        // The count is computed after the ad object exists because loadAD takes it as its
        // argument; it uses the same cap of 10 and the same batch rule.
        int adCount = 1;
        if (changeableRequestCount) {
            adCount = Math.min(adItem.getAdCount(), 10);
            if (!batchLoadEnabled) {
                adCount = 1;
            }
        } else {
            adCount = Math.min(requestAdCount, 10);
        }
        expressAd.loadAD(adCount);
    }

    ////////////////////////////////// gdt end

    // 头条模版广告处理
    public void loadTtExpressAd(Context context, AdDataModel.AdItem adItem, final AdLoadReport
            adLoadReport, boolean changeableRequestCount, final int requestCountIndex) {
        if (context == null) {
            return;
        }
        AdEventTracker.getInstance().trackRequest(adItem);

        // Template ads pass widthDp and heightDp unchanged as the express view size, while the
        // image size is fixed at 640 by 320.
        final TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        Log.i("TT NativeExpressAd setExpressViewAcceptedSize width: " + widthDp + "--height: " + heightDp);
        // Count rule capped at 10, as in the TT feed path: min(adCount, 10), 1 without batching,
        // or min(requestAdCount, 10).
        int ttExpressCount = 1;
        if (changeableRequestCount) {
            ttExpressCount = Math.min(adItem.getAdCount(), 10);
            if (!batchLoadEnabled) {
                ttExpressCount = 1;
            }
        } else {
            ttExpressCount = Math.min(requestAdCount, 10);
        }

        ttAdNative.loadNativeExpressAd(new AdSlot.Builder()
                        .setCodeId(adItem.getSlotId())
                        .setSupportDeepLink(true)
                        .setIsAutoPlay(videoAutoPlayPolicy != AdRequestConfig.VideoAutoPlayPolicy.NEVER)
                        .setAdCount(ttExpressCount)
                        .setExpressViewAcceptedSize(widthDp, heightDp)
                        .setImageAcceptedSize(640, 320)
                        .build(),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        cancelTimeout();
                        Log.i("TT NativeExpressAd onError:请求失败 " + code + message);
                        AdEventTracker.getInstance().trackError(adItem, "40000", "onError: " + code + message);
                        if (loadCompleted.get()) {
                            return;
                        }
                        String errLog = "onError: " + code + message;
                        notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, errLog);
                        onAdLoadFailed(adLoadReport, errLog);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        try {
                            cancelTimeout();
                            if (ads == null || ads.size() == 0 || ads.get(0) == null) {

                                String err = "onNativeExpressAdLoad: ads null";
                                AdEventTracker.getInstance().trackError(adItem, "40000", err);
                                if (loadCompleted.get()) {
                                    return;
                                }
                                notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, err);
                                onAdLoadFailed(adLoadReport, err);
                                return;
                            }
                            if (ads.get(0) != null && adItem.getGroupConfig() != null && adItem.getBidMode() == 1 && adItem.getGroupConfig().getAdnCount() > 1) {
                                adItem.setBidStrategy(3);
                            }
                            // The eCPM is copied only when the mediation manager exists and its
                            // best eCPM string is non-empty. For example, "1200" becomes 12.0.
                            if (ads.get(0) != null && ads.get(0).getMediationManager() != null && !TextUtils.isEmpty(ads.get(0).getMediationManager().getBestEcpm().getEcpm()))
                                adItem.setEcpm(Float.parseFloat(ads.get(0).getMediationManager().getBestEcpm().getEcpm()) / 100);
                            // The load is tracked before the bidding check, so a lost bid here is
                            // still counted as loaded.
                            AdEventTracker.getInstance().trackLoaded(adItem);
                            if (adItem.getPriceMode() == 2 && adItem.getBidMode() == 1) {
                                // 竟拍广告处理
                                if (ads.get(0) != null) {
                                    // An empty eCPM string counts as 0 and fails against any
                                    // positive highest price or floor. A win only sets the won
                                    // flag; this path sends no notification.
                                    float ecpm = !TextUtils.isEmpty(ads.get(0).getMediationManager().getBestEcpm().getEcpm()) ? Float.parseFloat(ads.get(0)
                                            .getMediationManager().getBestEcpm().getEcpm()) : 0.0f;
                                    adItem.setEcpm(ecpm / 100);
                                    if (ecpm / 100 < adItem.getHighestPrice() || ecpm / 100 < adItem.getFloorPrice()) {
                                        String ecmpErorMsg = "Bidding failure";
                                        if (ecpm / 100 < adItem.getFloorPrice())
                                            ecmpErorMsg = ecmpErorMsg + " :竞价价格小于最低价";
                                        Log.i("GDT onADLoaded: " + ecmpErorMsg);
                                        notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, ecmpErorMsg);
                                        onAdLoadFailed(adLoadReport, ecmpErorMsg);
                                        return;
                                    } else {
                                        adItem.setBidWon(true);
                                    }
                                }
                            }
                            Log.i("TT NativeExpressAd onNativeExpressAdLoad 请求成功" + adItem.getEcpm());
                            adsResponses = new ArrayList<>();
                            for (int i = 0; i < ads.size(); i++) {
                                TTNativeExpressAd ttNativeExpressAd = ads.get(i);
                                if (ttNativeExpressAd == null) {
                                    continue;
                                }
                                // Video image modes are allowed to have their playback
                                // interrupted; other modes are left as they are.
                                if (ttNativeExpressAd.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO || ttNativeExpressAd.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL) {
                                    ttNativeExpressAd.setCanInterruptVideoPlay(true);
                                }
                                NativeAdsResponse nativeAdsResponse = NativeAdsResponse.createTtExpressResponse(context, ttNativeExpressAd, adItem);
                                if (nativeAdsResponse != null) {
                                    adsResponses.add(nativeAdsResponse);
                                }
                            }
                            if (loadCompleted.get()) return;
                            notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, "success");
                            onAdsLoaded(context, adLoadReport, adsResponses, adItem.getAdCount(), adItem, requestCountIndex);
                        } catch (Throwable e) {
                            onAdLoadFailed(adLoadReport, e.getMessage());
                        }
                    }
                });
    }

    // 头条Draw信息流广告处理
    public void loadTtDrawFeedAd(Context context, AdDataModel.AdItem adItem, final AdLoadReport
            adLoadReport, boolean changeableRequestCount, final int requestCountIndex) {
        if (context == null) {
            return;
        }
        AdEventTracker.getInstance().trackRequest(adItem);

        // Draw feed ads use the same slot settings as the template path: auto-play unless NEVER,
        // dp express size, a fixed 640 by 320 image size, and a count capped at 10.
        final TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        Log.i("TT NativeExpressAd setExpressViewAcceptedSize width: " + widthDp + "--height: " + heightDp);
        int ttDrawCount = 1;
        if (changeableRequestCount) {
            ttDrawCount = Math.min(adItem.getAdCount(), 10);
            if (!batchLoadEnabled) {
                ttDrawCount = 1;
            }
        } else {
            ttDrawCount = Math.min(requestAdCount, 10);
        }

        ttAdNative.loadDrawFeedAd(new AdSlot.Builder()
                        .setCodeId(adItem.getSlotId())
                        .setSupportDeepLink(true)
                        .setIsAutoPlay(videoAutoPlayPolicy != AdRequestConfig.VideoAutoPlayPolicy.NEVER)
                        .setAdCount(ttDrawCount)
                        .setExpressViewAcceptedSize(widthDp, heightDp)
                        .setImageAcceptedSize(640, 320)
                        .build(),
                new TTAdNative.DrawFeedAdListener() {
                    @Override
                    public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                        try {
                            cancelTimeout();
                            // The no-fill message says onNativeExpressAdLoad even though this is
                            // the draw callback.
                            if (ads == null || ads.size() == 0 || ads.get(0) == null) {
                                String err = "onNativeExpressAdLoad: ads null";
                                AdEventTracker.getInstance().trackError(adItem, "40000", err);
                                if (loadCompleted.get()) {
                                    return;
                                }
                                notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, err);
                                onAdLoadFailed(adLoadReport, err);
                                return;
                            }
                            if (ads.get(0) != null && adItem.getGroupConfig() != null && adItem.getBidMode() == 1 && adItem.getGroupConfig().getAdnCount() > 1) {
                                adItem.setBidStrategy(3);
                            }
                            // The eCPM from the mediation manager is divided by 100 when present,
                            // and the load is tracked before bidding, as in the template path.
                            if (ads.get(0) != null && ads.get(0).getMediationManager() != null && !TextUtils.isEmpty(ads.get(0).getMediationManager().getBestEcpm().getEcpm()))
                                adItem.setEcpm(Float.parseFloat(ads.get(0).getMediationManager().getBestEcpm().getEcpm()) / 100);
                            AdEventTracker.getInstance().trackLoaded(adItem);
                            if (adItem.getPriceMode() == 2 && adItem.getBidMode() == 1) {
                                // 竟拍广告处理
                                if (ads.get(0) != null) {
                                    // Bidding branch: an empty eCPM string becomes 0, and the
                                    // price must be at least the highest price and the floor for
                                    // the bid to be won.
                                    float ecpm = !TextUtils.isEmpty(ads.get(0).getMediationManager().getBestEcpm().getEcpm()) ? Float.parseFloat(ads.get(0)
                                            .getMediationManager().getBestEcpm().getEcpm()) : 0.0f;
                                    adItem.setEcpm(ecpm / 100);
                                    if (ecpm / 100 < adItem.getHighestPrice() || ecpm / 100 < adItem.getFloorPrice()) {
                                        String ecmpErorMsg = "Bidding failure";
                                        if (ecpm / 100 < adItem.getFloorPrice())
                                            ecmpErorMsg = ecmpErorMsg + " :竞价价格小于最低价";
                                        Log.i("GDT onADLoaded: " + ecmpErorMsg);
                                        notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, ecmpErorMsg);
                                        onAdLoadFailed(adLoadReport, ecmpErorMsg);
                                        return;
                                    } else {
                                        adItem.setBidWon(true);
                                    }
                                }
                            }
                            Log.i("TT NativeExpressAd onNativeExpressAdLoad 请求成功" + adItem.getEcpm());
                            adsResponses = new ArrayList<>();
                            for (int i = 0; i < ads.size(); i++) {
                                TTDrawFeedAd ttDrawFeedAd = ads.get(i);
                                if (ttDrawFeedAd == null) {
                                    continue;
                                }
                                // Only video draw ads are marked as interruptible before their
                                // response is built.
                                if (ttDrawFeedAd.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO || ttDrawFeedAd.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL) {
                                    ttDrawFeedAd.setCanInterruptVideoPlay(true);
                                }
                                NativeAdsResponse nativeAdsResponse = NativeAdsResponse.createTtDrawFeedResponse(context, ttDrawFeedAd, adItem);
                                if (nativeAdsResponse != null) {
                                    adsResponses.add(nativeAdsResponse);
                                }
                            }
                            if (loadCompleted.get()) return;
                            notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, "success");
                            onAdsLoaded(context, adLoadReport, adsResponses, adItem.getAdCount(), adItem, requestCountIndex);
                        } catch (Throwable e) {
                            // Any throwable fails with its message and writes no report, as in the
                            // template path.
                            onAdLoadFailed(adLoadReport, e.getMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        cancelTimeout();
                        Log.i("TT NativeExpressAd onError: 请求失败" + code + message);
                        AdEventTracker.getInstance().trackError(adItem, "40000", "onError: " + code + message);
                        if (loadCompleted.get()) {
                            return;
                        }
                        String errLog = "onError: " + code + message;
                        notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, errLog);
                        onAdLoadFailed(adLoadReport, errLog);
                    }
                });
    }

    // 百度信息流自渲染
    public void loadBaiduFeedAd(Context context, AdDataModel.AdItem adItem, final AdLoadReport adLoadReport, boolean changeableRequestCount,
                                final int requestCountIndex) {
        if (context == null) {
            return;
        }
        AdEventTracker.getInstance().trackRequest(adItem);
        // The manager is built on the application context with the slot id; the request parameters
        // come next.
        final BaiduNativeManager baiduNativeManager = new BaiduNativeManager(context.getApplicationContext(),
                adItem.getSlotId());
        // Parameters supplied by the request config win. Only when there are none is a default
        // built, with the download confirm policy taken from confirmDownloadWhenNoWifi.
        RequestParameters requestParameters = requestConfig.getBaiduNativeRequestParameters();
        if (requestParameters == null) {
            requestParameters = new RequestParameters.Builder()
                    .downloadAppConfirmPolicy(confirmDownloadWhenNoWifi ? 1 : 3)
                    .build();
        }

        baiduNativeManager.loadFeedAd(requestParameters,
                new BaiduNativeManager.FeedAdListener() {
                    @Override
                    public void onNativeLoad(List<NativeResponse> list) {
                        cancelTimeout();
                        // No fill reports "Null or empty ad list" but tracks a different message,
                        // so tracking and reports can be matched only by the event, not by the
                        // text.
                        if (list == null || list.size() == 0 || list.get(0) == null) {
                            String notifyInfo = "Null or empty ad list";
                            AdEventTracker.getInstance().trackError(adItem, "40000", "BaiduSDK FeedAd onNativeLoad null");
                            if (loadCompleted.get()) {
                                return;
                            }
                            notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, notifyInfo);
                            onAdLoadFailed(adLoadReport, notifyInfo);
                            return;
                        }
                        NativeResponse nativeResponse = list.get(0);
                        // Strategy 3 also needs a non-empty ECPM level string here, not just bid
                        // mode 1 and several ad networks.
                        if (nativeResponse != null && adItem.getGroupConfig() != null && adItem.getBidMode() == 1 && adItem.getGroupConfig().getAdnCount() > 1
                                && !TextUtils.isEmpty(nativeResponse.getECPMLevel())
                        ) {
                            adItem.setBidStrategy(3);
                        }
                        if (nativeResponse != null) {
                            // A null or non-numeric ECPM level throws inside the try and is
                            // ignored, leaving the item's previous eCPM. "900" becomes 9.0.
                            try {
                                // 处理ecpm为null 的错误
                                adItem.setEcpm(Float.parseFloat(nativeResponse.getECPMLevel()) / 100);
                            } catch (Throwable e) {

                            }
                        }
                        // Bidding is applied only when an ECPM level string is present. Without
                        // one the ad passes on to the response step with no win flag set.
                        if (adItem.getPriceMode() == 2 && adItem.getBidMode() == 1) {
                            if (nativeResponse != null && !TextUtils.isEmpty(nativeResponse.getECPMLevel())
                            ) {
                                // 竟拍广告处理
                                adItem.setEcpm(Float.parseFloat(nativeResponse.getECPMLevel()) / 100);
                                // The level is compared with the highest price and the floor after
                                // dividing by 100. On a loss the SDK receives a map with the
                                // highest price, adn 1 and reason "203", and its result callback
                                // is ignored.
                                if (Float.parseFloat(nativeResponse.getECPMLevel()) / 100 < adItem.getHighestPrice() || Float.parseFloat(nativeResponse.getECPMLevel()) / 100 < adItem.getFloorPrice()) {
                                    // 竞价失败
                                    String ecmpErorMsg = "Bidding failure";
                                    if (Float.parseFloat(nativeResponse.getECPMLevel()) / 100 < adItem.getFloorPrice())
                                        ecmpErorMsg = ecmpErorMsg + " :竞价价格小于最低价";
                                    Log.i("baiDuChannel NativeSelfRenderAD onADLoaded" + ecmpErorMsg);
                                    LinkedHashMap params = new LinkedHashMap();
                                    params.put("ecpm", adItem.getHighestPrice());
                                    params.put("adn", 1);
                                    params.put("reason", "203");
                                    nativeResponse.biddingFail(params, (success, message, extras) -> {
                                    });
                                    AdEventTracker.getInstance().trackLoaded(adItem);
                                    notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, ecmpErorMsg);
                                    onAdLoadFailed(adLoadReport, ecmpErorMsg);
                                    return;
                                } else {
                                    adItem.setBidWon(true);
                                    // On a win the SDK receives a map holding the ECPM level
                                    // string, and its result callback is likewise ignored.
                                    LinkedHashMap params = new LinkedHashMap();
                                    params.put("ecpm", nativeResponse.getECPMLevel());
                                    nativeResponse.biddingSuccess(params, (success, message, extras) -> {
                                    });
                                }
                            }
                        }
                        if (list.isEmpty()) {
                            String errInfo = "onFeedAdLoad: ads null";
                            notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, errInfo);
                            onAdLoadFailed(adLoadReport, errInfo);
                            return;
                        }
                        Log.i("BaiduSDK FeedAd onNativeLoad 请求成功" + " ecpm" + adItem.getEcpm());
                        adsResponses = new ArrayList<>();
                        // Each non-null response is wrapped with the request config, and responses
                        // the factory rejects are skipped.
                        for (NativeResponse nativeResponseItem : list) {
                            if (nativeResponseItem == null) {
                                continue;
                            }
                            NativeAdsResponse baiduFeedResponse = NativeAdsResponse.createBaiduNativeResponse(context,
                                    nativeResponseItem,
                                    adItem,
                                    requestConfig);
                            if (baiduFeedResponse == null) continue;
                            adsResponses.add(baiduFeedResponse);
                        }

                        AdEventTracker.getInstance().trackLoaded(adItem);
                        if (loadCompleted.get()) return;
                        notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, "success");
                        onAdsLoaded(context, adLoadReport, adsResponses, adItem.getAdCount(), adItem, requestCountIndex);
                    }

                    @Override
                    public void onNoAd(int errornCode, String nativeRes, NativeResponse nativeResponse) {
                        // onNoAd reports the generic "Null or empty ad list" but passes the code
                        // and message to onAdLoadFailed, so the report and the callback carry
                        // different text.
                        cancelTimeout();
                        String errLog = "onLoadFail:" + errornCode + "," + nativeRes;
                        Log.i("BaiduSDK FeedAd onLoadFail:请求失败 " + errLog);
                        AdEventTracker.getInstance().trackError(adItem, "40000", errLog);
                        if (loadCompleted.get()) {
                            return;
                        }
                        notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, "Null or empty ad list");
                        onAdLoadFailed(adLoadReport, errLog);
                    }

                    @Override
                    public void onLpClosed() {
                        Log.i("BaiduSDK FeedAd onLpClosed");
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                        Log.i("BaiduSDK FeedAd onVideoDownloadSuccess");
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        Log.i("BaiduSDK FeedAd onVideoDownloadFailed");
                    }

                    @Override
                    public void onNativeFail(int errorCode, String msg, NativeResponse nativeResponse) {
                        // A native failure is handled like onNoAd, except that the report records
                        // the same code-and-message string the callback receives.
                        cancelTimeout();
                        String errInfo = "onNativeFail:" + errorCode + "," + msg;

                        Log.i("BaiduSDK FeedAd onNativeFail:请求失败 " + errInfo);
                        AdEventTracker.getInstance().trackError(adItem, "40000", errInfo);
                        if (loadCompleted.get()) {
                            return;
                        }
                        notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, errInfo);
                        onAdLoadFailed(adLoadReport, errInfo);
                    }
                });
    }


    /**
     * Unlike the feed path, this one always builds its own parameters from
     * confirmDownloadWhenNoWifi and gives the manager the context as passed, not the application
     * context. It takes no count argument.
     */
    public void loadBaiduExpressAd(Context context, final AdDataModel.AdItem adItem, final AdLoadReport adLoadReport, final int requestCountIndex) {
        if (context == null) return;
        AdEventTracker.getInstance().trackRequest(adItem);
        BaiduNativeManager baiduNativeManage = new BaiduNativeManager(context, adItem.getSlotId());
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(confirmDownloadWhenNoWifi ? 1 : 3)
                .build();
        //加载模板广告
        baiduNativeManage.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                cancelTimeout();
                if (list == null || list.size() == 0 || list.get(0) == null) {
                    String errInfo = "Null or empty ad list";
                    AdEventTracker.getInstance().trackError(adItem, "40000", "BaiduExpressSDK FeedAd onNativeLoad null");
                    if (loadCompleted.get()) return;
                    notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, errInfo);
                    onAdLoadFailed(adLoadReport, errInfo);
                    return;
                }

                // The first response supplies both the strategy condition, which again needs a
                // non-empty ECPM level, and the eCPM.
                ExpressResponse expressADView = list.get(0);
                if (expressADView != null
                        && adItem.getGroupConfig() != null
                        && adItem.getBidMode() == 1 && adItem.getGroupConfig()
                        .getAdnCount() > 1
                        && !TextUtils.isEmpty(expressADView.getECPMLevel())
                ) {
                    adItem.setBidStrategy(3);
                }

                if (expressADView != null) {
                    // A parse failure is logged with its message and otherwise ignored, keeping
                    // the previous eCPM.
                    try {
                        adItem.setEcpm(Float.parseFloat(expressADView.getECPMLevel()) / 100);
                    } catch (Throwable e) {
                        Log.i("baiDu onADLoaded: " + e.getMessage());
                    }
                }

                // The load is tracked before bidding, so a lost bid still counts as a load here.
                AdEventTracker.getInstance().trackLoaded(adItem);
                if (adItem.getPriceMode() == 2 && adItem.getBidMode() == 1) {
                    if (expressADView != null && !TextUtils.isEmpty(expressADView.getECPMLevel())
                    ) {
                        //竟拍广告处理
                        adItem.setEcpm(Float.parseFloat(expressADView.getECPMLevel()) / 100);
                        // Bidding uses the same test and the same loss and win maps as the Baidu
                        // feed path.
                        if (Float.parseFloat(expressADView.getECPMLevel()) / 100 < adItem.getHighestPrice()
                                || Float.parseFloat(expressADView.getECPMLevel()) / 100 < adItem.getFloorPrice()) //竞价失败
                        {
                            String ecmpErorMsg = "Bidding failure";
                            if (Float.parseFloat(expressADView.getECPMLevel()) / 100 < adItem.getFloorPrice())
                                ecmpErorMsg = ecmpErorMsg + " :竞价价格小于最低价";
                            Log.i("baiDu onADLoaded: " + ecmpErorMsg);
                            LinkedHashMap params = new LinkedHashMap();
                            params.put("ecpm", adItem.getHighestPrice());
                            params.put("adn", 1);
                            params.put("reason", "203");
                            expressADView.biddingFail(params, (wBidSuccessResult, s, map) -> {
                            });
                            notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, ecmpErorMsg);
                            onAdLoadFailed(adLoadReport, ecmpErorMsg);
                            return;
                        } else {
                            adItem.setBidWon(true);
                            LinkedHashMap params = new LinkedHashMap();
                            params.put("ecpm", expressADView.getECPMLevel());
                            expressADView.biddingSuccess(params, (wBidSuccessResult, s, map) -> {
                            });
                        }
                    }
                }
                Log.i("BaiduExpressSDK FeedAd onNativeLoad 请求成功" + adItem.getEcpm());
                // Each non-null express response that the factory accepts becomes an entry in a
                // new adsResponses list.
                adsResponses = new ArrayList<>();
                for (ExpressResponse expressADViewItem : list) {
                    if (expressADViewItem == null) continue;
                    NativeAdsResponse baiDuExpressResponse = NativeAdsResponse.createBaiduExpressResponse(context, expressADViewItem, adItem, requestConfig);
                    if (baiDuExpressResponse == null) continue;
                    adsResponses.add(baiDuExpressResponse);
                }
                if (loadCompleted.get()) return;
                notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, "success");
                onAdsLoaded(context, adLoadReport, adsResponses, adItem.getAdCount(), adItem, requestCountIndex);
            }

            @Override
            public void onNoAd(int code, String msg, ExpressResponse expressResponse) {
                // onNoAd and onNativeFail build the same "BaiduExpressSDK FeedAd onNoAd" text from
                // their own code and message.
                cancelTimeout();
                Log.i("BaiduExpressSDK onNoAd reason:" + msg);
                String errInfo = "BaiduExpressSDK FeedAd onNoAd---code--" + code + "--msg--" + msg;
                AdEventTracker.getInstance().trackError(adItem, "40000", errInfo);
                if (loadCompleted.get()) return;
                notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, errInfo);
                onAdLoadFailed(adLoadReport, errInfo);
            }

            @Override
            public void onLpClosed() {
                Log.i("onLpClosed.");
            }

            @Override
            public void onNativeFail(int errorCode, String reason, ExpressResponse expressResponse) {
                cancelTimeout();
                Log.w("onLoadFail reason:" + reason + "errorCode:" + errorCode);
                String erroStr = "BaiduExpressSDK FeedAd onNoAd---code--" + errorCode + "--msg--" + reason;
                AdEventTracker.getInstance().trackError(adItem, "40000", erroStr);
                if (loadCompleted.get()) return;
                notifyResult(BaseNativeAdLoader.this, adLoadReport, adItem, erroStr);
                onAdLoadFailed(adLoadReport, erroStr);
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }
        });

    }

    /**
     * No null-context check is made. The Tanx slot asks for requestCounttIndex ads, the batch
     * index passed in, and bidding results go back through the same loader before any responses
     * are built.
     */
    public void loadTanxFeedAd(Context context, final AdDataModel.AdItem adItem, final AdLoadReport loadReport,
                               boolean changeableRequestCount, final int requestCounttIndex) {
        AdEventTracker.getInstance().trackRequest(adItem);
        ITanxAdLoader iTanxAdLoader = TanxSdk.getSDKManager().createAdLoader(context);
        iTanxAdLoader.request(new TanxAdSlot.Builder().adCount(requestCounttIndex).pid(adItem.getSlotId()).build(), new ITanxRequestLoader.ITanxRequestListener<ITanxFeedAd>() {
            // Errors follow the usual order: log, cancel the timer, track, and stop after a
            // timeout, otherwise report and fail.
            public void onError(TanxError tanxError) {
                Log.i("ITanxAdLoader NativeAD onNoAD");
                cancelTimeout();
                String errInfo = "onNoAD: " + tanxError.getMessage();
                AdEventTracker.getInstance().trackError(adItem, "40000", errInfo);
                if (loadCompleted.get()) {
                    return;
                }

                notifyResult(BaseNativeAdLoader.this, loadReport, adItem, errInfo);
                onAdLoadFailed(loadReport, errInfo);
            }

            public void onSuccess(List<ITanxFeedAd> list) {
                cancelTimeout();
                // No fill goes through notifyFailure, which checks loadCompleted once for both the
                // report and the callback.
                if (list == null || list.size() == 0 || list.get(0) == null) {
                    String errInfo = "TanxNativeAd Null or empty ad list";
                    AdEventTracker.getInstance().trackError(adItem, "40000", "TanxNativeAd FeedAd onNativeLoad null");
                    notifyFailure(adItem, loadReport, errInfo);
                    return;
                }

                ITanxFeedAd tanxFeedAd = list.get(0);
                if (tanxFeedAd != null && adItem.getGroupConfig() != null && adItem.getBidMode() == 1 && adItem.getGroupConfig().getAdnCount() > 1) {
                    adItem.setBidStrategy(3);
                }
                // The first ad's bid price is stored divided by 100 only when bid info exists. For
                // example, 1500 gives 15.0.
                if (tanxFeedAd != null && tanxFeedAd.getBidInfo() != null) {
                    adItem.setEcpm(tanxFeedAd.getBidInfo().getBidPrice() / 100.0F);
                }

                if (adItem.getPriceMode() == 2 && adItem.getBidMode() == 1) {
                    // Each ad priced strictly above the highest price gets a true bid result and
                    // its raw price; the others keep their bidding info unchanged. The item's eCPM
                    // ends up as the last ad's price. For example, with highest 10.0, prices 1200
                    // and 900 mark only the first ad, and the eCPM becomes 9.0.
                    for (ITanxFeedAd tanxFeedAd1 : list) {
                        TanxBiddingInfo tanxBiddingInfo = tanxFeedAd1.getBiddingInfo();
                        if (tanxFeedAd1.getBidInfo().getBidPrice() / 100.0F > adItem.getHighestPrice()) {
                            tanxBiddingInfo.setBidResult(true);
                            tanxBiddingInfo.setAdPrice(tanxFeedAd1.getBidInfo().getBidPrice());
                        }
                        adItem.setEcpm(tanxFeedAd1.getBidInfo().getBidPrice() / 100.0F);
                        tanxFeedAd1.setBiddingResult(tanxBiddingInfo);
                    }
                    // 竞价结果回传后再按最低价判断是否下发
                    iTanxAdLoader.biddingResult(list, biddingList -> {
                        Log.i("ITanxAdLoader NativeExpressAD onADLoaded");

                        if (biddingList == null || biddingList.size() == 0) {
                            AdEventTracker.getInstance().trackError(adItem, "40000", "AD is null");
                            dispatchFailure(BaseNativeAdLoader.this, adItem, loadReport, "Bidding failure");
                            return;
                        }

                        // Only the first ad of the returned bidding list is checked, and it must
                        // be strictly above the floor. A price of 1000 against a floor of 10.0
                        // gives 10.0, which fails with the floor message.
                        if (((ITanxFeedAd) biddingList.get(0)).getBidInfo().getBidPrice() / 100.0F > adItem.getFloorPrice()) {
                            adItem.setBidWon(true);
                            dispatchTanxFeedAds(BaseNativeAdLoader.this, context, adItem, loadReport, biddingList, requestCounttIndex);
                        } else {
                            Log.i("iTanxFeedExpressAd NativeSelfRenderAD onADLoadedBidding failure :竞价价格小于最低价");
                            AdEventTracker.getInstance().trackError(adItem, "40008", "Bidding failure :竞价价格小于最低价");
                            dispatchFailure(BaseNativeAdLoader.this, adItem, loadReport, "Bidding failure :竞价价格小于最低价");
                        }
                    });
                } else {
                    // Outside bidding the whole list goes to the response builder with no price
                    // check.
                    dispatchTanxFeedAds(BaseNativeAdLoader.this, context, adItem, loadReport, list, requestCounttIndex);
                }

            }

            // The SDK's timeout callback does nothing; the loader's own timer still ends the
            // attempt.
            public void onTimeOut() {

            }
        });
    }

    /**
     * Static forwarder from the Tanx feed listener and lambda to buildTanxFeedResponses.
     */
    public static void dispatchTanxFeedAds(BaseNativeAdLoader baseNativeAdLoader, Context context, AdDataModel.AdItem adItem, AdLoadReport loadReport, List<ITanxFeedAd> list, int requestCounttIndex) {
        baseNativeAdLoader.buildTanxFeedResponses(context, adItem, loadReport, list, requestCounttIndex);

    }

    /**
     * Template variant of the Tanx path. It uses loadFeedAd with an OnAdLoadListener but follows
     * the same count, bidding and floor steps.
     */
    public void loadTanxExpressAd(Context context, final AdDataModel.AdItem adItem, final AdLoadReport loadReport,
                                  final int requestCounttIndex) {
        AdEventTracker.getInstance().trackRequest(adItem);
        ITanxAdLoader iTanxAdLoader = TanxSdk.getSDKManager().createAdLoader(context);
        iTanxAdLoader.loadFeedAd(new TanxAdSlot.Builder().adCount(requestCounttIndex).pid(adItem.getSlotId()).build(), new ITanxAdLoader.OnAdLoadListener<ITanxFeedExpressAd>() {
            public void onError(TanxError tanxError) {
                cancelTimeout();
                String errInfo = "onNoAD: " + tanxError.getMessage();
                Log.i("ITanxFeedExpressAd NativeAD onNoAD");
                AdEventTracker.getInstance().trackError(adItem, "40000", errInfo);
                // Errors here use notifyFailure, so the report and the failure callback are both
                // skipped after a timeout.
                notifyFailure(adItem, loadReport, errInfo);
            }

            public void onTimeOut() {

            }

            public void onLoaded(List<ITanxFeedExpressAd> list) {
                cancelTimeout();
                if (list == null || list.size() == 0 || list.get(0) == null) {
                    String errInfo = "TanxExpressAd Null or empty ad list";
                    AdEventTracker.getInstance().trackError(adItem, "40000", "TanxExpressAd FeedAd onNativeLoad null");
                    notifyFailure(adItem, loadReport, errInfo);
                    return;
                }
                ITanxFeedExpressAd tanxFeedAd = list.get(0);
                if (tanxFeedAd != null && adItem.getGroupConfig() != null && adItem.getBidMode() == 1 && adItem.getGroupConfig().getAdnCount() > 1) {
                    adItem.setBidStrategy(3);
                }
                // Besides the eCPM, the first ad's creative title, image URL and description are
                // copied onto the item when the creative exists.
                if (tanxFeedAd != null) {
                    adItem.setEcpm(tanxFeedAd.getBidInfo().getBidPrice() / 100.0F);
                    if (tanxFeedAd.getBidInfo().getCreativeItem() != null) {
                        adItem.setTitle(tanxFeedAd.getBidInfo().getCreativeItem().getTitle());
                        adItem.setImageUrl(tanxFeedAd.getBidInfo().getCreativeItem().getImageUrl());
                        adItem.setDescription(tanxFeedAd.getBidInfo().getCreativeItem().getDescription());
                    }
                }
                // The bidding loop marks ads priced above the highest price, and the first ad of
                // the returned list must beat the floor strictly, as in the feed variant.
                if (adItem.getPriceMode() == 2 && adItem.getBidMode() == 1 && tanxFeedAd != null) {
                    for (ITanxFeedExpressAd tanxFeedAd1 : list) {
                        TanxBiddingInfo tanxBiddingInfo = tanxFeedAd1.getBiddingInfo();
                        if (tanxFeedAd1.getBidInfo().getBidPrice() / 100.0F > adItem.getHighestPrice()) {
                            tanxBiddingInfo.setBidResult(true);
                            tanxBiddingInfo.setAdPrice(tanxFeedAd1.getBidInfo().getBidPrice());
                        }
                        adItem.setEcpm(tanxFeedAd1.getBidInfo().getBidPrice() / 100.0F);
                        tanxFeedAd1.setBiddingResult(tanxBiddingInfo);
                    }
                    // 竞价结果回传后再按最低价判断是否下发
                    iTanxAdLoader.biddingResult(list, biddingList -> {
                        Log.i("ITanxAdLoader NativeExpressAD onADLoaded");
                        if (biddingList == null || biddingList.size() == 0) {
                            AdEventTracker.getInstance().trackError(adItem, "40000", "AD is null");
                            dispatchFailure(BaseNativeAdLoader.this, adItem, loadReport, "Bidding failure");
                            return;
                        }
                        if (((ITanxFeedExpressAd) biddingList.get(0)).getBidInfo().getBidPrice() / 100.0F > adItem.getFloorPrice()) {
                            adItem.setBidWon(true);
                            dispatchTanxExpressAds(BaseNativeAdLoader.this, context, adItem, loadReport, biddingList, requestCounttIndex);
                        } else {
                            Log.i("iTanxFeedExpressAd NativeSelfRenderAD onADLoadedBidding failure :竞价价格小于最低价");
                            AdEventTracker.getInstance().trackError(adItem, "40008", "Bidding failure :竞价价格小于最低价");
                            dispatchFailure(BaseNativeAdLoader.this, adItem, loadReport, "Bidding failure :竞价价格小于最低价");
                        }
                    });
                } else {

                    dispatchTanxExpressAds(BaseNativeAdLoader.this, context, adItem, loadReport, list, requestCounttIndex);
                }

            }


        });
    }

    /**
     * Static forwarder to buildTanxExpressResponses.
     */
    public static void dispatchTanxExpressAds(BaseNativeAdLoader baseNativeAdLoader, Context context, AdDataModel.AdItem adItem, AdLoadReport loadReport, List<ITanxFeedExpressAd> list, int requestCounttIndex) {
        baseNativeAdLoader.buildTanxExpressResponses(context, adItem, loadReport, list, requestCounttIndex);

    }

    /**
     * An empty or null list fails with "dspInfo null" through notifyFailure. Otherwise each
     * accepted ad becomes a response with dismiss-listener mode 0, the load is tracked, and
     * success is reported unless the timeout already fired.
     */
    public final void buildTanxFeedResponses(Context context, AdDataModel.AdItem adItem, AdLoadReport loadReport, List<ITanxFeedAd> list, int requestCounttIndex) {
        if (list == null || list.size() == 0) {
            String errInfo = "dspInfo null";
            AdEventTracker.getInstance().trackError(adItem, "40000", errInfo);
            notifyFailure(adItem, loadReport, errInfo);
            return;
        }
        adsResponses = new ArrayList<>();
        for (ITanxFeedAd tanxFeedAd : list) {
            if (tanxFeedAd == null) continue;
            NativeAdsResponse nativeAdsResponse = NativeAdsResponse.createTanxFeedResponse(context, tanxFeedAd, adItem, requestConfig);
            if (nativeAdsResponse == null) {
                continue;
            }
            nativeAdsResponse.setGDTDownloadConfirmDialogDismissListener(0);
            adsResponses.add(nativeAdsResponse);
        }
        AdEventTracker.getInstance().trackLoaded(adItem);
        if (loadCompleted.get()) return;
        reportResult(loadReport, adItem, "success");
        onAdsLoaded(context, loadReport, adsResponses, adItem.getAdCount(), adItem, requestCounttIndex);

    }

    /**
     * Same as buildTanxFeedResponses but for template ads, and without a trackLoaded call at this
     * step.
     */
    public final void buildTanxExpressResponses(Context context, AdDataModel.AdItem adItem, AdLoadReport loadReport, List<ITanxFeedExpressAd> list, int requestCounttIndex) {
        if (list == null || list.size() == 0) {
            String errInfo = "dspInfo null";
            AdEventTracker.getInstance().trackError(adItem, "40000", errInfo);
            notifyFailure(adItem, loadReport, errInfo);
            return;
        }
        adsResponses = new ArrayList<>();
        for (ITanxFeedExpressAd tanxFeedExpressAd : list) {
            if (tanxFeedExpressAd == null) continue;
            NativeAdsResponse nativeAdsResponse = NativeAdsResponse.createTanxExpressResponse(context, tanxFeedExpressAd, adItem, requestConfig);
            if (nativeAdsResponse == null) {
                continue;
            }
            nativeAdsResponse.setGDTDownloadConfirmDialogDismissListener(0);
            adsResponses.add(nativeAdsResponse);
        }
        if (loadCompleted.get()) return;
        reportResult(loadReport, adItem, "success");
        onAdsLoaded(context, loadReport, adsResponses, adItem.getAdCount(), adItem, requestCounttIndex);

    }


    /**
     * Qm requests use ad type 3 with the slot id; the listener receives a single ad object rather
     * than a list. No null-context check is made.
     */
    public void loadQmFeedAd(Context context, final AdDataModel.AdItem adItem, final AdLoadReport loadReport, final int requestCounttIndex) {
        AdEventTracker.getInstance().trackRequest(adItem);
        IMultiAdRequest qmFeedAd = AiClkAdManager.getInstance().createAdRequest();
        AdRequestParam qmAdParam = new AdRequestParam.Builder()
                .adslotID(adItem.getSlotId())
                .adType(3)
                .adLoadListener(new AdRequestParam.ADLoadListener() {

                    @Override
                    public void onADLoaded(IMultiAdObject qmFeedNativeAds) {
                        cancelTimeout();
                        if (qmFeedNativeAds == null) {
                            String errCode = "QM onFeedAdLoad adList null";
                            AdEventTracker.getInstance().trackError(adItem, "40000", errCode);
                            if (loadCompleted.get()) {
                                return;
                            }

                            notifyResult(BaseNativeAdLoader.this, loadReport, adItem, errCode);
                            onAdLoadFailed(loadReport,errCode);
                        } else {
                            // Only a positive eCPM is stored; 800 becomes 8.0.
                            if (qmFeedNativeAds.getECPM() > 0) {
                                adItem.setEcpm(qmFeedNativeAds.getECPM() / 100.0F);
                            }

                            // The load is tracked before bidding, so a lost bid is still counted.
                            AdEventTracker.getInstance().trackLoaded(adItem);
                            if (adItem.getPriceMode() == 2 && adItem.getBidMode() == 1) {
                                // Bidding fails below the highest price or the floor. A win only
                                // sets the won flag; no notification is sent to the SDK.
                                if (qmFeedNativeAds.getECPM() / 100.0F < adItem.getHighestPrice() || qmFeedNativeAds.getECPM() / 100.0F < adItem.getFloorPrice()) {
                                    String ecmpErorMsg = "Bidding failure";
                                    if (qmFeedNativeAds.getECPM() / 100 < adItem.getFloorPrice())
                                        ecmpErorMsg = ecmpErorMsg + " :竞价价格小于最低价";
                                    Log.i("JD NativeExpressAd onADLoaded: " + ecmpErorMsg);
                                    notifyResult(BaseNativeAdLoader.this, loadReport, adItem, ecmpErorMsg);
                                    onAdLoadFailed(loadReport, ecmpErorMsg);
                                    return;
                                } else {
                                    adItem.setBidWon(true);
                                }
                            }

                            Log.i("JD NativeExpressAd onADLoaded 请求成功" + adItem.getEcpm());
                            adsResponses = new ArrayList<>();
                            // Type 1 is passed to the response factory. If the factory returns
                            // null, the slot fails.
                            NativeAdsResponse qmFeedAdsResponse = NativeAdsResponse.createQmResponseWithType(context, qmFeedNativeAds, adItem, requestConfig, 1);

                            if (qmFeedAdsResponse == null) {
                                notifyFailure(adItem, loadReport, "onFeedAdLoad: ads null");
                                return;
                            }
                            adsResponses.add(qmFeedAdsResponse);
                            // After the response is built, the title, the first image URL when
                            // there is at least one, and the description are copied onto the item.
                            adItem.setTitle(qmFeedNativeAds.getTitle());
                            if (qmFeedNativeAds.getImageUrls().size() > 0) {
                                adItem.setImageUrl(qmFeedNativeAds.getImageUrls().get(0));
                            }
                            adItem.setDescription(qmFeedNativeAds.getDesc());
                            if (loadCompleted.get()) return;
                            notifyResult(BaseNativeAdLoader.this, loadReport, adItem, "success");
                            onAdsLoaded(context, loadReport, adsResponses, adItem.getAdCount(), adItem, requestCounttIndex);

                        }
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        cancelTimeout();
                        String errCode = "onError: " + reason;
                        AdEventTracker.getInstance().trackError(adItem, "40000", errCode);

                        if (loadCompleted.get()) {

                            return;
                        }
                        Log.i("QM NativeExpressAd onError 请求失败");

                        notifyResult(BaseNativeAdLoader.this, loadReport, adItem, errCode);
                        onAdLoadFailed(loadReport, errCode);
                    }
                })
                .build();
        // If createAdRequest gives null, no request is sent and the timer is left to end the
        // attempt.
        if (qmFeedAd != null) {
            qmFeedAd.invokeADV(qmAdParam);
        }

    }

    /**
     * Same flow as loadQmFeedAd, but the response comes from createQmResponse without the type
     * argument.
     */
    public void loadQmExpressAd(Context context, final AdDataModel.AdItem adItem, final AdLoadReport loadReport, final int requestCounttIndex) {
        AdEventTracker.getInstance().trackRequest(adItem);
        IMultiAdRequest qmFeedAd = AiClkAdManager.getInstance().createAdRequest();
        AdRequestParam qmAdParam = new AdRequestParam.Builder()
                .adslotID(adItem.getSlotId())
                .adType(3)
                .adLoadListener(new AdRequestParam.ADLoadListener() {

                    @Override
                    public void onADLoaded(IMultiAdObject qmFeedNativeAds) {
                        cancelTimeout();
                        if (qmFeedNativeAds == null) {
                            String errCode = "QM onFeedAdLoad adList null";
                            AdEventTracker.getInstance().trackError(adItem, "40000", errCode);
                            if (loadCompleted.get()) {
                                return;
                            }

                            notifyResult(BaseNativeAdLoader.this, loadReport, adItem, errCode);
                            onAdLoadFailed(loadReport,errCode);
                        } else {
                            // As in the feed variant, only a positive eCPM is stored, then the
                            // load is tracked before bidding.
                            if (qmFeedNativeAds.getECPM() > 0) {
                                adItem.setEcpm(qmFeedNativeAds.getECPM() / 100.0F);
                            }

                            AdEventTracker.getInstance().trackLoaded(adItem);
                            if (adItem.getPriceMode() == 2 && adItem.getBidMode() == 1) {
                                if (qmFeedNativeAds.getECPM() / 100.0F < adItem.getHighestPrice() || qmFeedNativeAds.getECPM() / 100.0F < adItem.getFloorPrice()) {
                                    String ecmpErorMsg = "Bidding failure";
                                    if (qmFeedNativeAds.getECPM() / 100 < adItem.getFloorPrice())
                                        ecmpErorMsg = ecmpErorMsg + " :竞价价格小于最低价";
                                    Log.i("JD NativeExpressAd onADLoaded: " + ecmpErorMsg);
                                    notifyResult(BaseNativeAdLoader.this, loadReport, adItem, ecmpErorMsg);
                                    onAdLoadFailed(loadReport, ecmpErorMsg);
                                    return;
                                } else {
                                    adItem.setBidWon(true);
                                }
                            }

                            Log.i("QM NativeExpressAd onADLoaded 请求成功" + adItem.getEcpm());
                            adsResponses = new ArrayList<>();
                            NativeAdsResponse qmFeedAdsResponse = NativeAdsResponse.createQmResponse(context, qmFeedNativeAds, adItem, requestConfig);

                            // A null response fails the slot.
                            if (qmFeedAdsResponse == null) {
                                notifyFailure(adItem, loadReport, "onFeedAdLoad: ads null");
                                return;
                            }
                            adsResponses.add(qmFeedAdsResponse);
                            // The item's display fields are filled from the single ad, as in the
                            // feed variant.
                            adItem.setTitle(qmFeedNativeAds.getTitle());
                            if (qmFeedNativeAds.getImageUrls().size() > 0) {
                                adItem.setImageUrl(qmFeedNativeAds.getImageUrls().get(0));
                            }
                            adItem.setDescription(qmFeedNativeAds.getDesc());
                            if (loadCompleted.get()) return;
                            notifyResult(BaseNativeAdLoader.this, loadReport, adItem, "success");
                            onAdsLoaded(context, loadReport, adsResponses, adItem.getAdCount(), adItem, requestCounttIndex);

                        }
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        cancelTimeout();
                        String errCode = "onError: " + reason;
                        AdEventTracker.getInstance().trackError(adItem, "40000", errCode);

                        if (loadCompleted.get()) {

                            return;
                        }
                        Log.i("QM NativeExpressAd onError 请求失败");

                        notifyResult(BaseNativeAdLoader.this, loadReport, adItem, errCode);
                        onAdLoadFailed(loadReport, errCode);
                    }
                })
                .build();
        if (qmFeedAd != null) {
            qmFeedAd.invokeADV(qmAdParam);
        }

    }
    ////////////////////京东信息流

    public void loadJdFeedAd(Context context, final AdDataModel.AdItem adItem, final AdLoadReport loadReport, final int requestCounttIndex) {
        // A missing height defaults to 100 in the slot size, and the close button is kept visible.
        AdEventTracker.getInstance().trackRequest(adItem);
        JADSlot mJADSlot = new JADSlot.Builder()
                .setSlotID(adItem.getSlotId()) //广告位ID

                .setSize(widthDp, heightDp == 0 ? 100 : heightDp) //广告位尺寸
                .setCloseButtonHidden(false)
                .build();
        //初始化信息流广告
        final JADFeed jdFeedNativeAd = new JADFeed(context, mJADSlot);
        //设置广告监听器
        jdFeedNativeAd.loadAd(new JADFeedListener() {

            // Load success is ignored; the result is handled in onRenderSuccess, which provides
            // the rendered view.
            public void onLoadSuccess() {

            }

            public void onLoadFailure(int code, String reason) {
                cancelTimeout();
                String errCode = "onError: " + code + reason;
                AdEventTracker.getInstance().trackError(adItem, "40000", errCode);

                if (loadCompleted.get()) {

                    return;
                }
                Log.i("JD NativeExpressAd onError 请求失败");

                notifyResult(BaseNativeAdLoader.this, loadReport, adItem, errCode);
                onAdLoadFailed(loadReport, errCode);
            }

            // A rendered view counts as the load result. A null view is reported as no fill.
            public void onRenderSuccess(View adView) {
                cancelTimeout();
                if (adView == null) {
                    String errCode = "onFeedAdLoad adList null";
                    AdEventTracker.getInstance().trackError(adItem, "40000", errCode);
                    if (loadCompleted.get()) {
                        return;
                    }

                    notifyResult(BaseNativeAdLoader.this, loadReport, adItem, errCode);
                    onAdLoadFailed(loadReport,errCode);
                } else {

                    // The price comes from the feed's extra data, divided by 100; 700 becomes 7.0.
                    if (jdFeedNativeAd != null && jdFeedNativeAd.getExtra() != null) {
                        adItem.setEcpm(jdFeedNativeAd.getExtra().getPrice() / 100.0F);
                    }

                    AdEventTracker.getInstance().trackLoaded(adItem);
                    // Bidding test as elsewhere: below the highest price or the floor fails,
                    // otherwise the item is marked won.
                    if (adItem.getPriceMode() == 2 && adItem.getBidMode() == 1) {
                        if (jdFeedNativeAd != null) {
                            if (jdFeedNativeAd.getExtra().getPrice() / 100.0F < adItem.getHighestPrice() || jdFeedNativeAd.getExtra().getPrice() / 100.0F < adItem.getFloorPrice()) {
                                String ecmpErorMsg = "Bidding failure";
                                if (jdFeedNativeAd.getExtra().getPrice() / 100 < adItem.getFloorPrice())
                                    ecmpErorMsg = ecmpErorMsg + " :竞价价格小于最低价";
                                Log.i("JD NativeExpressAd onADLoaded: " + ecmpErorMsg);
                                notifyResult(BaseNativeAdLoader.this, loadReport, adItem, ecmpErorMsg);
                                onAdLoadFailed(loadReport, ecmpErorMsg);
                                return;
                            } else {
                                adItem.setBidWon(true);
                            }
                        }

                    }



                    Log.i("JD NativeExpressAd onADLoaded 请求成功" + adItem.getEcpm());
                    adsResponses = new ArrayList<>();
                    // The single response wraps both the feed object and its rendered view.
                    NativeAdsResponse adsResponse = NativeAdsResponse.createJdFeedResponse(context, jdFeedNativeAd, adView, adItem, requestConfig);


                    if (adsResponse == null) {

                        return;
                    }
                    adsResponses.add(adsResponse);
                    String errCode = "success";
                    if (loadCompleted.get()) return;
                    notifyResult(BaseNativeAdLoader.this, loadReport, adItem, errCode);
                    onAdsLoaded(context, loadReport, adsResponses, adItem.getAdCount(), adItem, requestCounttIndex);

                }
            }

            public void onRenderFailure(int code, String reason) {
                cancelTimeout();
                String errCode = "onError: " + code + reason;
                // Here the tracked error code is JD's own code as a string, not "40000".
                AdEventTracker.getInstance().trackError(adItem, "" + code, errCode);

                if (loadCompleted.get()) {

                    return;
                }
                Log.i("JD onRenderFailure onError 请求失败");

                notifyResult(BaseNativeAdLoader.this, loadReport, adItem, errCode);
                onAdLoadFailed(loadReport, errCode);
            }

            // Exposure is tracked and then forwarded to the first entry of adsResponses with its
            // own listener. If adsResponses is null or empty, only the tracking happens.
            public void onExposure() {
                AdEventTracker.getInstance().trackExposure(adItem);
                if (adsResponses != null && adsResponses.size() > 0) {
                    adsResponses.get(0).adShow(adItem, adsResponses.get(0).getAdListener());
                }


            }

            // Close and click are tracked and forwarded to the first response's listener only when
            // adsResponses holds at least one entry.
            public void onClose() {
                if (adsResponses != null && adsResponses.size() > 0) {
                    AdEventTracker.getInstance().trackAction(adItem);
                    adsResponses.get(0).getAdListener().onAdClose("");
                }

            }

            public void onClick() {
                if (adsResponses != null && adsResponses.size() > 0) {
                    AdEventTracker.getInstance().trackAction(adItem);
                    adsResponses.get(0).getAdListener().onAdClick();
                }


            }

        });
    }

    public void loadJdNativeAd(Context context, final AdDataModel.AdItem adItem, final AdLoadReport loadReport, final int requestCounttIndex) {
        AdEventTracker.getInstance().trackRequest(adItem);
        // The JD ad type follows the item's ad style: style 2 gives 1, style 3 gives 4, and any
        // other style gives 2.
        int adtype = 2;
        if (adItem.getAdStyle() == 2) {
            adtype = 1;
        } else if (adItem.getAdStyle() == 3) {
            adtype = 4;
        }
        // Image size and slot size are the same dp values, with the height defaulting to 100 when
        // heightDp is 0.
        JADSlot mJADSlot = new JADSlot.Builder()
                .setSlotID(adItem.getSlotId()) //广告位ID
                .setImageSize(widthDp, heightDp == 0 ? 100 : heightDp)
                .setSize(widthDp, heightDp == 0 ? 100 : heightDp) //广告位尺寸
                .setAdType(adtype)
                .build();

        final JADNative jadNative = new JADNative(mJADSlot);
        jadNative.loadAd(new JADNativeLoadListener() {
            public void onLoadSuccess() {
                cancelTimeout();
                if (jadNative == null) {
                    return;
                }
                // Results are read from the native object after success, not passed to the
                // callback.
                List<JADMaterialData> list = jadNative.getDataList();
                if (list == null || list.size() == 0 || list.get(0) == null) {
                    String errCode = "onNativeAdLoad adList null";
                    AdEventTracker.getInstance().trackError(adItem, "40000", errCode);
                    if (loadCompleted.get()) {
                        return;
                    }

                    notifyResult(BaseNativeAdLoader.this, loadReport, adItem, errCode);
                    onAdLoadFailed(loadReport,errCode);
                } else {
                    JADMaterialData jadMaterialData = list.get(0);
                    if (jadMaterialData != null && adItem.getGroupConfig() != null && adItem.getBidMode() == 1 && adItem.getGroupConfig().getAdnCount() > 1) {
                        adItem.setBidStrategy(3);
                    }
                    if (jadMaterialData != null) {
                        // The price comes from the JAD extra data, divided by 100, once the first
                        // material is non-null.
                        if (jadNative != null) adItem.setEcpm(jadNative.getJADExtra().getPrice() / 100.0F);
                    }

                    AdEventTracker.getInstance().trackLoaded(adItem);
                    if (adItem.getPriceMode() == 2 && adItem.getBidMode() == 1) {
                        if (jadNative != null) {
                            if (jadNative.getJADExtra().getPrice() / 100.0F < adItem.getHighestPrice() || jadNative.getJADExtra().getPrice() / 100.0F < adItem.getFloorPrice()) {
                                String ecmpErorMsg = "Bidding failure";
                                if (jadNative.getJADExtra().getPrice() / 100.0F < adItem.getFloorPrice())
                                    ecmpErorMsg = ecmpErorMsg + " :竞价价格小于最低价";
                                Log.i("KS NativeAd onADLoaded" + ecmpErorMsg);
                                notifyResult(BaseNativeAdLoader.this, loadReport, adItem, ecmpErorMsg);
                                onAdLoadFailed(loadReport, ecmpErorMsg);
                                return;
                            } else {
                                adItem.setBidWon(true);
                            }
                        }

                    }

                    adsResponses = new ArrayList<>();
                    // Each material entry becomes its own response, and entries the factory
                    // rejects are skipped.
                    for (int i = 0; i < list.size(); i++) {
                        NativeAdsResponse ksNativeResponse = NativeAdsResponse.createJdNativeResponse(context, jadNative, list.get(i), adItem, requestConfig);
                        if (ksNativeResponse == null) {
                            continue;
                        }
                        adsResponses.add(ksNativeResponse);
                    }

                    Log.i("JD NativeAd onADLoaded 请求成功" + " ecpm:" + adItem.getEcpm());
                    String errCode = "success";
                    if (loadCompleted.get()) return;
                    notifyResult(BaseNativeAdLoader.this, loadReport, adItem, errCode);
                    onAdsLoaded(context, loadReport, adsResponses, adItem.getAdCount(), adItem, requestCounttIndex);

                }

            }

            public void onLoadFailure(int i, String s) {
                cancelTimeout();
                String errCode = "onError: " + i + s;
                AdEventTracker.getInstance().trackError(adItem, "40000", errCode);

                if (loadCompleted.get()) {

                    return;
                }
                Log.i("JD NativeSelfRenderAd onError 请求失败" + s);

                notifyResult(BaseNativeAdLoader.this, loadReport, adItem, errCode);
                onAdLoadFailed(loadReport, errCode);
            }
        });

    }

    // MX模版广告处理，需要Activity类型的context
    public void loadMxExpressAd(Context context, final AdDataModel.AdItem adItem, final AdLoadReport loadReport, boolean changeableRequestCount,
                                final int requestCountIndex) {
        // A non-Activity context fails at once: the timer is cancelled, the error tracked, and the
        // failure reported unless the timeout already fired.
        if (!(context instanceof Activity)) {
            cancelTimeout();
            Log.i("MX NativeExpressAD onNoAD 请求失败 需要传入activity类型context");
            AdEventTracker.getInstance().trackError(adItem, "40000", "onNoAD: 需要传入activity类型context");
            if (loadCompleted.get()) {
                return;
            }
            reportResult(loadReport, adItem, "onNoAD:需要传入activity类型context ");
            onAdLoadFailed(loadReport, "onNoAD: 需要传入activity类型context");
            return;
        }
        // Like the GDT template path, responses collect in a local list, so the adsResponses field
        // is not updated here.
        final List<NativeAdsResponse> mxResponses = new ArrayList<>();
        AdEventTracker.getInstance().trackRequest(adItem);
        new QYNativeExpress((Activity) context, adItem.getSlotId(), new QYNativeExpressLoadListener() {
            public void onADLoaded(List<QYNativeExpressData> list) {
                cancelTimeout();
                if (list == null || list.size() == 0 || list.get(0) == null) {
                    Log.i("MX onADLoaded: list null 请求失败");
                    AdEventTracker.getInstance().trackError(adItem, "40000", "MX onADLoaded: list null");
                    if (loadCompleted.get()) {
                        return;
                    }
                    String errLog = "MX onADLoaded: list null";
                    notifyResult(BaseNativeAdLoader.this, loadReport, adItem, errLog);
                    onAdLoadFailed(loadReport, errLog);
                    return;
                }
                QYNativeExpressData expressData = list.get(0);
                if (expressData != null) {
                    // The first ad's eCPM is stored whatever its value, so 0 gives 0.0.
                    adItem.setEcpm(expressData.getECPM() / 100.0F);
                }
                // Bidding: below the highest price or the floor fails after a tracked load;
                // otherwise the item is marked won.
                if (adItem.getPriceMode() == 2 && adItem.getBidMode() == 1 && expressData != null) {
                    // 竟拍广告处理
                    adItem.setEcpm(expressData.getECPM() / 100.0F);
                    if (expressData.getECPM() / 100.0F < adItem.getHighestPrice() || expressData.getECPM() / 100.0F < adItem.getFloorPrice()) {
                        String ecmpErorMsg = "Bidding failure";
                        if (expressData.getECPM() / 100.0F < adItem.getFloorPrice())
                            ecmpErorMsg = ecmpErorMsg + " :竞价价格小于最低价";
                        Log.i("MX onADLoaded: " + ecmpErorMsg);
                        AdEventTracker.getInstance().trackLoaded(adItem);
                        notifyResult(BaseNativeAdLoader.this, loadReport, adItem, ecmpErorMsg);
                        onAdLoadFailed(loadReport, ecmpErorMsg);
                        return;
                    }
                    adItem.setBidWon(true);
                }
                if (list.isEmpty()) {
                    AdEventTracker.getInstance().trackError(adItem, "40000", "MXc onADLoaded: list null");
                    notifyResult(BaseNativeAdLoader.this, loadReport, adItem, "MX onADLoaded: list null");
                    onAdLoadFailed(loadReport, " MX onFeedAdLoad: ads null");
                    return;
                }
                Log.i("MX NativeExpressAD onADLoaded 请求成功" + adItem.getEcpm());
                // Every non-null ad the factory accepts is added; responseCount passed to
                // onAdsLoaded is again the configured ad count.
                for (QYNativeExpressData expressDataItem : list) {
                    if (expressDataItem == null) {
                        continue;
                    }
                    NativeAdsResponse mxResponse = NativeAdsResponse.createMxExpressResponse(context, requestConfig, expressDataItem, adItem);
                    if (mxResponse == null) {
                        continue;
                    }
                    mxResponses.add(mxResponse);
                }
                AdEventTracker.getInstance().trackLoaded(adItem);
                if (loadCompleted.get()) return;
                notifyResult(BaseNativeAdLoader.this, loadReport, adItem, "success");
                onAdsLoaded(context, loadReport, mxResponses, adItem.getAdCount(), adItem, requestCountIndex);
            }

            public void onFailed(QYError qyError) {
                cancelTimeout();
                Log.i("MX NativeExpressAD onNoAD 请求失败" + qyError.getErrorCode() + qyError.getErrorMsg());
                AdEventTracker.getInstance().trackError(adItem, "40000", "onNoAD: " + qyError.getErrorCode() + qyError.getErrorMsg());
                if (loadCompleted.get()) {
                    return;
                }
                String errLog = "onNoAD: " + qyError.getErrorCode() + qyError.getErrorMsg();
                notifyResult(BaseNativeAdLoader.this, loadReport, adItem, errLog);
                onAdLoadFailed(loadReport, errLog);
            }
        }).loadExpressAD();
    }

    // MX自渲染广告处理
    public void loadMxNativeAd(Context context, final AdDataModel.AdItem adItem, final AdLoadReport loadReport, boolean changeableRequestCount,
                               final int requestCountIndex) {
        // Returns silently for a null context. The load listener is created together with the
        // renderer.
        if (context == null) {
            return;
        }
        AdEventTracker.getInstance().trackRequest(adItem);
        QYNativeRender nativeRender = new QYNativeRender(context, adItem.getSlotId(), new QYNativeLoadListener() {
            public void onADLoaded(List<QYNativeRenderData> list) {
                cancelTimeout();
                if (list == null || list.size() == 0 || list.get(0) == null) {
                    AdEventTracker.getInstance().trackError(adItem, "40000", "onADLoaded: list null");
                    if (loadCompleted.get()) {
                        return;
                    }
                    notifyResult(BaseNativeAdLoader.this, loadReport, adItem, "onADLoaded: list null");
                    onAdLoadFailed(loadReport, "onFeedAdLoad: ads null");
                    return;
                }
                QYNativeRenderData renderData = list.get(0);
                if (renderData != null) {
                    adItem.setEcpm(renderData.getECPM() / 100.0F);
                }
                // The same bidding test as the template path, applied to the first rendered ad's
                // eCPM.
                if (adItem.getPriceMode() == 2 && adItem.getBidMode() == 1 && renderData != null) {
                    // 竟拍广告处理
                    if (renderData.getECPM() / 100.0F < adItem.getHighestPrice() || renderData.getECPM() / 100.0F < adItem.getFloorPrice()) {
                        String ecmpErorMsg = "Bidding failure";
                        if (renderData.getECPM() / 100.0F < adItem.getFloorPrice())
                            ecmpErorMsg = ecmpErorMsg + " :竞价价格小于最低价";
                        Log.i("MX NativeSelfRenderAD onADLoaded" + ecmpErorMsg);
                        AdEventTracker.getInstance().trackLoaded(adItem);
                        notifyResult(BaseNativeAdLoader.this, loadReport, adItem, ecmpErorMsg);
                        onAdLoadFailed(loadReport, ecmpErorMsg);
                        return;
                    }
                    adItem.setBidWon(true);
                }
                if (list.isEmpty()) {
                    AdEventTracker.getInstance().trackError(adItem, "40000", "onADLoaded: list null");
                    String errStr = "onFeedAdLoad: ads null";
                    notifyResult(BaseNativeAdLoader.this, loadReport, adItem, errStr);
                    onAdLoadFailed(loadReport, errStr);
                    return;
                }
                AdEventTracker.getInstance().trackLoaded(adItem);
                adsResponses = new ArrayList<>();
                // Responses get dismiss-listener mode 1, matching the GDT unified path.
                for (QYNativeRenderData renderDataItem : list) {
                    if (renderDataItem == null) {
                        continue;
                    }
                    NativeAdsResponse mxResponse = NativeAdsResponse.createMxNativeResponse(context, requestConfig, renderDataItem, adItem);
                    if (mxResponse == null) {
                        continue;
                    }
                    mxResponse.setGDTDownloadConfirmDialogDismissListener(1);
                    adsResponses.add(mxResponse);
                }
                // If the factory rejected every ad, the attempt fails here; the report call is
                // still subject to the timeout gate.
                if (adsResponses.isEmpty()) {
                    notifyResult(BaseNativeAdLoader.this, loadReport, adItem, "onFeedAdLoad: ads null");
                    onAdLoadFailed(loadReport, "onFeedAdLoad: ads null");
                } else {
                    if (loadCompleted.get()) return;
                    notifyResult(BaseNativeAdLoader.this, loadReport, adItem, "success");
                    onAdsLoaded(context, loadReport, adsResponses, adItem.getAdCount(), adItem, requestCountIndex);
                }
            }

            public void onFailed(QYError qyError) {
                cancelTimeout();
                Log.i("MX SelfRender onNoAD 请求失败" + qyError.getErrorMsg());
                AdEventTracker.getInstance().trackError(adItem, "40000", "onNoAD: " + qyError.getErrorCode() + qyError.getErrorMsg());
                if (loadCompleted.get()) {
                    return;
                }
                String errLog = "onNoAD: " + qyError.getErrorCode() + qyError.getErrorMsg();
                notifyResult(BaseNativeAdLoader.this, loadReport, adItem, errLog);
                onAdLoadFailed(loadReport, errLog);
            }
        });
        // The download confirm status is set to 1 before loadFeedAD starts the request.
        nativeRender.setDownloadConfirmStatus(1);
        nativeRender.loadFeedAD();
    }

    // BBT混合信息流广告处理
    public void loadBbtNativeAd(Context context, final AdDataModel.AdItem adItem, final AdLoadReport loadReport, boolean changeableRequestCount,
                                final int requestCountIndex) {
        if (context == null) {
            return;
        }
        AdEventTracker.getInstance().trackRequest(adItem);
        // The parameters set both an explicit express size and auto height with full width, and
        // the image accepted size uses the same dp values.
        BbtSDK.loadMixNative(context, new AdParams.Builder(adItem.getSlotId())
                .setExpressHeight(heightDp)
                .setExpressWidth(widthDp)
                .setExpressAutoHeight()
                .setExpressFullWidth()
                .setImageAcceptedHeight(heightDp)
                .setImageAcceptedWidth(widthDp)
                .build(), new NativeLoadListener() {
            public void onAdFailed(BbtError bbtError) {
                cancelTimeout();
                Log.i("loadBBSNativeAd onError:请求失败 code--" + bbtError.getCode() + "--message--" + bbtError.getMsg());
                AdEventTracker.getInstance().trackError(adItem, "40000", "onError: " + bbtError.getCode() + bbtError.getMsg());
                if (loadCompleted.get()) {
                    return;
                }
                String errLog = "onError: " + bbtError.getCode() + bbtError.getMsg();
                notifyResult(BaseNativeAdLoader.this, loadReport, adItem, errLog);
                onAdLoadFailed(loadReport, errLog);
            }

            public void onNativeAdLoaded(com.bbt.saas.api.mixNative.NativeAd nativeAd) {
                try {
                    cancelTimeout();
                    if (nativeAd == null) {
                        String err = "onFeedAdLoad: ads null";
                        AdEventTracker.getInstance().trackError(adItem, "40000", err);
                        if (loadCompleted.get()) {
                            return;
                        }
                        notifyResult(BaseNativeAdLoader.this, loadReport, adItem, err);
                        onAdLoadFailed(loadReport, err);
                        return;
                    }
                    // For bid mode 1 across several ad networks, the eCPM is read as a double and
                    // divided by 100, so 1500.0 becomes 15.0.
                    if (adItem.getGroupConfig() != null && adItem.getBidMode() == 1 && adItem.getGroupConfig().getAdnCount() > 1) {
                        adItem.setBidStrategy(3);
                        adItem.setEcpm((float) (nativeAd.getECPM().doubleValue() / 100.0));
                    }
                    if (adItem.getPriceMode() == 2 && adItem.getBidMode() == 1) {
                        // 竟拍广告处理
                        float ecpm;
                        // A non-positive eCPM counts as 0 and fails against any positive highest
                        // price or floor. Dividing by 1.0 keeps the value, and the /100 is applied
                        // only when storing and comparing.
                        if (nativeAd.getECPM() > 0.0) {
                            ecpm = (float) (nativeAd.getECPM() / 1.0);
                            adItem.setEcpm(ecpm / 100.0F);
                        } else {
                            ecpm = 0.0F;
                        }
                        if (ecpm / 100 < adItem.getHighestPrice() || ecpm / 100 < adItem.getFloorPrice()) {
                            String ecmpErorMsg = "Bidding failure";
                            if (ecpm / 100 < adItem.getFloorPrice())
                                ecmpErorMsg = ecmpErorMsg + " :竞价价格小于最低价";
                            Log.i("loadBBSNativeAd NativeSelfRenderAD onADLoaded" + ecmpErorMsg);
                            AdEventTracker.getInstance().trackLoaded(adItem);
                            notifyResult(BaseNativeAdLoader.this, loadReport, adItem, ecmpErorMsg);
                            onAdLoadFailed(loadReport, ecmpErorMsg);
                            return;
                        }
                        adItem.setBidWon(true);
                    }
                    adsResponses = new ArrayList<>();
                    NativeAdsResponse bbtResponse = NativeAdsResponse.createBbtNativeResponse(context, nativeAd, adItem, requestConfig);
                    // The response is added without a null check, so the list can hold a null
                    // entry.
                    adsResponses.add(bbtResponse);
                    AdEventTracker.getInstance().trackLoaded(adItem);
                    Log.i("loadBBSNativeAd onFeedAdLoad: 请求成功" + adItem.getEcpm());
                    if (loadCompleted.get()) return;
                    notifyResult(BaseNativeAdLoader.this, loadReport, adItem, "success");
                    onAdsLoaded(context, loadReport, adsResponses, adItem.getAdCount(), adItem, requestCountIndex);
                } catch (Throwable e) {
                    onAdLoadFailed(loadReport, "onFeedAdLoad: ads null");
                }
            }
        });
    }
}
