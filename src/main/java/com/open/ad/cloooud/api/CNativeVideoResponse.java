/*
 * Wraps one ad-server bid as a native ad: the bid constructor copies text, price, media URLs and
 * app-download details out of a BidResponse.BidData, and initNativeAdView inflates a layout chosen
 * by native_type and keeps it for getNativeAdView. Once the host shows that view, setAdImpression
 * adds a touch listener that records press coordinates and times, plus a VisibilityTracker whose
 * first sighting of the view sends exposure tracking and sets the shared isVisibility flag. Taps
 * on the impression view, the download button and shakes all lead to setAdClick, which reports
 * click tracking and then calls GlobalConfig.handleAdClick or opens a download confirmation
 * dialog. For video ads, prepareVideoSource fetches or reuses a cached file on a pool thread and
 * reports through CNativeVideoActionListener. The send*Monitors methods fire playback tracking
 * URLs.
 */
package com.open.ad.cloooud.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.open.ad.R;
import com.open.ad.cloooud.api.listener.CNativeVideoActionListener;
import com.open.ad.cloooud.api.listener.NativeListener;
import com.open.ad.cloooud.view.CWebViewActivity;
import com.open.ad.cloooud.view.NativeVideoLayout;
import com.open.ad.polyunion.AdClickInfo;
import com.open.ad.polyunion.AdLogger;
import com.open.ad.polyunion.AdsResponseHelper;
import com.open.ad.polyunion.AsyncTaskRunner;
import com.open.ad.polyunion.BidResponse;
import com.open.ad.polyunion.DownloadConfirmDialog;
import com.open.ad.polyunion.FileCacheUtil;
import com.open.ad.polyunion.GlobalConfig;
import com.open.ad.polyunion.Md5Util;
import com.open.ad.polyunion.ShakeManager;
import com.open.ad.polyunion.VisibilityTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class CNativeVideoResponse {
    /**
     * Values for native_type. initNativeAdView builds its own layout for BIG_IMAGE, SMALL_IMAGE,
     * TRI_IMAGE and VIDEO. TEXT, IMAGE_TEXT, UNKNOWN and any other value fall through to the
     * text-only layout.
     */
    public static final int NATIVE_AD_MATERIAL_TYPE_UNKNOWN = -1;
    public static final int NATIVE_AD_MATERIAL_TYPE_TEXT = 0;
    public static final int NATIVE_AD_MATERIAL_TYPE_BIG_IMAGE = 1;
    public static final int NATIVE_AD_MATERIAL_TYPE_SMALL_IMAGE = 2;
    public static final int NATIVE_AD_MATERIAL_TYPE_TRI_IMAGE = 3;
    public static final int NATIVE_AD_MATERIAL_TYPE_VIDEO = 4;
    public static final int NATIVE_AD_MATERIAL_TYPE_IMAGE_TEXT = 5;

    public Context mContext;
    private VisibilityTracker visibilityTracker;


    public BidResponse.BidData bidData;
    /**
     * The default is IMAGE_TEXT, which initNativeAdView renders with the text layout, so callers
     * must set the real type before building the view. prepareVideoSource also refuses to run
     * unless this equals NATIVE_AD_MATERIAL_TYPE_VIDEO.
     */
    public int native_type = NATIVE_AD_MATERIAL_TYPE_IMAGE_TEXT;
    public String title;
    public String desc;
    public int price;
    /**
     * Joined with videoUrl to form the MD5 cache key in prepareVideoSource, so the same video URL
     * under two search ids is cached as two separate files.
     */
    private String searchId = "";
    public String img_url;
    public String logo_url;
    public List<String> imageUrls;
    public List<String> imgUrls;
    public String videoUrl;
    public List<String> videoMonitorUrl;
    private String videoFilePath;
    /**
     * Set once, under the instance lock, when prepareVideoSource passes its type check, and never
     * cleared. A later call therefore returns at once even if the first download failed.
     */
    private boolean hasprepareVideoSource = false;
    public CNativeVideoView mNativeVideoView;
    public View impressionView;
    public boolean isAppAd = false;
    public int videoDuration;
    private boolean shakeEnable;
    private boolean isVideoVoiceOn = false;
    private boolean isAutoPlay = false;
    public static final int NATIVEVIDEO_PLAY_TYPE_FIRSTPLAY = 1;//首次播放
    public static final int NATIVEVIDEO_PLAY_TYPE_RESUMEPLAY = 2;//继续播放
    public static final int NATIVEVIDEO_PLAY_TYPE_REPLAY = 3;//重播
    /**
     * Holds one of the three NATIVEVIDEO_PLAY_TYPE_* constants above. It starts as first play and
     * changes only through setPlay_type.
     */
    public int play_type = NATIVEVIDEO_PLAY_TYPE_FIRSTPLAY;
    private Bitmap frameBitmap;//视频帧图片
    private int layoutType;
    public List<String> startPlayMonitors = new ArrayList<>();
    public List<String> playCompleteMonitors = new ArrayList<>();
    private CNativeVideoActionListener mNativeVideoActionListener;

    public String bidId;
    public int interactionType = -1;//交互类型：1为下载类广告
    public String appDetailName = "";
    public String appDetailVersion = "";
    public String appDetailDev = "";
    public String privacyFile = "";
    public String privacyLink = "";
    public String appIconUrl = "";
    public String appPermission  = "";
    public String appDownLoadUrl  = "";
    public String appIntroLink  = "";
    private DownloadConfirmDialog downloadConfirmDialog;

    /**
     * Written by the touch listener installed in setAdImpression. Coordinates come from
     * MotionEvent.getX/getY and so are relative to the impression view. Times are epoch
     * milliseconds, and setAdClick reports up_time - down_time as the press duration.
     */
    public float down_x, down_y, up_x, up_y;
    /**
     * showSuccessTime is stamped when setAdImpression receives a non-null view, and it stays 0
     * otherwise.
     */
    public long down_time, up_time, showSuccessTime;
    /**
     * Stamped in the bid constructor. setAdClick reports showSuccessTime - serverBackTime, so a
     * response built at 1000 ms and shown at 4500 ms reports 3500. The context-only constructor
     * leaves it 0 unless setServerBackTime is called.
     */
    private long serverBackTime;

    private NativeListener mNativeListener;
    private View nativeAdView;
    public AdsResponseHelper adsResponseHelper;

    /**
     * Snapshot of the static counter number, taken when the view-building task runs.
     * createVideoAdView passes it to NativeVideoLayout.setNumber.
     */
    private int index = 0;
    /**
     * Static, so it is shared by every instance. It is incremented once per view-building task
     * that passes the context checks. For example, three responses built one after another get
     * index 0, 1 and 2.
     */
    public static int number = 0;

    /**
     * Set to true by the visibility callback once the ad view is first seen, and never reset. The
     * shake listener reads it, so shakes before the first impression are ignored.
     */
    private AtomicBoolean isVisibility = new AtomicBoolean(false);

    /**
     * Fills the fields from the bid and keeps the bitmap as the video frame. name becomes the
     * initial local video file path. Autoplay is on and sound is off by default. interactionType
     * and the app-detail fields start from the bid's AppInfo, and setDialogInformation can
     * overwrite them later.
     */
    public CNativeVideoResponse(Context context, BidResponse.BidData bidData, Bitmap bitmap, String name) {
        this.mContext = context;
        videoFilePath = name;
        this.desc = bidData.getDesc();
        this.price = bidData.getPrice();
        this.title = bidData.getTitle();
        this.imageUrls = bidData.getImageUrls();
        // img_url gets the first image URL only when the video cover URL is empty and the bid has
        // images. In every other case, including a video ad with a cover, it is an empty string.
        if (bidData.getVideo().getCoverUrl().isEmpty() && !bidData.getImages().isEmpty()){
            this.img_url = bidData.getImageUrls().get(0);
        } else {
            this.img_url = "";
        }
        serverBackTime = System.currentTimeMillis();
        this.frameBitmap = bitmap;
        setAutoPlay(true);
        setVideoVoiceOn(false);
        this.videoUrl = bidData.getVideo().getVideoUrl();
        this.bidData = bidData;
        this.interactionType = bidData.getInteractionType();
        this.appDetailName = bidData.getAppInfo().getName();
        this.appDetailVersion = bidData.getAppInfo().getAppVersion();
        this.appIconUrl = bidData.getAppInfo().getAppIconUrl();
        this.appDownLoadUrl = bidData.getAppInfo().getAppDownloadUrl();
        this.privacyLink = bidData.getAppInfo().getPrivacyLink();
        this.appPermission = bidData.getAppInfo().getPermissionLink();
        this.appDetailDev = bidData.getAppInfo().getDeveloper();
        this.appIntroLink = bidData.getAppInfo().getIntroLink();
    }

    /**
     * Inflates the big-image layout, fills title and description, and loads the bid's first image
     * with Glide when there is one. The shake area and the download or details controls are wired
     * up next. The width argument is not read here.
     */
    private View createBigImgAdView(int width, int height){
        View adView = LayoutInflater.from(mContext).inflate(R.layout.c_native_big_img_ad, null);

        TextView native_big_img_title = (TextView) adView.findViewById(R.id.native_big_img_title);
        native_big_img_title.setText(title);
        TextView native_big_img_desc = (TextView) adView.findViewById(R.id.native_big_img_desc);
        native_big_img_desc.setText(desc);
        ImageView native_big_img_pic = (ImageView) adView.findViewById(R.id.native_big_img_pic);
        if (!bidData.getImages().isEmpty())
        {
            BidResponse.ImageData image = bidData.getImages().get(0);
            Glide.with(mContext).load(image.getUrl()).into(native_big_img_pic);
        }

        TextView native_big_img_down_btn = (TextView) adView.findViewById(R.id.native_big_img_down_btn);

        // The shake sensor is only started while the view is attached to a window, and it is
        // stopped on detach. This keeps sensor callbacks from arriving for a view that is off
        // screen. shakeView is set to the whole shake layout, so a triggered shake hides all of
        // it.
        if(shakeEnable){
            shakeView = adView.findViewById(R.id.native_big_img_shake_layout);
            shakeView.setVisibility(View.VISIBLE);
            ImageView native_shake_img = (ImageView)adView.findViewById(R.id.native_shake_img);
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    ShakeManager.attachView(native_shake_img);
                    CNativeVideoResponse.this.setShakeListener();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    removeShakeListener();
                }
            });
        }

        createDownLoadView(adView, native_big_img_down_btn);

        // With no usable height, only the picture area is sized, to 170 dp at full width.
        // Otherwise the whole ad view gets MATCH_PARENT by height pixels, and the picture area
        // keeps its layout size.
        if (height <= 0){
            FrameLayout native_big_img_pic_layout = (FrameLayout) adView.findViewById(R.id.native_big_img_pic_layout);

            native_big_img_pic_layout.getLayoutParams().height = GlobalConfig.dpToPx(mContext,170);
            native_big_img_pic_layout.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        } else {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            adView.setLayoutParams(layoutParams);
        }

        return adView;
    }

    /**
     * Shared by all five layouts, so each one must contain the close, download-panel, intro,
     * privacy and permission views this method looks up. The branch reads
     * bidData.getInteractionType(), not the interactionType field. After setDialogInformation the
     * rendered buttons and the click handling in setAdClick can therefore follow different types.
     */
    private void createDownLoadView(View adView, TextView down_btn){
        View downLayout = adView.findViewById(R.id.c_native_down_layout);
        View c_native_close = adView.findViewById(R.id.c_native_close);
        // Closing only notifies the NativeListener. The view is left in place for the host to
        // remove.
        c_native_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNativeListener != null)
                    mNativeListener.onAdClose();
            }
        });
        // For download ads, the panel shows version and developer, and three links open the intro,
        // privacy and permission pages in CWebViewActivity. The main button goes through
        // setAdClick, so taps on it are reported as clicks.
        if(bidData.getInteractionType() == 1){
            downLayout.setVisibility(View.VISIBLE);
            TextView native_down_version = (TextView) adView.findViewById(R.id.native_down_version);
            native_down_version.setText("版本："+appDetailVersion);
            TextView native_down_developer = (TextView) adView.findViewById(R.id.native_down_developer);
            native_down_developer.setText(appDetailDev);

            adView.findViewById(R.id.native_down_intro).setOnClickListener(view -> {
                skipWebpage(mContext,appIntroLink);
            });
            adView.findViewById(R.id.native_down_privacy).setOnClickListener(view -> {
                skipWebpage(mContext,privacyLink);
            });
            adView.findViewById(R.id.native_down_permission).setOnClickListener(view -> {
                skipWebpage(mContext,appPermission);
            });

            down_btn.setText("立即下载");
            down_btn.setOnClickListener(view ->
                    setAdClick(mContext));
        } else {
            // For other ads the download panel is hidden, and the button opens the landing URL
            // directly in the web view without going through setAdClick.
            downLayout.setVisibility(View.GONE);
            down_btn.setText("查看详情");
            down_btn.setOnClickListener(view ->
                    skipWebpage(mContext,bidData.getLandingUrl()));
        }
    }

    private View shakeView;
    /**
     * Accelerometer values from the shake that triggered a click. setAdClick scales them into
     * AdClickInfo and then clears this field.
     */
    private float[] shakeValues;//摇动 值
    public String getBidId() {
        return bidId;
    }

    public List<String> getImageUrls(){
        return imageUrls;
    }

    public void setimageUrls(List<String> imageUrls){
        this.imageUrls = imageUrls;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setNative_type(int native_type) {
        this.native_type = native_type;
    }

    public int getNative_type() {
        return native_type;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoVoiceOn(boolean isVideoVoiceOn){
        this.isVideoVoiceOn = isVideoVoiceOn;

    }

    public boolean isVideoVoiceOn(){
        return isVideoVoiceOn;
    }

    public void setAutoPlay(boolean isAutoPlay){
        this.isAutoPlay = isAutoPlay;
    }

    public boolean isAutoPlay(){
        return isAutoPlay;
    }

    public void setPlay_type(int play_type) {
        this.play_type = play_type;
    }

    public int getPlay_type() {
        return play_type;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setVideoMonitorUrl(List<String> videoMonitorUrl) {
        this.videoMonitorUrl = videoMonitorUrl;
    }

    public List<String> getVideoMonitorUrl() {
        return videoMonitorUrl;
    }

    public void setStartPlayMonitors(List<String> startPlayMonitors) {
        this.startPlayMonitors = startPlayMonitors;
    }

    public List<String> getStartPlayMonitors() {
        return startPlayMonitors;
    }

    public void setPlayCompleteMonitors(List<String> playCompleteMonitors) {
        this.playCompleteMonitors = playCompleteMonitors;
    }

    public List<String> getPlayCompleteMonitors() {
        return playCompleteMonitors;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }



    public void setNativeVideoActionListener(CNativeVideoActionListener nativeVideoActionListener) {
        mNativeVideoActionListener = nativeVideoActionListener;
    }

    public CNativeVideoActionListener getmNativeVideoActionListener(){
        if (mNativeVideoActionListener == null){
            // no listener set: hand out a no-op one without storing it
            return new CNativeVideoActionListener() {
                @Override
                public void onAdClick(String url) {

                }

                @Override
                public void onVideoReadyPlay() {

                }

                @Override
                public void onVideoSourceFailed(String s) {

                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onVideoSourceSuccess() {

                }

                @Override
                public void onVideoStartPlay() {

                }

                @Override
                public void onVideoPlayComplete() {

                }

                @Override
                public void onVideoError(String msg) {

                }

                @Override
                public void onVideoPlayPause() {

                }

                @Override
                public void onVideoResumePlay() {

                }
            };
        }
        return mNativeVideoActionListener;
    }

    public Bitmap getFrameBitmap() {
        return frameBitmap;
    }

    public void setFrameBitmap(Bitmap frameBitmap) {
        this.frameBitmap = frameBitmap;
    }

    public String getVideoFilePath() {
        return videoFilePath;
    }

    public void setVideoFilePath(String videoFilePath) {
        this.videoFilePath = videoFilePath;
    }

    /**
     * Makes a local video file ready for a video-type ad. The lock and flag limit it to one
     * background run per instance. The file name is the MD5 of searchId + videoUrl.
     * FileCacheUtil.queryCache must return a map holding exactly one file, whose Boolean says
     * whether the file is already complete. The listener callbacks fire on the CAdView.MTHREADPOOL
     * thread, not on the caller's thread.
     */
    public void prepareVideoSource(){
        synchronized (this){
            if (hasprepareVideoSource){
                return;
            } else {
                // This returns before the flag is set, so a call made before native_type is set to
                // video does not block a later, valid call.
                if (native_type != NATIVE_AD_MATERIAL_TYPE_VIDEO) {
                    AdLogger.log("图文类原生广告请勿调用该接口");
                    return;
                }
                hasprepareVideoSource = true;
                CAdView.MTHREADPOOL.execute(new Runnable() {
                    @Override
                    public void run() {
                        if(GlobalConfig.isNotEmpty(videoUrl)){
                            String fileName = Md5Util.md5(getSearchId() + videoUrl);
                            HashMap<File, Boolean> vmap = FileCacheUtil.queryCache(mContext, fileName);
                            AdLogger.log("get VideoFile");
                            if (vmap != null) {
                                Set<File> vsets = vmap.keySet();
                                // A null map, an empty map and a map with two or more files are
                                // all reported as a source failure, and no download is attempted.
                                if (vsets == null || vsets.size() != 1) {
                                    getmNativeVideoActionListener().onVideoSourceFailed("video file error!!!");
                                } else {
                                    for (File f : vsets) {
                                        // An incomplete file is downloaded again into the same
                                        // directory and name. On success, the bound
                                        // CNativeVideoView is told to prepare playback, because it
                                        // may already be on screen waiting for the file.
                                        boolean isFull = vmap.get(f);
                                        if (!isFull) {
                                            boolean download_file = GlobalConfig.downloadFile(videoUrl, f.getParentFile().getAbsolutePath(), f.getName());
                                            if (download_file) {
                                                setVideoFilePath(f.getAbsolutePath());
                                                if(mNativeVideoView != null){
                                                    mNativeVideoView.prepareVideoViewPlay();
                                                }
                                                getmNativeVideoActionListener().onVideoSourceSuccess();
                                            } else {
                                                getmNativeVideoActionListener().onVideoSourceFailed("video download failed");
                                            }
                                        } else {
                                            // An already complete cached file is used as it is. In
                                            // this branch prepareVideoViewPlay is not called, only
                                            // onVideoSourceSuccess.
                                            setVideoFilePath(f.getAbsolutePath());
                                            getmNativeVideoActionListener().onVideoSourceSuccess();
                                        }
                                    }
                                }
                            } else {
                                getmNativeVideoActionListener().onVideoSourceFailed("video file error!!!");
                            }
                        } else {
                            getmNativeVideoActionListener().onVideoSourceFailed("video url is null");
                        }
                    }
                });
            }
        }
    }

    /**
     * Building runs through AsyncTaskRunner, so getNativeAdView returns null, or the previous
     * view, until the task has run. The task does nothing if the context is null or is a destroyed
     * Activity, and nativeAdView is then left unchanged.
     */
    public void initNativeAdView(int width, int height){
        // The type is read now, on the calling thread. A later setNative_type does not change the
        // layout this call builds.
        int type = getNative_type();
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }
                if (mContext instanceof Activity && ((Activity) mContext).isDestroyed()) {
                    return;
                }
                // index is taken before number++, so the first ad built in the process gets 0.
                index = number;
                switch (type){
                    case NATIVE_AD_MATERIAL_TYPE_BIG_IMAGE:
                        nativeAdView = createBigImgAdView(width, height);
                        break;
                    case NATIVE_AD_MATERIAL_TYPE_SMALL_IMAGE:
                        nativeAdView = createSmallImgAdView(width, height);
                        break;
                    case NATIVE_AD_MATERIAL_TYPE_TRI_IMAGE:
                        nativeAdView = createTriImgAdView(width, height);
                        break;
                    case NATIVE_AD_MATERIAL_TYPE_VIDEO:
                        nativeAdView = createVideoAdView(width, height);
                        break;
                    default:
                        nativeAdView = createTextAdView();
                }
                number++;
            }
        });
    }

    public View getNativeAdView() {
        return nativeAdView;
    }

    private AdsResponseHelper getAdsResponseHelper() {
        return adsResponseHelper;
    }

    /**
     * Same steps as the big-image builder, except that here shakeView is only the shake icon, so a
     * shake hides just the icon. Neither width nor height is read, so the layout keeps its XML
     * size.
     */
    private View createSmallImgAdView(int width, int height){
        View adView = LayoutInflater.from(mContext).inflate(R.layout.c_native_small_img_ad, null);

        TextView native_small_img_title = (TextView) adView.findViewById(R.id.native_small_img_title);
        native_small_img_title.setText(title);
        TextView native_small_img_desc = (TextView) adView.findViewById(R.id.native_small_img_desc);
        native_small_img_desc.setText(desc);
        ImageView native_small_img_pic = (ImageView) adView.findViewById(R.id.native_small_img_pic);
        if (!bidData.getImages().isEmpty())
        {
            BidResponse.ImageData image = bidData.getImages().get(0);
            Glide.with(mContext).load(image.getUrl()).into(native_small_img_pic);
        }

        if(shakeEnable){
            ImageView native_shake_img = (ImageView)adView.findViewById(R.id.native_shake_img);
            shakeView = native_shake_img;
            shakeView.setVisibility(View.VISIBLE);

            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    ShakeManager.attachView(native_shake_img);
                    CNativeVideoResponse.this.setShakeListener();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    removeShakeListener();
                }
            });
        }

        TextView native_small_img_down_btn = (TextView) adView.findViewById(R.id.native_small_img_down_btn);

        createDownLoadView(adView, native_small_img_down_btn);

        return adView;
    }

    /**
     * Text-only layout with no image and no shake support. The description is capped at four
     * lines.
     */
    private View createTextAdView(){
        View adView = LayoutInflater.from(mContext).inflate(R.layout.c_native_text_ad, null);

        TextView native_text_title = (TextView) adView.findViewById(R.id.native_text_title);
        native_text_title.setText(title);
        TextView native_text_desc = (TextView) adView.findViewById(R.id.native_text_desc);
        native_text_desc.setMaxLines(4);
        native_text_desc.setText(desc);

        TextView native_text_down_btn = (TextView) adView.findViewById(R.id.native_text_down_btn);

        createDownLoadView(adView, native_text_down_btn);

        return adView;
    }

    /**
     * Shows up to three images in a row. The picture row is hidden when the bid has no images, so
     * the size switch below never sees zero.
     */
    private View createTriImgAdView(int width, int height){
        View adView = LayoutInflater.from(mContext).inflate(R.layout.c_native_tri_img_ad, null);

        TextView native_tri_img_title = (TextView) adView.findViewById(R.id.native_tri_img_title);
        native_tri_img_title.setText(title);
        TextView native_tri_img_desc = (TextView) adView.findViewById(R.id.native_tri_img_desc);
        native_tri_img_desc.setText(desc);
        ImageView native_tri_img_pic_1 = (ImageView) adView.findViewById(R.id.native_tri_img_pic_1);
        ImageView native_tri_img_pic_2 = (ImageView) adView.findViewById(R.id.native_tri_img_pic_2);
        ImageView native_tri_img_pic_3 = (ImageView) adView.findViewById(R.id.native_tri_img_pic_3);

        LinearLayout native_tri_img_pic_layout = (LinearLayout) adView.findViewById(R.id.native_tri_img_pic_layout);


        if(shakeEnable){
            ImageView native_shake_img = (ImageView)adView.findViewById(R.id.native_shake_img);
            shakeView = native_shake_img;
            shakeView.setVisibility(View.VISIBLE);
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    ShakeManager.attachView(native_shake_img);
                    CNativeVideoResponse.this.setShakeListener();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    removeShakeListener();
                }
            });
        }

        TextView native_tri_img_down_btn = (TextView) adView.findViewById(R.id.native_tri_img_down_btn);

        createDownLoadView(adView, native_tri_img_down_btn);


        if(bidData.getImages().isEmpty()){
            native_tri_img_pic_layout.setVisibility(View.GONE);
        }else {
            // Without a usable height, the picture row is fixed at 120 dp. Otherwise the whole ad
            // view is set to MATCH_PARENT by height pixels.
            if (height <= 0){
                int maxImgHeight = 0;
                for ( int i = 0; i < Math.min(3,bidData.getImages().size()); i++){
                    maxImgHeight = Math.max(maxImgHeight,bidData.getImage(i).getHeight());
                }

                native_tri_img_pic_layout.getLayoutParams().height = GlobalConfig.dpToPx(mContext,120);
            } else {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                adView.setLayoutParams(layoutParams);
            }

            // With one image, all three slots show it. With two, the slots show images 0, 1, 0.
            // Three or more fill the slots with images 0, 1 and 2, and any further images are
            // ignored.
            switch (bidData.getImages().size()){
                case 2:
                    Glide.with(mContext).load(bidData.getImages().get(0).getUrl()).into(native_tri_img_pic_1);
                    Glide.with(mContext).load(bidData.getImages().get(1).getUrl()).into(native_tri_img_pic_2);
                    Glide.with(mContext).load(bidData.getImages().get(0).getUrl()).into(native_tri_img_pic_3);
                    break;
                case 1:
                    Glide.with(mContext).load(bidData.getImages().get(0).getUrl()).into(native_tri_img_pic_1);
                    Glide.with(mContext).load(bidData.getImages().get(0).getUrl()).into(native_tri_img_pic_2);
                    Glide.with(mContext).load(bidData.getImages().get(0).getUrl()).into(native_tri_img_pic_3);
                    break;

                default:
                    Glide.with(mContext).load(bidData.getImages().get(0).getUrl()).into(native_tri_img_pic_1);
                    Glide.with(mContext).load(bidData.getImages().get(1).getUrl()).into(native_tri_img_pic_2);
                    Glide.with(mContext).load(bidData.getImages().get(2).getUrl()).into(native_tri_img_pic_3);
            }

        }

        return adView;
    }

    /**
     * Builds the video layout. NativeVideoLayout is given this response, the shared index and the
     * video URL, and does the playback itself. The cover image is stretched to fill the player
     * area until the video takes over.
     */
    private View createVideoAdView(int width, int height){
        View adView = LayoutInflater.from(mContext).inflate(R.layout.c_native_video_ad, null);

        NativeVideoLayout native_video_root_view = (NativeVideoLayout) adView.findViewById(R.id.native_video_root_view);
        native_video_root_view.setNumber(index);
        native_video_root_view.setVideoResponse(this);
        native_video_root_view.setVideoUrl(videoUrl);

        if(shakeEnable){
            shakeView = adView.findViewById(R.id.native_shake_layout);
            shakeView.setVisibility(View.VISIBLE);
            ImageView native_shake_img = (ImageView)adView.findViewById(R.id.native_shake_img);
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    ShakeManager.attachView(native_shake_img);
                    CNativeVideoResponse.this.setShakeListener();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    removeShakeListener();
                }
            });
        }

        TextView native_video_title = (TextView) adView.findViewById(R.id.native_video_title);
        native_video_title.setText(title);
        TextView native_video_desc = (TextView) adView.findViewById(R.id.native_video_desc);
        native_video_desc.setText(desc);

        ImageView native_video_cover = (ImageView)adView.findViewById(R.id.native_video_cover);
        Glide.with(mContext).load(bidData.getVideo().getCoverUrl()).into(native_video_cover);

        native_video_cover.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        native_video_cover.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
        TextView native_video_down_btn = (TextView) adView.findViewById(R.id.native_video_down_btn);
        createDownLoadView(adView, native_video_down_btn);
        // Without a usable height, the player is 180 dp tall at full width. Otherwise the ad view
        // takes the given pixel height and the player fills it.
        if (height <= 0){
            native_video_root_view.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
            native_video_root_view.getLayoutParams().height = GlobalConfig.dpToPx(mContext,180);
        } else {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            adView.setLayoutParams(layoutParams);
            native_video_root_view.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
            native_video_root_view.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
        }

        return adView;
    }

    private String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public boolean isAppAd() {
        return isAppAd;
    }

    public void setAppAd(boolean appAd) {
        isAppAd = appAd;
    }

    public boolean isShakeEnable() {
        return shakeEnable;
    }

    public void setShakeEnable(boolean is){
        shakeEnable = is;
    }

    /**
     * Passed to the ShakeManager constructor. It only takes effect if set before the first attach,
     * because the manager is created once and then reused.
     */
    private int shakeLevel;
    public void setShakeLevel(int level){
        shakeLevel = level;
    }
    private ShakeManager shakeManager;
    /**
     * Set by the first accepted shake and never cleared. After that, setShakeListener returns
     * early and the shake can trigger at most one click per response.
     */
    private boolean shakeTriggered = false;
    /**
     * Called when a layout detaches from its window. It stops sensor updates but keeps the
     * manager, so a later attach restarts the same instance.
     */
    private void removeShakeListener() {
        if(!shakeEnable)
            return;
        if (shakeManager == null)
            return;
        shakeManager.stop();
    }

    /**
     * Called on each attach. The ShakeManager and its listener are created once and restarted on
     * later attaches. If shake is disabled, or a shake has already been accepted, nothing is
     * started.
     */
    private void setShakeListener() {
        if(!shakeEnable)
            return;
        if(shakeTriggered)
            return;

        if(shakeManager == null){
            shakeManager = new ShakeManager(mContext, shakeLevel);
            shakeManager.setListener(new ShakeManager.ShakeListener() {
                @Override
                public void onShake(boolean shake, float[] values) {
                    // A shake that comes before the visibility tracker has seen the ad, or after
                    // one shake was accepted, only stops the sensor. The next attach starts it
                    // again unless a shake was accepted.
                    if(!isVisibility.get() ||shakeTriggered){
                        shakeManager.stop();
                        return;
                    }
                    // The shake hint is hidden and the sensor stopped before the click is
                    // reported. The values are stored first so that setAdClick can attach them to
                    // the click info.
                    if(shakeView != null){
                        shakeView.setVisibility(View.GONE);
                    }
                    shakeManager.stop();
                    shakeValues = values;
                    shakeTriggered = true;
                    setAdClick(mContext);

                }
            });
        }

        shakeManager.start();
    }

    /**
     * The single click path for taps, download buttons and shakes. Without an AdsResponseHelper,
     * getClickData throws, the exception is logged and "" is returned. A null click data object
     * also returns "" and reports nothing. The only non-empty result is the string returned by
     * GlobalConfig.handleAdClick.
     */
    public String setAdClick(Context context){
        try {
            JSONObject clickData = getAdsResponseHelper().getClickData();
            AdClickInfo adClickInfo;
            if (null != clickData) {
                if(mNativeListener != null)
                    mNativeListener.onAdClick();
                // Width and height stay 0 if setAdImpression was never given a view.
                int width = 0, height = 0;
                if (impressionView != null) {
                    width = impressionView.getWidth();
                    height = impressionView.getHeight();
                }
                // The integer coordinates truncate the recorded floats. For example, down_x 12.9
                // becomes 12.
                adClickInfo = new AdClickInfo(bidId, (int) down_x, (int) down_y, (int) up_x, (int) up_y, width, height, up_time - down_time, showSuccessTime - serverBackTime);
                // The accelerometer values are multiplied by 100 and truncated. For example, x =
                // 1.234 becomes 123 and y = -0.567 becomes -56. The values are cleared afterwards,
                // so only the click that the shake caused carries them.
                if (shakeTriggered && shakeValues != null) {
                    adClickInfo.setShakeType(1);
                    adClickInfo.setShakeX((int) (shakeValues[0] * 100));
                    adClickInfo.setShakeY((int) (shakeValues[1] * 100));
                    adClickInfo.setShakeZ((int) (shakeValues[2] * 100));

                    shakeValues = null;
                }

                {
                    // Click tracking takes the URLs of every type 11 entry as they are, and the
                    // URLs of every type 104 entry with "&ishc=1" appended. All of them are sent
                    // in one reportTrackingUrls call, before the click action runs.
                    List<String> clickUrls = new ArrayList<>();
                    for (BidResponse.TrackingData trackingData : bidData.getTrackings()) {
                        if (trackingData.getType() == 11) {
                            clickUrls.addAll(trackingData.getUrls());
                        } else if (trackingData.getType() == 104){
                            for (String url : trackingData.getUrls()){
                                clickUrls.add(url + "&ishc=1");
                            }
                        }
                    }
                    GlobalConfig.reportTrackingUrls(context, clickUrls, price+"", adClickInfo);
                }

                // This branch uses the interactionType field, taken from the bid and reset by
                // setDialogInformation. Download ads for apps that are not installed open the
                // confirm dialog instead of the direct click action.
                if (interactionType == 1 && !GlobalConfig.isAppInstalled(context, bidData.getAppInfo().getPackageName())) {
                    showDownloadConfirmDialog(clickData, adClickInfo);
                } else {
                    return GlobalConfig.handleAdClick(context, clickData, price+"", adClickInfo);
                }
            }
        } catch (Exception ex){
            AdLogger.log(ex);
        }
        return "";
    }

    /**
     * Posted through AsyncTaskRunner. A dialog created earlier by setAdImpression with the host
     * Activity is reused. If there is none, one is created on mContext.
     */
    private void showDownloadConfirmDialog(final JSONObject clickData, final AdClickInfo adClickInfo) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (downloadConfirmDialog == null) {
                    downloadConfirmDialog = new DownloadConfirmDialog(mContext);
                }
                downloadConfirmDialog.setAppInfo(appDetailName, appDetailVersion, appDetailDev, privacyFile, appIconUrl, appPermission)
                        .setClickData(clickData, adClickInfo)
                        .show();
            }
        });
    }

    /**
     * Call this once the ad view is on screen. It starts visibility tracking, records the
     * impression time, and installs a touch listener that reports a click on every ACTION_UP. The
     * bid's click URL is then sent as tracking with all-zero click info, and the helper's
     * onImpression is called. The last two steps run even when view is null.
     */
    public void setAdImpression(final View view, final Context context) {
        if (view != null) {
            // Tracking is given the stored mContext, not the context argument.
            setVisibility(mContext, view);
            impressionView = view;

            showSuccessTime = System.currentTimeMillis();

            // The listener returns true, so it consumes every touch event. The view's own click
            // handling does not run, and each tap counts as exactly one ad click through
            // setAdClick.
            view.setOnTouchListener((view1, motionEvent) -> {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        down_x = motionEvent.getX();
                        down_y = motionEvent.getY();

                        down_time = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        up_x = motionEvent.getX();
                        up_y = motionEvent.getY();
                        up_time = System.currentTimeMillis();
                        setAdClick(context);
                        break;
                    default:

                }
                return true;
            });

            // The dialog is created ahead of time only with an Activity context, because a dialog
            // needs a window token. For other contexts it is created later, on mContext, in
            // showDownloadConfirmDialog.
            if (context != null && context instanceof Activity){

                if (downloadConfirmDialog == null){
                    downloadConfirmDialog = new DownloadConfirmDialog(context);
                }
            }

        }
        AdLogger.logInfo("竞价成功 url = " + getBidData().getClickUrl() + "\n" + getBidData().getDebugInfo());
        // The bid's click URL, when present, is sent at impression time with a zero-valued
        // AdClickInfo. It does not wait for a real click.
        if (!TextUtils.isEmpty(getBidData().getClickUrl()))
        {
            AdClickInfo adClickInfo = new AdClickInfo(getBidId(), 0, 0, 0, 0, 0,0,0, 0);
            ArrayList<String> clickUrls = new ArrayList<>();
            clickUrls.add(getBidData().getClickUrl());
            GlobalConfig.reportTrackingUrls(context, clickUrls, String.valueOf(getPrice()), adClickInfo);
        }

        getAdsResponseHelper().onImpression(mContext);
    }

    /**
     * Registers a VisibilityTracker on the application context. Its listener fires once, when
     * adView first appears in the visible list. The listener then stops tracking the view, sets
     * isVisibility, calls onAdShow and reports exposure with the view's size. After that the
     * tracker is released. Once the flag is set, later calls return at once.
     */
    public void setVisibility(final Context context, final View adView){
        try {
            if(isVisibility.get()){
                return;
            }
            visibilityTracker = new VisibilityTracker(context.getApplicationContext());
            visibilityTracker.track(adView,0,null);
            visibilityTracker.setListener(new VisibilityTracker.VisibilityListener() {
                @Override
                public void onVisibilityChanged(List<View> list, List<View> list1) {
                    if (list != null) {
                        try {
                            for (int i = 0; i < list.size(); i++) {
                                // Views are matched by identity, so only the exact view given to
                                // this call counts as shown.
                                if (list.get(i) == adView) {
                                    if(visibilityTracker == null){
                                        return;
                                    }
                                    visibilityTracker.untrack(adView);
                                    isVisibility.set(true);

                                    if(mNativeListener!= null)
                                        mNativeListener.onAdShow();
                                    // Only the URLs of the first tracking entry of type 10 are
                                    // reported, because of the break. The list is empty when no
                                    // such entry exists.
                                    List<String> trackings = new ArrayList<>();
                                    for (BidResponse.TrackingData trackingData : bidData.getTrackings()) {
                                        if (trackingData.getType() == 10) {
                                            trackings.addAll(trackingData.getUrls());
                                            break;
                                        }
                                    }
                                    GlobalConfig.reportExposure(mContext,trackings, bidId, price + "", adView.getWidth(), adView.getHeight());
                                    // Releasing the tracker and nulling the field makes any later
                                    // callback hit the null check above and return.
                                    destroy();
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Safe to call more than once. After the first release the field is null and the call does
     * nothing.
     */
    private void destroy() {
        if (visibilityTracker != null) {
            visibilityTracker.release();
            visibilityTracker = null;
        }
    }

    public BidResponse.BidData getBidData() {
        return bidData;
    }

    /**
     * Each start-play URL is first passed through GlobalConfig.resolveMonitorUrl, and only a
     * non-empty result is sent. An exception is logged and stops the URLs that remain. A null or
     * empty list sends nothing.
     */
    public void sendStartPlayMonitors(){
        try {
            if (startPlayMonitors != null && startPlayMonitors.size() > 0){
                for (int i = 0; i < startPlayMonitors.size(); i++) {
                    String clickURL = startPlayMonitors.get(i);
                    String iUrl = GlobalConfig.resolveMonitorUrl(mContext, clickURL);
                    if (GlobalConfig.isNotEmpty(iUrl)) {
                        GlobalConfig.sendMonitorRequest(mContext, iUrl,false);
                    }
                }
            }
        } catch (Exception ex){
            AdLogger.log(ex);
        }
    }

    /**
     * Same steps as sendStartPlayMonitors, applied to the play-complete list.
     */
    public void sendPlayCompleteMonitors(){
        try {
            if (playCompleteMonitors != null && playCompleteMonitors.size() > 0){
                for (int i = 0; i < playCompleteMonitors.size(); i++) {
                    String clickURL = playCompleteMonitors.get(i);
                    String iUrl = GlobalConfig.resolveMonitorUrl(mContext, clickURL);
                    if (GlobalConfig.isNotEmpty(iUrl)) {
                        GlobalConfig.sendMonitorRequest(mContext, iUrl,false);
                    }
                }
            }
        } catch (Exception ex){
            AdLogger.log(ex);
        }
    }

    /**
     * Each video monitor URL is filled with duration, layout type, play position in seconds, a
     * completion flag, and the click and pause counts. The completion flag is 1 for complete and 2
     * otherwise. Unlike the other monitor methods, these URLs are sent without checking that they
     * are non-empty.
     */
    public void sendVideoPlayEndMonitors(int playiPositionSecond, boolean isPlayComplete, int clickNum, int pauseNum) {
        try {
            List<String> vms = getVideoMonitorUrl();
            if (vms == null)
                return;
            for (int i = 0; i < vms.size(); i++) {
                String vm = vms.get(i);
                vm = GlobalConfig.buildVideoMonitorUrl(vm, getVideoDuration(), getLayoutType(), playiPositionSecond, ((isPlayComplete) ? 1 : 2), clickNum, pauseNum);
                AdLogger.log("NativeVideo HttpGet VideoMonitor：" + vm);
                GlobalConfig.sendMonitorRequest(mContext, vm, false);
            }
        } catch (Exception ex){
            AdLogger.log(ex);
        }
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * Only prepareVideoSource uses the bound view, to start playback preparation after a download
     * finishes.
     */
    public void bindNativeVideoView(CNativeVideoView nativeVideoView){
        mNativeVideoView = nativeVideoView;
    }

    public void setNativeListener(NativeListener nativeListener) {
        mNativeListener = nativeListener;
    }

    public void setAdsResponseHelper(AdsResponseHelper adsResponseHelper) {
        this.adsResponseHelper = adsResponseHelper;
    }

    /**
     * Overrides the interaction type and the dialog fields that came from the bid. The download
     * URL, privacy link and intro link are left as they were. Changing interactionType changes the
     * branch in setAdClick, but not the buttons createDownLoadView builds.
     */
    public void setDialogInformation(int interactionType, String appDetailName, String appDetailVersion,
                                     String appDetailDev, String privacyFile, String appIconUrl, String appPermission) {
        this.interactionType = interactionType;
        this.appDetailName = appDetailName;
        this.appDetailVersion = appDetailVersion;
        this.appDetailDev = appDetailDev;
        this.privacyFile = privacyFile;
        this.appIconUrl = appIconUrl;
        this.appPermission = appPermission;
    }

    public String getPrivacyFile() {
        return privacyFile;
    }

    public String getAppDetailName() {
        return appDetailName;
    }

    public String getAppDetailVersion() {
        return appDetailVersion;
    }

    public String getAppDetailDev() {
        return appDetailDev;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getAppPermission() {
        return appPermission;
    }

    public int getInteractionType() {
        return interactionType;
    }

    /**
     * Sets only the context. bidData stays null, so callers must assign the public bidData field
     * before calling anything that reads the bid. That covers the view builders, setAdClick
     * tracking, setAdImpression and getTrackingList.
     */
    public CNativeVideoResponse(Context context) {
        this.mContext = context;
    }

    public long getServerBackTime() {
        return serverBackTime;
    }

    public void setServerBackTime(long timeStamp) {
        serverBackTime = timeStamp;
    }

    /**
     * Returns the URLs of only the first tracking entry whose type matches. The list is new and
     * empty when no entry matches.
     */
    public List<String> getTrackingList(int type) {
        List<String> list = new ArrayList<>();
        for (BidResponse.TrackingData trackingData : bidData.getTrackings()) {
            if (trackingData.getType() == type) {
                list.addAll(trackingData.getUrls());
                break;
            }
        }
        return list;
    }

    /**
     * Opens url in CWebViewActivity under the "WEB_URL_KEY" extra. Starting an activity from a
     * context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, so the flag is added only in
     * that case.
     */
    public void skipWebpage(Context mContext, String url) {
        Intent intent = new Intent(mContext, CWebViewActivity.class);
        intent.putExtra("WEB_URL_KEY", url);
        if (!(mContext instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

}
