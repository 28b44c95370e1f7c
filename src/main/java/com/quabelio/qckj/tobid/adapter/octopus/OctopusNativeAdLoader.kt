/*
 * Loads Octopus native ads for the mediation SDK by handing the work to one of two AdapterNativeAd
 * loaders, chosen from custom_info. This adapter also acts as their listener, turning their
 * success and failure callbacks into its own load callbacks. The ad data list, readiness and
 * destroy all go to the chosen loader, so before loadAd has built it they give null, false or
 * nothing.
 */
package com.quabelio.qckj.tobid.adapter.octopus

import android.content.Context
import android.text.TextUtils
import com.quabelio.qckj.gm.adapter.AdapterNativeAd
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomNativeAdapter
import com.velrilio.sdk.models.BidPrice
import com.velrilio.sdk.natives.WMNativeAdData
import org.json.JSONObject

class OctopusNativeAdLoader : WMCustomNativeAdapter(), AdapterNativeAd.AdListener {

    private var mNativeExpressAd: AdapterNativeAd? = null

    override fun loadAd(context: Context, localExtra: MutableMap<String, Any>?, serverExtra: MutableMap<String, Any>?) {
        try {
            val customInfo = serverExtra?.get("custom_info") as String?
            val jsonObject = JSONObject(customInfo)
            val code = jsonObject.optString("placementId")

            if (TextUtils.isEmpty(code)) {
                callLoadFail(WMAdapterError(-1, "代码位ID不合法"))
                return
            }
            // optBoolean yields false when isExpressAd is absent, so the unified loader is the
            // default. This adapter is passed as both of the last two constructor arguments.
            val isExpressAd = jsonObject.optBoolean("isExpressAd")
            mNativeExpressAd = if (isExpressAd) {
                OctopusNativeExpressAd(context, this, this)
            }else{
                OctopusNativeUnifiedAd(context, this, this)
            }

            mNativeExpressAd?.loadAd(code,localExtra,serverExtra)
        } catch (e: Throwable) {
            callLoadFail(WMAdapterError(-1, e.message.toString()))
        }
    }

    override fun onNativeAdLoadSuccess(nativeAdDataList: List<WMNativeAdData>?, price: Any?) {
        // Under client bidding (type 1), the price's string form is reported as the bid before
        // load success.
        if (biddingType == 1) {
            callLoadBiddingSuccess(BidPrice(price.toString()))
        }
        callLoadSuccess(nativeAdDataList)
    }

    override fun onNativeAdFailToLoad(error: WMAdapterError?) {
        callLoadFail(error)
    }

    override fun getNativeAdDataList(): MutableList<WMNativeAdData>? {
        return mNativeExpressAd?.getNativeAdDataList()
    }

    override fun isReady(): Boolean {
        return mNativeExpressAd?.isReady()?: false
    }

    override fun destroyAd() {
        mNativeExpressAd?.destroy()
    }

}
