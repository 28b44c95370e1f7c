/*
 * Wraps one loaded NativeAdResponse as a self-rendered WMNativeAdData that exposes its title,
 * description, button text, icon, images and video for the host's own layout. connectAdToView and
 * setDislikeInteractionCallback store the Activity that getAdLogo and getAdChoice need.
 * bindViewForInteraction registers the container and click views with the response, and the SDK
 * events from that binding go to the stored interaction listener, the mediation adapter and the
 * dislike callback. bindImageViews and bindMediaView fill the image and video areas. destroy
 * releases the response and clears it and the adapter, so later calls fall back to empty results.
 */
package com.velrilio.octopus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.octopus.ad.NativeAdResponse;
import com.octopus.ad.internal.nativead.NativeAdEventListener;
import com.octopus.ad.internal.utilities.ImageManager;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMImage;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;

import java.util.ArrayList;
import java.util.List;

public class OctopusNativeAdData extends WMNativeAdData {
    private static final String TAG = "e";

    /**
     * Read when each event fires by the listener built in bindViewForInteraction, so
     * setInteractionListener may be called before or after binding.
     */
    private NativeAdInteractionListener listener;
    private DislikeInteractionCallback dislikeCallback;
    private final WMNativeAdData selfAd = this;

    private NativeAdResponse response;
    /**
     * Set by connectAdToView or setDislikeInteractionCallback; until then getAdLogo and
     * getAdChoice return null.
     */
    private Activity activity;
    private WMCustomNativeAdapter adapter;

    public OctopusNativeAdData(NativeAdResponse ad, WMCustomNativeAdapter customNativeAdapter) {
        this.response = ad;
        this.adapter = customNativeAdapter;
    }

    @Override
    public int getInteractionType() {
        if (response != null) {
            // SDK interaction type 2 becomes 1, any other value becomes 2, and a missing response
            // gives 0.
            return response.getInteractionType() == 2 ? 1 : 2;
        }

        return 0;
    }

    @Override
    public String getCTAText() {
        if (response != null) {
            return response.getButtonText();
        }

        return "";
    }

    @Override
    public String getTitle() {
        if (response != null) {
            return response.getTitle();
        }

        return "";
    }

    @Override
    public String getDesc() {
        if (response != null) {
            return response.getDescription();
        }

        return "";
    }

    @Override
    public Bitmap getAdLogo() {
        if (response != null && null != activity) {
            return response.getLogo(activity);
        }

        return null;
    }

    @Override
    public String getIconUrl() {
        if (response != null) {
            return response.getIconUrl();
        }

        return "";
    }

    @Override
    public View getAdChoice() {
        if (response != null && null != activity) {
            return response.getComplianceView(activity);
        }

        return null;
    }

    @Override
    public int getNetworkId() {
        return this.adapter != null ? this.adapter.getChannelId() : 0;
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
    public void connectAdToView(Activity act, WMNativeAdContainer wmNativeAdContainer, WMNativeAdRender render) {
        // Stored even when render is null, so the logo and the compliance view become available
        // anyway.
        this.activity = act;

        if (render != null) {
            // The render builds a view for the pattern type and fills it from this ad, and that
            // view then replaces whatever the container held.
            View view = render.createView(act, getAdPatternType());
            render.renderAdView(view, this);
            if (wmNativeAdContainer != null) {
                wmNativeAdContainer.removeAllViews();
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the ad spans the container's
                // width and takes its own height.
                wmNativeAdContainer.addView(view, new ViewGroup.LayoutParams(-1, -2));
            }
        }
    }

    @Override
    public void bindViewForInteraction(Context activity, View adContainer, List<View> clickList, List<View> creativeList, View dislikeView) {
        if (this.response != null) {
            List<View> clickViews = new ArrayList<>();
            // The dislike view, when given, goes in its own list, apart from the host's click
            // views.
            if (dislikeView != null) {
                clickViews.add(dislikeView);
            }

            this.response.bindUnifiedView((ViewGroup) adContainer, clickList, clickViews, new NativeAdEventListener() {
                @Override
                public void onAdClick() {
                    Log.i(TAG, "onAdClick");
                    // Both the host listener and the adapter hear of each click, and the adapter
                    // is told even when no interaction listener was set.
                    if (listener != null && adapter != null) {
                        listener.onADClicked(adapter.getAdInFo(selfAd));
                    }
                    if (adapter != null) {
                        adapter.callNativeAdClick(selfAd);
                    }
                }

                @Override
                public void onADExposed() {
                    Log.i(TAG, "onADExposed");
                    if (listener != null && adapter != null) {
                        listener.onADExposed(adapter.getAdInFo(selfAd));
                    }
                    if (adapter != null) {
                        adapter.callNativeAdShow(selfAd);
                    }
                }

                @Override
                public void onAdRenderFailed(int i) {
                    Log.i(TAG, "onAdRenderFailed:" + i);
                    if (listener != null && adapter != null) {
                        WindMillError error = WindMillError.ERROR_AD_ADAPTER_PLAY;
                        // The SDK code goes into the message, e.g. code 3 becomes "code : 3" for
                        // the host and an adapter error with code 3 and message "3".
                        error.setMessage("code : " + i);
                        listener.onADError(adapter.getAdInFo(selfAd), error);
                    }

                    if (adapter != null) {
                        adapter.callNativeAdShowError(selfAd, new WMAdapterError(i, String.valueOf(i)));
                    }
                }

                @Override
                public void onAdClose() {
                    Log.i(TAG, "onAdClose");
                    if (dislikeCallback != null) {
                        // A close event is reported as dislike choice 0 with the reason "close".
                        dislikeCallback.onSelected(0, "close", true);
                    }
                }
            });
        }
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> list, int errorResId) {
        // Only material type 1 with a non-empty image URL loads anything, and only into the first
        // ImageView; errorResId is handed to the image loader for failures.
        if (this.response != null && !list.isEmpty() && this.response.getMaterialType() == 1 && !TextUtils.isEmpty(this.response.getImageUrl())) {
            ImageManager.with(context).load(this.response.getImageUrl()).error(errorResId).into(list.get(0));
        }
    }

    @Override
    public List<String> getImageUrlList() {
        if (response != null) {
            return response.getImageUrls();
        }

        return null;
    }

    @Override
    public List<WMImage> getImageList() {

        if (response != null) {
            // Holds at most one entry, built from the single image URL; its size getters read the
            // response each time they are called.
            List<WMImage> imgList = new ArrayList<>();
            if (!TextUtils.isEmpty(this.response.getImageUrl())) {
                imgList.add(new WMImage() {
                    @Override
                    public int getHeight() {
                        return response.getPictureHeight();
                    }

                    @Override
                    public int getWidth() {
                        return response.getPictureWidth();
                    }

                    @Override
                    public String getImageUrl() {
                        return response.getImageUrl();
                    }

                    @Override
                    public boolean isValid() {
                        return true;
                    }
                });
            }

            return imgList;
        }

        return null;
    }

    @Override
    public void setInteractionListener(NativeAdInteractionListener adInteractionListener) {
        // A null listener keeps the one set earlier.
        if (adInteractionListener != null) {
            this.listener = adInteractionListener;
        }
    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback dislikeCallback) {
        if (activity != null) {
            this.activity = activity;
        }

        if (dislikeCallback != null) {
            this.dislikeCallback = dislikeCallback;
        }
    }

    @Override
    public void bindMediaView(Context context, ViewGroup mediaView) {
        if (response != null && mediaView != null) {
            // Posting runs the sizing later on the UI thread, when getWidth can report the
            // laid-out width. For example, a width of 1080 and a 1280x720 picture give 1080 /
            // 1.777… = 607 px of height.
            mediaView.post(() -> {
                // Size the media view to the picture's aspect ratio before adding the video view
                int mediaWidth = mediaView.getWidth();
                int mediaHeight = (int) ((double) mediaWidth / ((double) this.response.getPictureWidth() / (double) this.response.getPictureHeight()));
                setViewSize(mediaView, mediaWidth, mediaHeight);
                View videoView = this.response.getVideoView(context);
                // The video view is added only when it has no parent, since Android refuses to add
                // a view that already belongs to another parent.
                if (videoView != null && videoView.getParent() == null) {
                    mediaView.removeAllViews();
                    mediaView.addView(videoView);
                }

            });
        }
    }

    @Override
    public void destroy() {
        if (this.response != null) {
            // Clearing response and adapter makes later getters return defaults and stops events
            // from reaching the adapter.
            this.response.destroy();
            this.response = null;
            this.adapter = null;
        }
    }

    @Override
    public boolean isExpressAd() {
        return false;
    }

    @Override
    public boolean isNativeDrawAd() {
        return false;
    }

    @Override
    public void render() {
    }

    @Override
    public void setAdLogoParams(FrameLayout.LayoutParams params) {
    }

    @Override
    public void pauseVideo() {
    }

    @Override
    public void resumeVideo() {
    }

    @Override
    public void startVideo() {
    }

    @Override
    public void stopVideo() {
    }

    @Override
    public void setDownloadListener(AppDownloadListener appDownloadListener) {
    }

    @Override
    public void setMediaListener(NativeADMediaListener mediaListener) {
    }

    @Override
    public View getExpressAdView() {
        return null;
    }

    public void setViewSize(View view, int width, int height) {
        // Only FrameLayout, RelativeLayout and LinearLayout parents are handled, and the layout
        // params are cast to that parent's type; with any other parent the size stays unchanged.
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            view.requestLayout();
        }

    }
}
