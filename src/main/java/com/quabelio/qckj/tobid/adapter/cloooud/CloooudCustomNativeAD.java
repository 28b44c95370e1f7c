/*
 * Adapts one self-rendered ad response to the mediation layer's WMNativeAdData, answering content
 * queries from the response and translating its callbacks. connectAdToView builds a view through
 * the supplied render and places it in the container. bindViewForInteraction registers clicks with
 * the response. setInteractionListener forwards show, click, render and close events to both the
 * given listener and the owning adapter. The response is the shared state: most methods check it
 * for null, and destroy clears it on the UI thread, after which those methods fall back to
 * defaults.
 */
package com.quabelio.qckj.tobid.adapter.cloooud;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.common.utils.LogUtil;
import com.quabelio.qckj.tobid.utils.ThreadUtils;
import com.open.ad.polyunion.bean.CAdInfo;
import com.open.ad.polyunion.listener.CAppDownloadListener;
import com.open.ad.polyunion.view.NativeAdsResponse;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMImage;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;

import java.util.List;

public class CloooudCustomNativeAD extends WMNativeAdData {

    private static final String TAG = "CloooudCustomNativeADAD";
    /**
     * Points at this object so the anonymous listeners can hand the ad itself to the adapter
     * callbacks.
     */
    private WMNativeAdData wmNativeAdData;


    private WMCustomNativeAdapter adAdapter;
    private NativeAdsResponse response;

    /**
     * Stored by setDislikeInteractionCallback and used by the close and dislike-dialog events;
     * while it is null those events are not reported.
     */
    private DislikeInteractionCallback dislikeCallback;

    /**
     * The adapter is kept for the channel id, the ad info and show, click and error reporting.
     */
    public CloooudCustomNativeAD(WMCustomNativeAdapter adapter, NativeAdsResponse response) {
        LogUtil.d("CloooudCustomNative CloooudCustomNativeAD: ");
        adAdapter = adapter;
        this.response = response;
        this.wmNativeAdData = this;
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public boolean isNativeDrawAd() {
        return false;
    }

    /**
     * Requires a non-null response, so it must not be called after destroy. Download ads give 1,
     * all others give 2.
     */
    @Override
    public int getInteractionType() {
        if (response.getInteractionType() == NativeAdsResponse.INTERACTION_DOWNLOAD){
            return 1;//下载
        }
        return 2;//非下载
    }

    @Override
    public int getAdPatternType() {
        if(response == null) {
            return 0;
        }
        // Translates the network's media type into the mediation layer's pattern code: 1 becomes
        // 2, 2 becomes 1, 3 stays 3, and anything else gives 0.
        switch (response.getSelfRenderAdMediaType()){
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return 3;
            default:
                return 0;
        }
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getCTAText() {
        if(response != null) {
            return response.getCtaText();
        }

        return "";
    }

    @Override
    public String getTitle() {
        if(response != null) {
            return response.getTitle();
        }
        return "";
    }

    @Override
    public String getDesc() {
        if(response!= null) {
            return response.getDesc();
        }
        return "";
    }

    @Override
    public int getNetworkId() {
        if(adAdapter != null) {
            return adAdapter.getChannelId();
        }
        return 0;
    }


    /**
     * Nothing happens without a render. Without a container the view is rendered but never
     * attached. Old children are removed first so the container holds only this ad, at full width
     * and wrap-content height.
     */
    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer wmNativeAdContainer, WMNativeAdRender wmNativeAdRender) {

        if(wmNativeAdRender != null) {
            View view = wmNativeAdRender.createView(activity, getAdPatternType());
            wmNativeAdRender.renderAdView(view, wmNativeAdData);
            if(wmNativeAdContainer != null) {
                wmNativeAdContainer.removeAllViews();
                wmNativeAdContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

    }

    @Override
    public void bindMediaView(Context context, ViewGroup viewGroup) {

    }

    /**
     * Returns the response's own list, or null after destroy; bindImageViews depends on this.
     */
    @Override
    public List<String> getImageUrlList() {
        if(response != null) {
            return response.getImageUrls();
        }
        return null;
    }


    @Override
    public List<WMImage> getImageList() {
        return null;
    }

    /**
     * viewToBind serves as the container and as both registered views, so it must be a ViewGroup
     * for the cast.
     */
    @Override
    public void bindViewForInteraction(Context context, View viewToBind, List<View> clickableViews, List<View> creativeViews, View downloadView) {
        LogUtil.d("CloooudCustomNativeAD bindViewForInteraction: ");
        if(response != null) {
            response.registerNativeClickableView((ViewGroup)viewToBind, context,viewToBind,viewToBind);
        }

    }

    /**
     * Does nothing once response is null. Each event goes to the listener only when both the
     * listener and the adapter exist, and to the adapter whenever it exists, so the adapter still
     * sees shows, clicks and errors without a listener.
     */
    @Override
    public void setInteractionListener(NativeAdInteractionListener adInteractionListener) {
        LogUtil.d("CloooudCustomNativeAD setInteractionListener: ");

        if (response != null){
            response.setNativeActionListener(new NativeAdsResponse.NativeActionListener() {
                @Override
                public void onAdShow(CAdInfo adInfo) {
                    LogUtil.d("CloooudCustomNativeAD onAdShow: ");
                    if(adInteractionListener != null && adAdapter != null) {
                        adInteractionListener.onADExposed(adAdapter.getAdInFo());
                    }
                    if(adAdapter != null) {
                        adAdapter.callNativeAdShow(wmNativeAdData);
                    }
                }

                @Override
                public void onAdClick() {
                    if(adInteractionListener != null && adAdapter != null) {
                        adInteractionListener.onADClicked(adAdapter.getAdInFo());
                    }
                    if(adAdapter != null) {
                        adAdapter.callNativeAdClick(wmNativeAdData);
                    }
                }

                // A non-empty reason is reported as selection 0 before onCancel; an empty reason
                // leads only to onCancel.
                @Override
                public void onAdClose(String reason) {
                    if (dislikeCallback == null)
                        return;

                    if (!reason.isEmpty()){
                        //选择了原因
                        dislikeCallback.onSelected(0, reason, true);
                    }
                    dislikeCallback.onCancel();
                }

                @Override
                public void onError(String s) {

                }

                @Override
                public void onExpressRenderFail(String msg) {
                    LogUtil.d("CloooudCustomNativeAD onExpressRenderFail: "+msg);
                    if(adInteractionListener != null && adAdapter != null) {
                        WindMillError e = WindMillError.ERROR_AD_ADAPTER_PLAY;
                        // For msg "x", the message becomes "code : 9999 , msg : x".
                        e.setMessage("code : "+9999+" , msg : "+msg);
                        adInteractionListener.onADError(adAdapter.getAdInFo(), e);
                    }
                    if(adAdapter != null) {
                        adAdapter.callNativeAdShowError(wmNativeAdData, new WMAdapterError(9999, msg));
                    }
                }

                @Override
                public void onExpressRenderSuccess(View view, float v, float v1) {
                    LogUtil.d("CloooudCustomNativeAD onExpressRenderSuccess: ");
                    if(adInteractionListener != null && adAdapter != null) {
                        adInteractionListener.onADRenderSuccess(adAdapter.getAdInFo(), view, v, v1);
                    }
                }

                // Reported to the listener as a load timeout and to the adapter as a show error
                // with the message "timeout".
                @Override
                public void onExpressRenderTimeout() {
                    // time out 渲染失败
                    if(adInteractionListener != null && adAdapter != null) {
                        WindMillError e = WindMillError.ERROR_LOAD_AD_TIME_OUT;
                        adInteractionListener.onADError(adAdapter.getAdInFo(), e);
                    }
                    if(adAdapter != null) {
                        adAdapter.callNativeAdShowError(wmNativeAdData, new WMAdapterError(9999, "timeout"));
                    }
                }

                @Override
                public void onDislikeDialogShow() {
                    if (dislikeCallback != null){
                        dislikeCallback.onShow();
                    }
                }

                @Override
                public void onDownloadConfirmDialogDismissed() {

                }
            });

        }
    }

    @Override
    public void render() {
        LogUtil.d("CloooudCustomNativeAD setInteractionListener: ");
    }

    /**
     * Loads only the first URL into the first ImageView with Glide, so imageViews must hold at
     * least one view whenever URLs exist.
     */
    @Override
    public void bindImageViews(Context context, List<ImageView> imageViews, int width) {
        List<String> list = getImageUrlList();
        if(list != null && !list.isEmpty()) {
            Glide.with(context).load(list.get(0)).into(imageViews.get(0));
        }
    }

    /**
     * This wrapper is always self-rendered; express responses get CloooudExpressNativeAD instead.
     */
    @Override
    public boolean isExpressAd() {
        return false;
    }

    @Override
    public View getExpressAdView() {
        return null;
    }

    @Override
    public void setMediaListener(NativeADMediaListener adMediaListener) {
    }

    /**
     * Skipped entirely once response is null. Otherwise the callback is stored for onAdClose and
     * onDislikeDialogShow.
     */
    @Override
    public void setDislikeInteractionCallback(Activity context, DislikeInteractionCallback dislikeInteractionCallback) {
        if (response == null){
            return;
        }

        //sdk内置dialog展示方式
        response.setTTDefaultDislikeDialog(context);
        this.dislikeCallback = dislikeInteractionCallback;


    }


    /**
     * Requires a non-null response. The network's callbacks give no sizes or names, so state
     * changes are forwarded with zeros and empty strings, and progress updates are not passed on.
     */
    @Override
    public void setDownloadListener(AppDownloadListener appDownloadListener) {

        response.setAppDownloadListener(new CAppDownloadListener() {
            @Override
            public void onIdle() {
                appDownloadListener.onIdle();
            }

            @Override
            public void onDownloadPaused() {
                appDownloadListener.onDownloadPaused(0,0,"","");
            }

            @Override
            public void onDownloadFinished() {
                appDownloadListener.onDownloadFinished(0,"","");
            }

            @Override
            public void onDownloadFailed() {
                appDownloadListener.onDownloadFailed(0,0,"","");
            }

            @Override
            public void onInstalled() {
                appDownloadListener.onInstalled("","");
            }

            @Override
            public void onProgressUpdate(int progress) {

            }
        });
    }
    /**
     * Posted through ThreadUtils to the UI thread. Nulling response after onDestroy means repeated
     * calls release it only once, and later null-checking methods return their defaults.
     */
    @Override
    public void destroy() {
        ThreadUtils.runOnUIThread(() -> {
            if (response != null) {
                response.onDestroy();
                this.response = null;
            }
        });
    }
}
