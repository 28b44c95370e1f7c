/*
 * Loads a native ad through the base loader, then builds a GmAdNativeView from it and puts it in
 * the caller's container in place of any earlier children. The single shared instance keeps only
 * the newest view in nativeView, which isReady and destroy use. Readiness is decided by the view,
 * not by this class.
 */
package com.quabelio.qckj.gm

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.quabelio.qckj.gm.base.GmAdBaseLoader
import com.quabelio.qckj.gm.bean.GmAd
import com.quabelio.qckj.gm.listener.GmAdNativeLoadListener
import com.quabelio.qckj.gm.view.GmAdNativeView
import com.google.gson.Gson
import com.quabelio.qckj.gm.config.GmConfig

class GMAdNativeManager : GmAdBaseLoader() {

    var nativeView :GmAdNativeView?= null

    private object SingletonHolder {
        var instance = GMAdNativeManager()
    }
    companion object {
        val instance: GMAdNativeManager
            get() = SingletonHolder.instance
    }

    fun getNativeAd(context: Context ,posId: String , viewGroup: ViewGroup, listener: GmAdNativeLoadListener) {
        request(context,GmConfig.TYPE_NATIVE,posId,object : OnResponseListener {
            override fun fail(code: Int, msg: String?) {
                listener.onLoadAdFail(-1,"$msg")
            }

            override fun success(gmAd: GmAd) {
                try {
                    Log.e("gm_log","getNativeAd onSuccess>>"+Gson().toJson(gmAd.ad_slots[0].content))
                    listener.onLoadAdSuccess(gmAd)
                    nativeView = GmAdNativeView(context)
                    // Unlike the banner path, no layout params are set, so addView gives the view
                    // the container's default params.
                    nativeView!!.setData(gmAd,listener)
                    viewGroup.removeAllViews()
                    viewGroup.addView(nativeView)
                } catch (e: Exception) {
                    // The container is emptied, but nativeView still points at the view created
                    // above, so isReady reports that view's state.
                    viewGroup.removeAllViews()
                    listener.onLoadAdFail(-1,"无广告")
                }
            }

        })
    }

    fun isReady():Boolean{
        return if (nativeView == null){
            false
        }else{
            nativeView!!.isReady
        }
    }
    override fun destroy() {
        super.destroy()
        if (nativeView != null){
            nativeView!!.destroy()
        }
    }
}
