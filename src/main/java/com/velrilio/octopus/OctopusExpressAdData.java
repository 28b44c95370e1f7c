/*
 * Wraps one loaded express NativeAdResponse as a WMNativeAdData whose view is built by the ad SDK,
 * so the text, image and binding methods return empty values or do nothing. setInteractionListener
 * registers one event listener on the response, and that listener turns click, exposure,
 * render-failure and close events into calls on the given listener, the mediation adapter and the
 * dislike callback. The ad is shown through the SDK view returned by getExpressAdView, and destroy
 * releases the response.
 */
package com.velrilio.octopus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.octopus.ad.NativeAdResponse;
import com.octopus.ad.internal.nativead.NativeAdEventListener;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMImage;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;

import java.util.List;

public class OctopusExpressAdData extends WMNativeAdData {
    private static final String TAG = "c";

    /**
     * Lets the anonymous event listener pass the ad itself, not the listener instance, to the
     * adapter and the interaction listener.
     */
    private final WMNativeAdData selfAd = this;

    private final NativeAdResponse response;
    private final WMCustomNativeAdapter adapter;
    /**
     * Read only when the close event fires, so a callback supplied after the event listener is
     * registered is still used.
     */
    private DislikeInteractionCallback dislikeCallback;

    public OctopusExpressAdData(NativeAdResponse ad, WMCustomNativeAdapter customNativeAdapter) {
        this.response = ad;
        this.adapter = customNativeAdapter;
    }

    @Override
    public boolean isExpressAd() {
        return true;
    }

    @Override
    public int getAdPatternType() {
        if (this.response != null) {
            if (this.response.getMaterialType() == 2) {
                return 4;
            }

            if (this.response.getMaterialType() == 1) {
                return 2;
            }

        }

        return 0;
    }

    @Override
    public boolean isNativeDrawAd() {
        return false;
    }

    @Override
    public void resumeVideo() {
    }

    @Override
    public void pauseVideo() {
    }

    @Override
    public void startVideo() {
    }

    @Override
    public void stopVideo() {
    }

    @Override
    public void setInteractionListener(NativeAdInteractionListener adInteractionListener) {
        // Without this call no SDK events reach the adapter; the adapter calls below run even when
        // adInteractionListener is null, so passing null still reports clicks, shows and errors to
        // the mediation layer.
        if (this.response != null) {
            this.response.setNativeAdEventListener(new NativeAdEventListener() {

                @Override
                public void onAdClick() {
                    Log.i(TAG, "onAdClick");
                    // The host listener gets the ad info from the adapter first, and then the
                    // adapter is told of the click itself.
                    if (adInteractionListener != null && adapter != null) {
                        adInteractionListener.onADClicked(adapter.getAdInFo(selfAd));
                    }
                    if (adapter != null) {
                        adapter.callNativeAdClick(selfAd);
                    }
                }

                @Override
                public void onADExposed() {
                    Log.i(TAG, "onADExposed");
                    if (adInteractionListener != null && adapter != null) {
                        adInteractionListener.onADExposed(adapter.getAdInFo(selfAd));
                    }
                    if (adapter != null) {
                        adapter.callNativeAdShow(selfAd);
                    }
                }

                @Override
                public void onAdRenderFailed(int i) {
                    Log.i(TAG, "onAdRenderFailed:" + i);
                    if (adInteractionListener != null && adapter != null) {
                        // The SDK's error code travels in the message text, e.g. code 3 becomes
                        // "code : 3" here and "onRenderFail:3" in the adapter error.
                        WindMillError error = WindMillError.ERROR_AD_ADAPTER_PLAY;
                        error.setMessage("code : " + i);
                        adInteractionListener.onADError(adapter.getAdInFo(selfAd), error);
                    }
                    if (adapter != null) {
                        adapter.callNativeAdShowError(selfAd, new WMAdapterError(i, "onRenderFail:" + i));
                    }
                }

                @Override
                public void onAdClose() {
                    Log.i(TAG, "onAdClose");
                    if (dislikeCallback != null) {
                        // A close event is reported as a dislike selection at index 0 with the
                        // reason "close".
                        dislikeCallback.onSelected(0, "close", true);
                    }
                }
            });
        }
    }

    @Override
    public void setDownloadListener(AppDownloadListener appDownloadListener) {
    }

    @Override
    public void setMediaListener(NativeADMediaListener mediaListener) {
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getCTAText() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public View getAdChoice() {
        return null;
    }

    @Override
    public int getInteractionType() {
        if (this.response != null) {
            // SDK interaction type 2 is reported as 1 and every other value as 2; with no response
            // the result is 0.
            return this.response.getInteractionType() == 2 ? 1 : 2;
        }
        return 0;
    }

    @Override
    public int getNetworkId() {
        return this.adapter != null ? this.adapter.getChannelId() : 0;
    }

    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer wmNativeAdContainer, WMNativeAdRender render) {
    }

    @Override
    public void bindViewForInteraction(Context context, View view, List<View> clickList, List<View> creativeList, View dislikeView) {
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> list, int errorResId) {
    }

    @Override
    public void bindMediaView(Context context, ViewGroup mediaView) {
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
    public void render() {
    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback dislikeCallback) {
        // A null callback keeps the one set earlier instead of clearing it.
        if (dislikeCallback != null) {
            this.dislikeCallback = dislikeCallback;
        }
    }

    @Override
    public View getExpressAdView() {
        // This SDK view is the only view the class exposes for showing the ad.
        if (this.response != null) {
            return this.response.getNativeView();
        }
        return null;
    }

    @Override
    public void destroy() {
        // Releases the SDK resources held by the response; the field itself is not cleared.
        if (this.response != null) {
            this.response.destroy();
        }
    }

    @Override
    public void setAdLogoParams(FrameLayout.LayoutParams params) {
    }
}
