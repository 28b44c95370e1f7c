/*
 * Adapts an Octopus splash ad to the host's custom splash adapter. loadAd takes the placement id
 * from the custom_info JSON and constructs a SplashAd bound to the given activity and container.
 * That SplashAd's listener maps SDK events to the host's splash callbacks, and no separate load
 * call follows the constructor. On load, a client-bidding price is reported before load success,
 * while a load failure reports both a failure and a close. showAd shows the ad only while it is
 * valid, and isReady and destroyAd delegate to the same mSplashAd.
 */
package com.quabelio.qckj.tobid.adapter.octopus

import android.app.Activity
import android.view.ViewGroup
import com.common.ext.tryCatch
import com.common.utils.LogUtil
import com.octopus.ad.SplashAd
import com.octopus.ad.SplashAdListener
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomSplashAdapter
import com.velrilio.sdk.models.BidPrice
import org.json.JSONObject

class OctopusSplashLoader : WMCustomSplashAdapter() {

    var mSplashAd: SplashAd? = null

    override fun loadAd(
        activity: Activity?,
        viewGroup: ViewGroup?,
        localExtra: Map<String, Any>?,
        serverExtra: Map<String, Any>?,
    ) {

        try {

            LogUtil.d("OctopusSplashLoader   loadAd")
            val customInfo = serverExtra?.get("custom_info") as String?

            val pId = JSONObject(customInfo).optString("placementId")

            // optString returns an empty string for an absent placementId, which fails the load
            // before any SplashAd is created.
            if (pId.isNullOrEmpty()) {
                callLoadFail(WMAdapterError(-1, "代码位ID不合法"))
                return
            }
            LogUtil.d("OctopusSplashLoader   loadAd------------")
            mSplashAd =
                SplashAd(activity, pId, viewGroup, object : SplashAdListener {
                    override fun onAdCacheLoaded(p0: Boolean) {
                        LogUtil.d("FunLink", "onAdCacheLoaded")
                        callLoadSuccess()
                    }

                    override fun onAdShown() {
                        LogUtil.d("FunLink", "onAdShown")
                        callSplashAdShow()
                    }


                    override fun onAdClicked() {
                        callSplashAdClick()
                    }

                    override fun onAdClosed() {
                        LogUtil.d("FunLink", "onAdClosed")
                        callSplashAdClosed()
                    }

                    override fun onAdLoaded() {
                        try {
                            // mSplashAd is still null if this callback arrives before the
                            // constructor's result is assigned, and that case is reported as a
                            // load failure.
                            if (mSplashAd != null) {
                                if (isClientBidding()) {
                                    // Negative prices become 0.0 before being sent as a string, so
                                    // -2.0 is sent as "0.0".
                                    var ecpm = mSplashAd!!.getPrice()
                                    if (ecpm < 0) {
                                        ecpm = 0.0
                                    }

                                    LogUtil.d("FunLink", "SplashLoader ecpm:$ecpm")
                                    callLoadBiddingSuccess(
                                        BidPrice(
                                            ecpm.toString()
                                        )
                                    )
                                }
                                callLoadSuccess()
                            } else {
                                LogUtil.d("FunLink", "mSpreadAd is null")
                                callLoadFail(WMAdapterError(-1, "mSpreadAd is null"))
                            }
                        } catch (e: Throwable) {
                            LogUtil.d("FunLink", "Throwable:${e.message}")
                            callLoadFail(WMAdapterError(-1, e.message.toString()))
                        }
                    }

                    override fun onAdTick(p0: Long) {

                    }

                    override fun onAdFailedToLoad(errcode: Int) {
                        LogUtil.d("FunLink", "onAdFailedToLoad:$errcode")

                        callLoadFail(
                            WMAdapterError(
                                errcode,
                                ""
                            )
                        )
                        // A failed load is also reported as a closed splash.
                        callSplashAdClosed()
                    }
                })
        } catch (e: Throwable) {
            LogUtil.d("FunLink", "Throwable2:${e.message}")
            callLoadFail(WMAdapterError(-1, e.message.toString()))
        }
    }

    private fun isClientBidding(): Boolean {
        return biddingType == 1
    }

    override fun showAd(activity: Activity?, viewGroup: ViewGroup?, extras: Map<String, Any>?) {
        tryCatch {
            // An absent or invalid ad is skipped silently, with no failure callback, unlike showAd
            // in the reward loader.
            if (mSplashAd == null || !mSplashAd!!.isValid) {
                return@tryCatch
            }
            mSplashAd!!.showAd()
        }
    }

    override fun isReady(): Boolean {
        return mSplashAd?.isValid() ?: false
    }

    override fun destroyAd() {
        mSplashAd?.destroy()
    }


}
