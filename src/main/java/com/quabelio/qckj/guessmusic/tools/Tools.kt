/*
 * Inflates a layout without a parent, so no parent-specific layout params from the XML root are
 * applied.
 */
package com.quabelio.qckj.guessmusic.tools

import android.content.Context
import android.view.LayoutInflater
import android.view.View

object Tools {
    /** Inflates a layout with no parent. */
    fun getView(context: Context, layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, null)
}
