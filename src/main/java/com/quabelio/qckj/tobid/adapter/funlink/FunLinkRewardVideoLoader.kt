/*
 * Loads and shows rewarded video ads from the YdVideo SDK for the mediation adapter, turning each
 * YdVideo callback into the matching WMCustomRewardAdapter call. loadAd reads the placement id
 * from the custom_info JSON, builds mYdVideo with a listener and requests a video. onVideoPrepared
 * then reports the clamped ecpm when client bidding is on, and signals load success. showAd,
 * isReady, destroyAd and notifyBiddingResult all act on that same mYdVideo, so they only have an
 * effect after loadAd has built it.
 */
package com.quabelio.qckj.tobid.adapter.funlink

import android.app.Activity
import com.common.utils.LogUtil
import com.fl.saas.base.interfaces.AdViewVideoListener
import com.fl.saas.config.exception.YdError
import com.fl.saas.ydsdk.YdVideo
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomRewardAdapter
import com.velrilio.sdk.models.BidPrice
import org.json.JSONObject

class FunLinkRewardVideoLoader: WMCustomRewardAdapter() {

    /**
     * Assigned by loadAd and replaced on every call; it is null until then.
     */
    private var mYdVideo: YdVideo? = null

    override fun loadAd(
        activity: Activity?,
        localExtra: Map<String?, Any?>?,
        serverExtra: Map<String?, Any?>?
    ) {
        try {
            val customInfo = serverExtra?.get("custom_info") as String?
            val json = JSONObject(customInfo)
            val placementId = json.optString("placementId")
            if (placementId.isEmpty()) {
                val adapterError = WMAdapterError(-1, "代码位ID不合法")
                callLoadFail(adapterError)
                return
            }
            // A missing USER_ID becomes an empty user id in the builder. A value that is not a
            // String throws and ends in the catch.
            val userId = localExtra?.get("USER_ID") as String?
            mYdVideo = YdVideo.Builder(activity)
                .setKey(placementId)
                .setUserId(userId ?: "")
                .setAdViewVideoCheckListener { massage: String? -> }
                .setVideoListener(object : AdViewVideoListener {
                    override fun onAdFailed(error: YdError?) {
                        LogUtil.e("FunLinkRewardVideoLoader onError: ${error?.code} ${error?.msg}")
                        callLoadFail(WMAdapterError(error?.code ?: -1, error?.msg ?: "FunLinkRewardVideoLoader error"))
                    }

                    override fun onAdShow() {
                        callVideoAdShow()
                    }

                    override fun onAdClose() {
                        callVideoAdClosed()
                    }

                    override fun onVideoPrepared() {
                        // 先bidding信息回传，再通知sdk视频加载成功
                        if (isClientBidding) {
                            // 回传当前广告价格
                            var ecpm = mYdVideo!!.ecpm
                            // A negative ecpm is sent as zero, so -1.0 becomes the bid price "0.0"
                            // and a negative price is never reported.
                            if (ecpm < 0) {
                                ecpm = 0.0
                            }
                            LogUtil.d(
                                "FunLink", "FunLinkRewardVideoLoader ecpm:$ecpm"
                            )
                            callLoadBiddingSuccess(BidPrice("$ecpm"))
                        }
                        callLoadSuccess()
                    }

                    // The aCoin amount is not passed on; every reward callback is reported as a
                    // valid reward.
                    override fun onVideoReward(aCoin: Double) {
                        callVideoAdReward(true)
                    }

                    override fun onVideoCompleted() {
                        callVideoAdPlayComplete()
                    }

                    override fun onAdClick(url: String?) {
                        callVideoAdClick()
                    }

                    override fun onSkipVideo() {
                        callVideoAdSkipped()
                    }
                }).build()

            if (mYdVideo != null) {
                mYdVideo?.requestRewardVideo()
            } else {
                callLoadFail(WMAdapterError(-1, "mYdVideo  is null"))
            }
        } catch (e: Throwable) {
            callLoadFail(WMAdapterError(-1, "${e.message}"))
        }
    }

    override fun showAd(
        activity: Activity?,
        localExtra: HashMap<String, String>?,
        serverExtra: Map<String, Any>?
    ) {
        // If show is called before the video is ready, the failure goes through callLoadFail. Its
        // message holds the YdVideo text and its ready state, which reads null when loadAd never
        // built one.
        if (mYdVideo != null && mYdVideo!!.isReady) {
            mYdVideo!!.show()
        } else {
            callLoadFail(
                WMAdapterError(
                    -1,
                    "$mYdVideo" + "  isReady:" + mYdVideo?.isReady
                )
            )
        }
    }

    // 1 表示客户端竞价
    private val isClientBidding: Boolean
        get() = biddingType == 1

    /**
     * Returns false while mYdVideo is null, which is the case before loadAd has run.
     */
    override fun isReady(): Boolean {
        return mYdVideo?.isReady ?: false
    }

    override fun destroyAd() {
        mYdVideo?.destroy()

    }

    /**
     * Passes the outcome to WindMill first, then to YdVideo; a decimal winnerInfo is truncated.
     */
    override fun notifyBiddingResult( //是否竞价成功
        isWin: Boolean,
        winnerInfo: String?,
        notifyInfo: Map<String, Any>?
    ) {
        super.notifyBiddingResult(isWin, winnerInfo, notifyInfo)
        // Exceptions from the upload are caught and dropped, so they never reach the caller; super
        // has already been told by then. For example, a winnerInfo of "12.8" uploads 12, "abc"
        // uploads 0, and the third argument is always 0.
        try {
            if (mYdVideo !== null) {
                // A null or non-numeric winnerInfo uploads 0 as the winning price.
                mYdVideo?.biddingResultUpload(isWin, winnerInfo?.toDoubleOrNull()?.toInt() ?: 0, 0)
            }

        } catch (e: Throwable) { }
    }
}
