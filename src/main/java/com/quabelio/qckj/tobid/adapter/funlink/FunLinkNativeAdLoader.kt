/*
 * Loads native ads for the custom mediation adapter by handing the work to a FunLinkNativeAd,
 * which reports back through the AdapterNativeAd.AdListener callbacks this class implements.
 * loadAd must run first: until it creates the delegate, isReady returns false and
 * getNativeAdDataList returns null.
 */
package com.quabelio.qckj.tobid.adapter.funlink

import android.content.Context
import com.quabelio.qckj.gm.adapter.AdapterNativeAd
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomNativeAdapter
import com.velrilio.sdk.models.BidPrice
import com.velrilio.sdk.natives.WMNativeAdData
import org.json.JSONObject

class FunLinkNativeAdLoader : WMCustomNativeAdapter(), AdapterNativeAd.AdListener {

    private var mNativeExpressAd: AdapterNativeAd? = null

    override fun loadAd(context: Context, localExtra: MutableMap<String, Any>?, serverExtra: MutableMap<String, Any>?) {
        try {
            // A custom_info value that is not a String, or text that is not valid JSON, throws.
            // The catch below reports that as a load failure with code -1.
            val customInfo = serverExtra?.get("custom_info") as String?
            val json = JSONObject(customInfo)
            val placementId = json.optString("placementId")
            if (placementId.isEmpty()) {
                val adapterError = WMAdapterError(-1, "代码位ID不合法")
                callLoadFail(adapterError)
                return
            }
            mNativeExpressAd = FunLinkNativeAd(context, this, this)
            mNativeExpressAd?.loadAd(placementId, localExtra, serverExtra)
        } catch (e: Throwable) {
            callLoadFail(WMAdapterError(-1, "${e.message}"))
        }
    }

    /**
     * When biddingType is 1, the bid price is reported before callLoadSuccess. Any other bidding
     * type reports only the ad list.
     */
    override fun onNativeAdLoadSuccess(nativeAdDataList: List<WMNativeAdData>?, price: Any?) {
        // 1 表示客户端竞价
        if (biddingType == 1) {
            callLoadBiddingSuccess(BidPrice(price.toString()))
        }
        callLoadSuccess(nativeAdDataList)
    }

    override fun onNativeAdFailToLoad(error: WMAdapterError?) {
        callLoadFail(error)
    }

    override fun isReady(): Boolean {
        return mNativeExpressAd?.isReady ?: false
    }

    override fun destroyAd() {
        mNativeExpressAd?.destroy()
    }

    override fun getNativeAdDataList(): MutableList<WMNativeAdData>? {
        return mNativeExpressAd?.nativeAdDataList
    }
}
