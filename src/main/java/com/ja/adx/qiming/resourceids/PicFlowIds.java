/*
 * Resource references for the picture native flow template: layout, ad container, frame and
 * interaction containers, ad-target and ad-source labels, close icon and video mute icon.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface PicFlowIds {

    int picFlowLayout = R.layout.qiming_native_template_style_pic_flow;

    int adContainer = R.id.qiming_rl_ad_container;

    int flContainer = R.id.qiming_fl_container;

    int flInteraction = R.id.qiming_fl_interaction;

    int adTarget = R.id.qiming_tv_ad_target;

    int adSource = R.id.qiming_banner_tv_ad_source;

    int closeIcon = R.id.qiming_iv_close;

    int videoMuteIcon = R.id.qiming_iv_video_mute;

}
