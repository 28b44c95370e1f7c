/*
 * Adapts the banner manager to the mediation SDK's custom banner adapter. loadAd reads placementId
 * from the server's custom_info JSON, asks GMAdBannerManager.instance to build a banner into a new
 * FrameLayout, and relays load, show, click, close and skip events as adapter callbacks. On
 * success it reports the first slot's bid_price as the bid before it signals load success.
 * getBannerView hands out that same frame, isReady defers to the manager, and notifyBiddingResult
 * fires the win or lose URLs of the stored ad once the auction result arrives.
 */
package com.quabelio.qckj.gm.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.common.utils.LogUtil
import com.quabelio.qckj.gm.GMAdBannerManager
import com.quabelio.qckj.gm.bean.GmAd
import com.quabelio.qckj.gm.listener.GmAdBannerLoadListener
import com.quabelio.qckj.gm.utils.ActionUtils
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomBannerAdapter
import com.velrilio.sdk.models.BidPrice
import org.json.JSONObject

class GMBannerLoader : WMCustomBannerAdapter() {

    var loader: GMAdBannerManager? = null
    /**
     * Set only on load success; notifyBiddingResult needs it to find the request_id and slot.
     */
    var mGmAd: GmAd? = null
    private var container: FrameLayout? = null

    override fun loadAd(context: Activity?, map: MutableMap<String, Any>?, json: MutableMap<String, Any>?) {
        try {
            var customInfo = json?.get("custom_info") as String?
            var slotId = JSONObject(customInfo).optString("placementId")
            LogUtil.d("GMBannerLoader loadAd:$customInfo")
            if (slotId.isNullOrEmpty()) {
                callLoadFail(WMAdapterError(-1, "代码位ID不合法"))
                return
            }
            LogUtil.d("GMBannerLoader slotId:$slotId")
            loader = GMAdBannerManager.instance
            // The banner is built into this frame, which ToBid shows through getBannerView; a null
            // activity throws into the catch and becomes a load failure.
            container = FrameLayout(context as Context)
            loader!!.getBannerAd(context, slotId, container!!,object : GmAdBannerLoadListener {
                override fun onLoadAdSuccess(gmAd: GmAd) {
                    mGmAd = gmAd
                    // The bid must be reported before load success.
                    callLoadBiddingSuccess(BidPrice(gmAd.ad_slots[0].content.bid_price))
                    callLoadSuccess()
                }

                override fun onLoadAdFail(code: Int, msg: String?) {
                    callLoadFail(WMAdapterError(code, msg))
                }


                override fun onAdShow(gmAd: GmAd) {
                    callBannerAdShow()
                }

                override fun onAdClick(gmAd: GmAd) {
                    callBannerAdClick()
                }

                override fun onAdClose() {
                    callBannerAdClosed()
                }

                // The banner callbacks have no skip, so a skip is reported as a close.
                override fun onAdSkip() {
                    callBannerAdClosed()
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
        return loader?.isReady() ?:false
    }

    /**
     * Null until loadAd gets far enough to create the frame.
     */
    override fun getBannerView(): View? = container

    override fun destroyAd() {
        loader?.destroy()

    }

    override fun notifyBiddingResult(isWin: Boolean, price: String?, referBidInfo: MutableMap<String, Any>?) {
        super.notifyBiddingResult(isWin, price, referBidInfo)
        // Does nothing when no ad has loaded; otherwise only the first slot's URLs are fired,
        // tagged with the response's request_id.
        mGmAd?.let { if (isWin) ActionUtils.callbackWinUrls(it.request_id, it.ad_slots[0]) else ActionUtils.callbackLoseUrls(it.request_id, it.ad_slots[0]) }
    }
}
