/*
 * Builds one clickable title per name in titleContainer. On each selection it rebuilds
 * indicatorContainer with one bar per title, sized to that title's width and coloured only under
 * the selected one. A tap only reports its index; the highlight changes when onPageSelected is
 * called, as the magic indicator does on a page change.
 */
package com.quabelio.qckj.djx.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quabelio.qckj.djx.R
import com.quabelio.qckj.djx.databinding.NavigatorLayoutBinding
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/** The drama tab titles (navigator_layout): a tap selects a page, the selected title is red and underlined. */
@SuppressLint("ViewConstructor")
class DramaNavigator(context: Context, titles: List<String>, onTitleClick: (Int) -> Unit) :
    FrameLayout(context), IPagerNavigator {

    private val vb = NavigatorLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    var selected = 0
        private set

    init {
        // 12 dp of side padding in pixels, e.g. 36 px on a screen with density 3.
        val pad = (12 * resources.displayMetrics.density).toInt()
        titles.forEachIndexed { i, title ->
            vb.titleContainer.addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(pad, 0, pad, 0)
                setOnClickListener { onTitleClick(i) }
            }, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        // Deferred until after layout because title.width is 0 before the titles are measured,
        // which would give zero-width bars.
        vb.titleContainer.post { onPageSelected(selected) }
    }

    override fun onPageSelected(position: Int) {
        selected = position
        // The bars are recreated on every call, so they always match the current title widths.
        vb.indicatorContainer.removeAllViews()
        for (i in 0 until vb.titleContainer.childCount) {
            val title = vb.titleContainer.getChildAt(i) as TextView
            val on = i == position
            title.setTextColor(ContextCompat.getColor(context, if (on) R.color.color_red else R.color.gray_6))
            title.typeface = if (on) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            vb.indicatorContainer.addView(View(context).apply {
                if (on) setBackgroundColor(ContextCompat.getColor(context, R.color.color_red))
            }, LinearLayout.LayoutParams(title.width, LayoutParams.MATCH_PARENT))
        }
    }
}
