/*
 * Resource references for the ad detail activity: its layout, parent and content containers, JSON
 * loading view, web-view and full-screen video holders, title, back and title-bar layouts,
 * progress bar and tips text.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface DetailActivityIds {

    int detailLayout = R.layout.qiming_activity_detail;

    int parentContainer = R.id.qiming_library_ll_parent_container;

    int content = R.id.qiming_library_content;

    int jsonLoading = R.id.qiming_library_json_loading;

    int layoutWebView = R.id.qiming_library_layout_webView;

    int videoFullView = R.id.qiming_library_video_fullView;

    int titleView = R.id.qiming_library_title;

    int backLayout = R.id.qiming_library_backlayout;

    int titleLayout = R.id.qiming_library_rl_title;

    int progressBar = R.id.qiming_library_pb_progress;

    int tipsView = R.id.qiming_library_tv_tips;
}
