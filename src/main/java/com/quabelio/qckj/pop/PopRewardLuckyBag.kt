/*
 * Shows a bottom popup with a pulsing receive button, two native ad slots and a close button, and
 * reports the user's choice through callbacks. onCreate binds the views and starts the pulse; the
 * receive and small-withdrawal buttons both report true through receiveCallback and then dismiss,
 * while cancel reports false through closeCallback. doAfterShow and doAfterDismiss post
 * RedEnvelopeLoop events over EventBus with false and then true, bracketing the time the popup is
 * visible. showAd loads the top and bottom ads only when passed false, and forwards each ad's
 * reward JSON to the page when the host activity is a BaseWebActivity.
 */
package com.quabelio.qckj.pop

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.common.ext.click
import com.common.utils.LogUtil
import com.quabelio.qckj.BaseWebActivity
import com.quabelio.qckj.R
import com.quabelio.qckj.ad.InsertScreenAdSdk
import com.quabelio.qckj.ad.NativeAdSdk
import com.quabelio.qckj.ad.listener.NativeAdListener
import com.quabelio.qckj.bean.RedEnvelopeLoop
import com.quabelio.qckj.bean.RewardDialogBean
import com.lxj.xpopup.core.BottomPopupView
import org.greenrobot.eventbus.EventBus

/**
 * Bottom popup offering a lucky-bag reward, with ads loaded for the activity given.
 */
class PopRewardLuckyBag(activity: AppCompatActivity) : BottomPopupView(activity) {
    /**
     * Invoked with true by both the receive and the small-withdrawal buttons, each time before
     * dismiss().
     */
    var receiveCallback: ((Boolean) -> Unit)? = null
    /**
     * Receives false, and only from the cancel button.
     */
    var closeCallback: ((Boolean) -> Unit)? = null

    private var mBtnCancel: ImageView? = null
    private var mBtnReceive: TextView? = null
    private var mBtnSmallWithdrawal: TextView? = null
    /**
     * Each ad container gets its own loader, so each load keeps its own listener and log label.
     */
    private val mNativeAdLoader =
        NativeAdSdk(activity)
    private val topNativeAdLoader =
        NativeAdSdk(activity)
    private val mInsertScreenAdLoader: InsertScreenAdSdk by lazy {
        InsertScreenAdSdk.getInstance(activity)
    }

    private var mRewardDialogBean: RewardDialogBean? = null
    var loadInsertScreenCallback: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()

        //开始领取红包
        mBtnReceive = findViewById(R.id.btnReceive)
        // The non-null assertion throws if the layout has no btnReceive, so pop_ad_reward2 must
        // provide that id.
        startEnlargeHeart(mBtnReceive!!)

        //小额提现
        mBtnSmallWithdrawal = findViewById(R.id.btnSmallWithdrawal)

        // Receive reports true to receiveCallback before dismissing.
        mBtnReceive?.click {
            receiveCallback?.invoke(true)
            dismiss()
        }
        mBtnSmallWithdrawal?.click {
            receiveCallback?.invoke(true)
            dismiss()
        }
        //关闭
        mBtnCancel = findViewById(R.id.btnCancel)
        mBtnCancel?.click {
            closeCallback?.invoke(false)
            dismiss()
        }
    }

    //是否幸运儿
    private fun isHappyReceiver(): Boolean {
        return try {
            (mRewardDialogBean != null && (
                    (mRewardDialogBean?.state == 2) or
                            (mRewardDialogBean?.state == 5))
                    )
        } catch (e: Throwable) {
            false
        }
    }

    override fun getImplLayoutId(): Int {
        // The layout must contain btnReceive, btnSmallWithdrawal, btnCancel, layoutAd_top and
        // layoutAd, which onCreate and showAd look up by id.
        return R.layout.pop_ad_reward2
    }

    override fun doAfterShow() {
        super.doAfterShow()
        LogUtil.d("RedEnvelopeFragment  doAfterShow")
        // Posted only after the show completes; because doAfterDismiss posts true, subscribers see
        // false for the whole visible time.
        EventBus.getDefault().post(RedEnvelopeLoop(false))
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        EventBus.getDefault().post(RedEnvelopeLoop(true))
    }


    fun showAd(isShowing: Boolean) {
        // post queues the loads on the view's message queue, so the ad containers are looked up
        // after the popup's content has been created.
        post {
            // Passing true loads nothing, so a caller can skip reloading ads.
            if (!isShowing) {
                topNativeAdLoader.loadAd(
                    activity,
                    "YOUR_NATIVE_AD_ID",
                    findViewById(R.id.layoutAd_top),
                    listener = object :
                        NativeAdListener() {
                        override fun onRewardArrived(json: String) {
                            super.onRewardArrived(json)
                            // The cast is written out explicitly even though the is-check has just
                            // passed; the reward JSON is handed to the page's set_information_Ad
                            // call.
                            if(activity is BaseWebActivity<*>)
                                (activity as BaseWebActivity<*>).callJs("set_information_Ad", json)
                            Log.e("tag", "顶部： $json")
                        }
                    })

                mNativeAdLoader.loadAd(
                    activity,
                    "YOUR_NATIVE_AD_ID",
                    findViewById(R.id.layoutAd),
                    listener = object :
                        NativeAdListener() {
                        override fun onRewardArrived(json: String) {
                            super.onRewardArrived(json)
                            if(activity is BaseWebActivity<*>)
                                (activity as BaseWebActivity<*>).callJs("set_information_Ad", json)
                            Log.e("tag", "底部： $json")
                        }
                    })
            }
        }
    }

    /**
     * Pulses the view between 1.0 and 1.2 scale; with three evenly spaced values, 1.2 is reached
     * halfway, about 500 ms into each 1000 ms cycle.
     */
    fun startEnlargeHeart(view: View) {
        val animatorSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f)

        // Both repeat forever; the set duration of 1000 ms applies to each child's cycle of 1.0 to
        // 1.2 and back.
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE
        animatorSet.duration = 1000
        // with() starts both axes together so width and height grow in step.
        animatorSet.play(scaleX).with(scaleY)
        animatorSet.start()
    }
}
