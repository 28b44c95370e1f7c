/*
 * Native-ad adapter that takes placementId from the server's custom_info JSON and hands the load
 * to a GMNativeAd. This loader also implements AdapterNativeAd.AdListener, so load results come
 * back to onNativeAdLoadSuccess and onNativeAdFailToLoad. On success it first reports the bid
 * price when the bidding type is 1, then reports the ads. Bidding results are forwarded through
 * ActionUtils using the request id and first slot of whichever native ad GMNativeAd holds.
 */
package com.quabelio.qckj.gm.adapter

import android.content.Context
import com.common.utils.LogUtil
import com.quabelio.qckj.gm.utils.ActionUtils
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomNativeAdapter
import com.velrilio.sdk.models.BidPrice
import com.velrilio.sdk.natives.WMNativeAdData
import org.json.JSONObject

class GMNativeLoader  : WMCustomNativeAdapter(), AdapterNativeAd.AdListener {
    private var mAdapterNativeAd: AdapterNativeAd? = null

    override fun loadAd(context: Context, map: Map<String, Any>?,
                        serverMap: Map<String, Any>?) {

        try {
            // A missing or non-string custom_info makes parsing throw; the catch below reports
            // that as a load failure with code -1.
            val json = serverMap?.get("custom_info") as String?
            LogUtil.d("GMNativeAdLoader json :  $json")
            // optString returns an empty string for a missing key, so the emptiness check below
            // also catches an absent placementId.
            val mSlotId = JSONObject(json).optString("placementId")
            if (mSlotId.isNullOrEmpty()) {
                val wmAdapterError = WMAdapterError(-1, "代码位ID不合法")
                callLoadFail(wmAdapterError)
                return
            }
            // This loader is passed as both arguments, since it is both the native adapter and the
            // listener for load results.
            mAdapterNativeAd = GMNativeAd(context, this, this)
            mAdapterNativeAd?.loadAd(mSlotId, map, serverMap)
        } catch (e: Throwable) {
            LogUtil.d("GMNativeAdLoader error :${e.message}")
            val wmAdapterError = WMAdapterError(-1, e.message.toString())
            callLoadFail(wmAdapterError)
        }

    }

    private fun isClientBidding(): Boolean {
        return getBiddingType() == 1
    }

    override fun isReady(): Boolean {
        return mAdapterNativeAd?.isReady ?: false
    }

    override fun destroyAd() {
        mAdapterNativeAd?.destroy()
    }

    override fun getNativeAdDataList(): List<WMNativeAdData> {
        // Must be called only after loadAd has created the ad; before that, the !! throws.
        return mAdapterNativeAd!!.nativeAdDataList
    }

    override fun onNativeAdLoadSuccess(
        ads: MutableList<WMNativeAdData>?,
        price: Any?
    ) {
        LogUtil.d("GMNativeAdLoader onNativeAdLoadSuccess :  $price")
        // The price goes through toString into BidPrice, so a Double 12.5 becomes "12.5". It is
        // reported before callLoadSuccess.
        if (biddingType == 1) {
            callLoadBiddingSuccess(BidPrice(price.toString()))
        }
        callLoadSuccess(ads)
    }

    override fun onNativeAdFailToLoad(error: WMAdapterError?) {
        callLoadFail(error)
    }

    override fun notifyBiddingResult(isWin: Boolean, price: String?, referBidInfo: MutableMap<String, Any>?) {
        super.notifyBiddingResult(isWin, price, referBidInfo)
        (mAdapterNativeAd as? GMNativeAd)?.run { mNativeAd ?: mNativeExpressAd }?.let { if (isWin) ActionUtils.callbackWinUrls(it.request_id, it.ad_slots[0]) else ActionUtils.callbackLoseUrls(it.request_id, it.ad_slots[0]) }
    }
}
