/*
 * Resource references for the picture interstitial template, with separate landscape and portrait
 * layouts. A single set of child ids follows: full-screen container, click area, interstitial
 * container, picture, ad-target label and interaction area.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface InterstitialPicIds {

    int picLandscapeLayout = R.layout.qiming_interstitial_template_style_pic_landscape;

    int picLayout = R.layout.qiming_interstitial_template_style_pic;

    int fullScreenContainer = R.id.qiming_interstitial_full_screen_container;

    int clickLayout = R.id.qiming_interstitial_fl_click;

    int interstitialContainer = R.id.qiming_interstitial_container;

    int picImage = R.id.qiming_interstitial_iv_pic;

    int adTarget = R.id.qiming_tv_ad_target;

    int adInteract = R.id.qiming_rl_ad_interact;
}
