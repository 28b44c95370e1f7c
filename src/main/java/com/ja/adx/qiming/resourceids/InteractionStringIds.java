/*
 * String resource references for interaction prompts, reward messages, download states, ad labels,
 * the apply-notice dialog and page-error text. Most are plain R.string literals;
 * customAdPlatformTarget alone comes from a static resolver, so it is set when the interface
 * initializes.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface InteractionStringIds {

    // 读取的滑动提示不参与返回值
    static int resolveCustomAdPlatformTarget() {
        int slideTip = R.string.qiming_slide_to_learn_more;
        // This string reference is the only value the resolver returns, and customAdPlatformTarget
        // below is initialized from it.
        return R.string.qiming_custom_ad_platform_target;
    }

    /**
     * The next three strings cover the shake, slide-up and turn gestures.
     */
    int shakeThePhone = R.string.qiming_interaction_shake_the_phone;

    int slideUp = R.string.qiming_interaction_slide_up;

    int turnThePhone = R.string.qiming_interaction_turn_the_phone;

    int rewardAchieve = R.string.qiming_reward_achieve;

    /**
     * rewardAchieve and rewardAchieveCountDown are separate string resources.
     */
    int rewardAchieveCountDown = R.string.qiming_reward_achieve_count_down;

    /**
     * Start and pause are the only two download states listed here.
     */
    int downloadStatusStart = R.string.qiming_custom_ad_download_status_start;

    int downloadStatusPause = R.string.qiming_custom_ad_download_status_pause;

    int slideToRightCheck = R.string.qiming_slide_to_right_check;

    int slideToRightCheck3 = R.string.qiming_slide_to_right_check3;

    /**
     * Filled by calling resolveCustomAdPlatformTarget during interface initialization.
     */
    int customAdPlatformTarget = resolveCustomAdPlatformTarget();

    int customAdAdTarget = R.string.qiming_custom_ad_ad_target;

    int wipeToSeeDetails = R.string.qiming_wipe_to_see_details;

    /**
     * Title and message strings for the apply-notice dialog; confirm and cancel follow as separate
     * entries.
     */
    int applyNoticeTitle = R.string.qiming_dialog_notice_apply_title;

    int applyNoticeMessage = R.string.qiming_dialog_notice_apply_message;

    int confirm = R.string.qiming_confirm;

    int cancel = R.string.qiming_cancel;

    int appDetail = R.string.qiming_app_detail;

    int pageException = R.string.qiming_page_exception;

    int pageExceptionPleaseClose = R.string.qiming_page_exception_please_close;
}
