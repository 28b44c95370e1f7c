/*
 * Shows a float view whose circular progress runs from 0 to 100 over duration and calls
 * processComplete once it reaches 100. The progress view's callback keeps mCurScaleProgress
 * current, and isProgressComplete reads it. restartProgress keeps the animator returned by
 * setProgress so that pauseAnimator and resumeAnimator can control it. Both of those do nothing
 * once progress has reached 100, and both swallow any Throwable.
 */
package com.draletec.materialdesign.widget

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.common.utils.ImageLoaderUtil
import com.common.utils.LogUtil
import com.quabelio.qckj.R
import com.quabelio.qckj.widget.CircleProgress

class ProgressFloatView(context: Context) : BaseFloatView(context) {

    /**
     * 60 * 1000 = 60000. It is passed to the progress view only when getChildView builds it, so a
     * later change does not reach an existing view.
     */
    var duration = 60 * 1000
    private var mAnimator: ValueAnimator? = null
    private var mCurScaleProgress = 0f

    var processComplete: (() -> Unit)? = null

    private var mProgressView: CircleProgress? = null

    init {
        initView()
    }

    override fun getChildView(): View {
        val view = inflate(getContext(), R.layout.view_reward_progress, null)

        val ivRedProgress = view.findViewById<ImageView>(R.id.ivRedProgress)!!
        ImageLoaderUtil.loadImage(R.drawable.icon_pop_red_progress, ivRedProgress, true)

        mProgressView = view.findViewById(R.id.circleprogress)
        mProgressView!!.setDuration(duration)
        // Each progress tick is stored. At 100 or more, the completion callback fires and the
        // animator reference is dropped, so a later resume finds no animator and the complete
        // check stops it first.
        mProgressView!!.setOnCircleProgressInter { progress, max, min ->
            mCurScaleProgress = progress
            if (progress >= 100) {
                processComplete?.invoke()
                mAnimator = null
            }
        }
        return view
    }

    fun isProgressComplete(): Boolean = mCurScaleProgress >= 100

    fun resetProgress() {
        mCurScaleProgress = 0f
        mProgressView?.setProgress(0f, false)
    }

    fun restartProgress() {
        mCurScaleProgress = 0f
        // Zeroes the stored progress and animates toward 100, keeping the returned animator for
        // pause and resume.
        mAnimator = mProgressView?.setProgress(100f, true)
    }

    /**
     * 暂停动画
     * 进度走完后不再处理
     */
    fun pauseAnimator() {
        try {
            if (isProgressComplete())
                return
            mAnimator?.let {
                if (it.isRunning) {
                    it.pause()
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 恢复动画
     * 进度走完后不再处理；没有可恢复的动画时重新开始
     */
    fun resumeAnimator() {
        try {
            val complete = isProgressComplete()
            val pause = mAnimator?.isPaused
            val running = mAnimator?.isRunning
            LogUtil.d("resumeAnimator   $complete  $pause  $running")

            if (isProgressComplete())
                return

            // A paused animator resumes from where it stopped and a running one is left alone.
            // Only with no animator, or an idle one, does it restart from 0, for example on the
            // first resume after the view is built.
            mAnimator?.let {
                if (it.isPaused) {
                    it.resume()
                    return
                }

                if (it.isRunning)
                    return
            }
            restartProgress()
        } catch (e: Throwable) {
        }
    }
}
