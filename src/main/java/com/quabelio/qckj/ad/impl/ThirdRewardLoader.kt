/*
 * Contract for rewarded-video loaders: preLoad takes a nullable activity and no listener, while
 * loadAd needs a non-null activity and a non-null listener.
 */
package com.quabelio.qckj.ad.impl

import android.app.Activity
import com.quabelio.qckj.ad.listener.RewardVideoListener

abstract class ThirdRewardLoader : ThirdAdLoader() {

    abstract fun preLoad(context: Activity?, posId: String, userId: String?, options: String?)

    abstract fun loadAd(activity: Activity, posId: String, userId: String?, options: String?, listener: RewardVideoListener)
}
