/*
 * Adapts the Octopus banner ad to the mediation SDK's custom banner contract. loadAd reads a
 * placement id from the server's custom_info JSON, creates a BannerAd and starts loading it. When
 * the ad arrives, its view is stored, and getBannerView and isReady both read that stored view.
 * Its click, exposure, render-failure and close events are forwarded to the adapter callbacks, and
 * under client bidding a price is reported before load success.
 */
package com.quabelio.qckj.tobid.adapter.octopus

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.common.utils.LogUtil
import com.octopus.ad.BannerAd
import com.octopus.ad.BannerAdListener
import com.octopus.ad.NativeAdResponse
import com.octopus.ad.internal.nativead.NativeAdEventListener
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomBannerAdapter
import com.velrilio.sdk.models.BidPrice
import org.json.JSONObject

class OctopusBannerLoader : WMCustomBannerAdapter() {

    private var mBannerView: View? = null
    private var mBannerAd: BannerAd? = null

    /**
     * Client bidding is bidding type 1, and only then does onAdLoaded report a price.
     */
    private fun isClientBidding(): Boolean {
        return biddingType == 1
    }

    override fun getBannerView(): View? {
        return mBannerView
    }

    /**
     * Ready only once the loaded ad's view has been stored.
     */
    override fun isReady(): Boolean {
        return mBannerView != null
    }

    override fun destroyAd() {
        mBannerAd?.destroy()
    }

    /**
     * A failure here, such as a cast error when custom_info is not a string or a parse error from
     * malformed JSON, lands in the catch. It is reported as a load failure with code -1 and the
     * exception message.
     */
    override fun loadAd(context: Activity?, localExtra: MutableMap<String, Any>?, serverExtra: MutableMap<String, Any>?) {
        try {
            val customInfo = serverExtra?.get("custom_info") as String?
            val jsonObject = JSONObject(customInfo)
            val code = jsonObject.optString("placementId")
            if (TextUtils.isEmpty(code)) {
                callLoadFail(WMAdapterError(-1, "代码位ID不合法"))
                return
            }
            mBannerAd = BannerAd(context, code, object : BannerAdListener {
                override fun onAdLoaded(response: NativeAdResponse) {
                    response.setNativeAdEventListener(object : NativeAdEventListener {
                        override fun onAdClick() = callBannerAdClick()
                        override fun onADExposed() = callBannerAdShow()
                        // A render failure that comes after loading is still reported through the
                        // load-fail callback, carrying the SDK's own code.
                        override fun onAdRenderFailed(code: Int) = callLoadFail(WMAdapterError(code, "OctopusBannerLoader render error"))
                        override fun onAdClose() = callBannerAdClosed()
                    })
                    // Storing the view here is what makes isReady return true.
                    mBannerView = response.nativeView
                    // Only client bidding reports a price.
                    if (isClientBidding()) {
                        // A missing ad or price becomes 0.0 and negative prices are clamped. So
                        // -3.5 is reported as BidPrice("0.0") and 12.0 as BidPrice("12.0"), and
                        // the bid is sent before callLoadSuccess.
                        var price: Double = mBannerAd?.price ?: 0.0
                        if (price < 0) {
                            price = 0.0
                        }
                        LogUtil.d("FunLink", "OctopusBannerLoader ecpm:$price")
                        callLoadBiddingSuccess(BidPrice(price.toString()))
                    }
                    callLoadSuccess()
                }

                override fun onAdFailed(code: Int) {
                    callLoadFail(WMAdapterError(code, "OctopusBannerLoader error"))
                }

            })
            mBannerAd?.openAdInNativeBrowser(true)
            mBannerAd?.loadAd()

        } catch (e: Throwable) {
            LogUtil.e("FunLinkBannerLoader  ${e.message}")
            callLoadFail(WMAdapterError(-1, "${e.message}"))
        }
    }
}
