/*
 * Starts the ToBid SDK with the app id and records the result, which isInitSuccess returns. The
 * callback is optional and receives true or false once the SDK answers. Permission requests are
 * forwarded to the SDK.
 */
package com.quabelio.qckj.tobid

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.common.utils.LogUtil
import com.quabelio.qckj.ad.impl.ThirdSdkInit
import com.velrilio.sdk.WindMillAd
import com.velrilio.sdk.WindMillError

/**
 * Starts the ToBid mediation SDK; loaded by name from ThirdAdSdk.init.
 */
class ToBidInit : ThirdSdkInit() {
    /**
     * False until the SDK reports success, and set back to false by a later failure.
     */
    private var mInitSuccess = false

    override fun init(context: Context, appId: String, callback: ((Boolean) -> Unit)?) {
        // Init is asynchronous; isInitSuccess stays false until onInitSuccess runs.
        WindMillAd.sharedAds().startWithAppId(context, appId, null, object : WindMillAd.InitCallback {
            override fun onInitSuccess() {
                LogUtil.d("ToBid init success")
                mInitSuccess = true
                callback?.invoke(true)
            }

            override fun onInitFail(error: WindMillError?) {
                LogUtil.e("ToBid init fail ${error?.errorCode} ${error?.message}")
                mInitSuccess = false
                callback?.invoke(false)
            }
        })
    }

    /**
     * Delegates the permission prompt to the SDK, with this activity as the host.
     */
    override fun requestPermission(activity: AppCompatActivity) {
        WindMillAd.requestPermission(activity)
    }

    override fun isInitSuccess(): Boolean = mInitSuccess
}
