/*
 * Playback callbacks for a video: start, pause, end and error.
 */
package com.open.ad.cloooud.api.listener;

public interface CVideoPlayListener {
    void onVideoPlayStart();

    void onVideoPlayPause();

    void onVideoPlayEnd();

    void onVideoError();
}
