/*
 * Adapts an Octopus rewarded video to the host's custom reward adapter. loadAd reads the placement
 * id from the JSON in serverExtra's custom_info, then creates a RewardVideoAd with the USER_ID
 * from localExtra. Its listener forwards each SDK event to the matching call* method, and the load
 * starts after that. Load success is signalled when the video is cached, while the bid price is
 * reported separately from onRewardVideoAdLoaded under client bidding. showAd, isReady, destroyAd
 * and notifyBiddingResult all act on the single mRewardVideoAd, so none of them does anything
 * before loadAd has created it.
 */
package com.quabelio.qckj.tobid.adapter.octopus

import android.app.Activity
import com.common.utils.LogUtil
import com.octopus.ad.RewardItem
import com.octopus.ad.RewardVideoAd
import com.octopus.ad.RewardVideoAdListener
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomRewardAdapter
import com.velrilio.sdk.models.BidPrice
import org.json.JSONObject

class OctopusRewardVideoLoader : WMCustomRewardAdapter() {
    private var mRewardVideoAd: RewardVideoAd? = null

    override fun loadAd(
        context: Activity?,
        localExtra: Map<String, Any>?,
        serverExtra: Map<String, Any>?,
    ) {
        try {

            val customInfo = serverExtra?.get("custom_info") as String?
            val pId = JSONObject(customInfo).optString("placementId")
            if (pId.isNullOrEmpty()) {
                callLoadFail(WMAdapterError(-1, "代码位ID不合法"))
                return
            }

            val customUserId = localExtra?.get("USER_ID") as String?

            mRewardVideoAd = RewardVideoAd(context, pId, object : RewardVideoAdListener {
                override fun onRewarded(rewardItem: RewardItem?) {
                    // Only a non-null reward item grants the reward; a null one produces no
                    // callback.
                    rewardItem?.let {
                        callVideoAdReward(true)
                    }
                }

                override fun onRewardVideoAdClosed() {
                    //当广告关闭时调用
                    callVideoAdClosed()
                }

                override fun onRewardVideoAdShown() {
                    callVideoAdShow()
                }

                override fun onRewardVideoAdFailedToLoad(errorCode: Int) {
                    LogUtil.e("OctopuRewardVideoLoader onError: $errorCode ")
                    callLoadFail(
                        WMAdapterError(
                            errorCode,
                            "RewardVideoLoader error"
                        )
                    )
                }

                override fun onRewardVideoAdLoaded() {
                    // 广告加载成功，客户端竞价时上报价格
                    if (isClientBidding() && mRewardVideoAd != null) {
                        var ecpm = mRewardVideoAd!!.getPrice()
                        if (ecpm < 0) {
                            ecpm = 0.0
                        }

                        LogUtil.d("FunLink", "FunLinkRewardVideoLoader ecpm:$ecpm")
                        callLoadBiddingSuccess(
                            BidPrice(
                                ecpm.toString()
                            )
                        )
                    }
                }

                override fun onRewardVideoCached(p0: Boolean) {
                    callLoadSuccess()
                }

                override fun onRewardVideoAdClicked() {
                    callVideoAdClick()
                }

                override fun onRewardVideoAdComplete() {
                    callVideoAdPlayComplete()
                }

            })
            mRewardVideoAd?.setUserId(customUserId)
            mRewardVideoAd?.openAdInNativeBrowser(true)
            mRewardVideoAd?.loadAd()
        } catch (e: Throwable) {
            callLoadFail(WMAdapterError(-1, e.message.toString()))
        }
    }

    override fun showAd(
        activity: Activity?,
        extras: HashMap<String, String>?,
        serverExtra: Map<String, Any>?,
    ) {
        // An absent or invalid ad is reported through callLoadFail with its validity in the
        // message, and no show is attempted.
        if (mRewardVideoAd == null || !mRewardVideoAd!!.isValid) {
            callLoadFail(
                WMAdapterError(
                    -1,
                    "isReady:${mRewardVideoAd?.isValid}"
                )
            )
            return
        }

        mRewardVideoAd?.show(activity)
    }

    /**
     * Decides whether onRewardVideoAdLoaded reports a BidPrice.
     */
    private fun isClientBidding(): Boolean {
        return biddingType == 1
    }


    override fun isReady(): Boolean {
        return mRewardVideoAd?.isValid ?: false
    }

    override fun destroyAd() {
        mRewardVideoAd?.destroy()
    }

    override fun notifyBiddingResult(
        isWinner: Boolean,
        price: String?,
        serverExtra: Map<String, Any>?,
    ) {
        // The base implementation runs first, and then the outcome is forwarded to the Octopus ad.
        super.notifyBiddingResult(isWinner, price, serverExtra)
        // A decimal price is truncated; a null or non-numeric price sends 0.
        if (isWinner) {
            // 竞胜上报
            mRewardVideoAd?.sendWinNotice(price?.toDoubleOrNull()?.toInt() ?: 0)
        } else {
            // 竞败上报
            mRewardVideoAd?.sendLossNotice(price?.toDoubleOrNull()?.toInt() ?: 0, "1002", "OTHER")
        }
    }
}
