/*
 * Callbacks for a native video ad: showing and clicking the ad, fetching the video source, and
 * playback changes.
 */
package com.open.ad.cloooud.api.listener;

public interface CNativeVideoActionListener {
    void onAdShow();

    void onAdClick(String url);

    void onVideoSourceSuccess();

    void onVideoSourceFailed(String msg);

    void onVideoReadyPlay();

    void onVideoStartPlay();

    void onVideoPlayPause();

    void onVideoResumePlay();

    void onVideoPlayComplete();

    void onVideoError(String msg);
}
