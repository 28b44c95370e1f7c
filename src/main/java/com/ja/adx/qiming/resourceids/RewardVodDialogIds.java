/*
 * Resource references for the reward video dialog layout. They cover the app-info text, app icon,
 * title, description, the function button with its background view, function text, click area,
 * ad-target and ad-source labels, cover layout and close icon.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface RewardVodDialogIds {

    int rewardVodDialogLayout = R.layout.qiming_layout_reward_vod_dialog;

    int appInfoView = R.id.qiming_library_tv_app_info;

    int appIcon = R.id.qiming_library_iv_app_icon;

    int titleView = R.id.qiming_library_tv_title;

    int descView = R.id.qiming_library_tv_desc;

    int functionButton = R.id.qiming_library_tv_btn_function;

    /**
     * A separate view id from functionButton, so the button background can be looked up apart from
     * its text.
     */
    int functionButtonBg = R.id.qiming_library_tv_btn_function_bg;

    int functionView = R.id.qiming_library_tv_function;

    int clickLayout = R.id.qiming_library_fl_click;

    int adTarget = R.id.qiming_tv_ad_target;

    int adSource = R.id.qiming_tv_ad_source;

    int coverLayout = R.id.qiming_library_rl_cover;

    int closeIcon = R.id.qiming_library_iv_close;
}
