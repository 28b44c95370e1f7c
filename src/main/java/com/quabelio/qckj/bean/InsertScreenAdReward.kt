package com.quabelio.qckj.bean

/** Asks the main screen to show an interstitial ad. */
class InsertScreenAdReward
