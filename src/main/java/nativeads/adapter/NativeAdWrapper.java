package nativeads.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.czhj.sdk.common.utils.ImageManager;
import com.wangmai.common.Ilistener.IWMAppDownloadListener;
import com.wangmai.common.nativepot.AdBaseInfo;
import com.wangmai.common.nativepot.NativeWMResponse;
import com.wangmai.common.nativepot.WMVideoBean;
import com.wangmai.common.nativepot.WMVideoControl;
import com.wangmai.common.nativepot.WMVideoListener;
import com.wangmai.common.nativepot.WMVideoOption;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMImage;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;
import com.wm.tobid.R;
import com.wm.tobid.StringFogDecoder;
import com.wm.tobid.utils.AdapterLogUtils;

import java.util.ArrayList;
import java.util.List;

public class NativeAdWrapper extends WMNativeAdData {
    final String logTag = "tbwe";
    private Context context;
    private WMCustomNativeAdapter adapter;
    List clickableViews;
    View clickTarget;
    private WMNativeAdContainer adContainer;
    private WMNativeAdData self = this;
    private boolean registered = false;
    private WMNativeAdData.DislikeInteractionCallback dislikeCallback;
    NativeWMResponse response;
    AdBaseInfo baseInfo;
    WMVideoControl videoControl;
    long downloadProgress;
    WMNativeAdData.NativeAdInteractionListener interactionListener;
    WMNativeAdData.NativeADMediaListener mediaListener;


    class ImageInfo extends WMImage {
        String imageUrl;
        int width;
        int height;

        public ImageInfo(String imageUrl, int width, int height) {
            this.imageUrl = imageUrl;
            this.width = width;
            this.height = height;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public String getImageUrl() {
            return imageUrl;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public boolean isValid() {
            return true;
        }
    }

    public NativeAdWrapper(Context context, NativeWMResponse response, WMCustomNativeAdapter adapter) {
        this.context = context;
        this.response = response;
        this.adapter = adapter;
        this.baseInfo = response.getBaseInfo();
    }

    private void registerClickables() {
        AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));
        if (registered) {
            if (response != null && clickableViews != null) {

                response.registerClickableViews(clickableViews);
                response.notifyAdViewShow();
            }
            if (clickTarget != null) {
                clickTarget.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (adContainer != null) {
                            adContainer.removeAllViews();
                        }
                        if (dislikeCallback != null) {
                            dislikeCallback.onSelected(0, "", true);
                        }
                    }
                });
            }

        }


    }


    @Override
    public void bindImageViews(Context context, List list, int i) {
        try {
            AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));

            if (baseInfo != null && !list.isEmpty()) {
                if (!list.isEmpty()) {
                    if (!TextUtils.isEmpty(baseInfo.getImageUrl())) {
                        ImageManager.with(context).load(baseInfo.getImageUrl()).into(((ImageView) list.get(0)));
                    } else if (baseInfo.getImageUrls() != null) {
                        int count = Math.min(baseInfo.getImageUrls().size(), list.size());
                        for (int index = 0; index < count; index++) {
                            ImageManager.with(context).load(baseInfo.getImageUrls().get(index)).into(((ImageView) list.get(index)));
                        }
                    }
                }
            }
        } catch (Throwable t) {
            AdapterLogUtils.w(logTag, StringFogDecoder.decrypt("", "") + t);
        }
    }

    @Override
    public void bindMediaView(Context context, ViewGroup viewGroup) {
        AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));
        if (response != null) {
            WMVideoOption videoOption = new WMVideoOption();
            videoOption.setAutoPlay(true);
            videoOption.setSilence(true);
            final WMVideoBean videoBean = response.buildVideoView(videoOption, new WMVideoListener() {
                @Override
                public void onComplete() {
                    AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));
                }

                @Override
                public void onError(String errorInfo) {
                    AdapterLogUtils.w(logTag, StringFogDecoder.decrypt("", "") + errorInfo);
                }

                @Override
                public void onStart() {
                    AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));
                }

                @Override
                public void onStop() {
                    AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));
                }
            });
            videoControl = videoBean.getVideoControl();
            if (viewGroup != null) {
                viewGroup.post(new Runnable() {
                    @Override
                    public void run() {
                        int parentWidth = viewGroup.getWidth();
                        int videoWidth = baseInfo.getVideoWidth();
                        int videoHeight = baseInfo.getVideoHeight();
                        if (videoWidth <= 0 && videoHeight <= 0) {
                            videoWidth = baseInfo.getPictureWidth();
                            videoHeight = baseInfo.getPictureHeight();
                        }
                        double scale = ((double) videoWidth) / videoHeight;
                        int height = (int) (parentWidth / scale);
                        setViewSize(viewGroup, parentWidth, height);
                        AdapterLogUtils.w(logTag, viewGroup.getLayoutParams().width + StringFogDecoder.decrypt("", "") + viewGroup.getLayoutParams().height);
                        View mView = videoBean.getVideoView();
                        if (mView != null && mView.getParent() == null) {
                            viewGroup.removeAllViews();
                            viewGroup.addView(mView);
                        }
                    }
                });
            }

        }


    }

    @Override
    public void bindViewForInteraction(Context context, View view, List list, List list1, View view1) {
        AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));
        this.clickableViews = list;
        this.clickTarget = view1;
        registerClickables();
    }

    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer wmNativeAdContainer, WMNativeAdRender wmNativeAdRender) {
        try {
            AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));
            adContainer = wmNativeAdContainer;
            if (wmNativeAdRender != null && response != null) {
                ViewGroup adView = response.buildContainer(false);
                View adRenderView = wmNativeAdRender.createView(activity, getAdPatternType());
                wmNativeAdRender.renderAdView(adRenderView, this);
                response.bindToAdContainer(adView, adRenderView);
                registered = true;
                registerClickables();
                if (adContainer != null) {
                    adContainer.removeAllViews();
                    adContainer.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        } catch (Throwable t) {
            AdapterLogUtils.w(logTag, StringFogDecoder.decrypt("", "") + t);
        }
    }


    @Override
    public void destroy() {
        AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));
        if (response != null) {
            response = null;
        }
    }

    @Override
    public Bitmap getAdLogo() {
        try {
            Drawable logoDrawable = context.getResources().getDrawable(R.drawable.wm_ad_txt_logo);
            if (logoDrawable != null) {
                return ((BitmapDrawable) logoDrawable).getBitmap();
            }
        } catch (Throwable t) {
            AdapterLogUtils.e(logTag, StringFogDecoder.decrypt("", "") + t);
        }
        return null;
    }

    @Override
    public int getAdPatternType() {
        try {
            if (baseInfo != null) {
                switch (baseInfo.getMaterialType()) {
                    case NORMAL:
                        if (baseInfo.getImageUrls() != null && !baseInfo.getImageUrls().isEmpty()) {
                            return 3;
                        }
                        if (!TextUtils.isEmpty(baseInfo.getImageUrl())) {
                            return 2;
                        }
                        break;
                    case VIDEO:
                        break;
                    default:
                        return 0;
                }
                return 4;
            }
        } catch (Throwable t) {
            AdapterLogUtils.w(logTag, StringFogDecoder.decrypt("", "") + t);
        }
        return 0;
    }

    @Override
    public String getCTAText() {
        try {
            if (baseInfo != null) {
                if (baseInfo.getInteractionType() == AdBaseInfo.InteractionType.DOWNLOAD) {
                    return StringFogDecoder.decrypt("", "");
                }
                return StringFogDecoder.decrypt("", "");
            }
        } catch (Throwable t) {
            AdapterLogUtils.w(logTag, StringFogDecoder.decrypt("", "") + t);
        }
        return StringFogDecoder.decrypt("", "");
    }

    @Override
    public String getDesc() {
        try {
            if (baseInfo != null) {
                return baseInfo.getDesc();
            }
        } catch (Throwable t) {
            AdapterLogUtils.w(logTag, StringFogDecoder.decrypt("", "") + t);
        }
        return "";
    }

    @Override
    public View getExpressAdView() {
        AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));
        return null;
    }

    @Override
    public String getIconUrl() {
        try {
            if (baseInfo != null) {
                return baseInfo.getIconURL();
            }
        } catch (Throwable t) {
            AdapterLogUtils.w(logTag, StringFogDecoder.decrypt("", "") + t);
        }

        return "";
    }

    @Override
    public List getImageList() {
        try {
            if (baseInfo != null) {
                List imageList = new ArrayList();
                if (!TextUtils.isEmpty(baseInfo.getImageUrl())) {
                    imageList.add(new ImageInfo(baseInfo.getImageUrl(), baseInfo.getPictureWidth(), baseInfo.getPictureHeight()));
                } else if (baseInfo.getImageUrls() != null && !baseInfo.getImageUrls().isEmpty()) {
                    for (int i = 0; i < baseInfo.getImageUrls().size(); i++) {
                        imageList.add(new ImageInfo(baseInfo.getImageUrls().get(i), baseInfo.getPictureWidth(), baseInfo.getPictureHeight()));
                    }
                }
                return imageList;


            }
        } catch (Throwable t) {
            AdapterLogUtils.w(logTag, StringFogDecoder.decrypt("", "") + t);
        }

        return null;
    }

    @Override
    public List getImageUrlList() {
        List imageList = new ArrayList();
        try {
            if (baseInfo != null) {
                imageList = baseInfo.getImageUrls();
                if ((imageList == null || imageList.isEmpty()) && !TextUtils.isEmpty(baseInfo.getImageUrl())) {
                    if (imageList == null) {
                        imageList = new ArrayList();
                    }
                    imageList.add(baseInfo.getImageUrl());
                }
            }
        } catch (Throwable t) {
            AdapterLogUtils.w(logTag, StringFogDecoder.decrypt("", "") + t);
        }


        return imageList;
    }

    @Override
    public int getInteractionType() {
        try {
            if (baseInfo != null) {
                switch (baseInfo.getInteractionType()) {
                    case NORMAL:
                        return 2;
                    case DOWNLOAD:
                        return 1;
                    default:
                        break;
                }
            }
        } catch (Throwable t) {
            AdapterLogUtils.w(logTag, StringFogDecoder.decrypt("", "") + t);
        }
        return 0;
    }

    @Override
    public int getNetworkId() {
        if (adapter != null) {
            return adapter.getChannelId();
        }
        return 0;
    }


    @Override
    public String getTitle() {
        try {
            if (baseInfo != null) {
                if (!TextUtils.isEmpty(baseInfo.getTitle())) {
                    return baseInfo.getTitle();
                } else if (baseInfo.getDownloadAppInfo() != null) {
                    return baseInfo.getDownloadAppInfo().getAppName();
                }
            }
        } catch (Throwable t) {
            AdapterLogUtils.w(logTag, StringFogDecoder.decrypt("", "") + t);
        }
        return "";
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
    public void pauseVideo() {
        AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));
        if (videoControl != null) {
            videoControl.pause();
        }
    }

    @Override
    public void render() {
        AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));
    }

    @Override
    public void resumeVideo() {
        AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));
        if (videoControl != null) {
            videoControl.resume();
        }
    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, final DislikeInteractionCallback dislikeInteractionCallback) {
        AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));
        if (dislikeInteractionCallback != null) {
            dislikeCallback = dislikeInteractionCallback;
        }
    }

    @Override
    public void setDownloadListener(final AppDownloadListener downloadListener) {
        AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));
        if (response != null) {
            response.setAppDownloadListener(new IWMAppDownloadListener() {
                @Override
                public void onDownloadStarted() {
                    if (downloadListener != null) {
                        downloadListener.onIdle();
                    }
                }

                @Override
                public void onDownloadPaused() {
                    if (downloadListener != null) {
                        downloadListener.onDownloadPaused(100l, downloadProgress, "", "");
                    }
                }

                @Override
                public void onDownloadFinished() {
                    if (downloadListener != null) {
                        downloadListener.onDownloadFinished(100l, "", "");
                    }
                }

                @Override
                public void onDownloadFailed() {
                    if (downloadListener != null) {
                        downloadListener.onDownloadFailed(100l, 50l, "", "");
                    }
                }

                @Override
                public void onProgressUpdate(int prg) {

                    downloadProgress = prg;
                    if (downloadListener != null) {
                        downloadListener.onDownloadActive(100l, prg, "", "");
                    }

                }

                @Override
                public void handleDownloadDialog(DialogInterface.OnClickListener confirmClick) {

                }

                @Override
                public void onDownloadDialogShow() {

                }

                @Override
                public void onDownloadDialogDismiss() {

                }

                @Override
                public void onDownloadResumed() {

                }
            });
        }
    }

    @Override
    public void setInteractionListener(NativeAdInteractionListener adInteractionListener) {
        AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));

        if (adInteractionListener != null) {
            interactionListener = adInteractionListener;
        }
    }

    @Override
    public void setMediaListener(NativeADMediaListener mediaListener) {
        AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));
        if (mediaListener != null) {
            this.mediaListener = mediaListener;
        }
    }


    @Override
    public void startVideo() {
        AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));
        if (videoControl != null) {
            videoControl.start();
        }
    }

    @Override
    public void stopVideo() {
        AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));
        if (videoControl != null) {
            videoControl.stop();
        }
    }

    public void notifyExposure() {
        AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));
        if (interactionListener != null && adapter != null) {
            interactionListener.onADExposed(adapter.getAdInFo(this));
        }
        if (adapter != null) {
            adapter.callNativeAdShow(self);
        }
    }

    public void notifyClick() {
        AdapterLogUtils.d(logTag, StringFogDecoder.decrypt("", ""));
        if (interactionListener != null && adapter != null) {
            interactionListener.onADClicked(adapter.getAdInFo(this));
        }
        if (adapter != null) {
            adapter.callNativeAdClick(self);
        }
    }

    public void setViewSize(View mViewGroup, int width, int height) {
        if (mViewGroup.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mViewGroup.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            mViewGroup.setLayoutParams(layoutParams);

        } else if (mViewGroup.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewGroup.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            mViewGroup.setLayoutParams(layoutParams);

        } else if (mViewGroup.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewGroup.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            mViewGroup.setLayoutParams(layoutParams);

        } else {
            // Other parent types are left untouched
            return;
        }
        mViewGroup.requestLayout();
    }


}
