/*
 * Presents an ad response from the polyunion library as a WMNativeAdData that the velrilio
 * mediation layer can drive. The constructor only stores the response and adapter.
 * setInteractionListener connects the response's show, click, render and close events to the
 * caller's NativeAdInteractionListener and to the adapter's callNative* reporting methods.
 * Template ("express") ads supply their own view through getExpressAdView, while connectAdToView
 * puts a locally built frame into the container. Text and URL getters pass straight through to the
 * response, and the video and media hooks do nothing.
 */
package com.quabelio.qckj.tobid.adapter.cloooud;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.utils.LogUtil;
import com.open.ad.polyunion.bean.AdSource;
import com.open.ad.polyunion.bean.CAdInfo;
import com.open.ad.polyunion.listener.CAppDownloadListener;
import com.open.ad.polyunion.util.UIUtils;
import com.open.ad.polyunion.view.NativeAdsResponse;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMImage;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;

import java.util.List;

public class CloooudExpressNativeAD extends WMNativeAdData {
    private WMCustomNativeAdapter adAdapter;
    /**
     * Inside the anonymous listener, this would mean the listener itself, so this field carries
     * the outer instance to the adapter's callNative* calls.
     */
    private WMNativeAdData wmNativeAdData = this;
    private NativeAdsResponse response;
    /**
     * Set to true only in onExpressRenderSuccess, and before the express check, so a non-express
     * response that reports render success is also marked ready.
     */
    private boolean isAdReady = false;
    /**
     * Stays null until setDislikeInteractionCallback runs; the dialog-show and close events are
     * dropped while it is null.
     */
    private DislikeInteractionCallback dislikeCallback;//不喜欢的回调

    /**
     * Nothing is registered on the response here; event forwarding starts only once
     * setInteractionListener is called.
     */
    public CloooudExpressNativeAD(final WMCustomNativeAdapter adAdapter,NativeAdsResponse response ) {
        this.response = response;
        this.adAdapter = adAdapter;

        LogUtil.d("CloooudCustomNative CloooudExpressNativeAD : " );
    }

    public boolean isAdReady() {
        return isAdReady;
    }

    @Override
    public int getAdPatternType() {
        // With no response the pattern type is 0, the same as an unknown media type.
        if(response == null){
            return 0;
        }
        int adMediaType = response.getSelfRenderAdMediaType();
        // Swaps the first two media codes and keeps 3: for example, media type 1 gives pattern 2,
        // media type 2 gives 1, and any other value gives 0.
        switch (adMediaType){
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
    public void setInteractionListener(final NativeAdInteractionListener adInteractionListener) {
        LogUtil.d("CloooudExpressNativeAD setInteractionListener: ");
        if (response != null) {
            // Registers a single action listener on the response; with a null response no show,
            // click or render event ever reaches the caller or the adapter.
            response.setNativeActionListener(new NativeAdsResponse.NativeActionListener() {
                @Override
                public void onError(String s) {

                }

                @Override
                public void onDownloadConfirmDialogDismissed() {

                }

                @Override
                public void onAdShow(CAdInfo info) {
                    LogUtil.d("CloooudExpressNativeAD onAdShow: " );
                    // Each event is reported twice, to the caller's listener and to the adapter; a
                    // null adAdapter suppresses both.
                    if (adInteractionListener != null&&adAdapter!=null) {
                        adInteractionListener.onADExposed(adAdapter.getAdInFo());
                    }
                    if(adAdapter!=null) {
                        adAdapter.callNativeAdShow(wmNativeAdData);
                    }
                }

                @Override
                public void onAdClick() {
                    if (adInteractionListener != null&&adAdapter!=null) {
                        adInteractionListener.onADClicked(adAdapter.getAdInFo());
                    }
                    if(adAdapter!=null) {
                        adAdapter.callNativeAdClick(wmNativeAdData);
                    }
                }

                @Override
                public void onExpressRenderSuccess(View view, float width, float height) {
                    //模板广告渲染成功的回调（比如模板信息流回调）
                    isAdReady = true;
                    // Non-express responses stop here, so the caller hears of render success only
                    // for template ads.
                    if (!response.isExpressAd()) {
                        return;
                    }
                    if (adInteractionListener != null&&adAdapter!=null) {
                        // The reported view comes from getExpressAdView, which builds a new
                        // wrapper on each call when the source is QM.
                        adInteractionListener.onADRenderSuccess(adAdapter.getAdInFo(),getExpressAdView(), width, height);
                    }
                }

                @Override
                public void onExpressRenderFail(String message) {
                    if (adInteractionListener != null&&adAdapter!=null) {
                        // Unlike the timeout case, this path does not check isExpressAd, so a
                        // render failure is reported for any response; a message "bad size"
                        // becomes "code : 9999 , msg : bad size".
                        WindMillError error = WindMillError.ERROR_AD_ADAPTER_PLAY;
                        error.setMessage("code : " + 9999 + " , msg : " + message);
                        adInteractionListener.onADError(adAdapter.getAdInFo(), error);
                    }
                    if(adAdapter!=null){
                        adAdapter.callNativeAdShowError(wmNativeAdData, new WMAdapterError(9999, message));
                    }
                }

                @Override
                public void onExpressRenderTimeout() {
                    // Timeouts are reported only for express ads, both as ERROR_LOAD_AD_TIME_OUT
                    // to the caller and as a 9999 "timeout" error to the adapter.
                    if (!response.isExpressAd()) {
                        return;
                    }

                    if (adInteractionListener != null&&adAdapter!=null) {
                        adInteractionListener.onADError(adAdapter.getAdInFo(), WindMillError.ERROR_LOAD_AD_TIME_OUT);
                    }
                    if(adAdapter!=null){
                        adAdapter.callNativeAdShowError(wmNativeAdData, new WMAdapterError(9999, "timeout"));
                    }
                }

                @Override
                public void onDislikeDialogShow() {
                    if (dislikeCallback != null) {
                        dislikeCallback.onShow();
                    }
                }

                @Override
                public void onAdClose(String reason) {
                    // Without a dislike callback the close event is ignored.
                    if (dislikeCallback==null) {
                        return;
                    }
                    // A non-empty reason is first reported as selection 0 and then followed by
                    // onCancel; an empty reason such as "" yields only onCancel.
                    if (!reason.isEmpty()) {
                        dislikeCallback.onSelected(0, reason,true);
                    }
                    dislikeCallback.onCancel();
                }

            });
        }
    }

    @Override
    public int getInteractionType() {
        // Interaction type 2 maps to 1 and every other value maps to 2; there is no null guard, so
        // a response is required here.
        int type = response.getInteractionType();
        if (type == 2) {
            return 1;
        }
        return 2;
    }

    @Override
    public View getExpressAdView() {
        if (response != null) {
            View view = response.getExpressAdView();
            // For QM-sourced ads a fresh WRAP_CONTENT RelativeLayout is returned in place of the
            // response's view, and a new one is created on each call.
            if (view!=null&&response.getmAdSource().getCode()== AdSource.QM.getCode()){
                RelativeLayout relativeLayout = new RelativeLayout(view.getContext());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                relativeLayout.setLayoutParams(layoutParams);
                // The new layout is passed as both the container and the clickable view, with null
                // as the last argument.
                response.registerNativeClickableView(relativeLayout, view.getContext(), relativeLayout, null);
                return relativeLayout;
            }
            return view;
        }
        return null;
    }

    @Override
    public void render() {
        if (response != null) {
            response.render();
        }
    }

    @Override
    public void setMediaListener(NativeADMediaListener nativeADMediaListener) {

    }

    @Override
    public boolean isExpressAd() {
        return response.isExpressAd();
    }

    @Override
    public boolean isNativeDrawAd() {
        return false;
    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        // A null response leaves dislikeCallback unset, so close events would still be ignored.
        if (response == null) {
            return;
        }
        // Turns on the response's default dislike dialog for this activity before the callback is
        // stored.
        response.setTTDefaultDislikeDialog(activity);
        dislikeCallback = callback;
    }

    @Override
    public void setDownloadListener(final AppDownloadListener appDownloadListener) {
        // CAppDownloadListener events carry no details, so ids, sizes and names are forwarded as 0
        // and empty strings, and progress updates are dropped.
        response.setAppDownloadListener(new CAppDownloadListener() {
            @Override
            public void onIdle() {
                appDownloadListener.onIdle();
            }

            @Override
            public void onDownloadFailed() {
                appDownloadListener.onDownloadFailed(0, 0, "", "");
            }

            @Override
            public void onDownloadPaused() {
                appDownloadListener.onDownloadPaused(0, 0, "", "");
            }

            @Override
            public void onDownloadFinished() {
                appDownloadListener.onDownloadFinished(0, "", "");
            }

            @Override
            public void onInstalled() {
                appDownloadListener.onInstalled("", "");
            }

            @Override
            public void onProgressUpdate(int i) {

            }
        });
    }

    @Override
    public int getNetworkId() {
        // Falls back to 0 when no adapter is attached.
        int networkId = 0;
        if (adAdapter != null) {
            networkId = adAdapter.getChannelId();
        }
        return networkId;
    }

    @Override
    public void destroy() {
        if(response!=null){
            response.onDestroy();
        }
    }

    @Override
    public void startVideo() {

    }

    @Override
    public void stopVideo() {

    }

    @Override
    public void pauseVideo() {

    }

    @Override
    public void resumeVideo() {

    }

    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender render) {
        // Nothing is built unless a render is given; with a null container the frame is built and
        // then discarded.
        if (render != null) {
            View adView = getAdView(activity);
            if (container != null) {
                // Clears the container first so that repeated calls replace the content instead of
                // stacking frames.
                container.removeAllViews();
                // getAdView always sets layout params, so this MATCH_PARENT/WRAP_CONTENT fallback
                // does not come into play for the frame built here.
                if (adView.getLayoutParams()==null) {
                    adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                container.addView(adView);
            }
        }
    }

    @Override
    public void bindMediaView(Context context, ViewGroup mediaContainer) {

    }

    @Override
    public void bindImageViews(Context context, List<ImageView> imageViews, int style) {

    }

    /**
     * Builds a FrameLayout with a centered white label on a dark background, sized to the full
     * real screen width and a height of 400dp.
     */
    private View getAdView(Context activity) {
        FrameLayout rootView = new FrameLayout(activity);
        rootView.setBackgroundColor(Color.parseColor("#330033"));
        TextView textView = new TextView(activity);
        FrameLayout.LayoutParams textLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayout.gravity = Gravity.CENTER;
        textView.setLayoutParams(textLayout);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setText("请自行处理");
        rootView.addView(textView);
        // Index 0 of the real screen size array is used as the width in pixels.
        int screenWidth = UIUtils.getScreenRealSizeInPx(activity)[0];
        int dpWidth = UIUtils.dp2px(activity,400.0F);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(screenWidth, dpWidth);
        rootView.setLayoutParams(params);
        return rootView;
    }


    @Override
    public List<WMImage> getImageList() {
        // No WMImage objects are offered; callers must use getImageUrlList for images.
        return null;
    }

    @Override
    public List<String> getImageUrlList() {
        return response.getImageUrls();
    }

    @Override
    public View getAdChoice() {
        return null;
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public void setAdLogoParams(FrameLayout.LayoutParams layoutParams) {

    }

    @Override
    public void bindViewForInteraction(Context context, View container, List<View> clickViews, List<View> creativeViews, View adLogoView) {
        if (response != null) {
            // The container must be a ViewGroup or the cast throws; clickViews, creativeViews and
            // adLogoView are ignored, and the container itself is registered in both view roles.
            response.registerNativeClickableView((ViewGroup) container, context, container, container);
        }
    }

    @Override
    public String getCTAText() {
        // This and the following getters forward to the response without a null check, so they
        // need a non-null response.
        return response.getCtaText();
    }

    @Override
    public String getTitle() {
        return response.getTitle();
    }

    @Override
    public String getDesc() {
        return response.getDesc();
    }

    @Override
    public String getIconUrl() {
        return response.getLogoUrl();
    }
}
