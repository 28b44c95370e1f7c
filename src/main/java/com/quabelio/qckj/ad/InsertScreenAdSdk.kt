/*
 * Loads and shows interstitial ads through a loader created by reflection and held in a
 * process-wide singleton. loadAndShowAd wraps the caller's listener: the loader reports to the
 * wrapper, which shows the ad after loadSuccess and forwards reward, error and close events to the
 * caller. The loader observes the lifecycle of the activity that first created the singleton.
 */
package com.quabelio.qckj.ad

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.common.utils.LogUtil
import com.quabelio.qckj.ad.impl.ThirdInsertScreenLoader
import com.quabelio.qckj.ad.listener.InsertScreenListener
import dev.utils.common.ClassUtils

class InsertScreenAdSdk private constructor(activity: FragmentActivity) {
    private var mAdLoader: ThirdInsertScreenLoader? = null

    init {
        try {
            mAdLoader = ClassUtils.newInstance(Class.forName(AdConstant.groMoreInsertScreen)) as ThirdInsertScreenLoader
            activity.lifecycle.addObserver(mAdLoader!!)
        } catch (ignored: Throwable) {
        }
    }

    fun loadAndShowAd(
        context: Activity,
        posId: String,
        listener: InsertScreenListener? = null
    ) {
        // loadSuccess is not forwarded to the caller. Instead it triggers showAd with the original
        // listener, so the show-phase callbacks go straight to the caller.
        loadAd(context, posId, object : InsertScreenListener() {
            override fun loadSuccess() {
                super.loadSuccess()
                showAd(context, listener)
            }

            override fun onRewardArrived(json: String) {
                super.onRewardArrived(json)
                listener?.onRewardArrived(json)
            }

            override fun onError(code: Int?, msg: String?) {
                super.onError(code, msg)
                listener?.onError(code, msg)
            }

            override fun close() {
                super.close()
                listener?.close()
            }
        })
    }

    private fun loadAd(
        context: Activity,
        posId: String,
        listener: InsertScreenListener? = null
    ) {
        // Init failure is reported as code -1 through onError, whereas the banner and native
        // wrappers call close().
        if (!ThirdAdSdk.isInitSuccess()) {
            LogUtil.e("初始化失败")
            listener?.onError(-1, "初始化失败")
            return
        }

        // Anything thrown while starting the load is caught and dropped, and no listener callback
        // follows.
        try {
            mAdLoader!!.loadAd(context, posId, listener)
        } catch (e: Throwable) {
        }
    }

    private fun showAd(activity: Activity, listener: InsertScreenListener? = null) {
        if (mAdLoader != null) {
            LogUtil.i("开始展示插屏")
            mAdLoader!!.showAd(activity, listener)
        } else {
            listener?.onError()
            LogUtil.e("插屏展示失败>>>>> mLoader is null $listener")
        }
    }

    companion object {
        private var mAdSdk: InsertScreenAdSdk? = null
        /**
         * Only the first activity passed here is used. Later calls return the same instance and
         * ignore their argument.
         */
        fun getInstance(activity: FragmentActivity): InsertScreenAdSdk {
            if (mAdSdk == null) {
                mAdSdk = InsertScreenAdSdk(activity)
            }
            return mAdSdk!!
        }
    }
}
