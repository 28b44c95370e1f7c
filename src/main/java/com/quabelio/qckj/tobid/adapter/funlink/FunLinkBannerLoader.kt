/*
 * Adapts the FunLink Yd banner SDK to the mediation SDK's custom banner interface. loadAd reads
 * the placement id from the server's custom_info JSON and builds a YdBanner. The banner's listener
 * forwards failure, exposure, click and close events through the adapter's call methods, and
 * loadAd then requests the banner. The received view is kept in mBannerView, which drives isReady
 * and getBannerView. In client bidding mode, the banner's eCPM is reported as a bid before the
 * load success.
 */
package com.quabelio.qckj.tobid.adapter.funlink

import android.app.Activity
import android.view.View

import com.common.utils.LogUtil
import com.fl.saas.base.interfaces.AdViewBannerListener
import com.fl.saas.config.exception.YdError
import com.fl.saas.ydsdk.YdBanner
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomBannerAdapter
import com.velrilio.sdk.models.BidPrice

import org.json.JSONObject

class FunLinkBannerLoader : WMCustomBannerAdapter() {

    private var mBannerView: View? = null

    private var mYdBanner: YdBanner? = null

    /**
     * biddingType comes from the base adapter; the value 1 is treated as client bidding.
     */
    private fun isClientBidding(): Boolean{
        return biddingType == 1
    }


    /**
     * True only after onReceived has stored a view.
     */
    override fun isReady(): Boolean {
        return mBannerView != null
    }

    override fun destroyAd() {
        mYdBanner?.destroy()
    }

    override fun getBannerView(): View? {
        return mBannerView
    }

    override fun loadAd(activity: Activity?, localMap: Map<String, Any>?, serverMap: Map<String, Any>?) {
        try {
            // optString gives an empty string when placementId is absent, and the check below
            // rejects it; malformed JSON throws and is caught at the end.
            val customInfo = serverMap?.get("custom_info") as String?
            val placementId= JSONObject(customInfo).optString("placementId")

            if (placementId.isNullOrEmpty()){
                callLoadFail(WMAdapterError(-1, "代码位ID不合法"))
                return
            }


            mYdBanner = YdBanner.Builder(activity)
                .setKey(placementId)
                .setBannerListener(object : AdViewBannerListener {
                    override fun onAdFailed(p0: YdError?) {
                        val msg = p0?.msg
                        val code = p0?.code
                        LogUtil.e("FunLinkBannerLoader onError: $code $msg")
                        // A missing error code or message falls back to -1 and a fixed text.
                        callLoadFail(WMAdapterError(p0?.code ?: -1, msg ?: "FunLinkBannerLoader error"))
                    }

                    override fun onReceived(p0: View?) {
                        mBannerView= p0
                        //竞价
                        if (isClientBidding()){
                            var ecpm = mYdBanner!!.getECPM()
                            // Negative eCPM is clamped, so a reported -1.0 bids as "0.0".
                            if (ecpm < 0){
                                ecpm = 0.0
                            }
                            LogUtil.d("FunLink", "FunLinkBannerLoader ecpm:$ecpm")
                            callLoadBiddingSuccess(BidPrice(ecpm.toString()))
                        }
                        // Called in both modes; when bidding, it comes after the bid.
                        callLoadSuccess()

                    }

                    override fun onAdExposure() {
                        LogUtil.d("FunLink", "FunLinkBannerLoader onAdExposure")
                        callBannerAdShow()
                    }

                    override fun onAdClick(p0: String?) {
                        LogUtil.d("FunLink", "FunLinkBannerLoader onAdClick")
                        callBannerAdClick()
                    }

                    override fun onClosed() {
                        LogUtil.d("FunLink", "FunLinkBannerLoader onClosed")
                        callBannerAdClosed()
                    }


                })
                .build()

            // The fallback runs when the chained call yields null, as when mYdBanner is null.
            mYdBanner?.requestBanner()?:let{
                callLoadFail(WMAdapterError(-1, "mYdBanner  is null"))
            }
        } catch (e: Throwable) {
            LogUtil.e("FunLinkBannerLoader  ${e.message}")
            callLoadFail(WMAdapterError(-1, e.message.toString()))
        }
    }

}
