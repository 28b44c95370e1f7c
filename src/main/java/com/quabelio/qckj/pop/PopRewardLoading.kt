/*
 * A centered loading popup that dismisses itself after a fixed delay.
 */
package com.quabelio.qckj.pop

import android.app.Activity
import com.lxj.xpopup.core.CenterPopupView
import com.quabelio.qckj.R

/**
 * Short "loading" popup shown while the reward that was just accepted is fetched; each one closes
 * itself, since its caller shows a new one every time and keeps none.
 */
class PopRewardLoading(activity: Activity) : CenterPopupView(activity) {
    override fun getImplLayoutId(): Int = R.layout.pop_reward_loading

    override fun doAfterShow() {
        super.doAfterShow()
        // The 1500 ms starts in doAfterShow, after the show animation, and is posted on this view.
        postDelayed({ dismiss() }, 1500)
    }
}
