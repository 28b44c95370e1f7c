/*
 * Resource references for the video prepare-view layout: thumbnail, start-play, loading,
 * network-warning layout and status button.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface VideoPrepareViewIds {

    int prepareViewLayout = R.layout.qiming_video_layout_prepare_view;

    int thumb = R.id.qiming_video_thumb;

    int startPlay = R.id.qiming_video_start_play;

    int loading = R.id.qiming_video_loading;

    int netWarningLayout = R.id.qiming_video_net_warning_layout;

    int statusButton = R.id.qiming_video_status_btn;

}
