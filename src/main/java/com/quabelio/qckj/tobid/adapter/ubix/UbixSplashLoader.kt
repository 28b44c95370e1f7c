/*
 * Connects the UBiX splash SDK to the WMCustomSplashAdapter contract. loadAd reads the placement
 * id from the server extras, creates a splash manager and registers a listener that passes each
 * SDK event on to the matching adapter callback. showAd and isReady both depend on the manager
 * that loadAd stores, so loadAd must run first. destroyAd hands the manager back to the SDK.
 */
package com.quabelio.qckj.tobid.adapter.ubix

import android.app.Activity
import android.view.ViewGroup

import com.common.utils.LogUtil
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.manager.UBiXAdManager
import com.ubix.ssp.open.splash.UBiXSplashAdListener
import com.ubix.ssp.open.splash.UBiXSplashManager
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomSplashAdapter
import com.velrilio.sdk.models.BidPrice

import org.json.JSONObject

class UbixSplashLoader : WMCustomSplashAdapter() {

    var uBiXSplashManager: UBiXSplashManager? = null

    override fun loadAd(
        context: Activity,
        container: ViewGroup?,
        localExtra: MutableMap<String, Any>?,
        serverExtra: MutableMap<String, Any>?
    ) {
        try {
            // custom_info must be a JSON string; if the key is absent, optString gives an empty
            // id, and a wrong type or bad JSON is caught below.
            val placementId =
                JSONObject(serverExtra?.get("custom_info") as String?).optString("placementId")
            LogUtil.d("UbixSplashLoader loadAd:${serverExtra?.get("custom_info") as String?}")

            // An empty id ends the load with code -1 before any SDK manager is created.
            if (placementId.isNullOrEmpty()) {
                callLoadFail(
                    WMAdapterError(
                        -1, "代码位ID不合法"
                    )
                )
                return
            }
            LogUtil.d("UbixSplashLoader slotId:$placementId")

            uBiXSplashManager = UBiXAdManager.createSpreadAd()
            uBiXSplashManager!!.apply {
                loadSplashAd(context, placementId, object : UBiXSplashAdListener {
                    override fun onAdLoadSucceed() {
                        // In client bidding (biddingType 1), the price is sent as a bid before
                        // load success, so a price of 1200 becomes BidPrice("1200").
                        if (isClientBidding) {
                            var ecpm = uBiXSplashManager!!.price
                            // A negative price is reported as zero
                            if (ecpm < 0L) {
                                ecpm = 0L
                            }
                            LogUtil.d("UbixSplashLoader ecpm:${ecpm}")
                            callLoadBiddingSuccess(BidPrice(ecpm.toString()))
                        }
                        callLoadSuccess()
                    }

                    override fun onAdLoadFailed(error: AdError) {
                        LogUtil.d(
                            "error:${error.errorCode},${error.errorMessage}"
                        )
                        callLoadFail(
                            WMAdapterError(
                                error.errorCode, "ubix ${error.errorMessage}"
                            )
                        )
                    }

                    override fun onAdClicked() {
                        LogUtil.d("UbixSplashLoader:onAdClicked")
                        callSplashAdClick()
                    }

                    override fun onAdExposed() {
                        callSplashAdShow()
                    }

                    // A failure to expose is reported through the load-failure callback, with the
                    // same "ubix "-prefixed message as a load failure.
                    override fun onAdExposeFailed(error: AdError) {
                        callLoadFail(
                            WMAdapterError(
                                error.errorCode, "ubix ${error.errorMessage}"
                            )
                        )
                    }

                    // Skipping and closing both end in callSplashAdClosed.
                    override fun onAdSkipped() {
                        LogUtil.d("UbixSplashLoader:onAdSkipped")
                        callSplashAdClosed()
                    }

                    override fun onAdClosed() {
                        LogUtil.d("UbixSplashLoader:onAdClosed")
                        callSplashAdClosed()
                    }
                })
                loadAd()
            }
        } catch (e: Throwable) {
            // Any throwable from parsing or from the SDK calls becomes a load failure with code
            // -1, and a missing message is sent as the text "null".
            LogUtil.d("Throwable:${e.message}")
            callLoadFail(WMAdapterError(-1, e.message.toString()))
        }
    }

    private val isClientBidding: Boolean
        get() = biddingType == 1

    override fun showAd(activity: Activity?, container: ViewGroup?, localExtra: Map<String, Any>?) {
        LogUtil.d("UbixSplashLoader showad")
        // When there is no manager or container, or the ad is not valid, nothing is shown and no
        // callback is made.
        if (null != uBiXSplashManager && null != container && uBiXSplashManager!!.isValid) {
            uBiXSplashManager!!.showAd(container)
        }
    }

    override fun isReady(): Boolean {
        // Returns false before loadAd has created a manager.
        return uBiXSplashManager?.isValid ?: false
    }

    override fun destroyAd() {
        uBiXSplashManager?.destroy()
    }

}
