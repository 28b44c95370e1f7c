/*
 * Loads a ToBid banner into a container. Each loadAd destroys the previous banner and converts the
 * pixel size to dp for the request options. It clears the container, adds the new view, and then
 * starts the load. A load error and a close both remove the view and call close().
 */
package com.quabelio.qckj.tobid

import android.app.Activity
import android.view.ViewGroup
import com.common.utils.LogUtil
import com.quabelio.qckj.ad.impl.ThirdBannerLoader
import com.quabelio.qckj.ad.listener.BannerListener
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.banner.WMBannerAdListener
import com.velrilio.sdk.banner.WMBannerAdRequest
import com.velrilio.sdk.banner.WMBannerView
import com.velrilio.sdk.models.AdInfo

/**
 * Banner 广告: the banner view fills the container at the given size (px; -1 = match the container).
 * A failed load and a closed banner both end in close().
 */
class ToBidBannerLoader : ThirdBannerLoader() {
    /**
     * Holds the latest banner only, so loadAd and onDestroy can destroy it.
     */
    private var mBannerView: WMBannerView? = null

    override fun loadAd(context: Activity, posId: String, container: ViewGroup, width: Int, height: Int, listener: BannerListener?) {
        // Destroys the previous banner so repeated loads on one loader keep only one alive.
        mBannerView?.destroy()
        val density = context.resources.displayMetrics.density
        // px to dp: width 1080 at density 3.0 sends 360; a height of -1 is clamped to 0 before
        // dividing.
        val options = hashMapOf<String, Any>("ad_key_width" to (width / density).toInt(), "ad_key_height" to (height.coerceAtLeast(0) / density).toInt())
        val bannerView = WMBannerView(context)
        mBannerView = bannerView
        bannerView.setAdListener(object : WMBannerAdListener {
            override fun onAdLoadSuccess(placementId: String?) {
                LogUtil.d("banner onAdLoadSuccess $placementId")
            }

            override fun onAdLoadError(error: WindMillError?, placementId: String?) {
                LogUtil.e("banner onAdLoadError ${error?.errorCode} ${error?.message}")
                // Removes only this banner, in case the container now holds something else.
                container.removeView(bannerView)
                listener?.close()
            }

            override fun onAdClosed(adInfo: AdInfo?) {
                container.removeView(bannerView)
                listener?.close()
            }
        })
        // Clears the container first so the banner is its only child while loading.
        container.removeAllViews()
        // The raw px values are used here, so -1 becomes MATCH_PARENT.
        container.addView(bannerView, ViewGroup.LayoutParams(width, height))
        bannerView.loadAd(WMBannerAdRequest(posId, "", options))
    }

    override fun onDestroy() {
        mBannerView?.destroy()
    }
}
