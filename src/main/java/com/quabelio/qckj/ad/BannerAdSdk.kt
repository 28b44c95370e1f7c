/*
 * Wraps a banner loader that is created by reflection from AdConstant.groMoreBanner and observes
 * the given activity's lifecycle. loadAd checks ThirdAdSdk init and the loader, then loads on the
 * UI thread.
 */
package com.quabelio.qckj.ad

import android.app.Activity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ScreenUtils
import com.common.utils.LogUtil
import com.quabelio.qckj.ad.impl.ThirdBannerLoader
import com.quabelio.qckj.ad.listener.BannerListener
import dev.utils.common.ClassUtils

class BannerAdSdk(activity: AppCompatActivity) {
    private var mLoader: ThirdBannerLoader? = null

    /**
     * Any failure to find, create or cast the loader is swallowed and leaves mLoader null. loadAd
     * later reports that case through listener.close().
     */
    init {
        try {
            mLoader = ClassUtils.newInstance(Class.forName(AdConstant.groMoreBanner)) as ThirdBannerLoader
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
        listener: BannerListener? = null
    ) {
        // Both failure paths call close() rather than an error callback. A height of -1 is passed
        // to the loader unchanged.
        if (!ThirdAdSdk.isInitSuccess()) {
            LogUtil.e("初始化失败")
            listener?.close()
            return
        }
        if (this.mLoader != null) {
            LogUtil.d("开始加载 Banner")
            context.runOnUiThread {
                mLoader!!.loadAd(context, posId, container, width, height, listener)
            }
        } else {
            LogUtil.e("banner 创建失败>>>>> mLoader is null")
            listener?.close()
        }
    }
}
