/*
 * Resource references for the video interstitial template, with landscape and portrait layouts. It
 * lists the containers, click area, countdown, mute icon, video container, ad-target label and
 * interaction area. countDownId and interactId come from static resolvers and are set when the
 * interface initializes; the others are plain literals.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface VideoIds {

    int videoLandscapeLayout = R.layout.qiming_interstitial_template_style_video_landscape;

    int videoLayout = R.layout.qiming_interstitial_template_style_video;

    int fullScreenContainer = R.id.qiming_interstitial_full_screen_container;

    int clickLayout = R.id.qiming_interstitial_fl_click;

    int interstitialContainer = R.id.qiming_interstitial_container;

    // 读取的内容容器 ID 不参与返回值
    static int resolveCountDownId() {
        int container = R.id.qiming_library_rl_ad_content;
        // The countdown text id is the only value returned.
        return R.id.qiming_library_tv_count_down;
    }

    /**
     * Filled by calling resolveCountDownId during interface initialization.
     */
    int countDownId = resolveCountDownId();

    int muteIcon = R.id.qiming_library_iv_mute;

    int videoContainer = R.id.qiming_interstitial_video_container;

    int adTarget = R.id.qiming_tv_ad_target;

    // 读取的其余 ID 不参与返回值
    static int resolveInteractId() {
        int sourceId = R.id.qiming_tv_ad_source;
        int imageId = R.id.qiming_library_iv_image;
        int titleId = R.id.qiming_library_tv_title;
        int descId = R.id.qiming_library_tv_desc;
        int actionId = R.id.qiming_library_tv_action;
        // The ad interaction layout id is the only value this resolver returns.
        return R.id.qiming_rl_ad_interact;
    }

    /**
     * Set from resolveInteractId when the interface initializes, not as a constant expression.
     */
    int interactId = resolveInteractId();

}
