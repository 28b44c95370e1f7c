/*
 * Loads one banner from the ad source named by the item's platform and reports the outcome through
 * the AdResultReporter. The constructor stores its arguments, starts the bid timeout and, on
 * DelayedTaskRunner, dispatches to one platform loader. Each loader gives its SDK a listener that
 * cancels the timer, applies the bid floor in bidding mode, appends an AdLoadReport and calls
 * onLoadResult with either this object or null. The shared finished flag is set when the timeout
 * fires, and it makes most load callbacks return before recording or reporting. eventCount numbers
 * every onLoadResult call. Show, click and close events go to AdEventTracker and the
 * AdEventListener, getDisplayView picks the view to place, and destroy releases whichever SDK
 * object was created.
 */
package com.open.ad.polyunion;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;
import com.open.ad.polyunion.bean.CAdInfo;
import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.util.Log;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.AdView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.qy.sdk.ads.banner.QYBanner;
import com.shu.priory.IFLYBannerAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 横幅广告，按广告源加载优量汇、穿山甲、Adx、MX、讯飞。<br/>
 * 不再使用时调用destroy()。
 */
public class BannerAd {
    /**
     * Created by loadGDTBanner but not loaded there: the loadAD call happens in getAvailableView,
     * which the constructor runs after the switch.
     */
    public UnifiedBannerView gdtBannerView;
    public TTNativeExpressAd ttExpressAd;
    public AdView adView;
    public QYBanner mxBanner;
    public View cloooudView;
    public LinearLayout bannerContainer;
    public IFLYBannerAd iflyBannerAd;
    public AdEventListener listener;
    public AdDataModel.AdItem adInfo;
    /**
     * Given by the caller. releaseContainer uses it to choose between removing the container's
     * whole window and only detaching the container. The GDT listener declares its own exposed
     * field, which hides this one inside that listener.
     */
    public boolean exposed;
    public int expressWidth;
    public int expressHeight;
    public int slotIndex = -1;
    /**
     * Assigned by BidTimeoutStarter once its timer has started. cancelTimeout stops the timer and
     * nulls this field, so cancelTimeout only has an effect after that assignment.
     */
    public CountDownTimer timeoutTimer;
    public AdResultReporter reporter;
    /**
     * For non-TOUTIAO sources the constructor fills this from getAvailableView. For TOUTIAO,
     * onRenderSuccess sets it to the rendered express view.
     */
    public View renderedView;
    public AdRequestConfig config;
    public AdSlot adSlot;
    /**
     * Exposure callbacks remove this view from the reporter's container when it is a direct child
     * of that container.
     */
    public ImageView logoView;
    public AdView secondaryAdView;
    /**
     * Seconds between refreshes. GDT receives the value unchanged through setRefresh; the TOUTIAO
     * load path multiplies it by 1000 for setSlideIntervalTime, so 30 becomes 30000.
     */
    public int refreshInterval = 30;
    /**
     * Passed to onLoadResult and then incremented, so the first report carries 0, the next 1, and
     * so on.
     */
    public int eventCount = 0;
    /**
     * Set to true only by TimeoutCountDown.onFinish. Once it is true, addAdRecord ignores new
     * records and most load callbacks return before reporting.
     */
    public AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Shared list of per-source outcomes; addAdRecord creates it when it is null.
     */
    public List<AdLoadReport> adRecords;
    public BannerAd(final Context context, AdEventListener listener, final AdResultReporter reporter, final AdRequestConfig config,
                    final AdDataModel.AdItem adInfo, List<AdLoadReport> adRecords, boolean exposed, int slotIndex, int expressWidth, int expressHeight,int refreshInterval) {
        // When context or adInfo is null the constructor returns with every field at its default,
        // so no timeout starts and nothing is ever reported.
        if (context == null || adInfo == null) {
            return;
        }
        this.listener = listener;
        this.adInfo = adInfo;
        this.exposed = exposed;
        this.slotIndex = slotIndex;
        this.expressWidth = expressWidth;
        this.expressHeight = expressHeight;
        this.reporter = reporter;
        this.config = config;
        this.refreshInterval = refreshInterval;
        this.adRecords = adRecords;
        adInfo.prepare();
        startBidTimeout(adInfo);
        DelayedTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each case starts an asynchronous load whose listener later calls
                    // reporter.onLoadResult. An unrecognised platform is reported at once as
                    // unusable, without adding an AdLoadReport.
                    switch (getAdInfo().getPlatform()) {
                        case CLOOOUD:
                            loadCloooudBanner(context);
                            break;
                        case GDT:
                            loadGDTBanner(context);
                            break;
                        case MX:
                            loadMXBanner(context);
                            break;
                        case TOUTIAO:
                            loadTTExpress(context);
                            break;
                        case IFLY:
                            loadIflyBanner(context);
                            break;
                        default:
                            cancelTimeout();
                            if(finished.get()){
                                return;
                            }
                            reporter.onLoadResult(getAdInfo(), null, "40006不可用的dsp广告位", finished.get(), eventCount++);
                    }
                    // For GDT this call is what actually sends the request, because
                    // getAvailableView calls loadAD on the view that loadGDTBanner just built.
                    // TOUTIAO is skipped so that this assignment cannot replace the view that
                    // onRenderSuccess stores in renderedView.
                    if (!getAdInfo().getPlatform().name().equals("TOUTIAO")) {
                        //非头条获取一次view，为了获取到adview
                        renderedView = getAvailableView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载优量汇
     */
    public final void loadGDTBanner(final Context context) {
        // Requires an Activity context; any other context is reported as an error and ends this
        // source's attempt. Otherwise this method builds the view with the listener below and sets
        // its refresh interval, and getAvailableView sends the request.
        Log.i("GDT loadGdtBanner 开始请求: ");
        if (!(context instanceof Activity)) {
            AdEventTracker.getInstance().reportError(adInfo, "40000", "GDT BannerAd 需要传入activity类型context ");
            if (finished.get()) {
                return;
            }
            addAdRecord(adInfo, " GDT BannerAd 需要传入activity类型context");
            reporter.onLoadResult(adInfo, null, "40008 GDT BannerAd 需要传入activity类型context", finished.get(), eventCount++);
            return;
        }
        //上报请求事件
        AdEventTracker.getInstance().reportRequest(adInfo);
        // The SDK eCPM is in hundredths while the item's price and floor are in whole units; for
        // example, getECPM 1234 gives a price of 12.34.
        UnifiedBannerADListener unifiedBannerADListener = new UnifiedBannerADListener() {
            public boolean exposed = false;

            @Override
            public void onADReceive() {
                cancelTimeout();
                if (gdtBannerView != null) {
                    if (gdtBannerView.getECPM() > 0) {
                        getAdInfo().setPrice(((float) gdtBannerView.getECPM()) / 100);
                    }
                }
                // In real-time bidding (biddingType 2 with settleType 1) the price must be
                // strictly greater than the floor. With a floor of 12.34, an eCPM of 1234 loses:
                // GDT is told of the loss and the result is reported with no view.
                if (getAdInfo().getBiddingType() == 2 && gdtBannerView != null && getAdInfo().getSettleType() == 1) {
                    float price = (float) gdtBannerView.getECPM() / 100;
                    if (price > getAdInfo().getBidFloor()) {
                        getAdInfo().setPrice(price);
                        getAdInfo().setBidWin(true);
                    } else {
                        if (getAdInfo().getBiddingType() == 2) {
                            sendBiddingNotification(false, 2);
                        }
                        //上报失败事件
                        AdEventTracker.getInstance().reportResponse(getAdInfo());
                        if(finished.get()){
                            return;
                        }
                        addAdRecord(adInfo, "Bidding failure :竞价价格小于最低价");
                        Log.i("UnifiedBannerView Bidding failure :竞价价格小于最低价");
                        if (reporter != null) {
                            reporter.onLoadResult(adInfo, null, "Gdt ScreenVideo onNoAD: Bidding failure :竞价价格小于最低价", finished.get(), eventCount++);
                        }
                        return;
                    }
                } else if (gdtBannerView != null) {
                    gdtBannerView.setBidECPM((int) (getAdInfo().getPrice() * 100));
                }

                Log.i("GDT UnifiedBannerView 请求成功，ecpm:" + getAdInfo().getPrice());
                // 上报成功事件
                addAdRecord(adInfo, "success");
                AdEventTracker.getInstance().reportResponse(getAdInfo());
                if (gdtBannerView != null) {
                    if (config.isShowDownloadConfirmDialog()) {
                        gdtBannerView.setDownloadConfirmListener(DownloadConfirmHelper.confirmListener);
                    }
                }
                // Passes renderedView, which the constructor set to the GDT view after loadAD
                // returned, to onBannerViewReady, which reports success with this BannerAd.
                onBannerViewReady(renderedView);
            }

            @Override
            public void onADExposure() {
                // Sets the listener's own flag so that onADClosed acts only after a real exposure.
                exposed = true;
                Log.i("GDT UnifiedBannerView onADExposure 展示");
                if (logoView != null && logoView.getParent() == reporter.getContainer()) {
                    reporter.getContainer().removeView(logoView);
                }
                //上报展示事件
                AdEventTracker.getInstance().reportShow(adInfo);
                notifyAdShow(context, getAdInfo(), listener);
                // The win notification is sent on exposure, not when the ad loads.
                if (getAdInfo().getBiddingType() == 2) {
                    sendBiddingNotification(true, 2);
                }

            }

            @Override
            public void onADClosed() {
                // A close that arrives before exposure is ignored, and clearing the flag makes a
                // repeated close do nothing.
                if (!exposed) {
                    return;
                }
                exposed = false;
                Log.i("GDT UnifiedBannerView onADClosed");
                releaseContainer();
                AdEventTracker.getInstance().reportClose(getAdInfo());
                listener.onAdDismissed("");
            }

            @Override
            public void onADLeftApplication() {
                Log.i("GDT UnifiedBannerView onADLeftApplication");
            }

            @Override
            public void onADClicked() {
                Log.i("GDT UnifiedBannerView onADClicked");
                AdEventTracker.getInstance().reportClick(getAdInfo());
                listener.onAdClick();
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.i("GDT UnifiedBannerView onNoAD 请求失败");
                cancelTimeout();

                AdEventTracker.getInstance().reportError(adInfo, "40000", "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg());
                // The error still goes to AdEventTracker after the timeout; only the record, the
                // loss notice and onLoadResult are skipped.
                if (finished.get()) {
                    return;
                }
                addAdRecord(adInfo, "UnifiedBannerView onNoAD");
                if (getAdInfo().getBiddingType() == 2) {
                    sendBiddingNotification(false, 2);
                }
                reporter.onLoadResult(getAdInfo(), null, "GDT banner onNoAD: " + adError.getErrorCode() + adError.getErrorMsg(), finished.get(), eventCount++);
            }
        };

        // A non-empty token selects the constructor that takes one; otherwise the view is built
        // without a token.
        if (!TextUtils.isEmpty(adInfo.getToken())) {
            gdtBannerView = new UnifiedBannerView((Activity) context, getAdInfo().getAdsourceId(), unifiedBannerADListener, null, getAdInfo().getToken());
        } else {
            gdtBannerView = new UnifiedBannerView((Activity) context, getAdInfo().getAdsourceId(), unifiedBannerADListener);
        }
        gdtBannerView.setRefresh(refreshInterval);
    }

    /**
     * Builds an AdLoadReport from the item's ids, layer, priority and current price. The status is
     * 1 only for the exact string "success" and 0 for any other text, including timeout and error
     * messages. Does nothing once finished is set.
     */
    public final void addAdRecord(AdDataModel.AdItem adInfo, String ad_status) {
        if(finished.get()){
            return;
        }
        AdLoadReport record = new AdLoadReport(adInfo.getGroupId(), adInfo.getPosId(), ad_status, adInfo.getPlatform().getName(), adInfo.getLayer(),
                adInfo.getPriority(), adInfo.getPrice());
        record.setStatus(ad_status.equals("success") ? 1 : 0);
        record.setAdsourceId(adInfo.getAdsourceId());
        if (adRecords == null) {
            adRecords = new ArrayList<>();
        }
        adRecords.add(record);
    }

    /**
     * 加载穿山甲
     */
    public final void loadTTExpress(final Context context) {
        // The AdSlot is built on the first call and reused, so a refresh keeps the express size
        // given at construction. The load result arrives in TtExpressLoadListener.
        Log.i("TT ExpressBanner 开始请求: ");
        AdEventTracker.getInstance().reportRequest(getAdInfo());
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        if (adSlot == null) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(getAdInfo().getAdsourceId())
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight)
                    .setImageAcceptedSize(640, 320)
                    .build();

        }
        adNative.loadBannerExpressAd(adSlot, new TtExpressLoadListener(this, context));
    }

    /**
     * 加载MX
     */
    public final void loadMXBanner(final Context context) {
        // Unlike GDT, the request event is reported before the Activity check. The QYBanner is
        // created and loaded inside DelayedTaskRunner.post and draws into the reporter's
        // container.
        Log.i("MX loadMXBanner 开始请求: ");
        AdEventTracker.getInstance().reportRequest(getAdInfo());
        if (!(context instanceof Activity)) {
            AdEventTracker.getInstance().reportError(adInfo, "40000", "MX BannerAd 需要传入activity类型context ");
            if (finished.get()) {
                return;
            }
            addAdRecord(adInfo, " MX BannerAd 需要传入activity类型context");
            reporter.onLoadResult(adInfo, null, "40008 GDT BannerAd 需要传入activity类型context", finished.get(), eventCount++);
            return;
        }
        DelayedTaskRunner.post(()->{
            mxBanner = new QYBanner((Activity) context, getAdInfo().getAdsourceId(), reporter.getContainer(), new MxBannerListener(this, context));
            mxBanner.loadAD();
        });
    }

    /**
     * 加载IFly
     */
    public final void loadIflyBanner(final Context context) {
        // Building and loading the IFLY view happens in IflyBannerLoader on AsyncTaskRunner.
        Log.i("IFLY loadBanner 开始请求----" + adInfo.getAdsourceId());
        AdEventTracker.getInstance().reportRequest(adInfo);
        AsyncTaskRunner.execute(new IflyBannerLoader(this, context));
    }

    public final void loadCloooudBanner(final Context context) {
        // The view is sized from the config's dp width and height, and its outcome arrives only
        // through CloooudBannerListener.
        Log.i("adx loadCloooudBanner 开始请求: ");
        AdEventTracker.getInstance().reportRequest(adInfo);
        final CAdView bannerAdView = new CAdView(context, CAdType.NativeBanner,
                getAdInfo().getAdsourceId(), config.getWidthDp(), config.getHeightDp());
        bannerAdView.setListener(new CloooudBannerListener(this, context, bannerAdView));
    }


    public final void startBidTimeout(AdDataModel.AdItem ad) {
        // A null item starts no timer. Otherwise BidTimeoutStarter builds the timer on
        // AsyncTaskRunner and stores it in timeoutTimer.
        if (ad == null) {
            return;
        }
        AsyncTaskRunner.execute(new BidTimeoutStarter(this, ad));
    }

    public final void notifyAdShow(final Context context, final AdDataModel.AdItem ad, AdViewListener listener) {
        // Each getter reads the item when it is called, so a later price change appears in
        // getEcpm. getEcpm scales the price by 100 and by RateUtil's rate divided by 100; for
        // example, a price of 12.34 with a rate of 90 gives 1234.0 times 0.9 before mulInt.
        listener.onAdShow(new CAdInfo() {
            @Override
            public String getAdsourceId() {
                return ad.getAdsourceId();
            }

            @Override
            public int getEcpm() {
                return mulInt(mul(ad.getPrice(), 100.0), div(RateUtil.getRate(context), 100.0));
            }

            @Override
            public int getNetworkFirmId() {
                return ad.getPlatform().getCode();
            }
        });
    }

    public View getDisplayView() {
        // Returns the first view that exists, in this fixed order: adView, the GDT view, the
        // TOUTIAO express view, secondaryAdView, renderedView, the CLOOOUD view, the IFLY
        // container, then the MX view. For IFLY it also calls showAd before returning the
        // container. Any Throwable gives null.
        try {
            if (adView != null) {
                return adView;
            }
            if (gdtBannerView != null) {
                return gdtBannerView;
            }
            if (ttExpressAd != null) {
                return ttExpressAd.getExpressAdView();
            }
            if (secondaryAdView != null) {
                return secondaryAdView;
            }
            if (renderedView != null) {
                return renderedView;
            }
            if (cloooudView != null) {
                return cloooudView;
            }
            if (iflyBannerAd != null) {
                iflyBannerAd.showAd();
                return bannerContainer;
            }
            if (mxBanner != null) {
                return mxBanner.mBanner.O0000oOO;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    public void refreshBanner(final Context context) {
        // Only adView, GDT and TOUTIAO refresh here. TOUTIAO refreshes by loading again through
        // loadTTExpress with the saved AdSlot; other sources do nothing.
        try {
            if (adView != null) {
                adView.refreshBannerNow();
            } else if (gdtBannerView != null) {
                gdtBannerView.loadAD();
            } else if (ttExpressAd != null) {
                loadTTExpress(context);
            }
        } catch (Throwable e) {
        }
    }

    public View getAvailableView() {
        // Unlike getDisplayView, this checks only adView, GDT and secondaryAdView. For GDT it
        // sends a load request as a side effect, so every call on a GDT banner issues another
        // loadAD.
        try {
            if (adView != null) {
                return adView;
            } else if (gdtBannerView != null) {
                gdtBannerView.loadAD();
                return gdtBannerView;
            } else if (secondaryAdView != null) {
                return secondaryAdView;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    public AdDataModel.AdItem getAdInfo() {
        return adInfo;
    }

    public final void setDislikeCallback(TTNativeExpressAd ad, Activity activity) {
        // A dislike choice releases the container, reports a close and passes the chosen text on
        // to onAdDismissed.
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                releaseContainer();
                AdEventTracker.getInstance().reportClose(getAdInfo());
                listener.onAdDismissed(value);
            }

            @Override
            public void onShow() {
                Log.d("ttBindDislike  ---show");
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void cancelTimeout() {
        // Nulling the field makes a second call do nothing.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    public final void onBannerViewReady(View view) {
        // The view argument is not used. Success is reported with this BannerAd only when the
        // reporter has a container; otherwise nothing is reported.
        cancelTimeout();
        if (reporter.getContainer() != null) {
            reporter.onLoadResult(getAdInfo(), BannerAd.this, "", finished.get(), eventCount++);
        }
    }


    /**
     * Keeps only the latest download state of a TOUTIAO download ad. The create factory returns
     * null for any other interaction type, and onIdle leaves the state unchanged.
     */
    public static class DownloadStatusListener implements TTAppDownloadListener {
        public int downloadState = DownloadStatus.IDLE;

        public static DownloadStatusListener create(TTNativeExpressAd ad) {
            if (ad != null && ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                return new DownloadStatusListener();
            }
            return null;
        }

        @Override
        public void onIdle() {

        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (downloadState != DownloadStatus.ACTIVE) {
                downloadState = DownloadStatus.ACTIVE;
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            if (downloadState != DownloadStatus.PAUSED) {
                downloadState = DownloadStatus.PAUSED;
            }
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            if (downloadState != DownloadStatus.FAILED) {
                downloadState = DownloadStatus.FAILED;
            }
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            if (downloadState != DownloadStatus.FINISHED) {
                downloadState = DownloadStatus.FINISHED;
            }
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            if (downloadState != DownloadStatus.INSTALLED) {
                downloadState = DownloadStatus.INSTALLED;
            }
        }
    }

    /**
     * 从窗口及父view中移除
     */
    public final void removeFromWindow(ViewGroup container) {
        // Walks up from the container until it reaches a parent that has no parent, keeping the
        // last View seen, and removes that top View from the WindowManager. It then detaches the
        // container from its parent if the container is still attached. A container with no parent
        // is left alone.
        if (container == null || container.getContext() == null) return;
        if (container != null && container.getParent() != null) {
            View rootView = null;
            ViewParent parentView = container;
            try {
                while (parentView.getParent() != null) {
                    rootView = (View) parentView;
                    parentView = parentView.getParent();
                }
                if (rootView != null) {
                    ((WindowManager) container.getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).removeView(rootView);
                }
                if (container.getParent() != null) {
                    ViewGroup containerParent = (ViewGroup) container.getParent();
                    containerParent.removeView(container);
                }
            } catch (Exception e) {
                Log.e(e);
            }
        }
    }

    public void setRefreshInterval(int refreshInterval) {
        try {
            if (gdtBannerView != null) {
                gdtBannerView.setRefresh(refreshInterval);
            }
            if (ttExpressAd != null) {
                ttExpressAd.setSlideIntervalTime(refreshInterval);
            }
        } catch (Throwable e) {
        }
    }

    public void releaseContainer() {
        try {
            // After an exposure this removes the whole window that holds the container; before one
            // it only detaches the container from its parent. In both cases the container's
            // children are then cleared, and errors are logged rather than thrown.
            if (reporter.getContainer() != null) {
                if (exposed) {
                    removeFromWindow(reporter.getContainer());
                } else {
                    if (reporter.getContainer().getParent() != null) {
                        ((ViewGroup) reporter.getContainer().getParent()).removeView(reporter.getContainer());
                    }
                }
                reporter.getContainer().removeAllViews();
            }
        } catch (Exception e) {
            Log.e(e);
        }
    }

    public void destroy() {
        // All SDK objects that exist are destroyed inside one try block, so after a Throwable the
        // later calls are not reached. cancelTimeout runs afterwards in every case.
        try {
            if (adView != null) {
                adView.onDestroyAd();
            }
            if (gdtBannerView != null) {
                gdtBannerView.destroy();
            }
            if (ttExpressAd != null) {
                ttExpressAd.destroy();
            }
            if (iflyBannerAd != null) {
                iflyBannerAd.destroy();
                bannerContainer.removeAllViews();
                bannerContainer = null;
            }
            if (mxBanner != null) {
                mxBanner.destroy();
            }
        } catch (Throwable e) {
        }
        cancelTimeout();
    }

    /**
     * 给gdt发送竞价结果通知
     *
     * @param success 竞胜结果，true为胜出
     */
    public void sendBiddingNotification(boolean success, int type) {
        // Acts only on the GDT view, so when other sources' listeners call this with no GDT view
        // present, nothing happens. The price is sent in hundredths, so 12.34 becomes 1234; a loss
        // also passes the type and a fixed bidder id string.
        if (gdtBannerView != null && adInfo != null) {
            if (!success) {
                gdtBannerView.sendLossNotification((int) (adInfo.getPrice() * 100), type, "WinAdnID");
            } else {
                gdtBannerView.sendWinNotification((int) (adInfo.getPrice() * 100));
            }

        }
    }
}
