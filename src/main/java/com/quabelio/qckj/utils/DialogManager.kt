package com.quabelio.qckj.utils

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.common.ext.showLoading
import com.quabelio.qckj.bean.RewardDialogBean
import com.quabelio.qckj.pop.PopRewardCoins

/**
 * Holds one shared reward popup. It is built from whatever context is current the first time it is
 * needed and is reused after that until the context changes.
 */
object DialogManager {
    private var popRewardCoins: PopRewardCoins? = null
    private var currentContext: Context? = null

    fun setCurrentContext(context: Context) {
        if (context !== currentContext) popRewardCoins = null
        currentContext = context
    }

    /**
     * Precondition: setCurrentContext must have been called with an AppCompatActivity before the
     * first call. Otherwise the cast or the !! throws.
     */
    fun getPopRewardCoins(): PopRewardCoins {
        if (popRewardCoins == null && currentContext != null) {
            val activity = currentContext as AppCompatActivity
            popRewardCoins = PopRewardCoins(activity)
        }
        return popRewardCoins!!
    }

    /**
     * Does nothing when no context has been set.
     */
    fun showPopRewardCoins(bean: RewardDialogBean, isShowing: Boolean) {
        if (currentContext != null) {
            val dialog = getPopRewardCoins()
            dialog.showAd(bean, isShowing)
            showLoading(dialog, currentContext as AppCompatActivity)
        }
    }

    fun dismissPopRewardCoins() {
        popRewardCoins?.dismiss()
    }
}
