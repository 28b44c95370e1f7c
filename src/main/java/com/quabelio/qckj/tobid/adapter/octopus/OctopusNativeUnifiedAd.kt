/*
 * Wraps an Octopus native ad load for the host SDK. loadAd builds a NativeAd for the given code
 * id, and its listener turns a valid response either into an entry of nativeAdDataList plus a
 * success callback carrying the price, or into a WMAdapterError. The list reaches callers through
 * both getNativeAdDataList and onNativeAdLoadSuccess, is reset on every load and decides isReady.
 * destroy releases only the NativeAd and leaves the list as it was.
 */
package com.quabelio.qckj.tobid.adapter.octopus

import android.content.Context
import com.quabelio.qckj.gm.adapter.AdapterNativeAd
import com.octopus.ad.NativeAd
import com.octopus.ad.NativeAdListener
import com.octopus.ad.NativeAdResponse
import com.velrilio.octopus.OctopusNativeAdData
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomNativeAdapter
import com.velrilio.sdk.natives.WMNativeAdData

/**
 * Same flow as the express variant, but each response is wrapped as OctopusNativeAdData, so the
 * host renders the ad.
 */
class OctopusNativeUnifiedAd(
    val context: Context,
    private val adAdapter: WMCustomNativeAdapter,
    private val adListener: AdapterNativeAd.AdListener?
) :
    AdapterNativeAd() {

    private var mNativeAd: NativeAd? = null

    /**
     * The same instance is handed to the listener on success, so a later clear also empties the
     * list the host already received.
     */
    private val nativeAdDataList: MutableList<WMNativeAdData> = mutableListOf()

    override fun getNativeAdDataList(): MutableList<WMNativeAdData> {
        return nativeAdDataList
    }

    override fun loadAd(
        codeId: String,
        localExtra: Map<String, Any>,
        serverExtra: Map<String, Any>
    ) {
        try {

            nativeAdDataList.clear()
            mNativeAd = NativeAd(context, codeId, object : NativeAdListener {
                override fun onAdLoaded(nativeAdResponse: NativeAdResponse?) {
                    // Fails with code -1 when the response is missing, when mNativeAd has not been
                    // assigned yet, or when the SDK reports the ad as not valid.
                    if (mNativeAd == null || nativeAdResponse == null || !mNativeAd!!.isValid) {
                        adListener?.onNativeAdFailToLoad(WMAdapterError(-1, "nativeAd is null $context"))
                    } else {
                        nativeAdResponse.let {
                            nativeAdDataList.add(
                                OctopusNativeAdData(it, adAdapter)
                            )
                            // Negative prices are clamped, so -0.5 is reported as 0.0.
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
            // Any exception from constructing or starting the NativeAd becomes an
            // ERROR_AD_ADAPTER_LOAD failure carrying the exception message.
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
        if (mNativeAd != null) {
            mNativeAd!!.destroy()
        }
    }
}
