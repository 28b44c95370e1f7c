/*
 * Handles interstitial ad results for a web activity. A reward adds this listener's cardStatus to
 * the ad's JSON before sending it to the page.
 */
package com.quabelio.qckj

import com.quabelio.qckj.ad.listener.InsertScreenListener
import org.json.JSONObject

//插屏广告数据结果
class InsertScreenRewardListener(private val cardStatus: String, private val activity: BaseWebActivity<*>) : InsertScreenListener() {
    override fun onRewardArrived(json: String) {
        super.onRewardArrived(json)
        // JSONObject throws if the reward payload is not valid JSON.
        val jsonObj = JSONObject(json)
        jsonObj.put("cardStatus", cardStatus)
        activity.callJs("insertScreenRewardFCardCallback", jsonObj.toString())
    }

    override fun onError(code: Int?, msg: String?) {
        super.onError(code, msg)
        // Errors go through close, so reward progress is resumed and the delayed reward dialog is
        // reset on failure too.
        close()
    }

    override fun close() {
        super.close()
        activity.resumeRewardProgress()
        activity.resetDelayRewardDialog()
    }
}
