/*
 * Style and styleable references: dialog, translucent-activity and fade-transition styles, plus
 * nested groups of custom attribute indexes for the video view, the teeter-totter progress bar and
 * the shimmer layout. Nested interfaces are implicitly public and static, so each group can be
 * used as ThemeStyleIds.StyleableShimmerIds and so on.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface ThemeStyleIds {

    /**
     * Reward dialogs have their own style, separate from commonDialogStyle.
     */
    int rewardCommonDialogStyle = R.style.qiming_reward_common_dialog;

    int commonDialogStyle = R.style.qiming_common_dialog;

    int translucentActivityStyle = R.style.qiming_translucent_activity;

    int alphaEnterExitStyle = R.style.qiming_alpha_enter_exit;

    // QiMingVideoBaseVideoView 的自定义属性
    interface StyleableVideoViewIds{
        /**
         * R.styleable arrays hold the attribute ids that are passed to obtainStyledAttributes;
         * each int constant that follows is an index into the resulting TypedArray, not a resource
         * id.
         */
        int[] videoViewStyleable = R.styleable.QiMingVideoBaseVideoView;

        /**
         * Index for the audio-focus attribute within videoViewStyleable.
         */
        int enableAudioFocus = R.styleable.QiMingVideoBaseVideoView_qiming_enableAudioFocus;

        int looping = R.styleable.QiMingVideoBaseVideoView_qiming_looping;

        int screenScaleType = R.styleable.QiMingVideoBaseVideoView_qiming_screenScaleType;

        int playerBackgroundColor = R.styleable.QiMingVideoBaseVideoView_qiming_playerBackgroundColor;
    }

    /**
     * Attribute group for the teeter-totter progress bar; it holds only the radius index.
     */
    interface StyleableTeetertotterIds {
        /**
         * Array passed to obtainStyledAttributes; radius indexes into the returned TypedArray.
         */
        int[] teetertotterStyleable = R.styleable.QiMingTeetertotterProgressBar;

        int radius = R.styleable.QiMingTeetertotterProgressBar_qiming_radius;
    }

    /**
     * Attribute group for the shimmer layout: clipping, auto start, alphas, timing and repeat,
     * direction and shape, sizing, tilt, colors and the colored switch.
     */
    interface StyleableShimmerIds {
        /**
         * Every index below refers to a position in this array's TypedArray.
         */
        int[] shimmerStyleable = R.styleable.QiMingShimmerFrameLayout;

        int clipToChildren = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_clip_to_children;

        int autoStart = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_auto_start;

        int baseAlpha = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_base_alpha;

        int highlightAlpha = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_highlight_alpha;

        /**
         * Duration, repeat count, repeat delay and repeat mode are independent attribute indexes.
         */
        int duration = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_duration;

        int repeatCount = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_repeat_count;

        int repeatDelay = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_repeat_delay;

        int repeatMode = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_repeat_mode;

        int direction = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_direction;

        int shape = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_shape;

        int dropoff = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_dropoff;

        /**
         * Fixed width and height and the width and height ratios are separate sizing attributes.
         */
        int fixedWidth = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_fixed_width;

        int fixedHeight = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_fixed_height;

        int intensity = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_intensity;

        int widthRatio = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_width_ratio;

        int heightRatio = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_height_ratio;

        int tilt = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_tilt;

        /**
         * Base and highlight colors sit beside the alpha indexes above.
         */
        int baseColor = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_base_color;

        int highlightColor = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_highlight_color;

        int colored = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_colored;
    }
}
