/*
 * Manages one ToBid interstitial at a time. loadAd destroys the previous ad, builds a new request,
 * and wires the SDK callbacks to the listener field. showAd replaces that listener and shows the
 * loaded ad. Because the callbacks read mListener when they fire, a showAd listener also receives
 * events for an ad that loadAd started.
 */
package com.quabelio.qckj.tobid

import android.app.Activity
import com.common.utils.LogUtil
import com.google.gson.Gson
import com.quabelio.qckj.ad.impl.ThirdInsertScreenLoader
import com.quabelio.qckj.ad.listener.InsertScreenListener
import com.quabelio.qckj.tobid.bean.RewardEcpmInfo
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.interstitial.WMInterstitialAd
import com.velrilio.sdk.interstitial.WMInterstitialAdListener
import com.velrilio.sdk.interstitial.WMInterstitialAdRequest
import com.velrilio.sdk.models.AdInfo

/**
 * 插屏广告: each loadAd requests a new ad; events go to the listener of the latest loadAd or showAd.
 * The shown ad is reported through onRewardArrived with its ecpm JSON.
 */
class ToBidInsertScreenLoader : ThirdInsertScreenLoader() {
    private var mInterstitialAd: WMInterstitialAd? = null
    /**
     * Read at callback time, so the latest loadAd or showAd listener receives every event.
     */
    private var mListener: InsertScreenListener? = null

    override fun loadAd(context: Activity, posId: String, listener: InsertScreenListener?) {
        mListener = listener
        // Destroys the old ad before creating the new one, so only the newest request stays alive.
        mInterstitialAd?.destroy()
        mInterstitialAd = WMInterstitialAd(context, WMInterstitialAdRequest(posId, "", hashMapOf()))
        // The !! cannot fail, because the field was assigned on the line above.
        mInterstitialAd!!.setInterstitialAdListener(object : WMInterstitialAdListener {
            override fun onInterstitialAdLoadSuccess(placementId: String?) {
                mListener?.loadSuccess()
            }

            override fun onInterstitialAdLoadError(error: WindMillError?, placementId: String?) {
                LogUtil.e("onInterstitialAdLoadError ${error?.errorCode} ${error?.message}")
                mListener?.onError(error?.errorCode, error?.message)
            }

            override fun onInterstitialAdPlayStart(adInfo: AdInfo?) {
                // The ecpm is reported when playback starts; a null adInfo reports nothing.
                adInfo?.let { mListener?.onRewardArrived(Gson().toJson(RewardEcpmInfo.of(it))) }
            }

            override fun onInterstitialAdPlayError(error: WindMillError?, placementId: String?) {
                mListener?.onError(error?.errorCode, error?.message)
            }

            override fun onInterstitialAdClosed(adInfo: AdInfo?) {
                mListener?.close()
            }
        })
        mInterstitialAd!!.loadAd()
    }

    override fun showAd(activity: Activity, listener: InsertScreenListener?) {
        mListener = listener
        // With no ad created yet, the listener gets -1 instead of a show.
        mInterstitialAd?.show(activity, HashMap()) ?: listener?.onError(-1, "插屏广告未加载")
    }

    /**
     * Destroys only the current ad; the listener stays set.
     */
    override fun onDestroy() {
        mInterstitialAd?.destroy()
    }
}
