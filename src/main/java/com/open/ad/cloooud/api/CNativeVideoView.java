/*
 * Plays a native video ad on a TextureView inside a FrameLayout, with a cover frame, play button,
 * mute toggle, and an end page with action and replay buttons layered over it. setVideoSource
 * binds a CNativeVideoResponse, resets the player and posts prepareVideoThread on the main-thread
 * handler. That runnable waits until the TextureView has delivered a Surface; prepareVideo then
 * builds a MediaPlayer and prepares it asynchronously. The prepared, info, completion and error
 * listeners drive the overlays, notify the response's action listener and the CVideoPlayListener,
 * and send play monitors. Pause, completion and surface loss report the watched span in seconds
 * using start_index and play_type, and release resets the per-player state.
 */
package com.open.ad.cloooud.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.open.ad.R;
import com.open.ad.cloooud.api.listener.CVideoPlayListener;
import com.open.ad.polyunion.AdLogger;
import com.open.ad.polyunion.DeviceInfoUtil;
import com.open.ad.polyunion.GlobalConfig;
import com.open.ad.polyunion.MediaPlayerManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class CNativeVideoView extends FrameLayout {

    /**
     * Surface wrapping the TextureView's SurfaceTexture. It is set when the texture becomes
     * available and cleared when the texture is destroyed, and prepareVideoThread will not prepare
     * while it is null.
     */
    private Surface surface;
    /**
     * Gate for preparation. initView sets it to true when it installs the texture listener, and
     * only onSurfaceTextureAvailable sets it back to false, so prepareVideoThread bails out until
     * the first surface has arrived.
     */
    private AtomicBoolean isStartSurfaceListener = new AtomicBoolean(false);
    // 是否自动播放
    private boolean isAutoPlay = false;

    /**
     * Play type reported with end monitors. It is FIRSTPLAY at first and RESUMEPLAY after a pause;
     * on release it is reloaded from the response, which completion sets to REPLAY.
     */
    private int play_type = CNativeVideoResponse.NATIVEVIDEO_PLAY_TYPE_FIRSTPLAY;
    /**
     * Offset in whole seconds where the current watched span began. Pauses set it from
     * getCurrentPosition()/1000, so a pause at 12500 ms stores 12; release and onPrepared reset it
     * to 0.
     */
    private int start_index = 0;

    private MediaPlayer mMediaPlayer;
    private TextureView videoView;
    private ImageView frameImg;
    private TextView click_text;
    private ImageView voice_btn;
    private ImageView playBtn;
    private RelativeLayout end_lay;
    /**
     * A single LayoutParams object is shared by videoView and frameImg, so requestUpdate resizes
     * both to the same fitted box.
     */
    private FrameLayout.LayoutParams video_lp;
    private CNativeVideoResponse mResponse;
    private String imgUrl;
    public String videoUrl;
    public String videoFilePath;
    public CVideoPlayListener mPlayListener;
    /**
     * Handler on the main looper. Every post of prepareVideoThread goes through it, so player
     * creation and the surface checks run on the UI thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public CNativeVideoView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * isSplash is assigned after initView, which does not read it. requestUpdate later skips all
     * resizing when it is true.
     */
    public CNativeVideoView(Context context, boolean isSplash) {
        super(context);
        initView(context);
        this.isSplash = isSplash;
    }

    public CNativeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CNativeVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds the layer stack in add order: video texture, cover frame, centered play button,
     * bottom-right mute toggle, then the end page added by initPlayEndPage. Later views draw over
     * earlier ones. Sizes are dp values scaled by display density, so the play button is 35 × 2.0
     * = 70 px on a density-2 screen.
     */
    private void initView(Context context) {
        float screenD = DeviceInfoUtil.getDisplayMetrics(context).density;
        videoView = new TextureView(context);
        frameImg = new ImageView(context);
        playBtn = new ImageView(context);
        playBtn.setImageResource(R.drawable.c_union_play_video);
        LayoutParams playLp = new LayoutParams((int) (35 * screenD), (int) (35 * screenD));
        playLp.gravity = Gravity.CENTER;
        playBtn.setLayoutParams(playLp);
        playBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays with the current mute choice. If the player is not prepared yet, this only
                // arms shouldAutoPlay.
                playVideo(isVoiceOn);
            }
        });
        LayoutParams voicelp = new LayoutParams((int) (41 * screenD), (int) (28.5 * screenD));
        voice_btn = new ImageView(context);
        voice_btn.setImageResource(isVoiceOn ? R.drawable.c_union_list_voice_on : R.drawable.c_union_list_voice_off);
        int padding = (int) (8 * screenD);
        voice_btn.setPadding(padding, padding, 2 * padding, padding);
        voicelp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        voice_btn.setLayoutParams(voicelp);
        voice_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the icon before setVoiceOn flips the flag, so the icon shows the new
                // state; setVoiceOn then applies the volume to any live player.
                if (isVoiceOn) {
                    voice_btn.setImageResource(R.drawable.c_union_list_voice_off);
                } else {
                    voice_btn.setImageResource(R.drawable.c_union_list_voice_on);
                }
                setVoiceOn(!isVoiceOn);
            }
        });
        addView(videoView);
        addView(frameImg);
        addView(playBtn);
        addView(voice_btn);
        voice_btn.setVisibility(View.INVISIBLE);
        initPlayEndPage();
        // initPlayEndPage ends by making the end page visible, so it is hidden again here until
        // playback completes.
        end_lay.setVisibility(View.INVISIBLE);
        video_lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        video_lp.gravity = Gravity.CENTER;
        videoView.setLayoutParams(video_lp);
        frameImg.setLayoutParams(video_lp);
        frameImg.setAdjustViewBounds(true);
        setClickable(true);

        // Installs the surface listener once per instance and raises the gate that only a
        // delivered surface lowers.
        if (!isStartSurfaceListener.getAndSet(true)) {
            videoView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    /**
     * Registers the current player with the shared MediaPlayerManager together with a pause
     * callback. playVideo and onPrepared call this right after start(); pauseVideo and release
     * remove the player again.
     */
    private void addMediaplayer2Manager() {
        MediaPlayerManager.getInstance().addMediaPlayer(mMediaPlayer, new MediaPlayerManager.OnPauseListener() {
            @Override
            public void onPause(final MediaPlayer mp) {
                // 是当前播放器的时候再暂停
                if (mp == mMediaPlayer) {
                    // The identity check above ignores callbacks for other players. This branch
                    // pauses, shows the play button and reports the span from start_index to the
                    // current second. It then moves start_index there and switches to RESUMEPLAY,
                    // so the next report starts from the pause point.
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                        if (playBtn != null) {
                            playBtn.setVisibility(VISIBLE);
                        }
                        if (mResponse != null) {
                            AdLogger.d("Mediaplayer----------------NativeVideoManager--onPause");
                            mResponse.sendVideoPlayEndMonitors(play_type, isAutoPlay, start_index, mMediaPlayer.getCurrentPosition() / 1000);
                            mResponse.getmNativeVideoActionListener()
                                    .onVideoPlayPause();
                        }
                        start_index = mMediaPlayer.getCurrentPosition() / 1000;
                        play_type = CNativeVideoResponse.NATIVEVIDEO_PLAY_TYPE_RESUMEPLAY;
                    }
                }
            }
        });
    }

    /**
     * On natural end, reports a span ending at the response's full duration, sends complete
     * monitors, notifies both listeners and marks the response as REPLAY. release then reads that
     * REPLAY value, hides the play button and shows the end page when videoFilePath is set. The
     * re-posted prepareVideoThread builds a fresh player so the replay button can start it.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (mResponse != null) {
                AdLogger.d("Mediaplayer----------------onCompletion");
                mResponse.sendVideoPlayEndMonitors(play_type, isAutoPlay, start_index, mResponse.getVideoDuration());
                mResponse.sendPlayCompleteMonitors();
                mPlayListener.onVideoPlayEnd();
                mResponse.getmNativeVideoActionListener()
                        .onVideoPlayComplete();
                mResponse.setPlay_type(CNativeVideoResponse.NATIVEVIDEO_PLAY_TYPE_REPLAY);
            }
            release();
            if (mHandler != null) {
                mHandler.removeCallbacks(prepareVideoThread);
                mHandler.post(prepareVideoThread);
            }

        }
    };

    /**
     * Builds the end page once: a dark overlay, a centered action button and a bottom-right replay
     * row. Every call then re-adds the page if it has no parent, refreshes the action label and
     * shows it, so repeated calls only repeat those last three steps.
     */
    private void initPlayEndPage() {

        if (end_lay == null) {
            float screenD = DeviceInfoUtil.getDisplayMetrics(getContext()).density;
            end_lay = new RelativeLayout(getContext());

            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            end_lay.setLayoutParams(lp);

            end_lay.setBackgroundColor(Color.parseColor("#70000000"));
            // 创建按钮
            RelativeLayout btn_lay = new RelativeLayout(getContext());
            RelativeLayout.LayoutParams btnlp = new RelativeLayout.LayoutParams((int) (81.5 * screenD), (int) (27 * screenD));
            btnlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            btn_lay.setLayoutParams(btnlp);
            btn_lay.setBackgroundResource(R.drawable.c_union_list_video_btnback);
            click_text = new TextView(getContext());
            click_text.setSingleLine();
            click_text.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            String adtxt = "查看详情";
            // Picks the label by ad kind: the download label for app ads, the details label
            // otherwise. The label is set again further down on every call, because initView
            // builds this page before any response is bound.
            if (mResponse != null && mResponse.isAppAd()) {
                adtxt = "立即下载";
            }
            click_text.setText(adtxt);
            click_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (15 * screenD));
            click_text.setTextColor(Color.parseColor("#F4F5F5"));
            RelativeLayout.LayoutParams textlp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            btn_lay.addView(click_text, textlp);
            end_lay.addView(btn_lay);

            // 重播按钮
            LinearLayout replay_lay = new LinearLayout(getContext());
            replay_lay.setOrientation(LinearLayout.HORIZONTAL);

            RelativeLayout.LayoutParams lp_voice_btn = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp_voice_btn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp_voice_btn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            replay_lay.setLayoutParams(lp_voice_btn);
            int padding = (int) (8 * screenD);
            replay_lay.setPadding(padding, padding, padding, padding);
            replay_lay.setGravity(Gravity.CENTER_VERTICAL);

            ImageView icon = new ImageView(getContext());
            icon.setImageResource(R.drawable.c_union_list_replay);
            LinearLayout.LayoutParams icon_lp = new LinearLayout.LayoutParams((int) (12 * screenD), (int) (12.5 * screenD));
            icon.setLayoutParams(icon_lp);
            // The margins are set on icon_lp after it was handed to setLayoutParams; because it is
            // the same object, the right margin still applies at layout.
            icon_lp.setMargins(0, 0, padding, 0);
            replay_lay.addView(icon);
            TextView text = new TextView(getContext());
            text.setSingleLine();
            text.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            text.setText("重播");
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (14 * screenD));
            text.setTextColor(Color.parseColor("#CACACA"));
            replay_lay.addView(text);
            end_lay.addView(replay_lay);

            replay_lay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replay goes through playVideo. The completion path has already released the
                    // old player and posted a new preparation, so this either starts the newly
                    // prepared player or arms shouldAutoPlay.
                    playVideo(isVoiceOn);
                }
            });

            btn_lay.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mResponse != null) {
                        // The action button forwards the click to the bound response; before a
                        // response is bound, the click does nothing.
                        mResponse.setAdClick(getContext());
                    }
                }
            });
        }
        // addView throws for a child that already has a parent, so the page is re-added only when
        // it has none.
        if (end_lay.getParent() == null) {
            addView(end_lay);
        }

        if (click_text != null) {
            String adtxt = "查看详情";
            if (mResponse != null && mResponse.isAppAd()) {
                adtxt = "立即下载";
            }
            click_text.setText(adtxt);
        }

        end_lay.setVisibility(View.VISIBLE);
    }

    /**
     * 准备视频的线程
     */
    public Runnable prepareVideoThread = new Runnable() {
        @Override
        public void run() {

            // Prefers the local file path over the remote URL, the same choice prepareVideo makes.
            String url = GlobalConfig.isNotEmpty(videoFilePath)
                    ? videoFilePath
                    : videoUrl;
            // Once a player has been prepared, repeated posts from attach, visibility changes or
            // setVideoSource do nothing until release clears isPrepare.
            if (isPrepare) {
                return;
            }
            if (GlobalConfig.isNotEmpty(url)) {
                // No surface yet: while attached, poll again every 200 ms on the main handler until
                // the TextureView delivers one. removeCallbacks first keeps at most one pending
                // retry queued.
                if (surface == null && mHandler != null) {
                    mHandler.removeCallbacks(this);
                    if (!isDetachedFromWindow) {
                        mHandler.postDelayed(this, 200);
                    }
                    return;
                }
                // Past the poll, a surface is present, or there is no handler. Preparation still
                // waits while the listener gate is raised; an empty url ends the run without any
                // retry.
                if (surface == null || isStartSurfaceListener.get()) {
                    return;
                }
                prepareVideo();
            }
        }
    };

    /**
     * Creates a player on the current surface, wires this view's listeners and starts asynchronous
     * preparation; onPrepared later sets isPrepare and may start playback. Any exception is logged
     * and reported to the response's action listener as an initialization error, leaving isPrepare
     * false.
     */
    private void prepareVideo() {
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(GlobalConfig.isNotEmpty(videoFilePath)
                    ? videoFilePath
                    : videoUrl);
            mMediaPlayer.setSurface(surface);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setOnPreparedListener(onPreparedListener);
            mMediaPlayer.setOnInfoListener(onInfoListener);
            mMediaPlayer.setOnErrorListener(onErrorListener);
            // 设置屏幕常亮
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.prepareAsync();
            // Volume is applied from isVoiceOn right away, so a mute choice made before
            // preparation carries over. voiceNum is the unmuted level for both channels.
            mMediaPlayer.setVolume(isVoiceOn
                    ? voiceNum
                    : 0, isVoiceOn
                    ? voiceNum
                    : 0);
        } catch (Exception e2) {
            if (mResponse != null) {
                mResponse.getmNativeVideoActionListener().onVideoError("Mediaplayer初始化错误");
            }
            AdLogger.e(e2);
        }
    }

    /**
     * Marks the player prepared and, when the response has no positive duration, fills it from the
     * player (milliseconds /1000, so 15320 ms becomes 15). Playback starts only if playVideo asked
     * for it earlier through shouldAutoPlay. That flag is cleared here, so later preparations wait
     * for another request.
     */
    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            AdLogger.e("MediaPlayer.OnPreparedListener onPreparedListener---onPrepared");
            isPrepare = true;
            if (mResponse != null && mResponse.getVideoDuration() <= 0 && mMediaPlayer != null) {
                mResponse.setVideoDuration(mMediaPlayer.getDuration() / 1000);
            }
            if (mResponse != null) {
                mResponse.getmNativeVideoActionListener().onVideoReadyPlay();
            }
            start_index = 0;
            if (mMediaPlayer != null && shouldAutoPlay) {
                shouldAutoPlay = false;
                mMediaPlayer.start();
                addMediaplayer2Manager();
            }
        }
    };

    private MediaPlayer.OnInfoListener onInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int i, int i1) {
            AdLogger.d("MediaPlayer.OnInfoListener----onInfo: i: " + i);
            // 3 is MediaPlayer's video-rendering-start info code. Once the first frame is drawn,
            // the cover image and end page are hidden, and the start is reported to both listeners
            // and the start monitors. Returning false leaves the info unhandled.
            if (i == 3) {
                if (frameImg != null) {
                    frameImg.setVisibility(INVISIBLE);
                }
                if (end_lay != null) {
                    end_lay.setVisibility(INVISIBLE);
                }
                if (mResponse != null) {
                    mResponse.getmNativeVideoActionListener().onVideoStartPlay();
                    mPlayListener.onVideoPlayStart();
                    mResponse.sendStartPlayMonitors();
                }
            }
            return false;
        }
    };

    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (mResponse != null) {
                // The error is passed on as text joining the what and extra codes with a dash.
                mResponse.getmNativeVideoActionListener().onVideoError("MediaPlayer--onError: " + what + "-" + extra);
            }
            // Returning true marks the error as handled, so MediaPlayer does not call the
            // completion listener after it.
            return true;
        }
    };

    /**
     * Set by playVideo when it is called before preparation, and consumed by onPrepared.
     * pauseVideo and release clear it, and prepareVideoViewPlay reads it to decide whether to show
     * the play button.
     */
    public boolean shouldAutoPlay = false;
    /**
     * Current mute choice. true applies voiceNum to both channels; false sets the volume to 0.
     */
    public boolean isVoiceOn = false;
    private float voiceNum = 1.0f;

    /**
     * Returns the player position in milliseconds, or -1 when no player exists.
     */
    public int getCurrentPosition() {

        if (mMediaPlayer == null) {
            return -1;
        }
        return mMediaPlayer.getCurrentPosition();
    }

    /**
     * Prefers the response's stored duration, which onPrepared fills in seconds when it was
     * non-positive. Without one, it falls back to the player's duration in milliseconds, and it
     * returns -1 when neither gives a positive value.
     */
    public int getVideoDuration() {
        int vd = -1;
        if (mResponse != null) {
            vd = mResponse.getVideoDuration();
        }
        // 如果视频广告无视频长度，则在播放时获取
        if (vd <= 0) {
            if (mMediaPlayer == null) {
                return -1;
            } else {
                vd = mMediaPlayer.getDuration();// 毫秒
                if (vd <= 0) {
                    return -1;
                }
            }
        }
        return vd;
    }

    public boolean isPlaying() {
        if (mMediaPlayer == null) {
            return false;
        }
        return mMediaPlayer.isPlaying();
    }

    public void playVideo() {
        playVideo(isVoiceOn);
    }

    /**
     * Runs on the main thread. It refreshes videoFilePath from the response, shows the play button
     * unless autoplay is pending, and queues a preparation attempt while the view is attached.
     */
    public void prepareVideoViewPlay() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mResponse != null) {
                    videoFilePath = mResponse.getVideoFilePath();
                }
                if (playBtn != null && !shouldAutoPlay) {
                    playBtn.setVisibility(View.VISIBLE);
                }

                if (!isDetachedFromWindow) {
                    if (mHandler != null) {
                        mHandler.removeCallbacks(prepareVideoThread);
                        mHandler.post(prepareVideoThread);
                    }

                }
            }
        });
    }

    /**
     * Binds an ad response, returning without any change when the response is null or has no frame
     * bitmap. Fields are filled before release, so release reads the new play type and file path,
     * and requestUpdate uses the new frame size. Preparation is queued before playVideo, so an
     * autoplay request becomes shouldAutoPlay for onPrepared. A response already in REPLAY is not
     * autoplayed, which leaves the end page showing.
     */
    public void setVideoSource(CNativeVideoResponse nativeDataObject, CVideoPlayListener listener) {
        if (nativeDataObject == null) {
            return;
        }
        Bitmap fb = nativeDataObject.getFrameBitmap();
        if (fb == null) {
            return;
        }
        frameBit = fb;
        this.mResponse = nativeDataObject;
        this.mPlayListener = listener;
        this.mResponse.bindNativeVideoView(this);
        videoFilePath = mResponse.getVideoFilePath();
        videoUrl = mResponse.getVideoUrl();
        imgUrl = mResponse.getImg_url();
        if (frameImg != null) {
            frameImg.setImageBitmap(fb);
        }
        isVoiceOn = nativeDataObject.isVideoVoiceOn();
        isAutoPlay = nativeDataObject.isAutoPlay();

        release();
        requestUpdate();
        if (mHandler != null) {
            mHandler.removeCallbacks(prepareVideoThread);
            mHandler.post(prepareVideoThread);
        }
        if (isAutoPlay) {
            if (this.mResponse.getPlay_type() != CNativeVideoResponse.NATIVEVIDEO_PLAY_TYPE_REPLAY) {
                playVideo(isVoiceOn);
            }
        }
    }

    /**
     * Stores the choice and, if a player exists, applies it at once. With no player, prepareVideo
     * applies it when the next one is built.
     */
    public void setVoiceOn(boolean isVoiceOn) {
        this.isVoiceOn = isVoiceOn;
        if (mMediaPlayer != null) {
            if (isVoiceOn) {
                mMediaPlayer.setVolume(voiceNum, voiceNum);
            } else {
                mMediaPlayer.setVolume(0, 0);
            }
        }
    }

    /**
     * Starts true, so nothing is polled before the first attach; prepareVideoThread stops
     * rescheduling itself while this is set.
     */
    public boolean isDetachedFromWindow = true;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isDetachedFromWindow = false;
        if (mHandler != null) {
            mHandler.removeCallbacks(prepareVideoThread);
            mHandler.post(prepareVideoThread);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Detaching drops the pending attempt, including a queued 200 ms poll.
        super.onDetachedFromWindow();
        isDetachedFromWindow = true;
        if (mHandler != null) {
            mHandler.removeCallbacks(prepareVideoThread);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        if (mWidth != w || mHeight != h) { // re-update view layout
            mWidth = w;
            mHeight = h;
            requestUpdate();
        }
    }

    public boolean isPrepare = false;

    /**
     * Hides the play button and end page, records the mute choice and updates its icon. It then
     * either starts the prepared player, only if it is not already playing, and registers it with
     * the manager, or sets shouldAutoPlay so onPrepared starts it.
     */
    public void playVideo(boolean isVoiceOn) {
        if (playBtn != null) {
            playBtn.setVisibility(INVISIBLE);
        }
        if (end_lay != null) {
            end_lay.setVisibility(INVISIBLE);
        }
        this.isVoiceOn = isVoiceOn;
        if (voice_btn != null) {
            voice_btn.setImageResource(isVoiceOn ? R.drawable.c_union_list_voice_on : R.drawable.c_union_list_voice_off);
        }
        if (!isPrepare) {
            shouldAutoPlay = true;
            AdLogger.e("playVideo------is not Prepared");
        } else {
            if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();
                addMediaplayer2Manager();
            }
        }
    }


    /**
     * Clears any pending autoplay. If playing, it pauses, shows the play button and reports the
     * span from start_index to the current second; it then moves start_index there, switches to
     * RESUMEPLAY and unregisters the player from the manager. From 0, a pause at 8700 ms reports 0
     * to 8, and the next span starts at 8.
     */
    public void pauseVideo() {
        shouldAutoPlay = false;
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            if (playBtn != null) {
                playBtn.setVisibility(VISIBLE);
            }
            if (mResponse != null) {
                mResponse.sendVideoPlayEndMonitors(play_type, isAutoPlay, start_index, mMediaPlayer.getCurrentPosition() / 1000);
                mResponse.getmNativeVideoActionListener().onVideoPlayPause();
                mPlayListener.onVideoPlayPause();
            }
            start_index = mMediaPlayer.getCurrentPosition() / 1000;
            play_type = CNativeVideoResponse.NATIVEVIDEO_PLAY_TYPE_RESUMEPLAY;
            MediaPlayerManager.getInstance().removeMediaPlayer(mMediaPlayer);
        }
    }

    private boolean isSplash;

    /**
     * release mediaplayer
     */
    private void release() {
        // Stops the player (a failed stop is only logged), releases it, drops the reference and
        // resets the per-player state. play_type is reloaded from the response, so a finished ad
        // stays REPLAY. The play button is hidden when videoFilePath is empty; for REPLAY it is
        // hidden and the end page is shown instead. Errors are logged, not thrown.
        try {
            MediaPlayerManager.getInstance().removeMediaPlayer(mMediaPlayer);
            if (mMediaPlayer != null) {
                try {
                    mMediaPlayer.stop();
                } catch (Exception e) {
                    AdLogger.e(e);
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            start_index = 0;
            shouldAutoPlay = false;
            isPrepare = false;
            play_type = mResponse
                    != null
                    ? mResponse.getPlay_type()
                    : CNativeVideoResponse.NATIVEVIDEO_PLAY_TYPE_FIRSTPLAY;
            if (frameImg != null) {
                frameImg.setVisibility(View.VISIBLE);
            }
            if (playBtn != null) {
                if (!GlobalConfig.isNotEmpty(videoFilePath)) {
                    playBtn.setVisibility(View.INVISIBLE);
                } else {
                    if (play_type == CNativeVideoResponse.NATIVEVIDEO_PLAY_TYPE_REPLAY) {
                        playBtn.setVisibility(View.INVISIBLE);
                        initPlayEndPage();
                    } else {
                        playBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (voice_btn != null) {
                voice_btn.setVisibility(INVISIBLE);
            }
        } catch (Exception e1) {
            AdLogger.e(e1);
        }
    }

    /**
     * Last window visibility seen. It starts as INVISIBLE, so the first change to VISIBLE queues
     * preparation.
     */
    public int visbile = View.INVISIBLE;
    private Bitmap frameBit;

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // Only a change into VISIBLE from another state re-queues preparation, for example when
        // returning to a window that was hidden.
        if (!(visbile == View.VISIBLE) && visibility == View.VISIBLE) {
            mHandler.removeCallbacks(prepareVideoThread);
            mHandler.post(prepareVideoThread);
        }
        visbile = visibility;
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * When the texture becomes available, it is wrapped in a Surface and the preparation gate is
     * lowered. When it is destroyed, the surface is cleared, the watched span is reported if it
     * advanced past start_index, and the player is released. A later surface lets the 200 ms poll
     * in prepareVideoThread rebuild the player.
     */
    private TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface1, int width, int height) {
            surface = new Surface(surface1);
            isStartSurfaceListener.set(false);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface1, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface1) {
            try {
                surface = null;
                if (mMediaPlayer != null) {
                    int ci = mMediaPlayer.getCurrentPosition() / 1000;
                    // A span is sent only if playback moved beyond start_index. With a start of 8,
                    // a destroy at 8900 ms gives 8, and nothing is sent.
                    if (ci > start_index) {
                        mResponse.sendVideoPlayEndMonitors(play_type, isAutoPlay, start_index,
                                ci);
                    }
                }

                release();

            } catch (Exception e) {
                AdLogger.e(e);
            }

            // Returning true tells TextureView that the SurfaceTexture may be released.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface1) {

        }
    };

    /**
     * Last measured size from onLayout. Both stay 0 until the first layout, which makes
     * requestUpdate return early.
     */
    private int mWidth;
    private int mHeight;

    /**
     * Fits the video and cover into the view at the frame bitmap's aspect ratio, skipping when
     * there is no frame, no size yet, or splash mode. A 1280×720 frame (ratio 1.78) in a 1080×1080
     * view (ratio 1.0) gets height 1080/1.78 = 607 and is centered vertically. In a 1080×400 view
     * (ratio 2.7), the width becomes 400×1.78 = 711 and it is centered horizontally.
     */
    private void requestUpdate() {
        try {
            if (frameBit == null || mWidth <= 0 || mHeight <= 0 || isSplash) {
                return;
            }

            float videoWidth = frameBit.getWidth();
            float videoHeight = frameBit.getHeight();

            float videoProportion = videoWidth / videoHeight;
            // 和自身比较
            int w = mWidth;
            int h = mHeight;
            float mp = (float) w / h;
            if (mp >= videoProportion) // 视频窄或持平
            {
                w = (int) (h * videoProportion);
                video_lp.gravity = Gravity.CENTER_HORIZONTAL;
            } else // 视频宽
            {
                h = (int) (w / videoProportion);
                video_lp.gravity = Gravity.CENTER_VERTICAL;
            }
            video_lp.width = w;
            video_lp.height = h;

            AdLogger.e("requestUpdate---------updateViewLayout---------w: " + w + "-----h: " + h);
            // The layout change is posted, so it runs on a later loop turn rather than inside the
            // onLayout call that may have triggered it.
            post(new Runnable() {
                @Override
                public void run() {
                    updateViewLayout(videoView, video_lp);
                    updateViewLayout(frameImg, video_lp);
                }
            });
        } catch (Exception e) {
            AdLogger.e(e);
        }

    }

}
