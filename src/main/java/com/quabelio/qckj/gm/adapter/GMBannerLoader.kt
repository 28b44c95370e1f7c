package com.quabelio.qckj.gm.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.common.utils.LogUtil
import com.quabelio.qckj.gm.GMAdBannerManager
import com.quabelio.qckj.gm.bean.GmAd
import com.quabelio.qckj.gm.listener.GmAdBannerLoadListener
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomSplashAdapter
import org.json.JSONObject

class GMBannerLoader : WMCustomSplashAdapter() {

    var loader: GMAdBannerManager? = null

    /**
     * Expects custom_info to be a JSON string carrying placementId; a missing or malformed value
     * throws and is reported through the catch below.
     */
    override fun loadAd(context: Activity?, viewGroup: ViewGroup?, map: MutableMap<String, Any>?, json: MutableMap<String, Any>?) {
        try {
            var customInfo = json?.get("custom_info") as String?
            var slotId = JSONObject(customInfo).optString("placementId")
            LogUtil.d("GMBannerLoader loadAd:$customInfo")
            // optString returns an empty string for a missing key, so this catches an absent
            // placementId.
            if (slotId.isNullOrEmpty()) {
                callLoadFail(WMAdapterError(-1, "代码位ID不合法"))
                return
            }
            LogUtil.d("GMBannerLoader slotId:$slotId")
            loader = GMAdBannerManager.getInstance()
            // Passes the activity as the context and requires a non-null viewGroup; a null one
            // throws into the catch and becomes a load failure.
            loader!!.getBannerAd(context as Context, slotId, viewGroup!!,object : GmAdBannerLoadListener {
                override fun onLoadAdSuccess(gmAd: GmAd) {
                    callLoadSuccess()
                }

                override fun onLoadAdFail(code: Int, msg: String?) {
                    // The load failure is also reported as a close so the splash flow ends.
                    callLoadFail(WMAdapterError(code, msg))
                    callSplashAdClosed()
                }


                override fun onAdShow(gmAd: GmAd) {
                    callSplashAdShow()
                }

                override fun onAdClick(gmAd: GmAd) {
                    callSplashAdClick()
                }

                override fun onAdClose() {
                    callSplashAdClosed()
                }

                // Skipping is reported as a close because there is no separate skip callback here.
                override fun onAdSkip() {
                    callSplashAdClosed()
                }

            })
        } catch (throwable: Throwable) {
            LogUtil.d("Throwable:" + throwable.message)
            callLoadFail(WMAdapterError(-1, throwable.message.toString()))

        }

    }


    private fun isClientBidding(): Boolean {
        return biddingType == 1
    }

    override fun isReady(): Boolean {
        // False before loadAd has assigned a loader.
        return loader?.isReady() ?:false
    }

    override fun showAd(activity: Activity?, viewGroup: ViewGroup?, map: MutableMap<String, Any>?) {
    }

    override fun destroyAd() {
        loader?.destroy()

    }
}
