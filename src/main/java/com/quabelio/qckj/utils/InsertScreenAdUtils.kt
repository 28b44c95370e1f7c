/*
 * Shows an interstitial ad through InsertScreenAdSdk for an activity, wrapping the caller's
 * optional listener. The wrapper runs the base InsertScreenListener handler first, then logs and
 * forwards the reward, error and close events to that listener. If the SDK returns no instance,
 * nothing loads and no callback fires.
 */
package com.quabelio.qckj.utils

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.common.utils.LogUtil
import com.quabelio.qckj.ad.InsertScreenAdSdk
import com.quabelio.qckj.ad.listener.InsertScreenListener

object InsertScreenAdUtils {

    fun showAd(
        activity: Activity,
        listener: InsertScreenListener?
    ) {
        val contentLayout = activity.findViewById<FrameLayout>(android.R.id.content)

        // The cast throws ClassCastException when the activity is not an AppCompatActivity.
        var insertScreenManager = InsertScreenAdSdk.getInstance(activity as AppCompatActivity)
        // The slot is passed as the fixed string "INSERT_AD_SLOT_ID".
        insertScreenManager?.loadAndShowAd(
            activity,
            "INSERT_AD_SLOT_ID",
            object : InsertScreenListener() {
                override fun onRewardArrived(json: String) {
                    super.onRewardArrived(json)
                    LogUtil.e("InsertScreenAdUtils-onRewardArrived>>")
                    // The reward JSON is forwarded unchanged, after the base handler and the first
                    // log line.
                    listener?.onRewardArrived(json)
                    Log.i("jxj", "onRewardArrived: json=$json")
                }

                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                    Log.i("jxj", "onError: msg=$msg")
                    LogUtil.e("InsertScreenAdUtils-onError>>$code,$msg")
                    // A null code or message is passed on as is.
                    listener?.onError(code, msg)
                }

                override fun close() {
                    super.close()
                    listener?.close()
                    Log.i("jxj", "close:")
                    LogUtil.e("InsertScreenAdUtils-close")
                }
            }
        )
    }
}
