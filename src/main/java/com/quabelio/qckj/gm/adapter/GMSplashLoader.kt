/*
 * Takes placementId from the server's custom_info JSON and asks GMAdSplashManager.instance for a
 * splash ad, passing along the activity and container. Both must be non-null, because a !! failure
 * is caught and reported as a load failure. The listener records the loaded GmAd, reports its
 * first slot's bid price before load success, and maps show and click to their SDK callbacks. Both
 * close and skip end up as callSplashAdClosed. The stored ad is later used for win or loss
 * reporting.
 */
package com.quabelio.qckj.gm.adapter

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.quabelio.qckj.gm.GMAdSplashManager
import com.quabelio.qckj.gm.bean.GmAd
import com.quabelio.qckj.gm.listener.GmAdSplashLoadListener
import com.quabelio.qckj.gm.utils.ActionUtils
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomSplashAdapter
import com.velrilio.sdk.models.BidPrice
import org.json.JSONObject

/**
 * Splash adapter; GMAdSplashManager builds the ad during loadAd and puts it into the container in showAd.
 */
class GMSplashLoader  : WMCustomSplashAdapter() {
    var loader: GMAdSplashManager? = null
    /**
     * Assigned only on load success; notifyBiddingResult needs it.
     */
    var mGmAd: GmAd? = null

    override fun loadAd(
        activity: Activity?,
        viewGroup: ViewGroup?,
        map: MutableMap<String, Any>?,
        serverMap: MutableMap<String, Any>?
    ) {
        try {
            val json = serverMap?.get("custom_info") as String?
            val mSlotId = JSONObject(json).optString("placementId")
            Log.e("gm_log", "GMSplashLoader loadAd:${json}")

            if (mSlotId.isNullOrEmpty()) {
                val wmAdapterError = WMAdapterError(-1, "代码位ID不合法")
                callLoadFail(wmAdapterError)
                return
            }
            Log.e("gm_log", "GMSplashLoader slotId:${mSlotId}")


            loader = GMAdSplashManager.instance
            // The container is handed over at load time as well as in showAd.
            loader!!.getSplashAd(activity!!, mSlotId, viewGroup!!, object:
                GmAdSplashLoadListener {
                override fun onLoadAdSuccess(gmAd: GmAd) {
                    mGmAd = gmAd
                    try {
                        Log.e("gm_log", "GMSplashLoader onLoadAdSuccess:${gmAd.ad_slots[0].content.bid_price}")
                        // Any exception while reading or reporting the price, such as an empty
                        // ad_slots list, turns into a load failure.
                        callLoadBiddingSuccess(BidPrice(gmAd.ad_slots[0].content.bid_price))
                        callLoadSuccess()
                    } catch (e: Exception) {
                        Log.e("gm_log", "GMSplashLoader onLoadAdFail：${e.message}")
                        val wmAdapterError = WMAdapterError(-1, "竞价失败")
                        callLoadFail(wmAdapterError)
                    }
                }

                override fun onLoadAdFail(code: Int, msg: String?) {
                    Log.e("gm_log", "GMSplashLoader onLoadAdFail")

                    callLoadFail(WMAdapterError(code, msg))
                }

                override fun onAdShow(gmAd: GmAd) {
                    Log.e("gm_log", "GMSplashLoader onAdShow")
                    callSplashAdShow()
                }

                override fun onAdClick(gmAd: GmAd) {
                    Log.e("gm_log", "GMSplashLoader onAdClick")
                    callSplashAdClick()
                }

                override fun onAdClose() {
                    Log.e("gm_log", "GMSplashLoader onAdClose")
                    callSplashAdClosed()
                }

                override fun onAdSkip() {
                    Log.e("gm_log", "GMSplashLoader onAdSkip")
                    // A skip is reported exactly like a close.
                    callSplashAdClosed()
                }

            })
        } catch (e: Throwable) {
            Log.e("gm_log", "GMSplashLoader Throwable:${e.message}")
            val wmAdapterError = WMAdapterError(-1, e.message.toString())
            callLoadFail(wmAdapterError)
        }
    }

    override fun showAd(
        activity: Activity?,
        viewGroup: ViewGroup?,
        map: MutableMap<String, Any>?
    ) {
        // A null container returns without showing anything or reporting an error.
        loader?.showAd(viewGroup ?: return)
    }

    override fun isReady(): Boolean {
        // Returns false until loadAd has assigned the loader.
        return loader?.isReady() ?: false
    }

    override fun destroyAd() {
        loader?.destroy()
    }

    override fun notifyBiddingResult(isWin: Boolean, price: String?, referBidInfo: MutableMap<String, Any>?) {
        super.notifyBiddingResult(isWin, price, referBidInfo)
        // Sends the win or loss URLs for the loaded ad's request id and first slot; nothing is
        // sent if no ad loaded.
        mGmAd?.let { if (isWin) ActionUtils.callbackWinUrls(it.request_id, it.ad_slots[0]) else ActionUtils.callbackLoseUrls(it.request_id, it.ad_slots[0]) }
    }
}
