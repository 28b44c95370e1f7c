/*
 * Shows one image as the child of a BaseFloatView, sized getDp(50) on each side and loaded from
 * the resource id in iconRed. updateSize then resizes the float view and that image together.
 */
package com.draletec.materialdesign.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.common.R
import com.common.ext.getDp
import com.common.utils.ImageLoaderUtil

class IconFloatView(
    context: Context,
    val viewGroup: ViewGroup,
    var iconRed: Int = R.mipmap.logo
) : BaseFloatView(context) {
    private var imageView: ImageView? = null

    init {
        initView()
    }

    override fun getChildView(): View {
        val view = ImageView(getContext())
        val layoutParams = FrameLayout.LayoutParams(getDp(50), getDp(50))
        view.layoutParams = layoutParams

        ImageLoaderUtil.loadImage(iconRed, view)
        imageView = view
        return view
    }

    /**
     * Writes the same width and height into this view's params and the image's, reassigning each
     * so the new size applies. Before getChildView has run, imageView is null and only the outer
     * view changes.
     */
    fun updateSize(width: Int, height: Int) {
        val lay = layoutParams
        lay.width = width
        lay.height = height
        layoutParams = lay

        imageView?.let {
            val lp = it.layoutParams
            lp.width = width
            lp.height = height
            it.layoutParams = lp
        }
    }

}
