/*
 * Resource references for the picture-only banner template: layout, picture view, ad-target and
 * ad-source labels, and close icon.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface BannerPicIds {

    int bannerPicLayout = R.layout.qiming_banner_template_style_pic;

    int picView = R.id.qiming_banner_iv_pic;

    // 读取的内容容器 ID 不参与返回值
    static int resolveBannerAdTarget() {
        int container = R.id.qiming_banner_content_container;
        return R.id.qiming_banner_tv_ad_target;
    }

    /**
     * Set from a static method call, so this is not a constant expression; it gets its value when
     * the interface initializes.
     */
    int bannerAdTarget = resolveBannerAdTarget();

    int adSource = R.id.qiming_banner_tv_ad_source;

    int closeIcon = R.id.qiming_banner_iv_close;
}
