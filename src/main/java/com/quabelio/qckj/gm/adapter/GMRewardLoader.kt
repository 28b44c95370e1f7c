/*
 * Rewarded-video adapter that takes placementId from the server's custom_info JSON and asks
 * GMAdRewardManager.instance to load an ad. The listener passed there keeps the loaded GmAd and
 * maps each ad event to the matching SDK callback. showAd needs a stored ad: it serializes the ad
 * to JSON and starts VideoPlayActivity. notifyBiddingResult reports win or loss for the same
 * stored ad, so both depend on a successful load first. Any exception during loadAd, including a
 * null activity or bad JSON, is reported as a load failure with code -1.
 */
package com.quabelio.qckj.gm.adapter

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.common.utils.LogUtil
import com.quabelio.qckj.gm.GMAdRewardManager
import com.quabelio.qckj.gm.activity.VideoPlayActivity
import com.quabelio.qckj.gm.bean.GmAd
import com.quabelio.qckj.gm.listener.GmAdRewardLoadListener
import com.quabelio.qckj.gm.utils.ActionUtils
import com.google.gson.Gson
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomRewardAdapter
import com.velrilio.sdk.models.BidPrice
import org.json.JSONObject

class GMRewardLoader : WMCustomRewardAdapter() {
    /**
     * Set on each load from the manager's instance property; isReady, destroyAd and showAd all go
     * through it.
     */
    var loader: GMAdRewardManager? = null
    /**
     * Set only when a load succeeds; showAd and notifyBiddingResult do nothing useful without it.
     */
    var mGmAd: GmAd? = null


    private fun isClientBidding(): Boolean {
        return getBiddingType() == 1
    }

    override fun isReady(): Boolean {
        return loader?.isReady ?: false
    }

    override fun destroyAd() {
        loader?.destroy()
    }

    override fun loadAd(activity: Activity?, map: MutableMap<String, Any>?, serverMap: MutableMap<String, Any>?) {
        try {
            val json = serverMap?.get("custom_info") as String?
            val mSlotId = JSONObject(json).optString("placementId")
            LogUtil.d("GMRewardLoader loadAd:${json}")

            if (mSlotId.isNullOrEmpty()) {
                val wmAdapterError = WMAdapterError(-1, "代码位ID不合法")
                callLoadFail(wmAdapterError)
                return
            }
            LogUtil.d("GMRewardLoader slotId:${mSlotId}")

            loader = GMAdRewardManager.instance
            // A null activity makes the !! throw, and the outer catch turns that into a load
            // failure.
            loader!!.getRewardAd(activity!!, mSlotId, object: GmAdRewardLoadListener {
                override fun onLoadAdSuccess(gmAd: GmAd) {
                    // Stored before the price is read, so the ad stays set even if the bidding
                    // step below fails.
                    mGmAd = gmAd
                    try {
                        Log.e("gm_log", "GMRewardLoader onLoadAdSuccess:${gmAd.ad_slots[0].content.bid_price}")
                        // The bid price comes from the first slot's content and is reported before
                        // load success. Any exception here, such as an empty ad_slots list, is
                        // reported as a load failure instead.
                        callLoadBiddingSuccess(BidPrice(gmAd.ad_slots[0].content.bid_price))
                        callLoadSuccess()
                    } catch (e: Exception) {
                        Log.e("gm_log", "GMRewardLoader onLoadAdFail：${e.message}")
                        val wmAdapterError = WMAdapterError(-1, "竞价失败")
                        callLoadFail(wmAdapterError)
                    }
                }

                override fun onLoadAdFail(code: Int, msg: String?) {
                    callLoadFail(WMAdapterError(code, msg))
                }

                override fun onAdShow(gmAd: GmAd) {
                    callVideoAdShow()
                }

                override fun onAdClick(gmAd: GmAd) {
                    callVideoAdClick()
                }

                override fun onAdClose() {
                    callVideoAdClosed()
                }

                override fun onAdSkip() {
                    callVideoAdSkipped()
                }

                override fun onRewarded() {
                    // Every reward event is reported as a granted reward.
                    callVideoAdReward(true)
                }
            })
        } catch (e: Throwable) {
            LogUtil.d("Throwable:${e.message}")
            val wmAdapterError = WMAdapterError(-1, e.message.toString())
            callLoadFail(wmAdapterError)
        }

    }

    override fun showAd(
        activity: Activity?,
        hashMap: HashMap<String, String>?,
        serverMap: Map<String, Any>?
    ) {
        Log.e("gm_log", "GMRewardLoader showAd：")
        // Without a loaded ad there is nothing to play, so a play error is reported.
        if (mGmAd == null) {
            callVideoAdPlayError(WMAdapterError(-1, "无广告"))
            return
        }
        val intent = Intent(
            context,
            VideoPlayActivity::class.java)
        // The ad crosses into the activity as a Gson JSON string under the key "ad".
        intent.putExtra("ad", Gson().toJson(mGmAd))
        // The adapter's context, not the activity argument, starts the activity, and Android
        // requires this flag when the starting context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The activity reports show through the listener's onAdShow; the ad is used up.
        context.startActivity(intent)
        loader?.isReady = false
    }

    override fun notifyBiddingResult(isWin: Boolean, price: String?, referBidInfo: MutableMap<String, Any>?) {
        super.notifyBiddingResult(isWin, price, referBidInfo)
        // The win or loss URLs use the stored ad's request id and first slot; nothing is sent if
        // no ad has loaded.
        mGmAd?.let { if (isWin) ActionUtils.callbackWinUrls(it.request_id, it.ad_slots[0]) else ActionUtils.callbackLoseUrls(it.request_id, it.ad_slots[0]) }
    }
}
