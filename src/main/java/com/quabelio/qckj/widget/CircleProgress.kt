/*
 * Draws a circular progress ring: a full track circle plus a rounded arc whose sweep follows
 * progress. Every change goes through update, which clamps the value, requests a redraw and
 * notifies the listener, whether it was set at once or stepped by a ValueAnimator. The same paints
 * and rectangle are reused by every draw, so onDraw allocates nothing.
 */
package com.quabelio.qckj.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.quabelio.qckj.R

/**
 * A ring that fills clockwise from the top as progress goes from 0 to 100. setProgress with
 * animate = true runs from the current value to the target over the set duration and reports each
 * step to the listener.
 */
class CircleProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * The range is fixed at 0 to 100; update clamps to it and onDraw divides the sweep by max.
     */
    private val max = 100f
    private val min = 0f
    private var progress = 0f
    /**
     * Milliseconds for a full 0-to-100 run; setProgress scales it by the distance to cover.
     */
    private var duration = 1000
    /**
     * Receives the clamped progress and the range after every change, including each animation
     * frame.
     */
    private var listener: ((progress: Float, max: Float, min: Float) -> Unit)? = null
    /**
     * A 4 dp stroke in pixels, shared by both paints and used to inset the ring.
     */
    private val stroke = resources.displayMetrics.density * 4
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = stroke
        color = ContextCompat.getColor(context, R.color.screens_progress_track)
    }
    private val arc = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = stroke; strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.screens_progress)
    }
    private val rect = RectF()

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun setOnCircleProgressInter(listener: (progress: Float, max: Float, min: Float) -> Unit) {
        this.listener = listener
    }

    /**
     * Returns the started animator so the caller can cancel it or add listeners; null when animate
     * is false.
     */
    fun setProgress(target: Float, animate: Boolean): ValueAnimator? {
        if (!animate) {
            update(target)
            return null
        }
        // The time left is the share of the full duration that the remaining distance takes.
        val span = (Math.abs(target - progress) / (max - min) * duration).toLong()
        // Starts at the current value, so the ring moves on from where it is.
        return ValueAnimator.ofFloat(progress, target).apply {
            this.duration = span
            interpolator = LinearInterpolator()
            // Each frame goes through update, so frames are clamped and reported like direct sets.
            addUpdateListener { update(it.animatedValue as Float) }
            start()
        }
    }

    private fun update(value: Float) {
        // Out-of-range values are clamped: 120 draws a full ring and reports 100, -5 reports 0.
        progress = value.coerceIn(min, max)
        invalidate()
        listener?.invoke(progress, max, min)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by half the stroke keeps the stroke's outer edge on the view bounds instead of
        // clipping it.
        val half = stroke / 2
        rect.set(half, half, width - half, height - half)
        canvas.drawArc(rect, 0f, 360f, false, track)
        // -90 degrees is the top; a progress of 25 sweeps 90 degrees clockwise to the right side.
        canvas.drawArc(rect, -90f, 360f * progress / max, false, arc)
    }
}
