/*
 * Resource references for the normal web activity: layout, web view, progress bar, title and back
 * layout.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface NormalWebIds {

    int normalWebLayout = R.layout.qiming_activity_normal_web;

    int webView = R.id.qiming_webView;

    int progressBar = R.id.qiming_library_pb_progress;

    int titleView = R.id.qiming_library_title;

    int backLayout = R.id.qiming_library_backlayout;
}
