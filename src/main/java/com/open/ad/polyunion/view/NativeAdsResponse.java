/*
 * Wraps one loaded ad of any supported network behind a single API. Static factories take each
 * network's object, pick its title and description, and mark template ads by the express flag and
 * video ads by media type. Template ads are drawn through render(), which drives the network's own
 * rendering and funnels success into onRendered. Self-render ads are tied to the app's views by
 * registerNativeClickableView. Every show path goes through adShow, whose shown flag reports
 * exposure at most once per response. Clicks go through adClick, and onDestroy releases the
 * network objects and drops the listeners.
 */
package com.open.ad.polyunion.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jd.ad.sdk.dl.addata.JADMaterialData;
import com.jd.ad.sdk.feed.JADFeed;
import com.jd.ad.sdk.nativead.JADNative;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.open.ad.cloooud.api.CNativeVideoResponse;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsNativeAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.template.rendering.feed.ITanxFeedExpressAd;
import com.open.ad.polyunion.AdDataModel.AdItem;
import com.open.ad.polyunion.AdEventTracker;
import com.open.ad.polyunion.EcpmCalculator;
import com.open.ad.polyunion.bean.AdSource;
import com.open.ad.polyunion.bean.CAdInfo;
import com.open.ad.polyunion.listener.CAppDownloadListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qy.sdk.ads.nativ.QYNativeExpressData;
import com.qy.sdk.ads.nativ.QYNativeRenderData;
import com.bytedance.sdk.openadsdk.TTAdConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * One native ad of any network: its texts, price and, for a template (express) ad, its rendered view. Showing and
 * clicking the views that the app registers, and the network's own express events, reach the action listener.
 */
public class NativeAdsResponse {
    /**
     * Callbacks the app sets with setNativeActionListener; the express render callbacks only come
     * from the render paths.
     */
    public interface NativeActionListener {
        void onAdShow(CAdInfo info);

        void onAdClick();

        void onAdClose(String reason);

        void onError(String msg);

        void onExpressRenderSuccess(View view, float width, float height);

        void onExpressRenderFail(String msg);

        void onExpressRenderTimeout();

        void onDislikeDialogShow();

        void onDownloadConfirmDialogDismissed();
    }

    public static final int MEDIA_IMAGE = 1;
    public static final int MEDIA_VIDEO = 2;
    public static final int INTERACTION_BROWSER = 1;
    public static final int INTERACTION_DOWNLOAD = 2;

    final Context context;
    final Object ad;
    final AdItem item;
    final boolean express;
    /**
     * Set at construction for Cloooud, GDT, JD and MX template ads. For Pangle template ads, whose
     * factory passes null, it is set only when rendering succeeds.
     */
    View expressView;
    String title;
    String desc;
    int mediaType = MEDIA_IMAGE;
    NativeActionListener listener;
    CAppDownloadListener downloadListener;
    /**
     * Guards adShow, so repeated show signals from attach, exposure and render paths are reported
     * once.
     */
    boolean shown;
    int confirmDismissType;

    NativeAdsResponse(Context context, Object ad, AdItem item, boolean express, View expressView, String title, String desc) {
        this.context = context;
        this.ad = ad;
        this.item = item;
        this.express = express;
        this.expressView = expressView;
        // Null texts become empty strings, so getTitle and getDesc never return null.
        this.title = title == null ? "" : title;
        this.desc = desc == null ? "" : desc;
    }

    static NativeAdsResponse self(Context c, Object ad, AdItem item, String title, String desc) {
        return new NativeAdsResponse(c, ad, item, false, null, title, desc);
    }

    /**
     * Kuaishou ads use the ad description as the title and leave the description empty.
     */
    public static NativeAdsResponse createKsFeedResponse(Context c, KsFeedAd ad, AdItem item) { return self(c, ad, item, ad.getAdDescription(), ""); }
    public static NativeAdsResponse createKsNativeResponse(Context c, KsNativeAd ad, KsAdVideoPlayConfig config, AdItem item) { return self(c, ad, item, ad.getAdDescription(), ""); }
    public static NativeAdsResponse createKsDrawResponse(Context c, KsDrawAd ad, AdItem item) { return video(self(c, ad, item, ad.getAdDescription(), "")); }
    public static NativeAdsResponse createTtFeedResponse(Context c, TTFeedAd ad, AdItem item) { return self(c, ad, item, ad.getTitle(), ad.getDescription()); }
    public static NativeAdsResponse createTtDrawFeedResponse(Context c, TTDrawFeedAd ad, AdItem item) { return video(self(c, ad, item, ad.getTitle(), ad.getDescription())); }
    /**
     * No texts are read for this template ad; its rendered view carries the content.
     */
    public static NativeAdsResponse createTtExpressResponse(Context c, TTNativeExpressAd ad, AdItem item) { return new NativeAdsResponse(c, ad, item, true, null, "", ""); }
    public static NativeAdsResponse createGdtUnifiedResponse(Context c, AdRequestConfig r, NativeUnifiedADData ad, VideoOption o, AdItem item) {
        NativeAdsResponse n = self(c, ad, item, ad.getTitle(), ad.getDesc());
        // Only GDT's video pattern is marked as video; every other pattern stays image.
        return ad.getAdPatternType() == NativeUnifiedADData.NATIVE_VIDEO ? video(n) : n;
    }
    /**
     * The GDT template ad object is itself the view.
     */
    public static NativeAdsResponse createGdtExpressResponse(Context c, AdRequestConfig r, NativeExpressADView ad, AdItem item) { return new NativeAdsResponse(c, ad, item, true, ad, "", ""); }
    public static NativeAdsResponse createBaiduNativeResponse(Context c, NativeResponse ad, AdItem item, AdRequestConfig r) { return self(c, ad, item, ad.getTitle(), ad.getDesc()); }
    /**
     * Baidu template texts come from the item's title and desc fields, not from the response.
     */
    public static NativeAdsResponse createBaiduExpressResponse(Context c, ExpressResponse ad, AdItem item, AdRequestConfig r) { return self(c, ad, item, item.title, item.desc); }
    public static NativeAdsResponse createTanxFeedResponse(Context c, ITanxFeedAd ad, AdItem item, AdRequestConfig r) {
        return self(c, ad, item, ad.getBidInfo().getCreativeItem().getTitle(), ad.getBidInfo().getCreativeItem().getDescription());
    }
    public static NativeAdsResponse createTanxExpressResponse(Context c, ITanxFeedExpressAd ad, AdItem item, AdRequestConfig r) {
        return self(c, ad, item, ad.getBidInfo().getCreativeItem().getTitle(), ad.getBidInfo().getCreativeItem().getDescription());
    }
    public static NativeAdsResponse createQmResponseWithType(Context c, IMultiAdObject ad, AdItem item, AdRequestConfig r, int type) { return self(c, ad, item, ad.getTitle(), ad.getDesc()); }
    public static NativeAdsResponse createQmResponse(Context c, IMultiAdObject ad, AdItem item, AdRequestConfig r) { return self(c, ad, item, ad.getTitle(), ad.getDesc()); }
    public static NativeAdsResponse createJdFeedResponse(Context c, JADFeed ad, View view, AdItem item, AdRequestConfig r) { return new NativeAdsResponse(c, ad, item, true, view, "", ""); }
    public static NativeAdsResponse createJdNativeResponse(Context c, JADNative ad, JADMaterialData data, AdItem item, AdRequestConfig r) { return self(c, ad, item, data.getTitle(), data.getDescription()); }
    public static NativeAdsResponse createMxExpressResponse(Context c, AdRequestConfig r, QYNativeExpressData ad, AdItem item) { return new NativeAdsResponse(c, ad, item, true, ad.getExpressView(), "", ""); }
    public static NativeAdsResponse createMxNativeResponse(Context c, AdRequestConfig r, QYNativeRenderData ad, AdItem item) { return self(c, ad, item, ad.getTitle(), ad.getDesc()); }
    public static NativeAdsResponse createBbtNativeResponse(Context c, com.bbt.saas.api.mixNative.NativeAd ad, AdItem item, AdRequestConfig r) { return self(c, ad, item, ad.getTitle(), ""); }

    static NativeAdsResponse video(NativeAdsResponse n) {
        n.mediaType = MEDIA_VIDEO;
        return n;
    }

    /** The price in cents. */
    public double getPrice() { return item.getEcpm() * 100.0; }
    /**
     * Only a Pangle feed ad with download interaction reports download. Every other ad, Pangle
     * template ads included, reports browser.
     */
    public int getInteractionType() { return ad instanceof TTFeedAd && ((TTFeedAd) ad).getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD ? INTERACTION_DOWNLOAD : INTERACTION_BROWSER; }
    public int getSelfRenderAdMediaType() { return mediaType; }
    /**
     * The call-to-action text follows the interaction type: a download-now label for download ads
     * and a view-details label otherwise.
     */
    public String getCtaText() { return getInteractionType() == INTERACTION_DOWNLOAD ? "立即下载" : "查看详情"; }
    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public String getLogoUrl() { return ""; }
    /**
     * Returns a new list on each call, empty when the item has no image URL and otherwise holding
     * that one URL.
     */
    public List<String> getImageUrls() { return item.imageUrl == null ? new ArrayList<>() : new ArrayList<>(java.util.Collections.singletonList(item.imageUrl)); }
    public boolean isExpressAd() { return express; }
    public View getExpressAdView() { return expressView; }
    public AdSource getmAdSource() { return item.getSource(); }
    public NativeActionListener getAdListener() { return listener; }
    public void setNativeActionListener(NativeActionListener l) { listener = l; }
    public void setGDTDownloadConfirmDialogDismissListener(int type) { confirmDismissType = type; }

    /** A self-render ad is shown when its container is on screen and clicked through the clickable view. */
    public void registerNativeClickableView(ViewGroup container, Context context, View clickView, View creativeView) {
        // With a null clickView, clicks are never reported through this path.
        if (clickView != null) clickView.setOnClickListener(v -> adClick());
        // The show fires at once if the container is already attached, otherwise on its next
        // attach. The listener field is read when the show fires, so whichever listener is set
        // then receives it. The attach listener stays registered, but the shown flag stops
        // repeats.
        if (container.isAttachedToWindow()) adShow(item, listener);
        else container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) { adShow(item, listener); }
            public void onViewDetachedFromWindow(View v) { }
        });
    }

    /** Reports the first show of the ad, with its eCPM in cents at the media's share. */
    public void adShow(AdItem item, NativeActionListener l) {
        if (shown) return;
        shown = true;
        AdEventTracker.getInstance().trackExposure(item);
        if (l != null) l.onAdShow(new CAdInfo() {
            public String getAdsourceId() { return item.getAdsourceId(); }
            // Computed each time getEcpm is called, from the item's eCPM times 100 and
            // EcpmCalculator's result divided by 100.
            public int getEcpm() { return mulInt(mul(item.getEcpm(), 100.0), div(EcpmCalculator.calculate(context), 100.0)); }
            public int getNetworkFirmId() { return item.getSource().getCode(); }
        });
    }

    /**
     * Every click is tracked and passed on; unlike shows, clicks are not deduplicated.
     */
    void adClick() {
        AdEventTracker.getInstance().trackAction(item);
        if (listener != null) listener.onAdClick();
    }

    /** Renders a template ad; the view comes back through onExpressRenderSuccess. */
    public void render() {
        // The interaction listener is set before render() so no Pangle callback is missed.
        // Pangle's own show and click callbacks then reach this response's once-only show and
        // click paths.
        if (ad instanceof TTNativeExpressAd) {
            TTNativeExpressAd tt = (TTNativeExpressAd) ad;
            tt.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                public void onAdClicked(View v, int type) { adClick(); }
                public void onAdShow(View v, int type) { adShow(item, listener); }
                public void onRenderFail(View v, String msg, int code) { if (listener != null) listener.onExpressRenderFail(msg); }
                // The view is stored before the listener hears of it, so getExpressAdView already
                // returns it inside onExpressRenderSuccess.
                public void onRenderSuccess(View v, float w, float h) { onRendered(expressView = v, w, h); }
            });
            tt.render();
        } else if (ad instanceof NativeExpressADView) {
            ((NativeExpressADView) ad).render();
        } else if (expressView != null) {
            // Ads built with a view count as rendered at once, reported with width -1 and height
            // -2.
            onRendered(expressView, -1, -2);
        } else if (listener != null) {
            listener.onExpressRenderFail("not a template ad");
        }
    }

    void onRendered(View v, float w, float h) {
        if (listener != null) listener.onExpressRenderSuccess(v, w, h);
        // Cloooud ads report their impression through the Cloooud response instead of adShow here;
        // their show event arrives through the NativeListener set at load.
        if (ad instanceof CNativeVideoResponse) {
            ((CNativeVideoResponse) ad).setAdImpression(v, context);
            return;
        }
        // Pangle and GDT report shows through their own callbacks, so only other ads count a show
        // here. Even then the view must already be attached; a detached view gets no show from
        // this path.
        if (!(ad instanceof TTNativeExpressAd || ad instanceof NativeExpressADView) && v.isAttachedToWindow()) adShow(item, listener);
    }

    /**
     * Entry points for GDT template events; exposure and click feed the same once-only show and
     * click paths as the other networks.
     */
    public void onRenderSuccess(NativeExpressADView v) { onRendered(v, -1, -2); }
    public void onRenderFail(NativeExpressADView v) { if (listener != null) listener.onExpressRenderFail("render fail"); }
    public void onADExposure(NativeExpressADView v) { adShow(item, listener); }
    public void onADClicked(NativeExpressADView v) { adClick(); }
    public void onADClosed(NativeExpressADView v) { if (listener != null) listener.onAdClose(""); }

    /** Pangle's dislike choice closes the ad. */
    public void setTTDefaultDislikeDialog(Activity activity) {
        // Only Pangle template ads get a dislike dialog. Choosing an option closes the ad with the
        // chosen text, while cancelling does nothing.
        if (ad instanceof TTNativeExpressAd) ((TTNativeExpressAd) ad).setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            public void onShow() { if (listener != null) listener.onDislikeDialogShow(); }
            public void onSelected(int position, String value, boolean enforce) { if (listener != null) listener.onAdClose(value); }
            public void onCancel() { }
        });
    }

    /** Passes a Pangle app ad's download states on. */
    public void setAppDownloadListener(CAppDownloadListener l) {
        downloadListener = l;
        // Progress is a whole percent: 30 of 120 bytes gives 25. A total of 0 or less gives 0 and
        // avoids dividing by zero.
        TTAppDownloadListener d = new TTAppDownloadListener() {
            public void onIdle() { l.onIdle(); }
            public void onDownloadActive(long total, long cur, String f, String a) { l.onProgressUpdate(total > 0 ? (int) (cur * 100 / total) : 0); }
            public void onDownloadPaused(long total, long cur, String f, String a) { l.onDownloadPaused(); }
            public void onDownloadFailed(long total, long cur, String f, String a) { l.onDownloadFailed(); }
            public void onDownloadFinished(long total, String f, String a) { l.onDownloadFinished(); }
            public void onInstalled(String f, String a) { l.onInstalled(); }
        };
        // Only Pangle ads get the bridge; for other ads the listener is stored but nothing here
        // calls it.
        if (ad instanceof TTNativeExpressAd) ((TTNativeExpressAd) ad).setDownloadListener(d);
        else if (ad instanceof TTFeedAd) ((TTFeedAd) ad).setDownloadListener(d);
    }

    public void onDestroy() {
        // Network objects are destroyed before the references are dropped. After this, any later
        // render or show callback reaches no listener.
        if (ad instanceof TTNativeExpressAd) ((TTNativeExpressAd) ad).destroy();
        if (ad instanceof NativeExpressADView) ((NativeExpressADView) ad).destroy();
        listener = null;
        downloadListener = null;
        expressView = null;
    }
}
