/*
 * Wraps a template-style native ad from the UBiX SDK so the WindMill mediation layer can handle it
 * as WMNativeAdData. Rendering starts in setInteractionListener, which hands the ad a listener.
 * That listener forwards clicks, exposures, render results and closes both to the host's listener
 * and to the adapter. A close reaches the host only if setDislikeInteractionCallback stored a
 * callback before it fires. setMediaListener passes only video errors on, the material getters
 * return empty values, and destroy releases the ad on the UI thread.
 */
package com.quabelio.qckj.tobid.adapter.ubix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.utils.LogUtil;
import com.quabelio.qckj.tobid.utils.ThreadUtils;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.nativee.express.NativeExpressAd;
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressInteractionListener;
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressVideoListener;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMImage;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;

import java.util.List;

public class UbixExpressAdData extends WMNativeAdData {

    private static final String TAG = "UbixExpressAd";
    private Context activity;
    private WMCustomNativeAdapter adAdapter;
    private NativeExpressAd expressFeedAd;
    private DislikeInteractionCallback dislikeInteractionCallback;
    /**
     * Holds this wrapper, because inside the anonymous listeners below `this` would mean the
     * listener rather than the ad data passed to the adapter.
     */
    private WMNativeAdData adData;

    /**
     * A null ad is only logged here and does not stop construction.
     */
    public UbixExpressAdData(Context activity, NativeExpressAd expressFeedAd, WMCustomNativeAdapter adAdapter) {
        this.activity = activity;
        this.adAdapter = adAdapter;
        this.expressFeedAd = expressFeedAd;
        this.adData = this;
        if (expressFeedAd == null) {
            android.util.Log.e(TAG, "expressFeedAd is null ！！！");
        }
    }

    @Override
    public void setDownloadListener(AppDownloadListener appDownloadListener) {
    }

    @Override
    public boolean isNativeDrawAd() {
        return false;
    }

    @Override
    public boolean isExpressAd() {
        return true;
    }

    /**
     * The binding methods through bindImageViews are left empty, because the ad builds its own
     * view and hands it over in onAdRenderSucceed.
     */
    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer wmNativeAdContainer, WMNativeAdRender wmNativeAdRender) {

    }

    @Override
    public void bindViewForInteraction(Context context, View AdView, List<View> clickViews, List<View> creativeViews, View dislikeView) {

    }

    @Override
    public void bindMediaView(Context context, ViewGroup mediaView) {

    }

    @Override
    public void bindImageViews(Context context, List<ImageView> images, int defaultImageRes) {

    }

    /**
     * Calling this is what starts rendering, and each call starts a new render with a fresh
     * listener that captures the given adInteractionListener.
     */
    @Override
    public void setInteractionListener(NativeAdInteractionListener adInteractionListener) {
        LogUtil.e("UbixNativeExpressAd:setInteractionListener");
        expressFeedAd.renderExpressNativeAd(new UBiXNativeExpressInteractionListener() {
            @Override
            public void onAdClicked(View view) {
                // The host listener needs ad info from the adapter, so it is called only when both
                // are present; the adapter is notified on its own check either way.
                if (adInteractionListener != null && adAdapter != null) {
                    adInteractionListener.onADClicked(adAdapter.getAdInFo());
                }

                if (adAdapter != null) {
                    adAdapter.callNativeAdClick(adData);
                }
            }

            @Override
            public void onAdClosed() {
                // A close is reported as a dislike choice with index 0, the reason text "0" and
                // the flag true; with no stored callback the close is dropped.
                if (dislikeInteractionCallback != null) {
                    dislikeInteractionCallback.onSelected(0, String.valueOf(0), true);
                }
            }

            @Override
            public void onAdExposed() {
                LogUtil.e("UbixNativeExpressAd:onAdExposed");
                if (adInteractionListener != null && adAdapter != null) {
                    adInteractionListener.onADExposed(adAdapter.getAdInFo());
                }

                if (adAdapter != null) {
                    adAdapter.callNativeAdShow(adData);
                }
            }

            @Override
            public void onAdExposeFailed(AdError adError) {
                LogUtil.e("UbixNativeExpressAd:onAdExposeFailed:code : " + adError.getErrorCode() + " msg : " + adError.getErrorMessage());
                if (adInteractionListener != null && adAdapter != null) {
                    // The network's error is wrapped in the play error, with message text like
                    // "code : 1001 msg : timeout" for code 1001 and message "timeout".
                    WindMillError windError = WindMillError.ERROR_AD_ADAPTER_PLAY;
                    windError.setMessage("code : " + adError.getErrorCode() + " msg : " + adError.getErrorMessage());
                    adInteractionListener.onADError(adAdapter.getAdInFo(), windError);
                }

                if (adAdapter != null) {
                    adAdapter.callNativeAdShowError(adData, new WMAdapterError(adError.getErrorCode(), "onRenderFail:" + adError.getErrorMessage()));
                }
                // Besides the show error, the same failure is also reported to the adapter as a
                // load failure carrying the load error code.
                adAdapter.callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "onRenderFail: code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMessage()));
            }

            @Override
            public void onAdRenderFailed(AdError adError) {
                LogUtil.e("UbixNativeExpressAd:onAdRenderFailed:code : " + adError.getErrorCode() + " msg : " + adError.getErrorMessage());
                if (adInteractionListener != null && adAdapter != null) {
                    WindMillError windError = WindMillError.ERROR_AD_ADAPTER_PLAY;
                    windError.setMessage("code : " + adError.getErrorCode() + " msg : " + adError.getErrorMessage());
                    adInteractionListener.onADError(adAdapter.getAdInFo(), windError);
                }

                if (adAdapter != null) {
                    adAdapter.callNativeAdShowError(adData, new WMAdapterError(adError.getErrorCode(), "onRenderFail:" + adError.getErrorMessage()));
                }
                adAdapter.callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "onRenderFail: code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMessage()));
            }

            @Override
            public void onAdRenderSucceed(View view) {
                LogUtil.e("UbixNativeExpressAd:onAdRenderSucceed");
                if (adInteractionListener != null && adAdapter != null) {
                    // The rendered view goes to the host together with the fixed arguments 360 and
                    // 0.
                    adInteractionListener.onADRenderSuccess(adAdapter.getAdInFo(), view, 360, 0);
                }
            }
        });
    }

    @Override
    public void setMediaListener(NativeADMediaListener mediaListener) {
        // Of the video events, only errors are passed on, as show errors carrying the play error
        // code; start, pause, resume, complete and progress are ignored.
        expressFeedAd.setNativeExpressVideoListener(new UBiXNativeExpressVideoListener() {
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoResume() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoProgressUpdate(long total, long current) {
            }

            @Override
            public void onVideoError(AdError adError) {
                adAdapter.callNativeAdShowError(adData, new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "onVideoError: code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMessage()));
            }
        });
    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        // Kept for onAdClosed, which reads the field at close time, so a later call replaces the
        // callback for any close still to come.
        dislikeInteractionCallback = callback;
    }

    @Override
    public void render() {
        // Only logs; the actual render is triggered by setInteractionListener.
        LogUtil.e("UbixNativeExpressAd:render");
    }

    @Override
    public void destroy() {
        //销毁信息流模板广告
        ThreadUtils.runOnUIThread(() -> {
            if (expressFeedAd != null) {
                expressFeedAd.destroy();
                expressFeedAd = null;
            }
        });
    }

    @Override
    public int getNetworkId() {
        // Falls back to 0 when no adapter was supplied.
        return adAdapter != null ? adAdapter.getChannelId() : 0;
    }

    @Override
    public String getTitle() {
        // Title, description and icon are empty strings, and the image and logo getters return
        // null, since a template ad exposes no separate material.
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public List<String> getImageUrlList() {
        return null;
    }

    @Override
    public List<WMImage> getImageList() {
        return null;
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public String getCTAText() {
        return null;
    }

    @Override
    public int getInteractionType() {
        // The interaction type and the pattern type both report 0.
        return 0;
    }

    @Override
    public View getExpressAdView() {
        // Returns null because the view reaches the host through onADRenderSuccess rather than
        // through this getter.
        return null;
    }

    @Override
    public int getAdPatternType() {
        return 0;
    }
}
