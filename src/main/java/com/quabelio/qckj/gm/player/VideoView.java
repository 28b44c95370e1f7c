/*
 * Wraps a platform VideoView, full width with its own height and centred, and forwards the url,
 * completion listener, start and stop to it. setUrl takes a string, so both a file url and the
 * local proxy url from HttpProxyCacheServer work. release stops playback without removing the
 * view.
 */
package com.quabelio.qckj.gm.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * The reward video's player: a platform VideoView centred in a frame, playing one url.
 */
public class VideoView extends FrameLayout {

    private final android.widget.VideoView player;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setUrl(String url) {
        player.setVideoURI(Uri.parse(url));
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        player.setOnCompletionListener(listener);
    }

    public void start() {
        player.start();
    }

    public void release() {
        player.stopPlayback();
    }
}
