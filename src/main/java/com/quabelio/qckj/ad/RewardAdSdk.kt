/*
 * Wraps a reward-video loader, created by reflection, in one shared instance and forwards preload
 * and load requests to it on the UI thread. Both paths first check ThirdAdSdk.isInitSuccess(). Two
 * flags gate repeat calls: mIsPreLoadAd allows a single preload, and mIsShowAd blocks a new load
 * until the wrapped listener reports an error, a reward or a close.
 */
package com.quabelio.qckj.ad

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.common.utils.LogUtil
import com.quabelio.qckj.ad.impl.ThirdRewardLoader
import com.quabelio.qckj.ad.listener.RewardVideoListener
import dev.utils.common.ClassUtils

class RewardAdSdk private constructor(activity: FragmentActivity) {

    var posId: String = ""
    var mIsPreLoadAd: Boolean = false //是否已经进行预加载
    var mIsShowAd: Boolean = false

    private var mRewardLoader: ThirdRewardLoader? = null

    companion object {

        private var mRewardAdSdk: RewardAdSdk? = null

        /**
         * Later calls return the first instance and ignore their activity argument, so the loader
         * keeps observing the first activity's lifecycle.
         */
        fun getInstance(activity: FragmentActivity): RewardAdSdk {
            if (mRewardAdSdk == null)
                mRewardAdSdk = RewardAdSdk(activity)

            return mRewardAdSdk!!
        }
    }


    init {
        try {
            // Any failure to find, create or cast the loader is swallowed and leaves mRewardLoader
            // null; loadAd then reports it through onError, while preLoad's safe call does
            // nothing.
            val mClass = Class.forName("com.quabelio.qckj.tobid.ToBidRewardLoader")
            mRewardLoader = ClassUtils.newInstance<Any>(mClass) as ThirdRewardLoader
            if (mRewardLoader != null)
                activity.lifecycle.addObserver(mRewardLoader!!)
        } catch (e: Throwable) {
        }
    }


    fun preLoad(context: Activity, posId: String, userId: String?, options: String?) {
        // An empty posId keeps the stored one: preLoad with "p1" and then with "" still preloads
        // p1. The store happens even when the init check below fails.
        if (!TextUtils.isEmpty(posId))
            this.posId = posId

        if (!ThirdAdSdk.isInitSuccess()) {
            LogUtil.e("初始化失败")
            return
        }

        // The flag is set before the UI-thread block runs, so a second preLoad returns here even
        // if the first loader call is still queued.
        if (mIsPreLoadAd) return
        mIsPreLoadAd = true
        LogUtil.e("preLoad>>${this.posId}")
        context.runOnUiThread {
            mRewardLoader?.preLoad(context, this.posId, userId, options)
        }
    }


    fun loadAd(
        context: Activity, posId: String, userId: String?,
        options: String?, listener: RewardVideoListener
    ) {
        if (!ThirdAdSdk.isInitSuccess()) {
            LogUtil.e("初始化失败")
            listener.onError(msg = "初始化失败")
            return
        }

        if (mRewardLoader == null) {
            LogUtil.e("激励视频创建失败>>>>> mRewardLoader is null")
            listener.onError(msg = "激励视频创建失败")
            return
        }

        context.runOnUiThread {
            // The check and set happen on the UI thread, so of two queued loadAd calls only the
            // first proceeds; the second gets no callback.
            if (mIsShowAd) return@runOnUiThread
            mIsShowAd = true
            LogUtil.e("开始加载激励视频>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            // Uses the posId argument, not the stored this.posId.
            mRewardLoader!!.loadAd(context, posId, userId, options,
                object : RewardVideoListener() {
                    // loadSuccess leaves mIsShowAd set; only onError, onRewardArrived and close
                    // clear it.
                    override fun loadSuccess() {
                        listener.loadSuccess()
                    }

                    override fun onError(code: Int?, msg: String?) {
                        listener.onError(code, msg)
                        mIsShowAd = false
                    }

                    override fun onRewardArrived(json: String) {
                        listener.onRewardArrived(json)
                        mIsShowAd = false
                    }

                    override fun onClick(json: String?) {
                        listener.onClick(json)
                    }

                    // Clearing before forwarding means a loadAd started from the caller's close
                    // handler is not blocked by the flag.
                    override fun close() {
                        mIsShowAd = false
                        listener.close()
                    }
                })
        }
    }
}
