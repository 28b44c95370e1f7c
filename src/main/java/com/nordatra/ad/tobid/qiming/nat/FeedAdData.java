/*
 * Wraps one loaded native ad info as a self-rendered (not express) native ad for the host
 * mediation SDK. The listeners and dislike callback the host sets are only stored here;
 * FeedStruct's SDK callbacks read them back through the getters to forward expose, click, close
 * and video events. Drawing goes through the caller's renderer, while bindViewForInteraction
 * registers the drawn views with the ad info and then reports rendering. Readiness and render
 * reporting are both delegated to AdExtraParse together with the bidding flag.
 */
package com.nordatra.ad.tobid.qiming.nat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ja.adx.qiming.QiMingADXSDK;
import com.ja.adx.qiming.ad.bean.NativeAdInfo;
import com.nordatra.ad.tobid.qiming.QimingAdapterManager;
import com.nordatra.ad.tobid.qiming.R;
import com.nordatra.ad.tobid.qiming.parse.AdExtraParse;
import com.velrilio.sdk.natives.WMImage;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeedAdData extends WMNativeAdData {

    /**
     * The wrapped ad; FeedStruct finds this wrapper again by comparing against this reference.
     */
    private final NativeAdInfo qmNativeInfo;
    private WMNativeAdData.DislikeInteractionCallback dislikeInteractionCallback;
    private WMNativeAdData.NativeADMediaListener mediaListener;
    private WMNativeAdData.NativeAdInteractionListener interactionListener;
    /**
     * Fixed at construction and passed to AdExtraParse in isReady and bindViewForInteraction.
     */
    private final boolean isBiddingSource;

    /**
     * These three getters are read by FeedStruct's SDK callbacks; each may return null until the
     * host sets it.
     */
    public WMNativeAdData.NativeAdInteractionListener getInteractionListener() {
        return interactionListener;
    }

    public WMNativeAdData.NativeADMediaListener getMediaListener() {
        return mediaListener;
    }

    public WMNativeAdData.DislikeInteractionCallback getDislikeInteractionCallback() {
        return dislikeInteractionCallback;
    }

    public FeedAdData(NativeAdInfo qmNativeInfo, boolean isBiddingSource) {
        this.qmNativeInfo = qmNativeInfo;
        this.isBiddingSource = isBiddingSource;
    }

    /**
     * Compares by reference, not equals, so only the exact object this wrapper was built from
     * matches; null on either side gives false.
     */
    public boolean match(NativeAdInfo qmNativeInfo) {
        return null != qmNativeInfo && null != this.qmNativeInfo && this.qmNativeInfo == qmNativeInfo;
    }

    @Override
    public boolean isNativeDrawAd() {
        return false;
    }

    @Override
    public boolean isExpressAd() {
        return false;
    }

    @Override
    public View getExpressAdView() {
        return null;
    }

    @Override
    public void render() {

    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        this.dislikeInteractionCallback = callback;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    public boolean isReady() {
        return AdExtraParse.isAdReady(isBiddingSource, qmNativeInfo);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void setMediaListener(NativeADMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    @Override
    public void setInteractionListener(NativeAdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public int getNetworkId() {
        return QimingAdapterManager.QM_NETWORK_ID;
    }

    @Override
    public int getAdPatternType() {
        // A null info falls through to 2, so this is safe before or without a loaded ad.
        if (qmNativeInfo != null && qmNativeInfo.isVideo()) {
            return 4;
        }
        return 2;
    }

    @Override
    public String getTitle() {
        // Unlike getAdPatternType, this and getDesc dereference the info without a null check, so
        // they need a non-null wrapped ad.
        return qmNativeInfo.getTitle();
    }

    @Override
    public String getDesc() {
        return qmNativeInfo.getDesc();
    }

    @Override
    public String getCTAText() {
        return "";
    }

    @Override
    public Bitmap getAdLogo() {
        // Decodes the bundled platform icon on every call, with resources from the SDK's stored
        // context.
        Context context = QiMingADXSDK.getInstance().getContext();
        return BitmapFactory.decodeResource(context.getResources(), R.mipmap.qiming_icon_platform_icon);
    }

    @Override
    public String getIconUrl() {
        return qmNativeInfo.getAdData().getAppIconUrl();
    }

    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer adContainer, WMNativeAdRender nativeAdRender) {
        // Without a renderer nothing is drawn or attached.
        if (nativeAdRender == null) {
            return;
        }
        View adView = nativeAdRender.createView(activity, getAdPatternType());
        nativeAdRender.renderAdView(adView, this);
        if (adContainer != null) {
            // Existing children are removed so the container holds only this ad's view, at full
            // width and content height.
            adContainer.removeAllViews();
            adContainer.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> list, int i) {
        int count = 0;
        for (ImageView imageView : list) {
            List<String> imageUrl = getImageUrlList();
            if (imageUrl == null || imageUrl.isEmpty()) {
                break;
            }
            for (int j = count; j < imageUrl.size(); j++) {
                String s = imageUrl.get(j);
                if (!TextUtils.isEmpty(s)) {
                    count++;
                    QiMingADXSDK.getInstance().getImageLoader().loadImage(context, s, imageView);
                    break;
                }
            }
        }
    }

    @Override
    public List<WMImage> getImageList() {
        // Images are offered only as URLs, through getImageUrlList.
        return null;
    }

    @Override
    public List<String> getImageUrlList() {
        // Prefers the multi-image list; otherwise wraps the single URL in an immutable one-item
        // list, and that entry may be null or empty, which is why bindImageViews skips empty
        // entries.
        if (qmNativeInfo == null) {
            return new ArrayList<>();
        }
        if (null != qmNativeInfo.getImageUrls() && !qmNativeInfo.getImageUrls().isEmpty()) {
            return qmNativeInfo.getImageUrls();
        }
        return Collections.singletonList(qmNativeInfo.getImageUrl());
    }

    @Override
    public void bindViewForInteraction(Context context, View adView, List<View> list, List<View> list1, View view) {
        // Registers the close view before the click views; adView must be a ViewGroup for the
        // cast. The second view list is not used.
        qmNativeInfo.registerCloseView(view);
        qmNativeInfo.registerView((ViewGroup) adView, list.toArray(new View[0]));
        // Rendering is reported only after the views are registered.
        AdExtraParse.render(isBiddingSource, qmNativeInfo, context);
    }

    @Override
    public void bindMediaView(Context context, ViewGroup videoLayout) {
        // Only video ads get a media view; the layout is cleared first so repeated calls don't
        // stack players.
        if (qmNativeInfo != null && qmNativeInfo.isVideo() && videoLayout != null) {
            videoLayout.removeAllViews();
            videoLayout.addView(qmNativeInfo.getMediaView(new FrameLayout(context)));
        }
    }

    @Override
    public void setDownloadListener(AppDownloadListener listener) {
    }

}
