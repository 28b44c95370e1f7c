package com.draletec.materialdesign.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Base of the floating views on the main screen: a FrameLayout that holds the subclass's child view
 * and reports clicks on it. It gives itself (and a child without params) wrap-content layout params, so
 * a subclass may resize it before it is added to a parent.
 */
abstract class BaseFloatView(context: Context) : FrameLayout(context) {

    interface OnFloatClickListener {
        fun onClick(view: View)
    }

    private var mListener: OnFloatClickListener? = null

    abstract fun getChildView(): View

    fun initView() {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val child = getChildView()
        addView(child, child.layoutParams ?: LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setOnClickListener { mListener?.onClick(it) }
    }

    fun setOnFloatClickListener(listener: OnFloatClickListener) {
        mListener = listener
    }
}
