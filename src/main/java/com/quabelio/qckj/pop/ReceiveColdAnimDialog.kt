/*
 * Plays a full-screen coin-collect animation that closes itself. showAnim fills the texts with the
 * old balance, shows the dialog and calls start. start uses a main-looper Handler to send six coin
 * images flying at 100 ms steps, switch to the new balance at 1000 ms, and then dismiss and call
 * closeCallback(true) at 1500 ms. The dismiss listener snaps every coin back to its rest position
 * so the next run starts from the same place. openRawMusic creates a single MediaPlayer for a raw
 * sound on first use and starts it.
 */
package com.quabelio.qckj.pop

import android.app.Dialog
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.common.utils.LogUtil
import com.common.utils.StatusBarUtil
import com.common.utils.SysUtils
import com.quabelio.qckj.R
import com.quabelio.qckj.databinding.DialogReceiveGoldAnimBinding

class ReceiveColdAnimDialog @JvmOverloads constructor(
    private val activity: Context,
    theme: Int = R.style.AlertDialogStyle
) :
    Dialog(activity, theme) {
    private val vb = DialogReceiveGoldAnimBinding.inflate(layoutInflater)
    var closeCallback: ((Boolean) -> Unit)? = null
    private val screenW = SysUtils.getScreenWidth()
    private val screenH = SysUtils.getScreenHeight()
    private val w = SysUtils.dp2Px(context, 80f)
    private val h = SysUtils.dp2Px(context, 120f)
    /**
     * Computed once at construction; e.g. with a 1080 px wide screen, w of 240 px and 30 dp as 90
     * px, x = 540 - 120 - 90 = 330.
     */
    private val x = screenW / 2 - w / 2 - SysUtils.dp2Px(context, 30f)
    /**
     * startAnim negates this, so the coins move upward by y.
     */
    private val y = screenH / 2 - h / 2 + SysUtils.dp2Px(context, 15f)
    var mMediaPlayer: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    var content = ""
    private var onClickOpen: (() -> Unit)? = null

    init {
        setContentView(vb.root)
        // Sizes the root to the full screen size in pixels.
        vb.root.setLayoutParams(FrameLayout.LayoutParams(screenW, screenH))

        val lp = window!!.attributes
        lp.gravity = Gravity.CENTER
        window!!.setAttributes(lp)
        setCanceledOnTouchOutside(false)
        // Neither outside touches nor back close the dialog; only the 1500 ms step in start
        // dismisses it.
        setCancelable(false)

        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.rightMargin = SysUtils.dp2Px(context, 16f)
        // The status bar height is subtracted from the 40 dp top offset.
        layoutParams.topMargin = SysUtils.dp2Px(context, 40f) - StatusBarUtil.getStatusBarHeight(context)
        vb.layoutUser.layoutParams = layoutParams

        setOnDismissListener{
            reset()
        }
    }

    fun showAnim(addMoney:String, oldMoney:String, newMoney: String, after: String) {
        vb.llHb.visibility = View.VISIBLE
        vb.llAnim.visibility = View.VISIBLE
        // The old balance stays visible until start replaces it at 1000 ms.
        vb.tvGoldNum.text = oldMoney + after

        vb.tvReceiveRmb.text = "${addMoney}"
        vb.tvAfter.text = after
        show()
        start("${newMoney}" + after)
    }

    private fun start(money: String) {
        LogUtil.e("start>>$money")
        vb.llHb.visibility = View.VISIBLE
        vb.llAnim.visibility = View.VISIBLE

        // Staggered 100 ms apart; each flight lasts 500 ms, so the last coin starts at 600 ms and
        // lands near 1100 ms, before the dismiss at 1500 ms.
        handler.postDelayed({
            startAnim(vb.iv1)
        }, 100)
        handler.postDelayed({
            startAnim(vb.iv2)
        }, 200)
        handler.postDelayed({
            startAnim(vb.iv3)
        }, 300)
        handler.postDelayed({
            startAnim(vb.iv4)
        }, 400)
        handler.postDelayed({
            startAnim(vb.iv5)
        }, 500)
        handler.postDelayed({
            startAnim(vb.iv6)
        }, 600)
        handler.postDelayed({
            vb.tvGoldNum.text = money
        }, 1000)

        handler.postDelayed({
            // dismiss() triggers reset() through the dismiss listener before closeCallback runs.
            dismiss()
            closeCallback?.invoke(true)
        }, 1500)
    }

    private fun reset() {
        resetAnim(vb.iv1)
        resetAnim(vb.iv2)
        resetAnim(vb.iv3)
        resetAnim(vb.iv4)
        resetAnim(vb.iv5)
        resetAnim(vb.iv6)
    }

    private fun startAnim(iv: ImageView) {
        val viewPropertyAnimator = iv.animate()
        // Translation is relative to the image's laid-out position, so every coin moves by the
        // same offset.
        viewPropertyAnimator.translationX(x.toFloat())
        viewPropertyAnimator.translationY(-y.toFloat())

        // Each coin shrinks to nothing while it flies, so it vanishes on arrival.
        viewPropertyAnimator.scaleX(0f)
        viewPropertyAnimator.scaleY(0f)
        viewPropertyAnimator.duration = 500
        viewPropertyAnimator.interpolator = LinearInterpolator()
        viewPropertyAnimator.start()
    } 
    
    private fun resetAnim(iv: ImageView) {
        val viewPropertyAnimator = iv.animate()
        viewPropertyAnimator.translationX(0f)
        viewPropertyAnimator.translationY(0f)

        viewPropertyAnimator.scaleX(1f)
        viewPropertyAnimator.scaleY(1f)
        // A 1 ms duration makes the return to rest look immediate.
        viewPropertyAnimator.duration = 1
        viewPropertyAnimator.interpolator = LinearInterpolator()
        viewPropertyAnimator.start()
    }

    fun setOnClickOpen(onClickOpen: () -> Unit) {
        this.onClickOpen = onClickOpen
    }

    fun openRawMusic() {
        // Created on the first call and reused afterwards, so repeated calls replay the same
        // player.
        if (mMediaPlayer == null) mMediaPlayer =
            MediaPlayer.create(context, R.raw.accept_the_gold_coins)
        mMediaPlayer!!.start()
    }

}
