/*
 * Keeps a view's content clear of the navigation bar by looking up the platform's
 * navigation_bar_height dimension by name and adding it to the bottom padding.
 */
package com.quabelio.qckj.utils

import android.annotation.SuppressLint
import android.view.View

object ScreenBarUtils {
    /** Adds the navigation bar's height to the view's bottom padding, so content stays above the bar. */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun paddingByNavBar(view: View) {
        val res = view.resources
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        // An id of 0 means the resource was not found, so nothing is added.
        val height = if (id > 0) res.getDimensionPixelSize(id) else 0
        // Adds to the existing bottom padding rather than replacing it, so each call adds the
        // height once more.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom + height)
    }
}
