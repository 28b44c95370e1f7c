/*
 * When the banner ad reports a reward, passes its JSON to the web page's banner JS callback after
 * the base handling runs.
 */
package com.quabelio.qckj

import com.quabelio.qckj.ad.listener.NativeAdListener

class BannerAdListener(
    private val activity: BaseWebActivity<*>
) : NativeAdListener() {
    override fun onRewardArrived(json: String) {
        super.onRewardArrived(json)
        activity.callJs("set_show_banner_Ad ", json)
    }
}
