/*
 * A FrameLayout that holds plain fields for a number and a video url. On the first video response
 * it creates one CNativeVideoView that fills the frame, and it passes every response to that same
 * view.
 */
package com.open.ad.cloooud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.open.ad.cloooud.api.CNativeVideoResponse;
import com.open.ad.cloooud.api.CNativeVideoView;

/** The video creative's frame: it plays the response's video in a CNativeVideoView. */
public class NativeVideoLayout extends FrameLayout {
    public int number;
    public String videoUrl;
    public CNativeVideoView videoView;

    public NativeVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(int number) { this.number = number; }

    public void setVideoUrl(String url) { videoUrl = url; }

    public void setVideoResponse(CNativeVideoResponse response) {
        // The view is created only once, so later responses reuse it. Index 0 puts it beneath any
        // children already in the frame, and -1, -1 is MATCH_PARENT in both directions.
        if (videoView == null) addView(videoView = new CNativeVideoView(getContext()), 0, new LayoutParams(-1, -1));
        videoView.setVideoSource(response, null);
    }
}
