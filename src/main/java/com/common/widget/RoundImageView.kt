package com.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An ImageView clipped to a circle. */
open class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private val clip = Path()

    protected open fun outline(path: Path, w: Float, h: Float) =
        path.addCircle(w / 2, h / 2, minOf(w, h) / 2, Path.Direction.CW)

    override fun onDraw(canvas: Canvas) {
        clip.reset()
        outline(clip, width.toFloat(), height.toFloat())
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
    }
}
