// Stand-in for the ToBid (WindMill) mediation SDK: a native ad as the custom adapters hand it to the host and
// the app. The video and ad-choice members have bodies for networks that have none.
package com.velrilio.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

import java.util.List;

public abstract class WMNativeAdData {
    public interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADError(AdInfo adInfo, WindMillError error);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);
    }

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    public interface NativeADMediaListener {
        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onVideoError(WindMillError error);
    }

    public interface AppDownloadListener {
        void onIdle();

        void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadFinished(long totalBytes, String fileName, String appName);

        void onInstalled(String fileName, String appName);
    }

    public abstract Bitmap getAdLogo();

    public abstract boolean isNativeDrawAd();

    public abstract int getInteractionType();

    /** 1-3: image patterns, 4: video. */
    public abstract int getAdPatternType();

    public abstract String getIconUrl();

    public abstract String getCTAText();

    public abstract String getTitle();

    public abstract String getDesc();

    public abstract int getNetworkId();

    public abstract void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender render);

    public abstract void bindMediaView(Context context, ViewGroup mediaLayout);

    public abstract List<String> getImageUrlList();

    public abstract List<WMImage> getImageList();

    public abstract void bindViewForInteraction(Context context, View view, List<View> clickViews,
                                                List<View> creativeViews, View disLikeView);

    public abstract void setInteractionListener(NativeAdInteractionListener listener);

    public abstract void render();

    public abstract void bindImageViews(Context context, List<ImageView> imageViews, int defaultImageRes);

    public abstract boolean isExpressAd();

    public abstract View getExpressAdView();

    public abstract void setMediaListener(NativeADMediaListener listener);

    public abstract void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback);

    public abstract void setDownloadListener(AppDownloadListener listener);

    public abstract void destroy();

    public void startVideo() {
    }

    public void stopVideo() {
    }

    public void pauseVideo() {
    }

    public void resumeVideo() {
    }

    public View getAdChoice() { return null; }

    public void setAdLogoParams(FrameLayout.LayoutParams layoutParams) {
    }

    /** For networks that bind the app's views by id; the custom networks here bind views directly. */
    public void registerViewBidder(WMViewBinder viewBinder) {
    }
}
