package com.common.ext

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/** Shows [popup] over [activity]; a tap outside or the back key closes it. */
fun show(popup: BasePopupView, activity: Activity) {
    XPopup.Builder(activity).asCustom(popup).show()
}

/** Shows [popup] over [activity] until the app closes it (a loading or reward popup). */
fun showLoading(popup: BasePopupView, activity: Activity) {
    XPopup.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(popup).show()
}
