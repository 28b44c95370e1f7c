/*
 * Loads a mixed native ad from the SDK and wraps the result for the mediation platform. loadAd
 * sizes the request from localExtra and calls YdSDK.loadMixNative. On success it adds one data
 * object to nativeAdDataList, choosing FunLinkExpressAdData for template ads and
 * FunLinkUnifiedAdData otherwise, and then reports the list and a price to adListener. isReady
 * reads that list, and destroy releases the most recently loaded SDK ad.
 */
package com.quabelio.qckj.tobid.adapter.funlink

import android.content.Context
import com.common.ext.tryCatch
import com.quabelio.qckj.gm.adapter.AdapterNativeAd
import com.fl.saas.api.AdParams
import com.fl.saas.api.mixNative.NativeAd
import com.fl.saas.api.mixNative.NativeLoadListener
import com.fl.saas.config.exception.YdError
import com.fl.saas.ydsdk.api.YdSDK
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomNativeAdapter
import com.velrilio.sdk.natives.WMNativeAdData

class FunLinkNativeAd(val context: Context, private val adAdapter: WMCustomNativeAdapter, private val adListener: AdapterNativeAd.AdListener?) : AdapterNativeAd() {

    private val nativeAdDataList = mutableListOf<WMNativeAdData>()

    override fun getNativeAdDataList(): MutableList<WMNativeAdData> {
        return nativeAdDataList
    }

    private var mNativeAd: NativeAd? = null

    override fun loadAd(codeId: String, localExtra: Map<String, Any>, serverExtra: Map<String, Any>) {

        try {
            // Clearing first means each load reports only its own result, and isReady stays false
            // until the new ad arrives.
            nativeAdDataList.clear()

            // Both sizes start at 0, and a value of 0 or less falls back to full width or
            // automatic height. For example, width 0 and height 300 request a full-width template
            // that is 300 high.
            var width = 0
            var height = 0
            tryCatch {
                width = localExtra["ad_key_width"] as Int
                height = localExtra["ad_key_height"] as Int
            }
            val adBuild = AdParams.Builder(codeId).also {
                if (width > 0) {
                    it.setExpressWidth(width)
                } else {
                    it.setExpressFullWidth()
                }
                if (height > 0) {
                    it.setExpressHeight(height)
                } else {
                    it.setExpressAutoHeight()
                }
            }.build()
            YdSDK.loadMixNative(context, adBuild, object : NativeLoadListener {
                override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                    if (nativeAd != null) {
                        // Kept for destroy, which releases only this most recent SDK ad.
                        mNativeAd = nativeAd
                        if (nativeAd.isNativeExpress) {
                            nativeAdDataList.add(FunLinkExpressAdData(context, nativeAd, adAdapter))
                        } else {
                            nativeAdDataList.add(FunLinkUnifiedAdData(context, nativeAd, adAdapter))
                        }
                        // A negative ecpm is reported as 0.0. The listener receives the same list
                        // object that getNativeAdDataList returns.
                        var price = nativeAd.ecpm
                        if (price < 0) {
                            price = 0.0
                        }
                        adListener?.onNativeAdLoadSuccess(nativeAdDataList, price)
                    } else {
                        adListener?.onNativeAdFailToLoad(WMAdapterError(-1, "nativeAd is null $nativeAd $context"))
                    }
                }

                override fun onAdFailed(error: YdError?) {
                    adListener?.onNativeAdFailToLoad(WMAdapterError(error?.code ?: -1, error?.msg
                            ?: "FunLinkNativeAd error"))
                }
            })
        } catch (e: Throwable) {
            // Exceptions thrown while building or starting the request are reported with the
            // platform's adapter-load error code and the exception message.
            adListener?.onNativeAdFailToLoad(WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.errorCode, e.message))
        }
    }

    override fun isReady(): Boolean {
        return nativeAdDataList.size > 0
    }

    override fun destroy() {
        mNativeAd?.destroy()
    }

}
