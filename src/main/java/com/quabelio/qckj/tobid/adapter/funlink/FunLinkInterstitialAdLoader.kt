/*
 * Adapts the SDK's interstitial ad to the mediation platform's custom interstitial adapter. loadAd
 * reads placementId from the JSON in serverExtra's custom_info, builds a YdInterstitial with a
 * listener and requests an ad. The listener turns SDK events into the platform's load, bidding,
 * show, click and close callbacks. showAd displays the ad only when the SDK reports it ready, and
 * destroyAd releases it. Every failure during loading, thrown exceptions included, ends in
 * callLoadFail.
 */
package com.quabelio.qckj.tobid.adapter.funlink

import android.app.Activity
import com.common.utils.LogUtil
import com.fl.saas.base.interfaces.AdViewInterstitialListener
import com.fl.saas.config.exception.YdError
import com.fl.saas.ydsdk.YdInterstitial
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter
import com.velrilio.sdk.models.BidPrice
import org.json.JSONObject
import java.util.HashMap

class FunLinkInterstitialAdLoader : WMCustomInterstitialAdapter() {

    /**
     * Set by loadAd and used by isReady, showAd and destroyAd. Before loadAd has run, these report
     * not ready, call callLoadFail and do nothing, respectively.
     */
    private var mYdInterstitial: YdInterstitial? = null


    private fun isClientBidding(): Boolean {
        return biddingType == 1
    }

    override fun isReady(): Boolean {
        return mYdInterstitial?.isReady ?: false
    }

    override fun destroyAd() {
        mYdInterstitial?.destroy()
    }

    override fun loadAd(activity: Activity?, localExtra: MutableMap<String, Any>?, serverExtra: MutableMap<String, Any>?) {
        try {
            val customInfo = serverExtra?.get("custom_info") as String?
            val json = JSONObject(customInfo)
            // optString yields an empty string when the key is missing, so a missing placementId
            // and a blank one are rejected alike.
            val placementId = json.optString("placementId")
            if (placementId.isEmpty()) {
                callLoadFail(WMAdapterError(-1, "代码位ID不合法"))
                return
            }
            mYdInterstitial = YdInterstitial.Builder(activity)
                .setKey(placementId)
                .setInterstitialListener(object : AdViewInterstitialListener {
                    override fun onAdReady() {
                        // In client bidding the price is reported before callLoadSuccess, with a
                        // negative ecpm clamped to zero. For example, an ecpm of -1.0 is sent as
                        // "0.0", while 12.5 is sent as "12.5".
                        if (isClientBidding()) {
                            var price = mYdInterstitial!!.ecpm
                            if (price < 0) {
                                price = 0.0
                            }
                            LogUtil.d("FunLink", "FunLinkInterstitialAdLoader ecpm:$price")
                            callLoadBiddingSuccess(BidPrice(price.toString()))
                        }
                        callLoadSuccess()
                    }

                    override fun onAdFailed(error: YdError?) {
                        LogUtil.e("FunLinkInterstitialAdLoader onError: ${error?.code} ${error?.msg}")
                        callLoadFail(WMAdapterError(error?.code ?: -1, error?.msg ?: "FunLinkInterstitialAdLoader error"))
                    }

                    /**
                     * 广告展示回调
                     */
                    override fun onAdDisplay() {
                        callVideoAdShow()
                    }

                    /**
                     * 广告点击回调
                     */
                    override fun onAdClick(p0: String?) {
                        callVideoAdClick()
                    }

                    /**
                     * 广告关闭回调
                     */
                    override fun onAdClosed() {
                        callVideoAdClosed()
                    }

                })
                .build()
            if (mYdInterstitial != null) {
                mYdInterstitial!!.requestInterstitial()
            } else {
                callLoadFail(WMAdapterError(-1, "mYdInterstitial  is null"))
            }
        } catch (e: Throwable) {
            callLoadFail(WMAdapterError(-1, e.message.toString()))
        }
    }

    override fun showAd(p0: Activity?, p1: HashMap<String, String>?, p2: MutableMap<String, Any>?) {
        // When the ad is not ready, or loadAd never created one, the request is reported through
        // callLoadFail rather than through a show callback.
        mYdInterstitial?.apply {
            if (isReady) {
                show()
                return
            }
        }
        callLoadFail(WMAdapterError(-1, "mYdInterstitial  is null"))
    }
}
