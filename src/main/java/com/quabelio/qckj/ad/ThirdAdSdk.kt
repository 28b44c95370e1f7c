/*
 * Loads the third-party ad initializer by reflection and keeps it as shared state, which
 * RewardAdSdk and the splash path use to check whether setup succeeded. init must run first. Until
 * it stores an initializer that reports success, startSplash closes the listener at once,
 * isInitSuccess returns false and requestPermission does nothing.
 */
package com.quabelio.qckj.ad

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.common.utils.LogUtil
import com.quabelio.qckj.ad.impl.ThirdSdkInit
import com.quabelio.qckj.ad.impl.ThirdSplashLoader
import com.quabelio.qckj.ad.listener.SplashListener
import dev.utils.common.ClassUtils

object ThirdAdSdk {

    private var mThirdSdkInit: ThirdSdkInit? = null


    fun init(context: Context, appId: String, callback: ((Boolean) -> Unit)? = null) {
        try {
            val mClass = Class.forName("com.quabelio.qckj.tobid.ToBidInit")
            // If the lookup, instantiation or cast throws, the catch reports false through the
            // callback; otherwise the callback is passed to the initializer's own init.
            mThirdSdkInit = ClassUtils.newInstance<Any>(mClass) as ThirdSdkInit
            mThirdSdkInit?.init(context, appId, callback) ?: run {
                LogUtil.e("初始化失败 mThirdSdkInit is null")
                callback?.invoke(false)
            }
        } catch (e: Throwable) {
            LogUtil.e("初始化失败 ${e.message}")
            callback?.invoke(false)
        }
    }


    /**
     * 开屏广告
     */
    fun startSplash(
        activity: AppCompatActivity, posId: String,
        splashContainer: ViewGroup, listener: SplashListener
    ) {
        try {
            // Off the UI thread the block is posted, and exceptions inside it are then outside
            // this try; on the UI thread it runs at once and is covered.
            activity.runOnUiThread {
                if (mThirdSdkInit != null && mThirdSdkInit!!.isInitSuccess()) {
                    val mClass = Class.forName("com.quabelio.qckj.tobid.ToBidSplashLoader")
                    // Each call creates a new splash loader tied to this activity's lifecycle,
                    // unlike the single reward loader.
                    val mSplashLoader = ClassUtils.newInstance<Any>(mClass) as ThirdSplashLoader
                    activity.lifecycle.addObserver(mSplashLoader)
                    mSplashLoader.loadAd(activity, posId, splashContainer, listener)
                } else {
                    LogUtil.e("初始化失败")
                    // Failure reaches SplashListener as close(), the same as in the catch below.
                    listener.close()
                }
            }
        } catch (e: Throwable) {
            listener.close()
            LogUtil.e("开屏广告加载失败 ${e.message}")
        }
    }


    fun isInitSuccess(): Boolean {
        return mThirdSdkInit != null && mThirdSdkInit!!.isInitSuccess()
    }


    fun requestPermission(activity: AppCompatActivity) {
        mThirdSdkInit?.requestPermission(activity)
    }
}
