/*
 * Bridges a UBiX rewarded video to WindMill's custom reward adapter. loadAd reads placementId from
 * the server config and creates a UBiX manager. It attaches a listener that turns each UBiX
 * callback into the matching WindMill call, and only then calls loadAd() so the results reach that
 * listener. showAd plays the video only while the manager reports it valid, and isReady and
 * destroyAd delegate to the same manager.
 */
package com.quabelio.qckj.tobid.adapter.ubix

import android.app.Activity
import com.common.utils.LogUtil
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.manager.UBiXAdManager
import com.ubix.ssp.open.video.UBiXRewardVideoAdListener
import com.ubix.ssp.open.video.UBiXRewardVideoManager
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomRewardAdapter
import com.velrilio.sdk.models.BidPrice
import org.json.JSONObject

class UbixRewardVideoLoader : WMCustomRewardAdapter() {


    /**
     * Stays null until loadAd gets past placementId validation, and is replaced on each load.
     */
    var ubiXRewardVideoManager: UBiXRewardVideoManager? = null

    override fun loadAd(activity: Activity?, localExtra: Map<String, Any>?, serverExtra: Map<String, Any>?) {
        try {
            // custom_info must be a JSON string with a non-empty placementId; otherwise the load
            // fails with code -1.
            val json = serverExtra?.get("custom_info") as String?
            LogUtil.e("UbixRewardVideoLoader json: $json")

            val placementId = JSONObject(json).optString("placementId")
            if (placementId.isNullOrEmpty()) {
                callLoadFail(WMAdapterError(-1, "代码位ID不合法"))
                return
            }
            //用户id
            val userID = localExtra?.get("USER_ID") as String?

            //创建广告实例
            ubiXRewardVideoManager = UBiXAdManager.createRewardVideoAd()

            //设置视频广告事件监听器
            ubiXRewardVideoManager!!.loadRewardVideoAd(context, placementId, object : UBiXRewardVideoAdListener {
                override fun onAdLoadSucceed() {
                    if (isClientBidding) {
                        // Negative prices are clamped to 0, so -5 is bid as "0" and 320 as "320".
                        // The bid is sent before callLoadSuccess.
                        val ecpm = ubiXRewardVideoManager!!.price

                        val finalEcpm = Math.max(ecpm, 0L)

                        LogUtil.d("qckj=========", "UbixRewardVideoLoader ecpm:" + finalEcpm)
                        //分发竞价消息
                        callLoadBiddingSuccess(BidPrice(finalEcpm.toString()))
                    }
                    callLoadSuccess()
                }

                override fun onAdClosed() {
                    callVideoAdClosed()
                }

                override fun onError(error: AdError?) {
                    LogUtil.e("UbixRewardVideoLoader onError: ${error?.errorCode} ${error?.errorMessage}")
                    // A null error still fails the load, with code -1 and a default message.
                    callLoadFail(
                        WMAdapterError(
                            error?.errorCode ?: -1,
                            error?.errorMessage ?: "UbixRewardVideoLoader error"
                        )
                    )
                }

                //视频播放开始
                override fun onVideoPlayStarted() {}

                //点击视频广告
                override fun onVideoClicked() {
                    callVideoAdClick()
                }

                //展示视频广告
                override fun onAdExposed() {
                    callVideoAdShow()
                }

                //视频播放完成
                override fun onVideoPlayCompleted() {
                    callVideoAdPlayComplete()
                }

                //视频被缓存成功
                override fun onVideoCached() {}

                //获取奖励
                override fun onVideoRewarded() {
                    // The reward is always reported as valid whenever UBiX signals it.
                    callVideoAdReward(true)
                }

                //点击跳过视频播放
                override fun onVideoSkipped() {
                    callVideoAdSkipped()
                }
            })

            //加载广告
            ubiXRewardVideoManager!!.loadAd()
        } catch (e: Throwable) {
            // Any exception during setup or the load request, including bad JSON, becomes a load
            // failure with the exception message.
            callLoadFail(WMAdapterError(-1, e.message.toString()))
        }
    }


    override fun showAd(
        activity: Activity?,
        localExtra: HashMap<String?, String?>?,
        serverExtra: MutableMap<String?, Any?>?
    ) {
        // Plays only when a manager exists and reports valid. Otherwise a failure is reported
        // whose message holds the validity, which is "isReady:null" when no manager was ever
        // created.
        if (ubiXRewardVideoManager != null && ubiXRewardVideoManager!!.isValid) {
            ubiXRewardVideoManager!!.showRewardVideo(activity)
        } else {
            callLoadFail(WMAdapterError(-1, "isReady:" + ubiXRewardVideoManager?.isValid))
        }
    }

    // 1 = client bidding
    private val isClientBidding: Boolean
        get() {
            return biddingType == 1
        }

    override fun isReady(): Boolean {
        // False before any load and whenever UBiX says the ad is no longer valid.
        return ubiXRewardVideoManager?.isValid ?: false
    }

    override fun destroyAd() {
        ubiXRewardVideoManager?.destroy()
    }
}
