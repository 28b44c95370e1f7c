/*
 * Resource references for the bottom-picture native flow template: layout, outer container, frame
 * and interaction containers, text views, ad labels and close icon, plus a fixed mute flag.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface BottomPicFlowIds {

    int bottomPicFlowLayout = R.layout.qiming_native_template_style_bottom_pic_flow;

    int adContainer = R.id.qiming_rl_ad_container;

    int descView = R.id.qiming_tv_desc;

    int flContainer = R.id.qiming_fl_container;

    int flInteraction = R.id.qiming_fl_interaction;

    int adTarget = R.id.qiming_tv_ad_target;

    int adSource = R.id.qiming_banner_tv_ad_source;

    int actionView = R.id.qiming_tv_action;

    int titleView = R.id.qiming_tv_title;

    int closeIcon = R.id.qiming_iv_close;

    // 读取的静音按钮 ID 不参与返回值
    static boolean resolveVideoMuteEnabled() {
        int muteId = R.id.qiming_iv_video_mute;
        return true;
    }

    /**
     * resolveVideoMuteEnabled returns true on every path, so this flag is true once the interface
     * initializes.
     */
    boolean videoMuteEnabled = resolveVideoMuteEnabled();
}
