package com.quabelio.qckj.gm

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.quabelio.qckj.gm.base.GmAdBaseLoader
import com.quabelio.qckj.gm.bean.GmAd
import com.quabelio.qckj.gm.listener.GmAdSplashLoadListener
import com.quabelio.qckj.gm.view.GmAdSplashView
import com.google.gson.Gson
import com.quabelio.qckj.gm.config.GmConfig

/**
 * Process-wide singleton reached through instance; splashView and listener are overwritten by each
 * getSplashAd call, so only the latest request is tracked.
 */
class GMAdSplashManager : GmAdBaseLoader() {
    var splashView: GmAdSplashView? = null
    var listener: GmAdSplashLoadListener? = null

    companion object {
        val instance: GMAdSplashManager
            get() = GMAdSplashManager.SingletonHolder.instance
    }

    private object SingletonHolder {
        var instance = GMAdSplashManager()
    }


    fun getSplashAd(
        context: Context, posId: String, viewGroup: ViewGroup, listener: GmAdSplashLoadListener
    ) {
        Log.e("gm_log","getSplashAd start>>")
        this.listener = listener
        request(context, GmConfig.TYPE_SPLASH, posId, object : GmAdBaseLoader.OnResponseListener {
            override fun fail(code: Int, msg: String) {
                listener.onLoadAdFail(-1, "" + msg)
            }

            override fun success(gmAd: GmAd) {
                // Any exception here, including an empty ad_slots list at index 0, tears down the
                // half-built view, empties the container and reports failure instead of success.
                try {
                    Log.e("gm_log","getSplashAd onSuccess>>"+ Gson().toJson(gmAd.ad_slots[0].content.images))
                    // The view is built before success is reported, because ToBid may show it at once.
                    splashView = GmAdSplashView(context)
                    splashView!!.setData(gmAd, listener)
                    listener.onLoadAdSuccess(gmAd)
                } catch (e: Exception) {
                    splashView = null
                    viewGroup.removeAllViews()
                    listener.onLoadAdFail(-1, "无广告")
                }
            }
        })
    }

    fun isReady(): Boolean {
        // False until a load has produced a view.
        return if (splashView == null) false else splashView!!.isReady
    }

    fun onResume() {
        // Restarts the countdown only when a timer already exists, that is, after a view has been
        // shown.
        if (splashView != null && splashView!!.countDownTimer != null) {
            splashView!!.startTimer()
        }
    }

    override fun destroy() {
        super.destroy()
        if (splashView != null) {
            splashView!!.destroy()
        }
    }

    /**
     * Puts the loaded view into the container (cleared first); the view reports show once it is attached.
     */
    fun showAd(viewGroup: ViewGroup) {
        viewGroup.removeAllViews()
        viewGroup.addView(splashView ?: return)
    }
}
