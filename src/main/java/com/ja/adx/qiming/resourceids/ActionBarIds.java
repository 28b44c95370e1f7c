/*
 * Constant holder for the interstitial action-bar template: its layout plus the title,
 * description, action and image views inside it.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface ActionBarIds {

    int actionBarLayout = R.layout.qiming_interstitial_template_style_action_bar;

    int titleView = R.id.qiming_library_tv_title;

    int descView = R.id.qiming_library_tv_desc;

    int actionView = R.id.qiming_library_tv_action;

    int imageView = R.id.qiming_library_iv_image;
}
