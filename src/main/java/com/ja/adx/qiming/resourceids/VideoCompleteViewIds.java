/*
 * References the video complete-view layout and its replay icon.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface VideoCompleteViewIds {

    int completeViewLayout = R.layout.qiming_video_layout_complete_view;

    int replayIcon = R.id.qiming_video_iv_replay;

}
