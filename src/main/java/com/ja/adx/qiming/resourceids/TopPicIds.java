/*
 * Resource references for the top-picture interstitial template, with landscape and portrait
 * layouts. Both share one set of child ids: full-screen and interstitial containers, click area,
 * frame container, description, title, image, ad-target label, action text and interaction area.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface TopPicIds {

    int topPicLandscapeLayout = R.layout.qiming_interstitial_template_style_top_pic_landscape;

    int topPicLayout = R.layout.qiming_interstitial_template_style_top_pic;

    int fullScreenContainer = R.id.qiming_interstitial_full_screen_container;

    int clickLayout = R.id.qiming_interstitial_fl_click;

    int interstitialContainer = R.id.qiming_interstitial_container;

    /**
     * A frame container inside the interstitial container.
     */
    int flContainer = R.id.qiming_interstitial_fl_container;

    int descView = R.id.qiming_interstitial_tv_desc;

    int titleView = R.id.qiming_interstitial_tv_title;

    int imageView = R.id.qiming_interstitial_iv_image;

    int adTarget = R.id.qiming_tv_ad_target;

    int actionView = R.id.qiming_interstitial_tv_action;

    int adInteract = R.id.qiming_rl_ad_interact;
}
