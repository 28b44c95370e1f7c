/*
 * Resource references for the splash native adapter layout: splash image, description text, video
 * view and container.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface SplashAdapterIds {

    int splashAdapterLayout = R.layout.qiming_view_native_adapter_splash;

    int splashImage = R.id.qiming_iv_splash_image;

    int splashDesc = R.id.qiming_tv_splash_desc;

    int splashVideoView = R.id.qiming_splash_video_view;

    int splashContainer = R.id.qiming_rl_splash_container;
}
