/*
 * Shows a splash screen that clears the app cache, registers a battery broadcast receiver, stores
 * the device OAID, starts two SDK inits and then plays a splash ad into rlSplash. A simulated
 * progress bar advances on a background thread while the ad loads. The bar is hidden once the ad
 * loads, closes or fails. Closing and failing both call gotoMainActivity. That method shares the
 * canJumpImmediately flag with onResume and onPause, so MainActivity is only started while this
 * activity is in the foreground.
 */
package com.quabelio.qckj

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.shuzilm.core.Main
import com.common.receiver.BatteryReceiver
import com.common.utils.CacheHelper
import com.common.utils.HsUtils
import com.common.utils.LocalCommonInfo
import com.common.utils.LogUtil
import com.common.utils.SPUtils
import com.common.utils.StatusBarUtil
import com.quabelio.qckj.ad.ThirdAdSdk
import com.quabelio.qckj.ad.listener.SplashListener
import com.quabelio.qckj.databinding.ActivitySplashBinding
import com.quabelio.qckj.djx.utils.CsjAdHolder
import com.quabelio.qckj.utils.SharedPreferencesUtil

class SplashActivity : AppCompatActivity() {
    var vb: ActivitySplashBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CacheHelper.clearAppCache(this)
        SharedPreferencesUtil.getInstance().save("showmessageprop", "true")
        vb = ActivitySplashBinding.inflate(
            layoutInflater
        )
        setContentView(vb!!.root)
        StatusBarUtil.immersive(this)
        //创建一个广播变量
        batteryReceiver = BatteryReceiver()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        // The receiver registered here is unregistered in onDestroy, so these two calls must stay
        // paired.
        registerReceiver(batteryReceiver, filter)
        if (!LocalCommonInfo.isAgreement()) {
            reqPermissions()
        } else {
            reqPermissions()
        }
    }

    fun reqPermissions() {
        // The callback stores the returned ID under KEY_OAID whenever it fires. initAd and
        // HsUtils.init run right after it, without waiting for the callback.
        Main.getOpenAnmsID(this) { oaid ->
            LogUtil.d("oaid  ==== $oaid")
            SPUtils.putString("KEY_OAID", oaid)
        }
        initAd()
        initHuoshan()
    }


    private fun initHuoshan() {
        HsUtils.init()
    }

    fun initAd() {
        vb?.progressBar?.visibility = View.VISIBLE
        // The splash ad starts only inside this init callback, after CsjAdHolder is initialised.
        // The simulated progress below starts at once and does not wait for it.
        ThirdAdSdk.init(this, "53002") {
            CsjAdHolder.init(this)
            ThirdAdSdk.startSplash(
                this,
                "2124564145514383",
                vb!!.rlSplash,
                object : SplashListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        LogUtil.d("Ad loaded successfully")
                        vb?.progressBar?.visibility = View.GONE
                    }

                    override fun close(closeType: Int?) {
                        super.close(closeType)
                        LogUtil.d("Ad closed")
                        vb?.progressBar?.visibility = View.GONE
                        gotoMainActivity()
                    }

                    override fun onError(errorCode: Int?, errorMessage: String?) {
                        super.onError(errorCode, errorMessage)
                        LogUtil.e("Ad error: $errorMessage")
                        vb?.progressBar?.visibility = View.GONE
                        gotoMainActivity()
                    }
                })
        }
        simulateAdLoadingProgress()
    }

    private fun simulateAdLoadingProgress() {
        // progress is captured by reference, so each posted block reads the value current when it
        // runs. The loop runs 51 times at 50 ms each (about 2.55 s) and raises the value by 2 each
        // time: 2, 4, ... up to 102.
        val handler = Handler(Looper.getMainLooper())
        var progress = 0
        Thread {
            while (progress <= 100) {
                Thread.sleep(50) // 每50毫秒增加一次进度
                progress += 2
                handler.post {
                    vb?.progressBar?.progress = progress // 更新进度条
                }
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁动态注册的广播
        unregisterReceiver(batteryReceiver)
    }

    var batteryReceiver: BatteryReceiver? = null
    //禁用返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true for KEYCODE_BACK consumes the back press; every other key goes to the
        // default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event)
    }

    private var canJumpImmediately = false
    /**
     * The first onResume only arms the flag. A later onResume does the jump if gotoMainActivity
     * re-armed the flag while the activity was paused.
     */
    override fun onResume() {
        super.onResume()
        if (canJumpImmediately) {
            gotoMainActivity()
        }
        canJumpImmediately = true
    }

    override fun onPause() {
        super.onPause()
        canJumpImmediately = false
    }

    fun gotoMainActivity() {
        // If called while paused (flag cleared by onPause), this only arms the flag so the next
        // onResume jumps. In the foreground it starts MainActivity and finishes the splash.
        if (canJumpImmediately) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            canJumpImmediately = true
        }
    }
}
