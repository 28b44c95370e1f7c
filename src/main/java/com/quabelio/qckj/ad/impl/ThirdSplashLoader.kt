/*
 * Contract for splash loaders: loadAd needs an AppCompatActivity, a posId, the container for the
 * splash and a non-null listener.
 */
package com.quabelio.qckj.ad.impl

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.quabelio.qckj.ad.listener.SplashListener

abstract class ThirdSplashLoader : ThirdAdLoader() {

    abstract fun loadAd(activity: AppCompatActivity, posId: String, splashContainer: ViewGroup, listener: SplashListener)
}
