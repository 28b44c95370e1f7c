/*
 * Requests a rewarded ad through the base loader and reports the result to the caller's listener
 * without building a view. The listener and the isReady flag are kept on the single shared
 * instance, so later code can check whether a loaded ad is available and reach the same listener.
 */
package com.quabelio.qckj.gm

import android.content.Context
import android.util.Log
import com.quabelio.qckj.gm.base.GmAdBaseLoader
import com.quabelio.qckj.gm.bean.GmAd
import com.quabelio.qckj.gm.listener.GmAdRewardLoadListener
import com.google.gson.Gson
import com.quabelio.qckj.gm.config.GmConfig

class GMAdRewardManager : GmAdBaseLoader() {

    /**
     * True from a successful load until the next request, a failure or the show.
     */
    var isReady = false
    var listener : GmAdRewardLoadListener?= null

    private object SingletonHolder {
        var instance = GMAdRewardManager()
    }
    companion object {
        val instance: GMAdRewardManager
            get() = SingletonHolder.instance
    }
    fun getRewardAd(context: Context, posId: String, listener: GmAdRewardLoadListener) {
        this.listener = listener
        // Reset before each request, so a pending load never shows a stale ready state.
        isReady = false
        request(context,GmConfig.TYPE_REWARD,posId,object : OnResponseListener {
            override fun fail(code: Int, msg: String?) {
                // The base loader's code is dropped; -1 is passed with the message.
                listener.onLoadAdFail(-1,"$msg")
            }

            override fun success(gmAd: GmAd) {
                try {
                    Log.e("gm_log","getRewardAd onSuccess>>"+Gson().toJson(gmAd.ad_slots[0].content))
                    isReady =true
                    listener.onLoadAdSuccess(gmAd)
                } catch (e: Exception) {
                    listener.onLoadAdFail(-1,"无广告")
                }
            }
        })
    }

    override fun destroy() {
        super.destroy()
    }
}
