/*
 * Exposes one color reference, filled from a static resolver that returns the splash download-info
 * color. Because the value comes from a method call, the field is set at interface initialization
 * rather than being a constant expression.
 */
package com.ja.adx.qiming.resourceids;

import com.ja.adx.qiming.R;

public interface SplashColorIds {

    // 读取的标题颜色不参与返回值
    static int resolveSplashDownloadInfoColor() {
        int color1 = R.color.qiming_splash_title_color1;
        int color2 = R.color.qiming_splash_title_color2;
        int color3 = R.color.qiming_splash_title_color3;
        return R.color.qiming_splash_download_info_color;
    }

    int splashDownloadInfoColor = resolveSplashDownloadInfoColor();
}
