/*
 * A bottom popup that shows a coin reward and switches between three layouts according to the
 * state of a RewardDialogBean. It can also load a native ad into layoutAd. onCreate binds the
 * views and click handlers; each handler reports through receiveCallback or closeCallback and then
 * dismisses the popup. showAd fills those views afterwards, so it relies on onCreate having run,
 * and it queues its work with post. The popup posts RedEnvelopeLoop(false) to EventBus once shown
 * and RedEnvelopeLoop(true) after dismissal. adLoadCounter lives as long as the instance, so the
 * ad-frequency rule counts showAd calls across repeated shows of the same popup.
 */
package com.quabelio.qckj.pop

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.ext.click
import com.common.utils.LogUtil
import com.common.utils.SPUtils
import com.quabelio.qckj.BaseWebActivity
import com.quabelio.qckj.R
import com.quabelio.qckj.ad.NativeAdSdk
import com.quabelio.qckj.ad.listener.NativeAdListener
import com.quabelio.qckj.bean.RedEnvelopeLoop
import com.quabelio.qckj.bean.RewardDialogBean
import com.quabelio.qckj.utils.SharedPreferencesUtil
import com.quabelio.qckj.utils.SoundPoolMgr
import com.lxj.xpopup.core.BottomPopupView
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

@SuppressLint("ViewConstructor")
class PopRewardCoins(
    activity: AppCompatActivity
) : BottomPopupView(activity) {

    /**
     * Lazy, so the ad SDK wrapper is only built on the first call that actually reaches loadAd.
     */
    private val mNativeAdLoader: NativeAdSdk by lazy { NativeAdSdk(activity) }
    private var mExpandTv: TextView? = null
    private var mBtnReceive: TextView? = null
    private var mZgkdTv: TextView? = null

    private var mBtnSmallWithdrawal: TextView? = null
    private var mHappyReceive: TextView? = null
    private var mHappyReceiveTitle: TextView? = null
    private var mHappyReceiveTitleSecond: TextView? = null
    private var mBtnCancel: ImageView? = null
    private var layoutStatus :RelativeLayout? = null
    /**
     * Set inside showAd's posted block. isHappyReceiver reads it again when the delayed
     * cancel-button task runs.
     */
    private var mRewardDialogBean:RewardDialogBean? = null
    override fun getImplLayoutId(): Int = R.layout.pop_ad_reward

    /**
     * Receives true from the small withdrawal button. From btnReceive it receives true when the
     * withdrawal button is INVISIBLE (any state but 0) and false when state is 0.
     */
    var receiveCallback: ((Boolean) -> Unit)? = null

    /** 外层点击关闭监听 */
    var closeCallback: ((Boolean) -> Unit)? = null

    var loadInsertScreenCallback: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        mBtnReceive = findViewById(R.id.btnReceive)
        // The !! means the layout must contain btnReceive. The pulse starts as soon as the view is
        // bound, before any bean is shown.
        startEnlargeHeart(mBtnReceive!!)
        mBtnSmallWithdrawal = findViewById(R.id.btnSmallWithdrawal)
        mHappyReceive = findViewById(R.id.btnHappyReceive)
        mHappyReceiveTitle = findViewById(R.id.happy_receive_tv)
        mHappyReceiveTitleSecond = findViewById(R.id.happy_receive_second_tv)
        layoutStatus = findViewById(R.id.layoutStatus)
        // Read from SharedPreferences on every creation and copied unchanged into zgkd_tv.
        val hbMin = SharedPreferencesUtil.getInstance()
            .getString("default_lingqu_min", "")
        Log.i("PopRewardCoins", "PopRewardCoins onCreate: default_lingqu_min=$hbMin")
        mZgkdTv = findViewById(R.id.zgkd_tv)
        mZgkdTv?.setText(hbMin)
        mExpandTv = findViewById(R.id.expand_tv)

        //领取红包领取金币
        mHappyReceive?.click {
            // Reports true before the sound and dismissal. The animation dialog then shows
            // mHappyReceiveTitle's text, which showAd set to bean.sum.
            closeCallback?.invoke(true)
            SoundPoolMgr.getInstance(context).playAcceptGold()
            dismiss()
            ReceiveColdAnimDialog(context).showAnim(
                mHappyReceiveTitle?.text.toString(),
                "0",
                "0", "金币"
            )
        }
        mBtnReceive?.click {
            // Because showAd makes the withdrawal button VISIBLE only for state 0, this passes
            // false for state 0 and true for every other state.
            receiveCallback?.invoke(mBtnSmallWithdrawal?.visibility == View.INVISIBLE)
            dismiss()
        }
        //直接领取
        mBtnSmallWithdrawal?.click {
            receiveCallback?.invoke(true)
            dismiss()
        }
        mBtnCancel = findViewById(R.id.btnCancel)
        mBtnCancel?.click {
            closeCallback?.invoke(false)
            dismiss()
        }
    }

    /**
     * States 2 and 5 are the ones that use the happy_cl layout. If showAd has not set a bean yet,
     * both comparisons fail and the result is false.
     */
    private fun isHappyReceiver(): Boolean {
        try {
            return mRewardDialogBean?.state == 2 || mRewardDialogBean?.state == 5
        } catch (e: Throwable) {
        }
        return false
    }

    override fun doAfterShow() {
        super.doAfterShow()
        LogUtil.d("RedEnvelopeFragment  doAfterShow")
        // Sent after the show animation completes, paired with the true event sent in
        // doAfterDismiss.
        EventBus.getDefault().post(RedEnvelopeLoop(false))
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        // Resets the ad container to fully transparent, undoing the white background that
        // onRewardArrived may have set, so the next show starts without it.
        findViewById<FrameLayout>(R.id.layoutAd).setBackgroundColor(
            Color.parseColor(
                "#00000000"
            )
        )
        EventBus.getDefault().post(RedEnvelopeLoop(true))
    }


    private val defaultHbXxlTimes = 1
    /**
     * Counts loadAdBasedOnFrequency calls that were not skipped by isShowing. It never resets for
     * the life of this instance.
     */
    private var adLoadCounter = 0
    private var adLoadCount = 0
    fun showAd(bean: RewardDialogBean, isShowing: Boolean) {
        // Queued on the view's message queue, so the bean and all view updates are applied on the
        // UI thread after calls already queued.
        post {
            this.mRewardDialogBean = bean
            mBtnSmallWithdrawal?.visibility =
                if (bean.state == 0) View.VISIBLE else View.INVISIBLE
            mBtnReceive?.visibility =
                if (bean.state == 3) View.INVISIBLE else View.VISIBLE

            // States 1 and 4 get one label, 2 and 5 the happy-receive label, and every other
            // state, including 0 and 3, gets the third.
            mBtnReceive?.text = if (bean.state == 1 || bean.state == 4) {
                "领取奖励"
            } else if (bean.state == 2 || bean.state == 5) {
                "开心收下"
            } else {
                "立即翻倍"
            }

            //领取红包领取金币的视图

            mHappyReceiveTitle?.text = "${bean.sum}"
            mBtnSmallWithdrawal?.text = "直接领取${bean.sum}金币"
            // 计算结果并格式化为两位小数
            val result = bean.sum?.toDouble()?.div(10000)?: 0.0
            mHappyReceiveTitleSecond?.text = "恭喜获得${"%.2f".format(result)}元"
            Log.e("tag", "金币: $bean")
            // Only state 2 skips this, so state 5 still writes the unclaimed and blessing-bag
            // counts even though it uses the happy_cl layout.
            if (bean.state != 2) {
                findViewById<TextView>(R.id.tvCount).text =
                    "${bean.unclaimed_coins}"
                findViewById<TextView>(R.id.expand_tv).text =
                    "${bean.blessing_bag_coins}"
            }
            // Every state except 3 hides the message and the coin rows here. Each row's amount
            // text is still filled whenever its value is non-empty.
            if (bean.state != 3) {
                findViewById<TextView>(R.id.tv_message).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_coins).visibility = View.GONE // 还差
                if (TextUtils.isEmpty(bean.unclaimed_coins)) {
                    findViewById<LinearLayout>(R.id.ll_coins1).visibility = View.GONE //奖励
                } else {
                    findViewById<TextView>(R.id.tv_fu_dai).text =
                        "+${bean.unclaimed_coins}"
                    findViewById<LinearLayout>(R.id.ll_coins1).visibility = View.GONE //奖励
                }
                if (TextUtils.isEmpty(bean.blessing_bag_coins)) {
                    findViewById<LinearLayout>(R.id.ll_coins2).visibility = View.GONE //特殊奖励
                } else {
                    findViewById<TextView>(R.id.tv_coins_invitation).text =
                        "+${bean.blessing_bag_coins}"
                    findViewById<LinearLayout>(R.id.ll_coins2).visibility = View.GONE //特殊奖励
                }
                if (TextUtils.isEmpty(bean.promotion_coins)) {
                    findViewById<LinearLayout>(R.id.ll_coins3).visibility = View.GONE //邀请推广
                } else {
                    findViewById<TextView>(R.id.tv_coins_promotion).text =
                        "+${bean.promotion_coins}"
                    findViewById<LinearLayout>(R.id.ll_coins3).visibility = View.GONE //邀请推广
                }
            }
            // Hidden at once and revealed after 3 seconds unless isHappyReceiver is true at that
            // moment. The check reads whichever bean is current when the delay ends.
            mBtnCancel?.visibility = View.GONE
            postDelayed({
                try {
                    mBtnCancel?.visibility = if (isHappyReceiver()) View.GONE else View.VISIBLE
                } catch (e: Throwable) {
                }
            }, 3000)
            adLoadCount += 1

            val container = findViewById<FrameLayout>(R.id.layoutAd)

            val redEnvelopeStatus = bean.state
            // Chooses exactly one of three sections: happy_cl for states 2 and 5, layoutStatus for
            // 3, and layoutTop for all others.
            if (redEnvelopeStatus == 2 || redEnvelopeStatus == 5) {
                findViewById<ConstraintLayout>(R.id.happy_cl).visibility =
                    View.VISIBLE //领取领取红包金币的视图
                findViewById<RelativeLayout>(R.id.layoutTop).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutStatus).visibility = View.GONE
            } else if (redEnvelopeStatus == 3) {
                findViewById<RelativeLayout>(R.id.layoutStatus).visibility =
                    View.VISIBLE
                findViewById<RelativeLayout>(R.id.layoutTop).visibility = View.GONE
                findViewById<TextView>(R.id.tv_message1).text =
                    "${bean.unclaimed_coins}"
                findViewById<RelativeLayout>(R.id.layoutTop).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.happy_cl).visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.happy_cl).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutStatus).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutTop).visibility = View.VISIBLE
            }


            // Frequency comes from the cached adverData JSON. When it is absent or empty, times
            // stays at defaultHbXxlTimes, so every eligible call loads an ad.
            val adverDataJson = SPUtils.getString("adverData")
            var times = defaultHbXxlTimes
            try {
                if (!adverDataJson.isNullOrEmpty()) {
                    val jsonObject = JSONObject(adverDataJson)
                    val hbXxlTimes =
                        jsonObject.optString("hb_xxl_times", defaultHbXxlTimes.toString())

                    // A non-numeric hb_xxl_times throws NumberFormatException, which lands in the
                    // catch and still loads with the default.
                    times = hbXxlTimes.toInt()
                }
                // Check if the ad should be loaded based on the frequency
                loadAdBasedOnFrequency(activity, times, isShowing, container)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure while parsing still leads to one load attempt, made with the default
                // frequency.
                loadAdBasedOnFrequency(activity, defaultHbXxlTimes, isShowing, container)
            }
        }

    }

    fun loadAdBasedOnFrequency(
        activity: Activity,
        backendValue: Int,
        isShowing: Boolean,
        adContainer: FrameLayout
    ) {
        // Returning here also skips the counter increment, so calls made while already showing do
        // not shift the frequency pattern.
        if (isShowing) {
            return
        }

        // backendValue is the server's hb_xxl_times (1 by default, so every non-showing call
        // loads); with 3 the ad loads on counter 0, 3, 6. A 0 takes the left branch first, so
        // it never reaches the modulo.
        if (backendValue == 0 || adLoadCounter % backendValue == 0) {
            // Load the ad
            Log.e("tag", "尝试加载广告")
            mNativeAdLoader.loadAd(
                activity, "YOUR_NATIVE_AD_ID", adContainer,
                listener = object : NativeAdListener() {
                    override fun onRewardArrived(json: String) {
                        super.onRewardArrived(json)
                        // Turns the container white only once a reward callback arrives. The JSON
                        // is passed to the page only when the host activity is a BaseWebActivity.
                        adContainer.setBackgroundColor(Color.parseColor("#FFFFFF"))
                        Log.e("tag", "领金币 onRewardArrived=   $json")
                        (activity as? BaseWebActivity<*>)?.callJs("set_information_Ad", json)
                    }

                    // Load errors are only logged; the container and counter are left as they are.
                    override fun onError(code: Int?, msg: String?) {
                        super.onError(code, msg)
                        Log.e("tag", "领金币 onError=   $msg")
                    }
                })
        } else {
            Log.e("tag", "广告未加载，本次跳过加载")
        }

        // Runs after both the load branch and the skip branch, so every non-showing call advances
        // the counter. For example, with times 2 the calls at counter 0 and 2 load.
        adLoadCounter++ // Increment the counter
    }

    /**
     * Scales the view from 1 to 1.1 and back over 1000 ms, repeating indefinitely. The set's
     * duration applies to both child animators, so X and Y stay in step.
     */
    fun startEnlargeHeart(view: View) {
        val animatorSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE
        animatorSet.duration = 1000
        animatorSet.play(scaleX).with(scaleY)
        animatorSet.start()
    }

}
