/*
 * Wraps a native ad loader that is created by reflection from AdConstant.groMoreNativeScreen and
 * registered on the activity's lifecycle. Both load methods check ThirdAdSdk init and the loader
 * and call listener.close() on failure. Otherwise they load on the UI thread, with the screen
 * width and a height of -1 as defaults. getInstance caches one instance, but the public
 * constructor also allows separate ones.
 */
package com.quabelio.qckj.ad

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.common.utils.LogUtil
import com.quabelio.qckj.ad.impl.ThirdNativeAdLoader
import com.quabelio.qckj.ad.listener.NativeAdListener
import dev.utils.common.ClassUtils

class NativeAdSdk(activity: FragmentActivity) {
    private var mLoader: ThirdNativeAdLoader? = null

    /**
     * A failed lookup, creation or cast is swallowed, leaving mLoader null for the load methods to
     * report through close().
     */
    init {
        try {
            mLoader = ClassUtils.newInstance(Class.forName(AdConstant.groMoreNativeScreen)) as ThirdNativeAdLoader
            activity.lifecycle.addObserver(mLoader!!)
        } catch (ignored: Throwable) {
        }
    }

    fun loadAd(
        context: Activity,
        posId: String,
        container: ViewGroup,
        width: Int = ScreenUtils.getScreenWidth(),
        height: Int = -1,
        listener: NativeAdListener? = null
    ) {
        if (!ThirdAdSdk.isInitSuccess()) {
            LogUtil.e("初始化失败")
            listener?.close()
            return
        }
        if (this.mLoader != null) {
            context.runOnUiThread {
                LogUtil.e("nativeAd 创建开始")
                mLoader!!.loadAd(context, posId, container, width, height, listener)
            }
        } else {
            LogUtil.e("nativeAd 创建失败>>>>> mLoader is null")
            listener?.close()
        }
    }

    /**
     * Follows the same flow as loadAd, but takes a FragmentActivity and skips the start log line.
     */
    fun loadAd1(
        context: FragmentActivity,
        posId: String,
        container: ViewGroup,
        width: Int = ScreenUtils.getScreenWidth(),
        height: Int = -1,
        listener: NativeAdListener? = null
    ) {
        if (!ThirdAdSdk.isInitSuccess()) {
            LogUtil.e("初始化失败")
            listener?.close()
            return
        }
        if (this.mLoader != null) {
            context.runOnUiThread {
                mLoader!!.loadAd(context, posId, container, width, height, listener)
            }
        } else {
            LogUtil.e("nativeAd 创建失败>>>>> mLoader is null")
            listener?.close()
        }
    }

    companion object {
        private var mNativeAdSdk: NativeAdSdk? = null

        fun getInstance(activity: FragmentActivity): NativeAdSdk {
            // The run block executes only while no instance is cached, so the first caller's
            // activity holds the loader's lifecycle observer.
            mNativeAdSdk ?: run {
                mNativeAdSdk = NativeAdSdk(activity)
            }
            return mNativeAdSdk!!
        }
    }
}
