/*
 * Loads one Octopus native ad for a placement code and gives it to the host as express-style
 * WMNativeAdData. loadAd builds a NativeAd whose listener does one of two things: it wraps a valid
 * response in OctopusExpressAdData, appends it to nativeAdDataList and reports it with its price,
 * or it reports a WMAdapterError. Exceptions thrown while creating or starting the load are
 * reported the same way. isReady and getNativeAdDataList both read that shared list, which is
 * cleared at the start of every load.
 */
package com.quabelio.qckj.tobid.adapter.octopus

import android.content.Context
import com.quabelio.qckj.gm.adapter.AdapterNativeAd
import com.octopus.ad.NativeAd
import com.octopus.ad.NativeAdListener
import com.octopus.ad.NativeAdResponse
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomNativeAdapter
import com.velrilio.sdk.natives.WMNativeAdData

class OctopusNativeExpressAd(
    val context: Context,
    private val adAdapter: WMCustomNativeAdapter,
    private val adListener: AdapterNativeAd.AdListener?
) :
    AdapterNativeAd() {

    /**
     * Assigned only after the NativeAd constructor returns, so onAdLoaded treats a value that is
     * still null as a failed load.
     */
    private var mNativeAd: NativeAd? = null

    private val nativeAdDataList: MutableList<WMNativeAdData> = mutableListOf()

    override fun getNativeAdDataList(): MutableList<WMNativeAdData> {
        return nativeAdDataList
    }

    override fun loadAd(
        codeId: String, localExtra: Map<String, Any>,
        serverExtra: Map<String, Any>
    ) {
        try {

            // Emptied first so a repeat load reports only the new ad, and isReady stays false
            // until that ad arrives.
            nativeAdDataList.clear()
            mNativeAd = NativeAd(context, codeId, object : NativeAdListener {
                override fun onAdLoaded(nativeAdResponse: NativeAdResponse?) {
                    if (mNativeAd == null || nativeAdResponse == null || !mNativeAd!!.isValid) {
                        adListener?.onNativeAdFailToLoad(WMAdapterError(-1, "nativeAd is null $context"))
                    } else {
                        nativeAdResponse.let {
                            nativeAdDataList.add(
                                OctopusExpressAdData(context, it, adAdapter)
                            )
                            // A negative SDK price is sent as 0.0, so -1.0 becomes 0.0, while
                            // positive prices pass unchanged.
                            var price = mNativeAd!!.getPrice()
                            if (price < 0) price = 0.0
                            adListener?.onNativeAdLoadSuccess(
                                nativeAdDataList,
                                price
                            )
                        }
                    }
                }

                override fun onAdFailed(errorCode: Int) {
                    adListener?.onNativeAdFailToLoad(WMAdapterError(errorCode, "OctopusNativeAd error"))
                }
            })
            mNativeAd?.openAdInNativeBrowser(true)
            // 开始加载广告
            mNativeAd?.loadAd()
        } catch (e: Throwable) {
            adListener?.onNativeAdFailToLoad(
                WMAdapterError(
                    WindMillError.ERROR_AD_ADAPTER_LOAD.errorCode,
                    e.message
                )
            )
        }
    }


    override fun isReady(): Boolean {
        return nativeAdDataList.size > 0
    }

    override fun destroy() {
        mNativeAd?.destroy()
    }
}
