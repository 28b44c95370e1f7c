/*
 * Loads a banner ad through the base loader's request and, on success, builds a GmAdBannerView as
 * wide as its container and swaps it into the given ViewGroup. The single shared instance keeps
 * only the newest view in bannerView, which isReady and destroy consult.
 */
package com.quabelio.qckj.gm

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.quabelio.qckj.gm.base.GmAdBaseLoader
import com.quabelio.qckj.gm.bean.GmAd
import com.quabelio.qckj.gm.listener.GmAdBannerLoadListener
import com.quabelio.qckj.gm.view.GmAdBannerView
import com.google.gson.Gson
import com.quabelio.qckj.gm.config.GmConfig

class GMAdBannerManager : GmAdBaseLoader() {

    var bannerView :GmAdBannerView?= null
    private object SingletonHolder {
        var instance = GMAdBannerManager()
    }
    companion object {
        val instance: GMAdBannerManager
            get() = SingletonHolder.instance
    }

    /**
     * The listener hears onLoadAdSuccess before the view is built, so an exception during view
     * setup sends onLoadAdFail after onLoadAdSuccess for the same load.
     */
    fun getBannerAd(context: Context ,posId: String,viewGroup: ViewGroup, listener: GmAdBannerLoadListener) {
        request(context,GmConfig.TYPE_BANNER,posId,object :OnResponseListener {
            override fun fail(code: Int, msg: String?) {
                // The base loader's failure code is replaced by -1; only the message is passed on.
                listener.onLoadAdFail(-1,"$msg")
            }
            override fun success(gmAd: GmAd) {
                try {
                    // Indexing ad_slots[0] throws on an empty slot list, which lands in the catch
                    // below.
                    Log.e("gm_log","getBannerAd onSuccess>>"+Gson().toJson(gmAd.ad_slots[0].content))
                    listener.onLoadAdSuccess(gmAd)
                    bannerView = GmAdBannerView(context)
                    bannerView!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    bannerView!!.setData(gmAd,listener)
                    // The container is cleared first, so it only ever holds the newest banner;
                    // the view reports show once it is attached.
                    viewGroup.removeAllViews()
                    viewGroup.addView(bannerView)
                } catch (e: Exception) {
                    // On any failure the container is emptied.
                    viewGroup.removeAllViews()
                    listener.onLoadAdFail(-1,"无广告")
                }

            }
        })
    }

    fun isReady():Boolean{
        return if (bannerView == null){
            false
        }else{
            bannerView!!.isReady
        }
    }
    override fun destroy() {
        super.destroy()
        if (bannerView != null){
            bannerView!!.destroy()
        }
    }
}
