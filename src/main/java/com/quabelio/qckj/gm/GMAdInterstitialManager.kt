/*
 * Requests an interstitial ad through the base loader and only reports the outcome; no view is
 * built here. The listener is kept in a field and isReady is raised on success, so later code can
 * check readiness and reach the same listener.
 */
package com.quabelio.qckj.gm

import android.content.Context
import android.util.Log
import com.quabelio.qckj.gm.base.GmAdBaseLoader
import com.quabelio.qckj.gm.bean.GmAd
import com.quabelio.qckj.gm.listener.GmAdInterstitialLoadListener
import com.google.gson.Gson
import com.quabelio.qckj.gm.config.GmConfig

class GMAdInterstitialManager : GmAdBaseLoader() {

    /**
     * True from a successful load until the next request, a failure or the show.
     */
    var isReady = false
    var listener :GmAdInterstitialLoadListener ?= null
    private object SingletonHolder {
        var instance = GMAdInterstitialManager()
    }
    companion object {
        val instance: GMAdInterstitialManager
            get() = SingletonHolder.instance
    }

    fun getInterstitialAd(context: Context,posId: String, listener: GmAdInterstitialLoadListener) {
        this.listener = listener
        // Cleared before each request, so an earlier load cannot report ready while a new one is
        // pending.
        isReady = false
        request(context,GmConfig.TYPE_INTERSTITIAL,posId,object :OnResponseListener {
            override fun fail(code: Int, msg: String?) {
                listener.onLoadAdFail(-1,"$msg")
            }
            override fun success(gmAd: GmAd) {
                try {
                    Log.e("gm_log","getInterstitialAd onSuccess>>"+Gson().toJson(gmAd.ad_slots[0].content))
                    // Set before notifying, so isReady already reads true inside onLoadAdSuccess.
                    isReady =true
                    listener.onLoadAdSuccess(gmAd)
                } catch (e: Exception) {
                    listener.onLoadAdFail(-1,"无广告")
                }
            }

        })
    }
}
