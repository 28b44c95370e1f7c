/*
 * Resource references for the reward detention dialog layout. They cover the app icon, title,
 * description and function text, the click area, countdown, close icon, the continue-watching and
 * exit views, and the ad content layout.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface RewardDetentionDialogIds {

    int detentionDialogLayout = R.layout.qiming_layout_reward_detention_dialog;

    int appIcon = R.id.qiming_library_iv_app_icon;

    int titleView = R.id.qiming_library_tv_title;

    int descView = R.id.qiming_library_tv_desc;

    int functionView = R.id.qiming_library_tv_function;

    int clickLayout = R.id.qiming_library_fl_click;

    int countDown = R.id.qiming_library_tv_count_down;

    int closeIcon = R.id.qiming_library_iv_close;

    int continueWatch = R.id.qiming_library_tv_continue_watch;

    int exitView = R.id.qiming_library_tv_exit;

    int adContentLayout = R.id.qiming_library_ll_ad_content;
}
