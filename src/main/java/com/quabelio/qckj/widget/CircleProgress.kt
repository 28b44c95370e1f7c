package com.quabelio.qckj.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring that fills clockwise from 0 to 100, at once or animated over the set duration. */
class CircleProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()
    private var duration = 1000
    private var progress = 0f
    private var listener: ((progress: Float, max: Float, min: Float) -> Unit)? = null

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun setOnCircleProgressInter(listener: (progress: Float, max: Float, min: Float) -> Unit) {
        this.listener = listener
    }

    /** Moves to [target]; animated, it answers the running animator. */
    fun setProgress(target: Float, animate: Boolean): ValueAnimator? {
        if (!animate) {
            update(target)
            return null
        }
        return ValueAnimator.ofFloat(progress, target).apply {
            duration = this@CircleProgress.duration.toLong()
            addUpdateListener { update(it.animatedValue as Float) }
            start()
        }
    }

    private fun update(value: Float) {
        progress = value.coerceIn(MIN, MAX)
        invalidate()
        listener?.invoke(progress, MAX, MIN)
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        paint.color = Color.parseColor("#33FFFFFF")
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = Color.parseColor("#FFFFC107")
        canvas.drawArc(oval, -90f, 360f * progress / MAX, false, paint)
    }

    private companion object {
        const val MIN = 0f
        const val MAX = 100f
    }
}
