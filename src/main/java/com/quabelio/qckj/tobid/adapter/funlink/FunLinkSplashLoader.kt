/*
 * Loads and shows splash ads from the YdSpread SDK for the mediation adapter. loadAd builds
 * mYdSpread with two listeners. The load listener receives the SpreadAd, keeps it in mSpreadAd,
 * and reports the bid price and load success. The spread listener forwards display, click, close
 * and failure events. showAd and isReady work on mSpreadAd rather than mYdSpread, so nothing can
 * be shown until the load listener has delivered an ad; destroyAd releases only mYdSpread.
 */
package com.quabelio.qckj.tobid.adapter.funlink

import android.app.Activity
import android.view.ViewGroup
import com.common.utils.LogUtil
import com.fl.saas.base.interfaces.AdViewSpreadListener
import com.fl.saas.base.interfaces.SpreadLoadListener
import com.fl.saas.config.exception.YdError
import com.fl.saas.ydsdk.YdSpread
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomSplashAdapter
import com.velrilio.sdk.models.BidPrice
import org.json.JSONObject

class FunLinkSplashLoader : WMCustomSplashAdapter() {

    /**
     * Holds the ad passed to the load listener. It is the object checked for readiness and shown
     * into the container.
     */
    private var mSpreadAd: SpreadLoadListener.SpreadAd? = null
    /**
     * Built in loadAd and used only to start the request and to destroy it.
     */
    private var mYdSpread: YdSpread? = null

    override fun loadAd(context: Activity?, container: ViewGroup?, localExtra: Map<String, Any>?, serverExtra: Map<String, Any>?) {
        try {
            val customInfo = serverExtra?.get("custom_info") as String?
            val json = JSONObject(customInfo)
            val placementId = json.optString("placementId")
            if (placementId.isEmpty()) {
                val adapterError = WMAdapterError(-1, "代码位ID不合法")
                callLoadFail(adapterError)
                return
            }

            mYdSpread = YdSpread.Builder(context)
                .setKey(placementId)
                .setSpreadLoadListener { spreadAd ->
                    try {
                        // A null ad from the load listener counts as a load failure. This callback
                        // has its own try, so any exception while reporting also becomes a load
                        // failure with code -1.
                        if (spreadAd != null) {
                            mSpreadAd = spreadAd
                            if (isClientBidding) {
                                // 回传当前广告价格
                                var ecpm = mSpreadAd!!.ecpm
                                // A negative ecpm is clamped, so -1.0 is reported as the bid price
                                // "0.0".
                                if (ecpm < 0) {
                                    ecpm = 0.0
                                }
                                LogUtil.d(
                                    "FunLink", "FunLinkSplashLoader ecpm:$ecpm"
                                )
                                callLoadBiddingSuccess(BidPrice("$ecpm"))
                            }
                            callLoadSuccess()
                        } else {
                            LogUtil.d("FunLink", "mSpreadAd is null")
                            callLoadFail(WMAdapterError(-1, "mSpreadAd is null"))
                        }
                    } catch (e: Throwable) {
                        LogUtil.d("FunLink", "------------${e.message}")
                        callLoadFail(WMAdapterError(-1, "${e.message}"))
                    }
                }
                .setSpreadListener(object : AdViewSpreadListener {
                    // A failure reports a load failure and then a close, so the splash is marked
                    // as finished as well as failed.
                    override fun onAdFailed(error: YdError?) {
                        LogUtil.e("FunLink", "FunLinkSplashLoader onError: ${error?.code} ${error?.msg}")
                        callLoadFail(WMAdapterError(error?.code ?: -1, error?.msg ?: "FunLink error"))
                        callSplashAdClosed()
                    }

                    override fun onAdDisplay() {
                        LogUtil.d("FunLink", "FunLinkSplashLoader onAdDisplay")
                        callSplashAdShow()
                    }

                    override fun onAdClose() {
                        LogUtil.d("FunLink", "FunLinkSplashLoader onAdClose")
                        callSplashAdClosed()
                    }

                    override fun onAdClick(url: String?) {
                        LogUtil.d("FunLink", "FunLinkSplashLoader onAdClick $url")
                        callSplashAdClick()
                    }
                }).build()

            if (mYdSpread != null) {
                mYdSpread?.requestSpread()
            } else {
                LogUtil.d("FunLink", "mYdSpread  is null...")
                callLoadFail(WMAdapterError(-1, "mYdSpread  is null"))
            }
        } catch (e: Throwable) {
            LogUtil.d("FunLink", "Throwable:${e.message}")
            callLoadFail(WMAdapterError(-1, "${e.message}"))
        }
    }

    // 1 表示客户端竞价
    private val isClientBidding: Boolean
        get() = biddingType == 1

    /**
     * showAd returns with no callback at all if no ad has loaded, the container is null, or the ad
     * is not ready.
     */
    override fun showAd(activity: Activity?, container: ViewGroup?, localExtra: Map<String, Any>?) {
        LogUtil.d("FunLink", "FunLinkSplashLoader showad")
        if (mSpreadAd != null && container != null) {
            if (mSpreadAd!!.isAdReady) {
                mSpreadAd!!.show(container)
            }
        }
    }

    /**
     * Readiness comes from the stored SpreadAd, so this is false until the load listener has
     * stored one.
     */
    override fun isReady(): Boolean {
        return mSpreadAd?.isAdReady ?: false
    }

    override fun destroyAd() {
        mYdSpread?.destroy()
    }
}
