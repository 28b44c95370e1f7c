/*
 * Drawable references for sway arrows, reward mute and voice icons, notice start and pause icons,
 * splash gradients, shapes and assorted action and video icons. Two entries, rewardMuteIcon and
 * splashGradient1, are filled by static resolvers at interface initialization; the rest are plain
 * R.drawable literals.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface SwayDrawableIds {

    /**
     * Each arrow direction has a background drawable and a fill drawable.
     */
    int leftArrowBg = R.drawable.qiming_sway_left_arrow_bg;

    int rightArrowBg = R.drawable.qiming_sway_right_arrow_bg;

    int leftArrowFill = R.drawable.qiming_sway_left_arrow_fill;

    int rightArrowFill = R.drawable.qiming_sway_right_arrow_fill;

    // 读取的播放图标不参与返回值
    static int resolveRewardMuteIcon() {
        int play = R.drawable.qiming_icon_play;
        // The reward mute drawable is the only value this resolver returns.
        return R.drawable.qiming_reward_mute;
    }

    /**
     * Initialized by calling resolveRewardMuteIcon when the interface initializes.
     */
    int rewardMuteIcon = resolveRewardMuteIcon();

    /**
     * Paired with rewardMuteIcon as the other sound-state icon.
     */
    int rewardVoiceIcon = R.drawable.qiming_reward_voice;

    /**
     * Start and pause each come in an opaque and a transparent variant.
     */
    int noticeStartIcon = R.drawable.qiming_icon_notice_start;

    int noticeStartTransparentIcon = R.drawable.qiming_icon_notice_start_transparent;

    int noticePauseIcon = R.drawable.qiming_icon_notice_pause;

    int noticePauseTransparentIcon = R.drawable.qiming_icon_notice_pause_transparent;

    // 读取的其余图形不参与返回值
    static int resolveSplashGradient1() {
        int opacity = R.drawable.qiming_shape_75cccccc_circle;
        int base = R.drawable.qiming_reward_close;
        // The first splash gradient drawable is the only value returned.
        return R.drawable.qiming_bg_splash_gradient1;
    }

    /**
     * Set from resolveSplashGradient1; the second and third gradients below are plain literals.
     */
    int splashGradient1 = resolveSplashGradient1();

    int splashGradient2 = R.drawable.qiming_bg_splash_gradient2;

    int splashGradient3 = R.drawable.qiming_bg_splash_gradient3;

    int closeIcon = R.drawable.qiming_icon_close;

    /**
     * Two black shapes that differ by corner radius (20 vs 2), plus a transparent radius-20 shape.
     */
    int blackRadius20Shape = R.drawable.qiming_shape_75000000_radius20;

    int blackRadius2Shape = R.drawable.qiming_shape_75000000_radius2;

    int transparentRadius20Shape = R.drawable.qiming_shape_000000_radius20;

    int adInstallIcon = R.drawable.qiming_icon_ad_install;

    int splashBottomArcSlideIcon = R.drawable.qiming_splash_bottom_arc_slide_icon;

    int slidingFingerIcon = R.drawable.qiming_sliding_animal_figer;

    int swayPhoneIcon = R.drawable.qiming_sway_icon_phone;

    int actionButtonBlueBg = R.drawable.qiming_bg_splash_action_button_blue;

    int shakePhoneIcon = R.drawable.qiming_shake_phone;

    int rightArrowIcon = R.drawable.qiming_icon_right_arrow;

    int videoPlayBg = R.drawable.qiming_video_shape_play_bg;

    int videoReplayIcon = R.drawable.qiming_video_ic_action_replay;
}
