/*
 * Resource references for the reward video activity layout. They cover the parent layout, video
 * container, countdown, mute icon and detention-dialog container, and the ad content views: image,
 * title, description, action, progress bar, ad labels, app info, gradients, action text and small
 * interaction icon. The full-screen container id comes last.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface RewardVodIds {

    int rewardVodLayout = R.layout.qiming_activity_reward_vod;

    int parentLayout = R.id.qiming_library_rl_parent;

    int videoContainer = R.id.qiming_library_rl_video_container;

    int countDown = R.id.qiming_library_tv_count_down;

    int muteIcon = R.id.qiming_library_iv_mute;

    /**
     * The detention dialog's own layout and views are listed in RewardDetentionDialogIds.
     */
    int detentionDialogContainer = R.id.qiming_library_fl_reward_detention_dialog_container;

    int imageView = R.id.qiming_library_iv_image;

    int titleView = R.id.qiming_library_tv_title;

    int descView = R.id.qiming_library_tv_desc;

    int actionView = R.id.qiming_library_tv_action;

    int progressBar = R.id.qiming_library_progress_bar;

    int adContentLayout = R.id.qiming_library_rl_ad_content;

    int adTarget = R.id.qiming_library_tv_ad_target;

    int adSource = R.id.qiming_library_tv_ad_source;

    int appInfoView = R.id.qiming_library_tv_app_info;

    /**
     * Start and end gradient views are separate ids.
     */
    int gradientStart = R.id.qiming_library_gradient_start;

    int gradientEnd = R.id.qiming_library_gradient_end;

    int actionText = R.id.qiming_library_tv_action_text;

    int smallInteractionIcon = R.id.qiming_library_iv_small_interaction;

    int fullScreenContainer = R.id.qiming_library_full_screen_container;
}
