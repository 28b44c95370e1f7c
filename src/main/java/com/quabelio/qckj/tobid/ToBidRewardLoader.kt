/*
 * Wraps the mediation SDK's rewarded video ad behind ThirdRewardLoader and relays its callbacks to
 * a RewardVideoListener. One WMRewardAd is created lazily by the first call that has a non-empty
 * userId, and both preLoad and loadAd then reuse it. loadAd attaches the listener and starts
 * loading if the ad is not ready. It shows the ad when loading succeeds, or at once if the ad is
 * already ready. Clicks and valid rewards are passed on as JSON built from RewardEcpmInfo.
 */
package com.quabelio.qckj.tobid

import android.app.Activity
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.common.utils.LogUtil
import com.quabelio.qckj.ad.RewardAdSdk
import com.quabelio.qckj.ad.impl.ThirdRewardLoader
import com.quabelio.qckj.ad.listener.RewardVideoListener
import com.quabelio.qckj.tobid.bean.RewardEcpmInfo
import com.google.gson.Gson
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.models.AdInfo
import com.velrilio.sdk.reward.WMRewardAd
import com.velrilio.sdk.reward.WMRewardAdListener
import com.velrilio.sdk.reward.WMRewardAdRequest
import com.velrilio.sdk.reward.WMRewardInfo

import java.util.HashMap

/**
 *  激励视频
 */
class ToBidRewardLoader : ThirdRewardLoader() {
    /**
     * Shared by preLoad and loadAd and never cleared, so later calls keep the posId and userId it
     * was first built with.
     */
    var mRewardVideoAd: WMRewardAd? = null

    override fun preLoad(context: Activity?, posId: String, userId: String?, options: String?) {
        //初始化广告
        initRewardVideo(context, posId, userId)
        // Does nothing when initRewardVideo declined to build the ad because userId was empty.
        mRewardVideoAd?.loadAd()
    }

    private fun initRewardVideo(context: Activity?, posId: String, userId: String?) {
        // Builds the ad only once, and only with a user id; the id goes into the request and into
        // the extra map under two keys.
        if (mRewardVideoAd == null && !TextUtils.isEmpty(userId)) {
            LogUtil.d("initRewardVideo  $userId")
            val map = hashMapOf<String, Any>()
            map["USER_ID"] = userId ?: ""
            map["dm_third_user_id"] = userId ?: ""
            val request = WMRewardAdRequest(posId, userId, map)
            mRewardVideoAd = WMRewardAd(context, request)
        }
    }

    override fun loadAd(
        activity: Activity,
        posId: String,
        userId: String?,
        options: String?,
        listener: RewardVideoListener
    ) {
        if (mRewardVideoAd == null) {
            initRewardVideo(activity, posId, userId)
        }
        // Still null here means userId was empty, so the listener gets an error and no callbacks
        // are attached.
        if (mRewardVideoAd == null) {
            val error = WindMillError.getWindAdError(0)
            listener.onError(error.errorCode, "ToBidRewardLoader: userId is empty")
            return
        }

        // The listener is replaced on each call, so callbacks go to the RewardVideoListener of the
        // latest loadAd.
        mRewardVideoAd?.setRewardedAdListener(object : WMRewardAdListener {
            override fun onVideoAdLoadSuccess(adPosId: String?) {  // 视频加载成功，可在此回调后进行广告展示
                LogUtil.d("onVideoAdLoadSuccess>>>>")
                showAd(activity)
            }

            override fun onVideoAdLoadError(error: WindMillError?, message: String?) { // 视频加载失败
                LogUtil.e("RewardedAd onError: ${error?.errorCode} ${error?.message}")
                listener.onError(error?.errorCode, error?.message)
            }

            override fun onVideoAdPlayStart(p0: AdInfo?) {
                LogUtil.d("onVideoAdPlayStart>>>>")
                // The caller's loadSuccess is signalled at play start, while load success instead
                // triggers showAd.
                listener.loadSuccess()
            }

            override fun onVideoAdPlayEnd(p0: AdInfo?) {
            }

            override fun onVideoAdPlayError(p0: WindMillError?, p1: String?) {
                LogUtil.e("onVideoAdPlayError>>>>>${p0?.errorCode}  ${p0?.message}")
            }

            override fun onVideoAdClicked(p0: AdInfo?) {
                LogUtil.d("onRewardVideoClick>>>>>")

                // Clicks use the default empty transaction id, and a null AdInfo is reported as an
                // empty string.
                val ecpmInfo = getEcpmInfo(p0)
                var result = ""
                if (ecpmInfo != null) {
                    result = Gson().toJson(ecpmInfo)
                }

                listener.onClick(result)
            }

            override fun onVideoAdClosed(p0: AdInfo?) {
                LogUtil.d("onVideoAdClosed>>>>>")
                // 广告被关闭
                listener.close()
            }

            override fun onVideoRewarded(p0: AdInfo?, rewardInfo: WMRewardInfo?) {
                //重点：此回调时机表示收益有效，请根据业务情况进行发放奖励。
                LogUtil.d("onVideoRewarded>>>>> success")
                parseArrived(p0, rewardInfo, listener)
            }

        })

        // A preloaded, ready ad is shown right away; otherwise the load-success callback shows it.
        if (mRewardVideoAd?.isReady != true) {
            mRewardVideoAd?.loadAd()
        }
        if (mRewardVideoAd?.isReady == true) {
            showAd(activity)
        }

    }


    /**
     * Shows the ad with an empty option map and returns true whenever the ad object exists; any
     * thrown error is swallowed and yields false.
     */
    private fun showAd(activity: Activity?): Boolean {
        try {
            if (mRewardVideoAd != null) {
                val map = HashMap<String, String>()
                mRewardVideoAd!!.show(activity, map)
                return true
            }
            val errorMessage = "ToBidRewardLoader: 广告 is no ready"
            val error = WindMillError.getWindAdError(0)
            error.message = errorMessage
            mRewardVideoAd!!.onVideoAdLoadFail(error, RewardAdSdk.getInstance(activity as FragmentActivity).posId)
            RewardAdSdk.getInstance(activity).mIsPreLoadAd = false
            RewardAdSdk.getInstance(activity).mIsShowAd = false
        } catch (e: Throwable) {
        }
        return false
    }


    private fun parseArrived(adInfo: AdInfo?, rewardInfo: WMRewardInfo?, listener: RewardVideoListener) {
        // Only a reward flagged valid that also has non-null AdInfo reaches onRewardArrived,
        // carrying the reward's trans_id; other rewards are only logged.
        if (rewardInfo?.isReward == true) {
            LogUtil.d("激励视频奖励有效---->>>>")
            val ecpmInfo = getEcpmInfo(adInfo, rewardInfo.trans_id)
            if (ecpmInfo != null) {
                val result = Gson().toJson(ecpmInfo)
                listener.onRewardArrived(result)
            }
        } else {
            LogUtil.e("激励视频奖励失效---->>>> ${rewardInfo?.trans_id}")
        }
    }

    private fun getEcpmInfo(adInfo: AdInfo?, transID: String? = ""): RewardEcpmInfo? {
        return adInfo?.let { RewardEcpmInfo.of(it, transID) }
    }

    override fun onDestroy() {
    }
}
