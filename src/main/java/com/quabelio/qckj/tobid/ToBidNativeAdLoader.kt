/*
 * Loads ToBid native feed ads into a container. loadAd converts the pixel size to dp options,
 * creates the ad, and keeps it for onDestroy. When the feed loads, it shows the first ad or
 * reports no fill. showAd wraps the ad in a WMNativeAdContainer and wires the exposure, error and
 * dislike callbacks. It then either renders the express view or binds a self-render layout through
 * NativeAdDemoRender. Each loadAd replaces the container's content.
 */
package com.quabelio.qckj.tobid

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.common.utils.LogUtil
import com.google.gson.Gson
import com.quabelio.qckj.ad.impl.ThirdNativeAdLoader
import com.quabelio.qckj.ad.listener.NativeAdListener
import com.quabelio.qckj.tobid.bean.RewardEcpmInfo
import com.quabelio.qckj.tobid.view.NativeAdDemoRender
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.models.AdInfo
import com.velrilio.sdk.natives.WMNativeAd
import com.velrilio.sdk.natives.WMNativeAdContainer
import com.velrilio.sdk.natives.WMNativeAdData
import com.velrilio.sdk.natives.WMNativeAdRequest

/**
 * 信息流广告: loads one ad per call into the caller's container; an express ad shows its own view,
 * a self-render ad is drawn by NativeAdDemoRender. The exposure is reported through onRewardArrived
 * with the ecpm JSON; the dislike button removes the ad and reports close().
 */
class ToBidNativeAdLoader : ThirdNativeAdLoader() {
    /**
     * Every ad created is kept until onDestroy, because several loads can be showing at once.
     */
    private val mNativeAds = mutableListOf<WMNativeAd>()

    override fun loadAd(context: Activity, posId: String, container: ViewGroup, width: Int, height: Int, listener: NativeAdListener?) {
        // Sizes come in px; 0 or less means the screen width and an automatic height.
        val metrics = context.resources.displayMetrics
        // At 1080 px and density 3.0, a width of 0 sends 360; a negative height is clamped to 0.
        val options = hashMapOf<String, Any>(
            "ad_key_width" to ((if (width > 0) width else metrics.widthPixels) / metrics.density).toInt(),
            "ad_key_height" to (height.coerceAtLeast(0) / metrics.density).toInt()
        )
        val nativeAd = WMNativeAd(context, WMNativeAdRequest(posId, "", options))
        mNativeAds.add(nativeAd)
        nativeAd.loadAd(object : WMNativeAd.NativeAdLoadListener {
            override fun onError(error: WindMillError?, placementId: String?) {
                LogUtil.e("nativeAd onError ${error?.errorCode} ${error?.message}")
                listener?.onError(error?.errorCode, error?.message)
            }

            override fun onFeedAdLoad(placementId: String?) {
                // Only the first ad of the list is shown.
                val adData = nativeAd.nativeADDataList.firstOrNull()
                if (adData == null) {
                    // An empty list is reported with the SDK's no-fill code.
                    listener?.onError(WindMillError.ERROR_AD_NO_FILL.errorCode, "no ad")
                } else {
                    // Laid out at the size asked: the width or the container's, the height or the ad's own
                    val size = ViewGroup.LayoutParams(if (width > 0) width else -1, if (height > 0) height else -2)
                    showAd(context, adData, container, size, listener)
                }
            }
        })
    }

    private fun showAd(context: Activity, adData: WMNativeAdData, container: ViewGroup, size: ViewGroup.LayoutParams, listener: NativeAdListener?) {
        // A new wrapper for each ad, so each dislike removes only its own ad.
        val adContainer = WMNativeAdContainer(context)
        // A view is added only when it has no parent, so the render callback and the direct call
        // below add the express view at most once.
        val show = { view: View? ->
            if (view != null && view.parent == null) {
                adContainer.removeAllViews()
                adContainer.addView(view)
            }
        }
        adData.setInteractionListener(object : WMNativeAdData.NativeAdInteractionListener {
            override fun onADExposed(adInfo: AdInfo?) {
                // Exposure reports the ecpm JSON; a null adInfo reports nothing.
                adInfo?.let { listener?.onRewardArrived(Gson().toJson(RewardEcpmInfo.of(it))) }
            }

            override fun onADClicked(adInfo: AdInfo?) {
            }

            override fun onADError(adInfo: AdInfo?, error: WindMillError?) {
                listener?.onError(error?.errorCode, error?.message)
            }

            override fun onADRenderSuccess(adInfo: AdInfo?, view: View?, width: Float, height: Float) {
                show(view)
            }
        })
        adData.setDislikeInteractionCallback(context, object : WMNativeAdData.DislikeInteractionCallback {
            override fun onShow() {
            }

            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                // Removes this ad's wrapper and then reports close().
                container.removeView(adContainer)
                listener?.close()
            }

            override fun onCancel() {
            }
        })
        // Clears the container so the new ad replaces any earlier one.
        container.removeAllViews()
        container.addView(adContainer, size)
        if (adData.isExpressAd) {
            // render may also deliver the view through onADRenderSuccess, and show handles
            // whichever call comes first.
            adData.render()
            show(adData.expressAdView)
        } else {
            // Self-render ads bind their fields to a layout through the render class inside the
            // wrapper.
            adData.connectAdToView(context, adContainer, NativeAdDemoRender())
        }
    }

    override fun onDestroy() {
        // Destroys every loaded ad and empties the list, so the loader can be reused.
        mNativeAds.forEach { it.destroy() }
        mNativeAds.clear()
    }
}
