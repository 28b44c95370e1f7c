/*
 * Lets left-picture banner code inflate its template layout and find the picture, content
 * container, title, description, action button, ad-target and ad-source labels, and close icon by
 * id.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface BannerLeftPicIds {

    int bannerLeftPicLayout = R.layout.qiming_banner_template_style_left_pic;

    int picView = R.id.qiming_banner_iv_pic;

    int contentContainer = R.id.qiming_banner_content_container;

    int titleView = R.id.qiming_banner_tv_title;

    int descView = R.id.qiming_banner_tv_desc;

    int actionButton = R.id.qiming_banner_tv_action_button;

    int adTarget = R.id.qiming_banner_tv_ad_target;

    int adSource = R.id.qiming_banner_tv_ad_source;

    int closeIcon = R.id.qiming_banner_iv_close;
}
