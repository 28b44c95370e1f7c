/*
 * Loads a splash ad through the mediation SDK and shows it straight into the given container, with
 * the screen size passed as the ad size. Auto-hide is disabled, so the ad stays until the SDK
 * reports it closed. Both a load failure and a close end in listener.close(), so the caller cannot
 * tell them apart. onDestroy releases the ad.
 */
package com.quabelio.qckj.tobid

import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.common.utils.LogUtil
import com.common.utils.SysUtils
import com.quabelio.qckj.ad.impl.ThirdSplashLoader
import com.quabelio.qckj.ad.listener.SplashListener
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.models.AdInfo
import com.velrilio.sdk.splash.IWMSplashEyeAd
import com.velrilio.sdk.splash.WMSplashAd
import com.velrilio.sdk.splash.WMSplashAdListener
import com.velrilio.sdk.splash.WMSplashAdRequest

import java.util.HashMap

class ToBidSplashLoader : ThirdSplashLoader() {
    private var mWindSplashAD: WMSplashAd? = null

    override fun loadAd(
        activity: AppCompatActivity,
        posId: String,
        splashContainer: ViewGroup,
        listener: SplashListener
    ) {
        val map: HashMap<String, Any> = hashMapOf()
        map["ad_key_width"] = SysUtils.getScreenWidth()
        map["ad_key_height"] = SysUtils.getScreenHeight()

        // The second argument is left empty, whereas the reward request passes the user id there.
        val wmSplashAdRequest = WMSplashAdRequest(posId,"",map)
        wmSplashAdRequest.setDisableAutoHideAd(true)
        mWindSplashAD = WMSplashAd(activity, wmSplashAdRequest, object : WMSplashAdListener {
            override fun onSplashAdSuccessLoad(p0: String?) {
                LogUtil.d("onSplashLoadSuccess >>>>>>>>")
                // Only load success reaches onAdLoaded; presentation and click events are ignored.
                listener.onAdLoaded()
            }

            override fun onSplashAdFailToLoad(p0: WindMillError?, p1: String?) {
                LogUtil.e("onSplashLoadFail >>>>>>>> ${p0?.errorCode}  ${p0?.message}")
                listener.close()
            }

            override fun onSplashAdSuccessPresent(p0: AdInfo?) {
            }

            override fun onSplashAdClicked(p0: AdInfo?) {
            }

            override fun onSplashClosed(p0: AdInfo?, p1: IWMSplashEyeAd?) {
                LogUtil.d("onSplashAdClose >>>>>>>>")
                listener.close()
            }
        })
        // Loading and showing happen in one call, so no separate ready check is needed.
        mWindSplashAD?.loadAdAndShow(splashContainer)

    }

    override fun onDestroy() {
        mWindSplashAD?.destroy()
    }
}
