/*
 * Adapts the Octopus interstitial ad to the mediation SDK's custom interstitial contract. loadAd
 * reads the placement id from custom_info, creates an InterstitialAd and loads it. The
 * cache-loaded callback reports load success, while onAdLoaded only reports a bid price under
 * client bidding. Shown, clicked and closed events are forwarded as video callbacks, and showAd
 * displays the ad only while the SDK reports it valid.
 */
package com.quabelio.qckj.tobid.adapter.octopus

import android.app.Activity
import android.text.TextUtils
import com.common.utils.LogUtil
import com.quabelio.qckj.tobid.adapter.octopus.OctopusCustomerProxy.Companion.TAG
import com.octopus.ad.InterstitialAd
import com.octopus.ad.InterstitialAdListener
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter
import com.velrilio.sdk.models.BidPrice
import org.json.JSONObject
import java.util.HashMap

class OctopusInterstitialAdLoader: WMCustomInterstitialAdapter() {

    private var mInterstitialAd: InterstitialAd? = null

    private fun isClientBidding(): Boolean {
        return getBiddingType() == 1
    }

    /**
     * Returns false when no ad was created; otherwise readiness follows the SDK's validity flag.
     */
    override fun isReady(): Boolean {
        return mInterstitialAd?.isValid?: false
    }

    override fun destroyAd() {
        mInterstitialAd?.destroy()
    }

    override fun loadAd(context: Activity?, localExtra: MutableMap<String, Any>?, serverExtra: MutableMap<String, Any>?) {
        try {
            val customInfo = serverExtra?.get("custom_info") as String?
            val jsonObject = JSONObject(customInfo)
            val code = jsonObject.optString("placementId")
            if (TextUtils.isEmpty(code)) {
                callLoadFail(WMAdapterError(-1, "代码位ID不合法"))
                return
            }

            mInterstitialAd = InterstitialAd(context, code, object : InterstitialAdListener{
                // Load success is signalled here whatever the isCached value is.
                override fun onAdCacheLoaded(isCached: Boolean) {
                    callLoadSuccess()
                }

                override fun onAdLoaded() {
                    try {
                        if (isClientBidding() && mInterstitialAd != null) {
                            // A missing price becomes 0.0 and negative prices clamp to 0.0, so
                            // -1.2 is bid as "0.0". Any exception while reading or reporting the
                            // price is swallowed.
                            var price: Double = mInterstitialAd?.price ?: 0.0
                            if (price < 0) {
                                price = 0.0
                            }

                            LogUtil.d(TAG, "FunLinkInterstitialAdLoader ecpm:$price")
                            callLoadBiddingSuccess(BidPrice(price.toString()))
                        }
                    } catch (e: Throwable) {}
                }

                override fun onAdShown() {
                    callVideoAdShow()
                }

                override fun onAdClicked() {
                    callVideoAdClick()
                }

                override fun onAdClosed() {
                    callVideoAdClosed()
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    // Failure is reported with code -1 and a fixed message, whatever errorCode is.
                    callLoadFail(WMAdapterError(-1,"onAdFailedToLoad  is null"))
                }

            })
            mInterstitialAd?.openAdInNativeBrowser(true)
            mInterstitialAd?.loadAd()
        } catch (e: Throwable) {
            // Covers a non-string custom_info, malformed JSON or a throwing SDK call. Each is
            // reported as load failure -1 with the exception message.
            callLoadFail(WMAdapterError(-1,e.message.toString()))
        }

    }

    override fun showAd(activity: Activity?, userId: HashMap<String, String>?, options: MutableMap<String, Any>?) {
        if (mInterstitialAd?.isValid == true) {
            mInterstitialAd?.show(activity)
        } else {
            // A missing or invalid ad at show time is reported through the load-fail callback.
            callLoadFail(WMAdapterError(-1,"mInterstitialAd  is null"))
        }

    }
}
