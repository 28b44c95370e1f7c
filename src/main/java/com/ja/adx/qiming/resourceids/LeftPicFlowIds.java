/*
 * Resource references for the left-picture native flow template: layout, outer and inner ad
 * containers, image, title, description, ad-target and ad-source labels, and close icon.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface LeftPicFlowIds {

    int leftPicFlowLayout = R.layout.qiming_native_template_style_left_pic_flow;

    int adTarget = R.id.qiming_tv_ad_target;

    int adSource = R.id.qiming_banner_tv_ad_source;

    int adContainer = R.id.qiming_rl_ad_container;

    int innerAdContainer = R.id.qiming_rl_inner_ad_container;

    int imageView = R.id.qiming_iv_image;

    int titleView = R.id.qiming_tv_title;

    int descView = R.id.qiming_tv_desc;

    int closeIcon = R.id.qiming_iv_close;
}
