/*
 * Loads one UBiX native ad for the mediation framework, either template-rendered or self-rendered,
 * and hands it back through the AdapterNativeAd listener. The isExpressAd flag in custom_info
 * picks the branch. Each branch wraps the first returned ad in an adapter data object, stores it
 * in nativeAdDataList and reports it with its clamped price. isReady reflects whether that list
 * holds anything. getNativeAdDataList returns the same list instance, so a later load, which
 * clears the list, changes what callers already hold.
 */
package com.quabelio.qckj.tobid.adapter.ubix

import android.content.Context

import com.common.utils.LogUtil
import com.quabelio.qckj.gm.adapter.AdapterNativeAd
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.manager.UBiXAdManager
import com.ubix.ssp.open.nativee.NativeAd
import com.ubix.ssp.open.nativee.UBiXNativeAdListener
import com.ubix.ssp.open.nativee.express.NativeExpressAd
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressAdListener
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomNativeAdapter
import com.velrilio.sdk.natives.WMNativeAdData

import org.json.JSONObject

/**
 * 自渲染广告/原生模板渲染
 */
class UbixNativeAd(
    val context: Context,
    private val adAdapter: WMCustomNativeAdapter,
    private val adListener: AdapterNativeAd.AdListener?
) : AdapterNativeAd() {

    /**
     * Shared with callers through getNativeAdDataList; loadAd clears it and each successful
     * callback appends one wrapped ad.
     */
    private val nativeAdDataList = mutableListOf<WMNativeAdData>()
    override fun getNativeAdDataList(): MutableList<WMNativeAdData> {
        return nativeAdDataList
    }

    /**
     * Only one of these two fields is set per load, depending on the isExpressAd branch taken.
     */
    private var mNativeAd: NativeAd? = null
    private var mNativeExpressAd: NativeExpressAd? = null
    override fun loadAd(codeId: String, localExtra: Map<String, Any>, serverExtra: Map<String, Any>) {
        try {
            // Clearing first keeps an earlier load's ad from being reported again alongside the
            // new one.
            nativeAdDataList.clear()
            val jsonData = serverExtra["custom_info"] as String?
            val obj = JSONObject(jsonData)
            // optBoolean yields false when the key is missing, so self-rendering is the default.
            val isExpressAd = obj.optBoolean("isExpressAd")
            if (isExpressAd) {
                //模板渲染
                UBiXAdManager.createNativeExpressAd().apply {
                    this.loadNativeExpressAd(context, codeId, object : UBiXNativeExpressAdListener {
                        override fun onAdLoadSucceed(nativeAd: List<NativeExpressAd>?) {
                            if (nativeAd != null) {
                                LogUtil.e("UbixNativeExpressAd:success")
                                // Only the first ad of the returned list is used, and any others
                                // are dropped.
                                mNativeExpressAd = nativeAd[0]
                                nativeAdDataList.add(UbixExpressAdData(context, mNativeExpressAd, adAdapter))
                                var ecpm = mNativeExpressAd!!.price
                                // A negative price is passed on as zero, while a price of 300
                                // passes through unchanged.
                                if (ecpm < 0) {
                                    ecpm = 0
                                }
                                LogUtil.e("UbixNativeExpressAd:success:$ecpm")
                                // Unlike the banner and interstitial adapters, this sends the
                                // price on every success, with no client-bidding check.
                                adListener?.onNativeAdLoadSuccess(nativeAdDataList, ecpm)
                            } else {
                                LogUtil.e("UbixNativeExpressAd:null")
                                // A null list is treated as a failure and reported with -1.
                                adListener?.onNativeAdFailToLoad(WMAdapterError(-1, "nativeAd is null"))
                            }
                        }

                        override fun onAdLoadFailed(error: AdError?) {
                            LogUtil.e("UbixNativeExpressAd:error:${error?.errorCode} ${error?.errorMessage}")
                            adListener?.onNativeAdFailToLoad(WMAdapterError(error?.errorCode ?: -1, error?.errorMessage ?: "UbixNativeAd error"))
                        }
                    })
                }.loadAd(1)
            } else {
                //自渲染
                UBiXAdManager.createNativeAd().apply {
                    this.loadNativeAd(context, codeId, object : UBiXNativeAdListener {

                        // Mirrors the template branch, except it wraps the ad in UbixNativeAdData
                        // and logs nothing on success.
                        override fun onAdLoadSucceed(nativeAd: List<NativeAd>?) {
                            if (nativeAd != null) {
                                mNativeAd = nativeAd[0]
                                nativeAdDataList.add(UbixNativeAdData(context, mNativeAd, adAdapter))
                                var ecpm = mNativeAd!!.price
                                if (ecpm < 0) {
                                    ecpm = 0
                                }
                                adListener?.onNativeAdLoadSuccess(nativeAdDataList, ecpm)
                            } else {
                                adListener?.onNativeAdFailToLoad(WMAdapterError(-1, "nativeAd is null"))
                            }
                        }

                        override fun onAdLoadFailed(error: AdError?) {
                            LogUtil.e("UbixNativeAd:error:${error?.errorCode} ${error?.errorMessage}")
                            adListener?.onNativeAdFailToLoad(WMAdapterError(error?.errorCode ?: -1, error?.errorMessage ?: "UbixNativeAd error"))
                        }
                    })
                }.loadAd(1)
            }
        } catch (e: Throwable) {
            // Exceptions thrown while setting up the request, such as a null or malformed
            // custom_info, are reported with the framework's adapter-load error code and the
            // exception message.
            adListener?.onNativeAdFailToLoad(
                WMAdapterError(
                    WindMillError.ERROR_AD_ADAPTER_LOAD.errorCode, e.message
                )
            )
        }
    }

    override fun isReady(): Boolean {
        // Becomes true once a success callback has added its wrapped ad, and false again at the
        // start of the next load.
        return nativeAdDataList.size > 0
    }

    override fun destroy() {
        mNativeAd?.destroy()
    }

}
