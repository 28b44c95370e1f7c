/*
 * Wraps one GmAd response as an express native ad in the SDK's WMNativeAdData form.
 * setInteractionListener is the working path: it builds a GmAdNativeView for the ad, forwards the
 * view's fail, show, click and close events to both the given listener and the custom adapter,
 * then reports render success with that view. Text and image getters read the first ad slot's
 * content, and many other overrides return null or 0, or do nothing.
 */
package com.quabelio.qckj.gm.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.utils.LogUtil;
import com.quabelio.qckj.gm.bean.GmAd;
import com.quabelio.qckj.gm.listener.GmAdNativeLoadListener;
import com.quabelio.qckj.gm.view.GmAdNativeView;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMImage;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;

import java.util.ArrayList;
import java.util.List;

public class GMExpressAdData extends WMNativeAdData {
    private Context activity;
    private WMCustomNativeAdapter adAdapter;
    private GmAd expressFeedAd;
    private GMExpressAdData.DislikeInteractionCallback dislikeInteractionCallback;
    /**
     * Holds this so the anonymous listener below can pass the outer ad data to adapter callbacks;
     * inside that listener a bare this would mean the listener itself.
     */
    private WMNativeAdData adData;

    public GMExpressAdData(Context activity, GmAd expressFeedAd, WMCustomNativeAdapter adAdapter) {
        this.activity = activity;
        this.adAdapter = adAdapter;
        this.expressFeedAd = expressFeedAd;
        this.adData = this;
    }

    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer wmNativeAdContainer, WMNativeAdRender wNativeAdOption) {

    }

    @Override
    public View getExpressAdView() {
        return null;
    }

    @Override
    public void setInteractionListener(WMNativeAdData.NativeAdInteractionListener adInteractionListener) {
        LogUtil.e("GMNativeExpressAd:setInteractionListener");
        // A new view is built on every call, so calling this twice creates two views and two sets
        // of callbacks.
        GmAdNativeView expressView = new GmAdNativeView(activity);
        expressView.setData(expressFeedAd, new GmAdNativeLoadListener() {
            @Override
            public void onLoadAdSuccess(GmAd ad) {
                LogUtil.e("GMNativeExpressAd:onLoadAdSuccess");
            }

            @Override
            public void onLoadAdFail(int type, String msg) {
                // A render failure goes to the listener as an ad error, and to the adapter twice:
                // once as a show error on this ad and once as a load failure. For type 3 and msg
                // "timeout", the listener message is "code : 3 msg : timeout".
                LogUtil.e("GMNativeExpressAd:onLoadAdFail");
                //error模板广告渲染失败回调
                if (adInteractionListener != null && adAdapter != null) {
                    WindMillError windError = WindMillError.ERROR_AD_ADAPTER_PLAY;
                    windError.setMessage("code : " + type + " msg : " + msg);
                    adInteractionListener.onADError(adAdapter.getAdInFo(), windError);
                }
                if (adAdapter != null) {
                    adAdapter.callNativeAdShowError(adData, new WMAdapterError(type, "onRenderFail:" + msg));
                    adAdapter.callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(),
                            "onRenderFail: code = " + type + ", msg = " + msg));
                }
            }

            @Override
            public void onAdShow(GmAd ad) {
                // Each target is guarded separately: the listener only gets the event when an
                // adapter is also present, while the adapter gets it whether or not there is a
                // listener.
                LogUtil.e("GMNativeExpressAd:onAdShow");
                //广告展示
                if (adInteractionListener != null && adAdapter != null) {
                    adInteractionListener.onADExposed(adAdapter.getAdInFo());
                }
                if (adAdapter != null) {
                    adAdapter.callNativeAdShow(adData);
                }
            }

            @Override
            public void onAdClick(GmAd ad) {
                //广告点击
                if (adInteractionListener != null && adAdapter != null) {
                    adInteractionListener.onADClicked(adAdapter.getAdInFo());
                }
                if (adAdapter != null) {
                    adAdapter.callNativeAdClick(adData);
                }
            }

            @Override
            public void onAdClose() {
                //广告关闭
                if (null != dislikeInteractionCallback) {
                    // Close is reported only through the dislike callback, with position 0, value
                    // "0" and true; nothing is sent unless setDislikeInteractionCallback ran
                    // earlier.
                    dislikeInteractionCallback.onSelected(0, "0", true);
                }
            }

            @Override
            public void onAdSkip() {
                //广告跳过（开屏广告）

            }
        });


        // Render success is not tied to onLoadAdSuccess: it is reported whenever a listener is
        // given, with the new view, width 360 and height 0, whatever setData later reports.
        if (adInteractionListener != null) {
            LogUtil.e("GMNativeExpressAd:onADRenderSuccess");
            //渲染成功时，需调此回调，并提供view, width与height,单位dp
            adInteractionListener.onADRenderSuccess(adAdapter.getAdInFo(), expressView, 360, 0);
        }

    }


    @Override
    public void setDownloadListener(AppDownloadListener appDownloadListener) {

    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        // Replaces any earlier callback; onAdClose in the view listener reads it.
        this.dislikeInteractionCallback = callback;
    }

    @Override
    public void setMediaListener(NativeADMediaListener nativeADMediaListener) {

    }

    @Override
    public int getAdPatternType() {
        return 0;
    }

    @Override
    public int getNetworkId() {
        // Channel id from the adapter, or 0 when no adapter was given.
        if(adAdapter != null){
            return adAdapter.getChannelId();
        }
        return 0;
    }

    @Override
    public boolean isExpressAd() {
        return true;
    }

    @Override
    public void render() {
        LogUtil.e("UbixNativeExpressAd:render");
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public void destroy() {

    }

    @Override
    public String getTitle() {
        return content().title;
    }

    @Override
    public String getCTAText() {
        return null;
    }

    @Override
    public String getDesc() {
        return content().content;
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return content().app_logo;
    }

    @Override
    public List<String> getImageUrlList() {
        // Builds a new list on each call: it is empty when images is null, and otherwise holds one
        // entry per image in order, null img_url values included.
        List<String> urls = new ArrayList<>();
        if (content().images != null) {
            for (GmAd.AdSlotsModel.ContentModel.ImgModel image : content().images) urls.add(image.img_url);
        }
        return urls;
    }

    /**
     * Always uses slot 0, and any other slots are ignored. A null or empty ad_slots makes this
     * throw, and a null content makes the callers throw, so the title, desc, icon and image-URL
     * getters all share this precondition.
     */
    private GmAd.AdSlotsModel.ContentModel content() {
        return expressFeedAd.ad_slots.get(0).content;
    }

    @Override
    public List<WMImage> getImageList() {
        return null;
    }


    @Override
    public boolean isNativeDrawAd() {
        return false;
    }

    @Override
    public void bindMediaView(Context context, ViewGroup viewGroup) {

    }

    @Override
    public void bindImageViews(Context context, List<ImageView> list, int i) {

    }

    @Override
    public void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View dislikeView) {
    }
}
