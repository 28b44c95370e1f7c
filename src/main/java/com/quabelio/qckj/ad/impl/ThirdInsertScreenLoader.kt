/*
 * Contract for interstitial loaders, with separate loadAd and showAd calls; showAd takes no posId,
 * so it cannot choose an ad by id.
 */
package com.quabelio.qckj.ad.impl

import android.app.Activity
import com.quabelio.qckj.ad.listener.InsertScreenListener

abstract class ThirdInsertScreenLoader : ThirdAdLoader() {

    abstract fun loadAd(context: Activity, posId: String, listener: InsertScreenListener?)

    abstract fun showAd(activity: Activity, listener: InsertScreenListener?)
}
