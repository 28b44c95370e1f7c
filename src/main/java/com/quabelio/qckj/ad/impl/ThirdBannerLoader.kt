/*
 * Contract for banner loaders: loadAd takes an activity, a posId, the container, a width and
 * height, and an optional listener.
 */
package com.quabelio.qckj.ad.impl

import android.app.Activity
import android.view.ViewGroup
import com.quabelio.qckj.ad.listener.BannerListener

abstract class ThirdBannerLoader : ThirdAdLoader() {

    abstract fun loadAd(context: Activity, posId: String, container: ViewGroup, width: Int, height: Int, listener: BannerListener?)
}
