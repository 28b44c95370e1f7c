/*
 * References the video pause-view layout and its start-play view.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface VideoPauseViewIds {

    int pauseViewLayout = R.layout.qiming_video_layout_pause_view;

    int startPlay = R.id.qiming_video_start_play;

}
