/*
 * Wraps one Qiming template (express) native ad as a mediation native ad whose view comes
 * ready-made from the SDK. ExpressStruct creates one per received ad, attaches the mediation bid
 * info and later calls try2TriggerAdRenderSuccess. The host registers interaction, media and
 * dislike listeners through the setters, and ExpressStruct reads them back through the getters to
 * forward SDK events. Render success is reported at most once per instance, guarded by an atomic
 * flag, and render() records that the host asked to show. Self-rendering members return null or 0,
 * or do nothing, because only the template view is offered.
 */
package com.nordatra.ad.tobid.qiming.nat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ja.adx.qiming.ad.bean.NativeExpressAdInfo;
import com.nordatra.ad.tobid.qiming.QimingAdapterManager;
import com.nordatra.ad.tobid.qiming.parse.AdExtraParse;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.natives.WMImage;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 模板广告
 */
public class ExpressAdData extends WMNativeAdData {
    private final NativeExpressAdInfo qmNativeInfo;
    private WMNativeAdData.NativeAdInteractionListener interactionListener;
    private WMNativeAdData.DislikeInteractionCallback dislikeInteractionCallback;
    private WMNativeAdData.NativeADMediaListener mediaListener;
    /**
     * Becomes true on the first onADRenderSuccess report and is never reset, so later calls to
     * try2TriggerAdRenderSuccess do nothing.
     */
    private final AtomicBoolean isCallRenderSuccess = new AtomicBoolean(false);
    /**
     * Set by render(). ExpressStruct checks it after its delayed pass and renders again if the
     * host has already asked to show.
     */
    private final AtomicBoolean isCallShown = new AtomicBoolean(false);
    private final boolean isBiddingSource;
    /**
     * Held through a soft reference, so get() may return null once the AdInfo is collected; the
     * render report then passes null.
     */
    private SoftReference<AdInfo> toBidNativeInfo;

    public ExpressAdData(NativeExpressAdInfo qmNativeInfo, boolean isBiddingSource) {
        this.qmNativeInfo = qmNativeInfo;
        this.isBiddingSource = isBiddingSource;
    }

    public boolean isReady() {
        return AdExtraParse.isAdReady(isBiddingSource, qmNativeInfo);
    }

    public WMNativeAdData.NativeAdInteractionListener getInteractionListener() {
        return interactionListener;
    }

    public WMNativeAdData.NativeADMediaListener getMediaListener() {
        return mediaListener;
    }

    public WMNativeAdData.DislikeInteractionCallback getDislikeInteractionCallback() {
        return dislikeInteractionCallback;
    }

    public boolean match(NativeExpressAdInfo qmNativeInfo) {
        // Matches by object identity, not equals, so only the exact SDK instance wrapped here
        // counts; null on either side never matches.
        return null != qmNativeInfo && null != this.qmNativeInfo && this.qmNativeInfo == qmNativeInfo;
    }

    public void setToBidNativeInfo(AdInfo adInfo) {
        this.toBidNativeInfo = new SoftReference<>(adInfo);
    }

    public boolean isCallShown() {
        return isCallShown.get();
    }

    @Override
    public View getExpressAdView() {
        return null == qmNativeInfo ? null : qmNativeInfo.getNativeExpressAdView();
    }

    @Override
    public void render() {
        // Recording the request lets the delayed pass in ExpressStruct repeat render once the bid
        // info is attached.
        isCallShown.set(true);
        try2TriggerAdRenderSuccess();
        AdExtraParse.render(isBiddingSource, qmNativeInfo, null);
    }

    /**
     * Does nothing until an interaction listener is registered. With no SDK ad, it reports success
     * with a null view and a 0x0 size. Otherwise it reports only once the SDK view exists, using
     * that view's current width and height.
     */
    public void try2TriggerAdRenderSuccess() {
        if (isCallRenderSuccess.get()) {
            return;
        }
        if (null != interactionListener) {
            if (null == qmNativeInfo) {
                isCallRenderSuccess.set(true);
                interactionListener.onADRenderSuccess(null != this.toBidNativeInfo ? this.toBidNativeInfo.get() : null, null, 0, 0);
                return;
            }
            View view = qmNativeInfo.getNativeExpressAdView();
            // A null view leaves the one-time flag unset so a later call can still report success.
            if (null != view) {
                isCallRenderSuccess.set(true);
                interactionListener.onADRenderSuccess(null != this.toBidNativeInfo ? this.toBidNativeInfo.get() : null,
                        view, view.getWidth(), view.getHeight());
            }
        }
    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        this.dislikeInteractionCallback = callback;
    }

    @Override
    public void setMediaListener(NativeADMediaListener listener) {
        this.mediaListener = listener;
    }

    @Override
    public void setInteractionListener(NativeAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public int getAdPatternType() {
        // The SDK ad decides whether this is video; a null ad counts as non-video and yields 0.
        return null != qmNativeInfo && qmNativeInfo.isVideo() ? 4 : 0;
    }

    @Override
    public int getNetworkId() {
        return QimingAdapterManager.QM_NETWORK_ID;
    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean isExpressAd() {
        return true;
    }

    @Override
    public boolean isNativeDrawAd() {
        return false;
    }

    @Override
    public void setDownloadListener(AppDownloadListener appDownloadListener) {

    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> list, int i) {

    }

    @Override
    public List<String> getImageUrlList() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getCTAText() {
        return null;
    }

    @Override
    public String getDesc() {
        return null;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public void bindMediaView(Context context, ViewGroup viewGroup) {

    }

    @Override
    public List<WMImage> getImageList() {
        return null;
    }

    @Override
    public void bindViewForInteraction(Context context, View view, List<View> list, List<View> list1, View view1) {

    }

    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer wmNativeAdContainer, WMNativeAdRender wmNativeAdRender) {

    }

}
