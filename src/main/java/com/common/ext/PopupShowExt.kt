package com.common.ext

import android.app.Activity
import com.lxj.xpopup.core.BasePopupView

fun BasePopupView.show(activity: Activity) = show(this, activity)

fun BasePopupView.showLoading(activity: Activity) = showLoading(this, activity)
