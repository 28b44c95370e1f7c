/*
 * Adapts a UBiX interstitial placement to the mediation framework's custom interstitial adapter.
 * loadAd parses the placement ID from custom_info and creates an interstitial manager. It
 * registers a listener that maps SDK events onto the base class's video callbacks, then starts the
 * request. Readiness comes from the manager's isValid flag, and showAd displays the ad only when
 * that flag holds, so a load must have succeeded first. Under client bidding the clamped price is
 * reported ahead of the load success.
 */
package com.quabelio.qckj.tobid.adapter.ubix

import android.app.Activity

import com.common.utils.LogUtil
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.interstitial.UBiXInterstitialAdListener
import com.ubix.ssp.open.interstitial.UBiXInterstitialManager
import com.ubix.ssp.open.manager.UBiXAdManager
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter
import com.velrilio.sdk.models.BidPrice

import org.json.JSONObject

class UbixInterstitialAdLoader : WMCustomInterstitialAdapter() {

    private var uBiXInterstitialManager: UBiXInterstitialManager? = null

    /**
     * biddingType 1 means client bidding, and only then is a price sent.
     */
    private fun isClientBidding(): Boolean {
        return biddingType == 1
    }

    override fun isReady(): Boolean {
        // Returns false while no manager exists, because the null-safe call yields null and null
        // does not equal true.
        return uBiXInterstitialManager?.isValid == true
    }

    override fun destroyAd() {
        uBiXInterstitialManager?.destroy()
    }

    override fun loadAd(activity: Activity?, localExtra: MutableMap<String, Any>?, serverExtra: MutableMap<String, Any>?) {
        try {
            val jsonData = serverExtra?.get("custom_info") as String?
            LogUtil.e("UbixInterstitialAdLoader json: $jsonData")
            val obj = JSONObject(jsonData)
            val codeId = obj.optString("placementId")
            // An absent placementId gives an empty string from optString, which fails the load
            // here before any manager is created.
            if (codeId.isNullOrEmpty()) {
                callLoadFail(WMAdapterError(-1, "代码位ID不合法"))
                return
            }
            LogUtil.e("UbixInterstitialAdLoader loadAd: $codeId")
            uBiXInterstitialManager = UBiXAdManager.createInterstitialAd()
            // The manager is assigned before the listener is registered, so the listener's
            // non-null assertions find the instance created here.
            uBiXInterstitialManager!!.loadInterstitialAd(context, codeId, object : UBiXInterstitialAdListener {

                override fun onAdLoadSucceed() {
                    LogUtil.e("UbixInterstitialAdLoader onAdLoadSucceed")
                    if (isClientBidding()) {
                        var ecpm = uBiXInterstitialManager!!.price
                        // Negative prices are clamped to zero; for example -1 becomes
                        // BidPrice("0"), while 250 stays BidPrice("250").
                        if (ecpm < 0) {
                            ecpm = 0L
                        }
                        LogUtil.d("UbixSplashLoader ecpm:$ecpm")
                        callLoadBiddingSuccess(BidPrice(ecpm.toString()))
                    }
                    callLoadSuccess()
                }

                override fun onAdLoadFailed(error: AdError?) {
                    LogUtil.e("UbixInterstitialAdLoader onError: ${error?.errorCode} ${error?.errorMessage}")
                    callLoadFail(
                        WMAdapterError(
                            error?.errorCode ?: -1,
                            error?.errorMessage ?: "UbixInterstitialAdLoader error"
                        )
                    )
                }

                override fun onAdClicked() {
                    callVideoAdClick()
                }

                override fun onAdExposed() {
                    callVideoAdShow()
                }

                // Exposure failures go to the load-failure callback, with -1 and a generic message
                // when the error is null.
                override fun onAdExposeFailed(error: AdError?) {
                    LogUtil.e("UbixInterstitialAdLoader onError: ${error?.errorCode} ${error?.errorMessage}")
                    callLoadFail(
                        WMAdapterError(
                            error?.errorCode ?: -1,
                            error?.errorMessage ?: "UbixInterstitialAdLoader error"
                        )
                    )
                }

                override fun onAdClosed() {
                    callVideoAdClosed()
                }
            })
            uBiXInterstitialManager!!.loadAd()
        } catch (e: Throwable) {
            // Setup exceptions, such as a null or malformed custom_info, become a load failure
            // with code -1 and the exception message.
            callLoadFail(WMAdapterError(-1, e.message.toString()))
        }
    }

    override fun showAd(p0: Activity?, p1: HashMap<String, String>?, p2: MutableMap<String, Any>?) {
        // When no valid ad is held, the failure is sent through callLoadFail and nothing is shown.
        if (uBiXInterstitialManager != null && uBiXInterstitialManager!!.isValid) {
            uBiXInterstitialManager!!.showAd(context)
        } else {
            callLoadFail(WMAdapterError(-1, "uBiXInterstitialManager  is null"))
        }
    }
}
