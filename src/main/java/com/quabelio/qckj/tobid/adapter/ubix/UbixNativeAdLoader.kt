/*
 * Acts as WindMill's custom native adapter for UBiX. It reads placementId from the server config,
 * hands loading to an UbixNativeAd and gets the results back as its AdapterNativeAd.AdListener. On
 * success it reports a bid price when client bidding is active and then the ad list. Readiness,
 * the ad list and destroy are delegated to the held loader.
 */
package com.quabelio.qckj.tobid.adapter.ubix

import android.content.Context
import com.common.utils.LogUtil
import com.quabelio.qckj.gm.adapter.AdapterNativeAd
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomNativeAdapter
import com.velrilio.sdk.models.BidPrice
import com.velrilio.sdk.natives.WMNativeAdData
import org.json.JSONObject

class UbixNativeAdLoader : WMCustomNativeAdapter(), AdapterNativeAd.AdListener {
    private var mAdapterNativeAd: AdapterNativeAd? = null

    override fun loadAd(context: Context, localExtra: Map<String, Any>?, serverExtra: Map<String, Any>?) {
        try {
            // custom_info holds a JSON string. A missing or empty placementId fails the load with
            // code -1, and any exception, such as malformed JSON, is reported as a load failure
            // carrying its message.
            val json = serverExtra?.get("custom_info") as String?
            LogUtil.d("UbixNativeAdLoader json :  $json")

            val placementId = JSONObject(json).optString("placementId")
            if (placementId.isNullOrEmpty()) {
                callLoadFail(WMAdapterError(-1, "代码位ID不合法"))
                return
            }
            mAdapterNativeAd = UbixNativeAd(context, this, this)
            mAdapterNativeAd!!.loadAd(placementId, localExtra, serverExtra)

        } catch (e: Throwable) {
            LogUtil.d("UbixNativeAdLoader error :" + e.message)
            callLoadFail(WMAdapterError(-1, e.message.toString()))
        }
    }

    override fun onNativeAdLoadSuccess(nativeAdDataList: MutableList<WMNativeAdData>?, iPrice: Any?) {
        // 1 = client bidding
        if (biddingType == 1) {
            // The bid is reported before load success, using the price's string form, for example
            // 150 becomes BidPrice("150").
            callLoadBiddingSuccess(BidPrice(iPrice.toString()))
        }
        callLoadSuccess(nativeAdDataList)
    }

    override fun notifyBiddingResult(isWin: Boolean, price: String?, referBidInfo: MutableMap<String, Any>?) {
        super.notifyBiddingResult(isWin, price, referBidInfo)
        LogUtil.e("UbixNativeAdLoader>>isWin：$isWin")
    }

    override fun onNativeAdFailToLoad(error: WMAdapterError) {
        callLoadFail(error)
    }

    override fun isReady(): Boolean {
        // Not ready until loadAd has created the loader.
        return mAdapterNativeAd?.isReady ?: false
    }

    override fun destroyAd() {
        mAdapterNativeAd?.destroy()
    }

    override fun getNativeAdDataList(): MutableList<WMNativeAdData>? {
        return mAdapterNativeAd?.nativeAdDataList
    }
}
