package com.common.widget

import android.content.Context
import android.graphics.Path
import android.util.AttributeSet

/** An ImageView clipped to a rectangle with round corners. */
class XCRoundRectImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RoundImageView(context, attrs) {
    override fun outline(path: Path, w: Float, h: Float) {
        val r = 8 * resources.displayMetrics.density
        path.addRoundRect(0f, 0f, w, h, r, r, Path.Direction.CW)
    }
}
