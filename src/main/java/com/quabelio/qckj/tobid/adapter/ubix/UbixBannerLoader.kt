/*
 * Adapts a UBiX banner placement to the mediation framework's custom banner adapter contract.
 * loadAd reads the placement ID from the server-supplied JSON and creates a banner manager. It
 * then registers a listener that forwards load, exposure, click and close events to the base class
 * callbacks. On success the listener caches the banner view, which isReady and getBannerView then
 * expose. Under client bidding it also reports the clamped price ahead of the load success.
 */
package com.quabelio.qckj.tobid.adapter.ubix

import android.app.Activity
import android.view.View

import com.common.utils.LogUtil
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.banner.UBiXBannerAdListener
import com.ubix.ssp.open.banner.UBiXBannerManager
import com.ubix.ssp.open.manager.UBiXAdManager
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomBannerAdapter
import com.velrilio.sdk.models.BidPrice

import org.json.JSONObject

class UbixBannerLoader : WMCustomBannerAdapter() {
    private var uBiXBannerManager: UBiXBannerManager? = null
    private var mBannerView: View? = null

    /**
     * Client bidding applies only when the base class reports biddingType 1; any other value skips
     * the price report in onAdLoadSucceed.
     */
    private fun isClientBidding(): Boolean {
        return biddingType == 1
    }

    override fun isReady(): Boolean {
        return mBannerView != null
    }

    override fun destroyAd() {
        uBiXBannerManager?.destroy()
    }

    override fun getBannerView(): View? {
        return mBannerView
    }

    override fun loadAd(activity: Activity?, localExtra: MutableMap<String, Any>?, serverExtra: MutableMap<String, Any>?) {
        try {
            // custom_info must be a JSON string holding placementId; if the value is missing or is
            // not JSON, the parse throws and the catch below turns that into a load failure.
            val jsonData = serverExtra?.get("custom_info") as String?
            val obj = JSONObject(jsonData)
            val codeId = obj.optString("placementId")
            // optString returns an empty string for an absent key, so a missing placementId fails
            // here before any manager is created.
            if (codeId.isNullOrEmpty()) {
                callLoadFail(WMAdapterError(-1, "代码位ID不合法"))
                return
            }

            // The listener dereferences uBiXBannerManager, which is assigned once this apply block
            // returns; the request itself starts only at loadAd() below, after that assignment.
            this.uBiXBannerManager = UBiXAdManager.createBannerAd().apply {
                loadBannerAd(context, codeId, object : UBiXBannerAdListener {

                    override fun onAdLoadSucceed() {
                        mBannerView = uBiXBannerManager!!.bannerView
                        if (isClientBidding()) {
                            var ecpm = uBiXBannerManager!!.price
                            // A negative price is reported as zero, so a price of -5 yields
                            // BidPrice("0") while 120 yields BidPrice("120").
                            if (ecpm < 0) {
                                ecpm = 0L
                            }
                            LogUtil.d("qckj=========", "UbixBannerLoader ecpm:$ecpm")
                            // Under client bidding the price goes out before callLoadSuccess;
                            // otherwise only callLoadSuccess is called.
                            callLoadBiddingSuccess(BidPrice(ecpm.toString()))
                        }
                        callLoadSuccess()
                    }

                    override fun onAdLoadFailed(error: AdError?) {
                        LogUtil.e("UbixBannerLoader onError: ${error?.errorCode} ${error?.errorMessage}")
                        callLoadFail(
                            WMAdapterError(
                                error?.errorCode ?: -1,
                                error?.errorMessage ?: "UbixBannerLoader error"
                            )
                        )
                    }

                    override fun onAdClicked() {
                        callBannerAdClick()
                    }

                    override fun onAdExposed() {
                        callBannerAdShow()
                    }

                    // A failed exposure goes to the same load-failure callback as a failed load,
                    // with -1 and a generic message when the SDK passes no error.
                    override fun onAdExposeFailed(error: AdError?) {
                        LogUtil.e("UbixBannerLoader onError: ${error?.errorCode} ${error?.errorMessage}")
                        callLoadFail(
                            WMAdapterError(
                                error?.errorCode ?: -1,
                                error?.errorMessage ?: "UbixBannerLoader error"
                            )
                        )
                    }

                    override fun onAdClosed() {
                        callBannerAdClosed()
                    }
                })
            }
            uBiXBannerManager!!.loadAd()
        } catch (e: Throwable) {
            LogUtil.e("UbixBannerLoader  ${e.message}")
            callLoadFail(WMAdapterError(-1, e.message.toString()))
        }
    }


}
