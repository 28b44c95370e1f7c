/*
 * Holds fully qualified loader class names that the ad wrappers pass to Class.forName. A renamed
 * or moved loader class must be updated here, or its wrapper ends up with no loader.
 */
package com.quabelio.qckj.ad

object AdConstant {
    const val groMoreSplash: String = "com.quabelio.qckj.tobid.ToBidSplashLoader"
    const val groMoreReward: String = "com.quabelio.qckj.tobid.ToBidRewardLoader"
    const val groMoreInsertScreen: String = "com.quabelio.qckj.tobid.ToBidInsertScreenLoader"
    const val groMoreBanner: String = "com.quabelio.qckj.tobid.ToBidBannerLoader"
    const val groMoreNativeScreen: String = "com.quabelio.qckj.tobid.ToBidNativeAdLoader"
    const val groMoreInit: String = "com.quabelio.qckj.tobid.ToBidInit"
}
