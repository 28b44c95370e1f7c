/*
 * Hosts the base web page and lays native controls over it: a reward progress bubble, four
 * floating entry icons, bouncing red-envelope images, ad containers, and a video fragment and a
 * red-envelope fragment. Overridden hooks receive string flags, mostly "1" or "true", and show or
 * hide these views; native clicks report back to the page through callJs. Two main-looper handlers
 * share the timing work: one fires the automatic reward prompt five minutes after the bubble's
 * progress completes, and the other loads a card ad when the short-video SDK asks for one. At
 * start-up, two server requests store configuration values in preferences, and EventBus
 * subscribers forward login results and other screens' events to the page.
 */
package com.quabelio.qckj

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.common.event.WxLoginCallbackBean
import com.common.event.WxPayLoginCallbackBean
import com.common.ext.click
import com.common.ext.getDp
import com.common.ext.show
import com.common.ext.showLoading
import com.common.ext.showToast
import com.common.utils.ImageLoaderUtil
import com.common.utils.LogUtil
import com.common.utils.SPUtils
import com.quabelio.qckj.ad.ThirdAdSdk
import com.quabelio.qckj.ad.listener.NativeAdListener
import com.quabelio.qckj.ad.short_video.KsVideoContentSDK
import com.common.utils.HttpUtil
import com.quabelio.qckj.bean.GoBagWithdrawalMoney
import com.quabelio.qckj.bean.LoginSuccessBean
import com.quabelio.qckj.bean.UpdateBean
import com.quabelio.qckj.bean.WXRewardAdShow
import com.quabelio.qckj.databinding.ActivityMainBinding
import com.quabelio.qckj.djx.event.EventBusCocos
import com.quabelio.qckj.djx.event.MessageEventBus
import com.quabelio.qckj.fragment.RedEnvelopeFragment
import com.quabelio.qckj.fragment.VideoFragment
import com.quabelio.qckj.pop.PopAnnouncement
import com.quabelio.qckj.pop.RedEnvelopeDialog
import com.quabelio.qckj.pop.UpdateDialog
import com.quabelio.qckj.utils.MyNotificationService
import com.quabelio.qckj.utils.SharedPreferencesUtil
import com.quabelio.qckj.utils.SoundPoolMgr
import com.quabelio.qckj.utils.WxUtils
import com.quabelio.qckj.widget.BouncingUtil
import com.gyf.immersionbar.ImmersionBar
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.draletec.materialdesign.widget.BaseFloatView
import com.draletec.materialdesign.widget.IconFloatView
import com.draletec.materialdesign.widget.ProgressFloatView
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseWebActivity<ActivityMainBinding>() {
    override fun getWebLayout(): ViewGroup = mBinding.rlWeb
    override fun getBannerLayout(): ViewGroup = mBinding.flAd
    /**
     * The current time in milliseconds is appended as a query value, so each call produces a
     * different URL and a cached copy of the page is not reused.
     */
    override fun getWebUrl() = "https://app.example/qc/shop/#/?time=${System.currentTimeMillis()}"

    /** 奖励提示气泡 */
    private var mProgressFloatView: ProgressFloatView? = null

    /**  客服入口 */
    private var mKfIconFloatView: IconFloatView? = null

    /**  课堂入口 */
    private var mKtIconFloatView: IconFloatView? = null

    /**  邀请好友入口 */
    private var mInviteFriendView: IconFloatView? = null

    /**  清理吧入口 */
    private var mCatchFloatView: IconFloatView? = null

    /**  视频页面 */
    private var mVideoFragment: VideoFragment? = null

    /**  红包页面 */
    private var mRedEnvelopeFragment: RedEnvelopeFragment? = null

    private var mKsVideoFragment: Fragment? = null

    private var isFirst = true

    /**
     * These three animators are created lazily, one per bouncing envelope image, and are then
     * reused so that repeated show calls restart the same animation instead of stacking new ones.
     */
    var bouncingUtil1: BouncingUtil? = null
    var bouncingUtil2: BouncingUtil? = null
    var bouncingUtil: BouncingUtil? = null
    /**
     * super runs first so the base web setup exists before callJs or the bindings are used;
     * initRewardPop must run before any visibility hook touches the float views, which stay null
     * until it assigns them.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        ThirdAdSdk.requestPermission(this)
        SoundPoolMgr.getInstance(this)
        initRewardPop()
        // Bottom padding equal to the navigation bar height keeps the root content from being
        // drawn under the navigation bar.
        mBinding.rlRoot.setPadding(0, 0, 0, ImmersionBar.getNavigationBarHeight(this))
        setFreeVideo()

        // startService can throw on Android, for example when background service starts are not
        // allowed, so a failure is logged and start-up continues.
        try {
            startService(Intent(this, MyNotificationService::class.java))
        } catch (e: Exception) {
            LogUtil.e("startService error>>${e.message}")
        }
        // Fetches the server configuration and stores default_lingqu_min; the result is only
        // persisted, and nothing here waits for it.
        request()


        // 注册短剧广告
        KsVideoContentSDK.cardAdCallback = { isShow ->
            mVideoAdHandler.removeCallbacksAndMessages(null) // 清理所有消息
            if (isShow) {
                // The callback clears pending messages first, so repeated show signals leave at
                // most one pending load; a hide signal also cancels a load that has not run yet
                // before clearing the layout.
                mVideoAdHandler.sendEmptyMessage(1)
            } else {
                closeVideoNativeAd()
            }
        }
    }

    /**
     * Sends an empty parameter map and stores free_video and vide_num in SPUtils for readers
     * elsewhere.
     */
    private fun setFreeVideo() {
        val paramMap: MutableMap<String, String> = HashMap()
        try {
            HttpUtil.getInstance(this).doGetParameter("https://app.example/api/video/setFreeVideo",
                paramMap, object : HttpUtil.OkHttpCallBackListener {
                    override fun success(result: String) {

                        Log.e("setFreeVideo", "success = " + result)
                        var jsonObject = JSON.parseObject(result)
                        var code = jsonObject.getInteger("code")
                        // Only a response whose code is exactly 200 updates the stored values; any
                        // other code or a missing code leaves the previous values in place.
                        if (code != null && code == 200) {
                            var data = jsonObject.getJSONObject("data")
                            // A missing data object or a missing field stores 0, so readers see 0
                            // rather than a stale count.
                            var free_video = data?.getInteger("free_video") ?: 0
                            var vide_num = data?.getInteger("vide_num") ?: 0
                            SPUtils.putInt("free_video", free_video)
                            SPUtils.putInt("vide_num", vide_num)
                            Log.e("setFreeVideo", "free_video = " + free_video + ", vide_num = " + vide_num)
                        }
                    }

                    // A network failure only logs, so the previously stored free_video and
                    // vide_num values stay unchanged.
                    override fun failure(e: Exception) {
                        Log.e("toIsGuide", "error")
                    }
                })
        } catch (exception: Exception) {
            Log.e("setFreeVideo", "exception = " + exception.message)
        }
    }

    /**
     *  关闭卡片广告
     */
    fun closeVideoNativeAd() {
        // runCatching ignores any exception from clearing the container, so this can be called
        // from ad error and close callbacks without further checks.
        runCatching { mBinding.cardAdLayout.removeAllViews() }
    }

    /**
     * Loads the envelope images, builds the bubble and the four icons over layoutTop, and wires
     * every tap target to one of the two prompt methods.
     */
    private fun initRewardPop() {
        // 加载动画
        ImageLoaderUtil.loadImage(R.drawable.icon_pop_red_fix, mBinding.ivRewardRedFix)
        ImageLoaderUtil.loadImage(R.drawable.icon_pop_red_random, mBinding.ivRewardRedRandom)
        ImageLoaderUtil.loadImage(R.drawable.icon_pop_red_animat, mBinding.ivRewardRedAnimat)
        ImageLoaderUtil.loadImage(R.drawable.icon_pop_red_animat, mBinding.ivRewardRedAnimat1)
        ImageLoaderUtil.loadImage(R.drawable.icon_pop_red_animat, mBinding.ivRewardRedAnimat3)
        ImageLoaderUtil.loadImage(R.drawable.icon_pop_red_fix, mBinding.ivRedEnvelopeFix)

        ImageLoaderUtil.loadImage(R.drawable.icon_pop_red_random, mBinding.ivRedEnvelopeRandom)
        ImageLoaderUtil.loadImage(R.drawable.icon_pop_red_random, mBinding.ivRewardRedRandom1)

        // The placement is posted to the view so that it runs after the current initialization
        // pass. Random.nextInt throws if max is not greater than min. For example, with a screen
        // 1080 px wide at density 3, x falls in the range 180 to 749 px.
        mBinding.ivRewardRedRandom.post {
            val randomMin = getDp(60)
            val randomMax = ScreenUtils.getScreenWidth() - getDp(110)
            val randomXMin = getDp(140)
            val randomXMax = ScreenUtils.getScreenHeight() - getDp(140)
            mBinding.ivRewardRedRandom.x = Random.nextInt(randomMin, randomMax).toFloat()
            mBinding.ivRewardRedRandom.y = Random.nextInt(randomXMin, randomXMax).toFloat()
        }

        // 奖励红包
        val progressFloatView = ProgressFloatView(this)
        progressFloatView.x = getDp(13).toFloat()
        progressFloatView.y = getDp(110).toFloat()
        // A tap before the progress finishes only shows a toast. After completion, the tap goes
        // through showRedDialog, which also cancels the five-minute timer.
        progressFloatView.setOnFloatClickListener(object : BaseFloatView.OnFloatClickListener {
            override fun onClick(view: View) {
                if (progressFloatView.isProgressComplete()) {
                    showRedDialog()
                } else {
                    showToast("奖励正在准备中，先看看短视频吧")
                }
            }
        })
        // When the progress finishes, the automatic prompt is scheduled, so an untapped, completed
        // bubble still triggers the page after the delay.
        progressFloatView.processComplete = { runDelayedShowRewardDialog() }
        // INVISIBLE keeps the bubble laid out but hidden until switchPopBall("1") reveals it
        // together with the icons.
        progressFloatView.visibility = View.INVISIBLE
        mProgressFloatView = progressFloatView

        //课堂
        val mKtIconFloatView =
            IconFloatView(this, mBinding.layoutTop, R.mipmap.icon_classroom).apply {
                // Subtracting 55 dp from the screen width places the icon at the right edge. The
                // different y values stack the icons vertically: 90, 170, 340 and 480 dp.
                x = (ScreenUtils.getScreenWidth() - getDp(55)).toFloat()
                y = getDp(90).toFloat()
                visibility = View.INVISIBLE
                setOnFloatClickListener(object : BaseFloatView.OnFloatClickListener {
                    override fun onClick(view: View) {
                        LogUtil.d("跳转课堂页面>>>>>>>>>>>>")
                        callJs("openClassroom", "")
                    }
                })
            }
        // 客服
        val mKfIconFloatView =
            IconFloatView(this, mBinding.layoutTop, R.drawable.icon_custom_service).apply {
                x = (ScreenUtils.getScreenWidth() - getDp(55)).toFloat()
                y = getDp(170).toFloat()
                visibility = View.INVISIBLE
                setOnFloatClickListener(object : BaseFloatView.OnFloatClickListener {
                    override fun onClick(view: View) {
                        LogUtil.d("跳转客服页面>>>>>>>>>>>>")
                        callJs("openCustomerService", "")
                    }
                })
            }

        // 清理吧
        val mCatchFloatView =
            IconFloatView(this, mBinding.layoutTop, R.mipmap.icon_clean_catch).apply {
                x = (ScreenUtils.getScreenWidth() - getDp(60)).toFloat()
                y = getDp(340).toFloat()
                visibility = View.INVISIBLE
                // The clean-up icon is resized to 60 by 60 dp, converted with the system density,
                // for example 180 by 180 px at density 3.
                updateSize(dpToPx(60f).toInt(), dpToPx(60f).toInt())
                setOnFloatClickListener(object : BaseFloatView.OnFloatClickListener {
                    override fun onClick(view: View) {
                        showCatchDialog()
                    }
                })
            }


        // 邀请好友
        val mInviteFriendView =
            IconFloatView(this, mBinding.layoutTop, R.mipmap.invite_logo).apply {
                x = (ScreenUtils.getScreenWidth() - getDp(60)).toFloat()
                y = getDp(480).toFloat()
                visibility = View.INVISIBLE
                setOnFloatClickListener(object : BaseFloatView.OnFloatClickListener {
                    override fun onClick(view: View) {
                        callJs("openyaoqing", "")
                    }
                })
            }

        // The locals have the same names as the fields, so this. is needed to store them; without
        // it, later visibility hooks would find the fields null.
        mKtIconFloatView?.let {
            this.mKtIconFloatView = it
        }

        mKfIconFloatView?.let {
            this.mKfIconFloatView = it
        }

        mCatchFloatView?.let {
            this.mCatchFloatView = it
        }

        mInviteFriendView?.let {
            this.mInviteFriendView = it
        }

        // Views added later draw above earlier ones within layoutTop, so the invite icon sits on
        // top wherever the views overlap.
        mBinding.layoutTop.addView(mProgressFloatView)
        mBinding.layoutTop.addView(mKtIconFloatView)
        mBinding.layoutTop.addView(mKfIconFloatView)
        mBinding.layoutTop.addView(mCatchFloatView)
        mBinding.layoutTop.addView(mInviteFriendView)

        // Taps on the fixed, random, animat1 and envelope images go through showRedDialog, which
        // only acts while the bubble is visible. Taps on animat, animat3 and random1 use
        // showShorDramaRedDialog, which has no such check.
        click(mBinding.ivRewardRedFix) { showRedDialog() }
        click(mBinding.ivRewardRedRandom) { showRedDialog() }
        click(mBinding.ivRewardRedAnimat) { showShorDramaRedDialog() }
        click(mBinding.ivRewardRedAnimat1) {  showRedDialog()}
        click(mBinding.ivRewardRedAnimat3) { showShorDramaRedDialog() }
        click(mBinding.ivRedEnvelopeFix) { showRedDialog() }
        click(mBinding.ivRedEnvelopeRandom) { showRedDialog() }
        click(mBinding.ivRewardRedRandom1) {showShorDramaRedDialog()}
    }

    /**
     * 显示红包dialog.
     */
    private fun showRedEnvelopeDialog() {
        RedEnvelopeDialog.create(this).apply {
            setData("", "")
            setOnClickCallback {
                EventBus.getDefault().post(WXRewardAdShow("", ""))
                dismiss()
            }
        }
    }

    /**
     * Any message, whatever its what value, triggers showRedDialog(true);
     * runDelayedShowRewardDialog is the only sender here, and both prompt methods cancel it.
     */
    private val mRewardTimeHandle = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            showRedDialog(true)
        }
    }

    /**
     * Runs on the main looper, so the ad load and the view changes in its callbacks happen on the
     * UI thread even when cardAdCallback is invoked elsewhere.
     */
    private val mVideoAdHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The card ad is requested at 180 by 240 dp, for example 540 by 720 px at density 3,
            // and is rendered into cardAdLayout.
            mNativeAdLoader.loadAd(
                this@MainActivity,
                "YOUR_NATIVE_AD_ID",
                mBinding.cardAdLayout,
                getDp(180), getDp(240),
                object : NativeAdListener() {
                    // On a load error or a user close, the container is emptied so that no blank
                    // ad frame remains on screen.
                    override fun onError(code: Int?, msg: String?) { // 回调失败通知
                        super.onError(code, msg)
                        closeVideoNativeAd()
                    }

                    override fun close() {
                        super.close()
                        LogUtil.e("卡片广告----->>>>>close")
                        closeVideoNativeAd()
                    }

                })
        }
    }

    /**
     * 延时5分钟展示红包弹窗
     */
    private fun runDelayedShowRewardDialog() {
        // Removing pending messages first keeps only one timer: each completion restarts the
        // five-minute wait rather than queuing a second prompt.
        mRewardTimeHandle.removeCallbacksAndMessages(null)
        // 5 × 60 × 1000 gives a delay of 300000 ms.
        mRewardTimeHandle.sendEmptyMessageDelayed(1, 5 * 60 * 1000)
        LogUtil.d("添加定时展示红包弹窗")
    }


    //dp转px
    fun dpToPx(dp: Float): Float {
        // Uses the system display density rather than this activity's resources; at density 2.75,
        // 60f becomes 165f.
        return dp * Resources.getSystem().displayMetrics.density
    }

    /**
     *  展示红包弹窗
     */
    fun showRedDialog(isAuto: Boolean = false) {
        Log.i("1111111", "showRedDialog: 11111")
        // The prompt only reaches the page while the progress bubble is visible, so an automatic
        // fire while the bubbles are hidden does nothing and also leaves the timer message
        // consumed.
        if (mProgressFloatView?.visibility == View.VISIBLE) {
            Log.i("1111111", "showRedDialog: 222222")
            callJs("onRedEnvelope", "")
            // Cancels any pending automatic prompt so the page is not prompted a second time after
            // a manual tap.
            mRewardTimeHandle.removeCallbacksAndMessages(null)
            LogUtil.d("移除定时展示红包弹窗")
        }
    }

    fun showShorDramaRedDialog(isAuto: Boolean = false) {
        // Unlike showRedDialog, this does not check the bubble's visibility, so the short-video
        // envelopes work while the bubble is hidden.
        callJs("onRedEnvelope", "")
        mRewardTimeHandle.removeCallbacksAndMessages(null)
        LogUtil.d("移除定时展示红包弹窗")
    }

    /**
     * 暂停时间倒计时
     */
    override fun pauseRewardProgress() {
        super.pauseRewardProgress()
        // These hooks may be called off the UI thread, so animator calls are posted with
        // runOnUiThread.
        runOnUiThread { mProgressFloatView?.pauseAnimator() }
    }

    /**
     * 恢复时间倒计时
     */
    override fun resumeRewardProgress() {
        super.resumeRewardProgress()
        runOnUiThread { mProgressFloatView?.resumeAnimator() }
    }

    /**
     * 重新开始倒计时
     */
    override fun restartRewardProgress() {
        super.restartRewardProgress()
        runOnUiThread { mProgressFloatView?.restartProgress() }
    }


    /**
     *  进度已完成时重新开始定时展示红包弹窗
     */
    override fun resetDelayRewardDialog() {
        super.resetDelayRewardDialog()
        runOnUiThread {
            // Only a completed progress restarts the five-minute timer; an unfinished bubble
            // schedules it later through processComplete.
            if (mProgressFloatView?.isProgressComplete() == true) {
                runDelayedShowRewardDialog()
            }
        }
    }

    /**
     * 展示收益进度
      */
    override fun switchPopBall(visible: String?) {
        Log.e("tag", "返回： " + visible)
        runOnUiThread {
            // Only the exact string "1" shows the views; null, "0" or any other value hides them
            // as INVISIBLE, keeping their positions.
            val visibility = if (visible == "1") View.VISIBLE else View.INVISIBLE
            mProgressFloatView?.visibility = visibility
            mKfIconFloatView?.visibility = visibility
            mKtIconFloatView?.visibility = visibility
            mInviteFriendView?.visibility = visibility
            mCatchFloatView?.visibility = visibility
            // The animator is resumed when the bubble becomes visible, so a hidden and paused
            // bubble continues from where it stopped.
            if (mProgressFloatView?.visibility == View.VISIBLE) { // 气泡显示时恢复动画
                mProgressFloatView?.resumeAnimator()
            }
        }
    }

    /**
     * 切换卡片广告和红包的显示
     */
    override fun switchShortBall(visible: String?) {
        Log.e("tag", "返回： " + visible)
        runOnUiThread {
            // The card ad container and the random1 envelope are switched together, so hiding them
            // also hides any ad already loaded there.
            val visibility = if (visible == "1") View.VISIBLE else View.INVISIBLE
            mBinding.cardAdLayout.visibility = visibility
            mBinding.ivRewardRedRandom1.visibility = visibility
        }
    }

    override fun enableInformationView(isVisible: String?) {
        LogUtil.d("enableInformationView>>>>>>" + isVisible)
        // "1" shows the earn-money area and requests a new ad each time it is called; any other
        // value, null included, removes it with GONE and drops the loaded ad views.
        if (isVisible == "1") {
            mBinding.rlEarnMoney.visibility = View.VISIBLE

            mNativeAdLoader.loadAd(
                this@MainActivity,
                "YOUR_NATIVE_AD_ID",
                mBinding.informationAd,
                listener = object : NativeAdListener() {
                    // When a reward arrives, the ad background is set to white and the reward JSON
                    // is passed unchanged to the page as set_information_Ad.
                    override fun onRewardArrived(json: String) {
                        super.onRewardArrived(json)
                        mBinding.informationAd.setBackgroundColor(Color.parseColor("#FFFFFF"))
                        Log.e("tag", "领金币 onRewardArrived=   $json")
                        callJs("set_information_Ad", json)
                    }

                    override fun onError(code: Int?, msg: String?) {
                        super.onError(code, msg)
                        Log.e("tag", "领金币 onError=   $msg")
                    }
                })

        } else {
            // removeAllViews discards the loaded ad, so showing the area again loads a fresh one.
            mBinding.rlEarnMoney.visibility = View.GONE
            mBinding.informationAd.removeAllViews()
        }
    }


    //显示红包
    override fun showRewardRedAnimateView(isVisible: String?) {
        LogUtil.d("showRewardRedAnimateView>>>>>>" + isVisible)
        // The visibility read back on the next line decides between starting and stopping; "1"
        // becomes VISIBLE, and anything else becomes GONE and stops the animation.
        mBinding.ivRewardRedAnimat.visibility = if (isVisible == "1") View.VISIBLE else View.GONE
        if (mBinding.ivRewardRedAnimat.visibility == View.VISIBLE) {
            // The animator is bound to ivRewardRedAnimat within rlDj on first show and reused
            // afterwards.
            if (bouncingUtil == null) {
                LogUtil.d("showRewardRedAnimateView>>>>>>111")
                bouncingUtil = BouncingUtil(mBinding.ivRewardRedAnimat, mBinding.rlDj)
            }
            LogUtil.d("showRewardRedAnimateView>>>>>>222")
            bouncingUtil?.startAnim()
        } else {
            bouncingUtil?.stopAnim()
        }
    }

    //显示红包
    override fun showFlyingRedEnvelopeNew(isVisible: String?) {
        LogUtil.d("showFlyingRedEnvelope>>>>>>" + isVisible)

        // The container rlMain and the animat3 image are toggled together, and animat3 bounces
        // within rlMain.
        mBinding.rlMain.visibility = if (isVisible == "1") View.VISIBLE else View.GONE
        mBinding.ivRewardRedAnimat3.visibility = if (isVisible == "1") View.VISIBLE else View.GONE
        if (mBinding.ivRewardRedAnimat3.visibility == View.VISIBLE) {
            if (bouncingUtil2 == null) {
                LogUtil.d("showFlyingRedEnvelope>>>>>>111")
                bouncingUtil2 = BouncingUtil(mBinding.ivRewardRedAnimat3, mBinding.rlMain)
            }
            LogUtil.d("showFlyingRedEnvelope>>>>>>222")
            bouncingUtil2?.startAnim()
        } else {
            bouncingUtil2?.stopAnim()
        }
    }

    override fun showRewardRedAnimateViewNew(isVisible: String?) {
        LogUtil.d("showRewardRedAnimateView>>>>>>" + isVisible)
        // Same pattern with ivRewardRedAnimat1, bouncing within rlRedEnvelope.
        mBinding.ivRewardRedAnimat1.visibility = if (isVisible == "1") View.VISIBLE else View.GONE
        if (mBinding.ivRewardRedAnimat1.visibility == View.VISIBLE) {
            if (bouncingUtil1 == null) {
                LogUtil.d("showRewardRedAnimateView>>>>>>111")
                bouncingUtil1 = BouncingUtil(mBinding.ivRewardRedAnimat1, mBinding.rlRedEnvelope)
            }
            LogUtil.d("showRewardRedAnimateView>>>>>>222")
            bouncingUtil1?.startAnim()
        } else {
            bouncingUtil1?.stopAnim()
        }
    }

    /**
     * Stores default_lingqu_min through SharedPreferencesUtil; a parse error is caught and logged,
     * leaving the stored value as it was.
     */
    fun request() {
        val paramsMap: MutableMap<String, String> = HashMap()
        HttpUtil.getInstance(this).doGetParameter(
            "https://app.example/api/config/openOut", paramsMap,
            object : HttpUtil.OkHttpCallBackListener {
                override fun success(result: String) {
                    try {
                        LogUtil.e("MainActivity-success>>$result")
                        // An empty body returns before parsing, keeping the previously saved
                        // value.
                        if(TextUtils.isEmpty(result)) return
                        val jsonObject = JSONObject.parseObject(result)
                        val data: JSONObject? = jsonObject.getJSONObject("data")
                        // If data or the field is missing, null is passed to save.
                        val default_lingqu_min = data?.getString("default_lingqu_min")
                        LogUtil.e("MainActivity-default_lingqu_min>>$default_lingqu_min")
                        SharedPreferencesUtil.getInstance().save("default_lingqu_min", default_lingqu_min);
                    } catch (e: Exception) {
                        LogUtil.e("MainActivity-error>>$e")
                    }
                }

                // A failed request is ignored without logging.
                override fun failure(e: Exception?) {

                }
            })
    }
    /**
     * Only the exact string "true" shows the panel. Showing it turns the video panel off, so at
     * most one of the two is on: with rlDj visible, this calls setShowVideo(false, ""), which
     * hides rlDj. That call sees rlRedEnvelope visible but rlDj now gone, so it does not call
     * back, and the recursion stops after one step.
     */
    override fun setShowRedEnvelope(isShow: String, json: String) {
        super.setShowRedEnvelope(isShow, json)
        LogUtil.e("switchRedEnvelope>>> $isShow  $json")
        val enable = "true" == isShow
        mBinding.rlRedEnvelope.visibility = if (enable) View.VISIBLE else View.GONE

        showRewardRedAnimateViewNew("1")
        if (mBinding.rlRedEnvelope.visibility == View.VISIBLE) {
            if (mBinding.rlDj.visibility == View.VISIBLE) {
                setShowVideo(false, "")
            }
        }

        // The fragment is created only on the first show, so only that first json reaches
        // newInstance; later calls reuse it.
        if (mBinding.rlRedEnvelope.visibility == View.VISIBLE && mRedEnvelopeFragment == null) {
            mRedEnvelopeFragment = RedEnvelopeFragment.newInstance(json)
        }
        // The return statements inside let exit setShowRedEnvelope itself, because let is inline.
        mRedEnvelopeFragment?.let {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            if (!mRedEnvelopeFragment!!.isAdded && !enable) { // 未添加时无需隐藏
                return
            }
            if (mRedEnvelopeFragment!!.isAdded && !enable) { // 执行隐藏
                fragmentTransaction.hide(mRedEnvelopeFragment!!).commitAllowingStateLoss()
                return
            }
            // commitAllowingStateLoss schedules the transaction, so isAdded is still false in the
            // check below during this call and show is not attempted. It also does not throw if
            // state is already saved, at the cost of possibly losing this change.
            if (!mRedEnvelopeFragment!!.isAdded && enable) { // 未添加时添加
                fragmentTransaction.add(R.id.layoutFragmentRedEnvelope, mRedEnvelopeFragment!!)
                    .commitAllowingStateLoss()
            }
            if (mRedEnvelopeFragment!!.isAdded && enable) { // 已添加但被隐藏时重新显示
                if (mRedEnvelopeFragment!!.isHidden) {
                    fragmentTransaction.show(mRedEnvelopeFragment!!).commitAllowingStateLoss()
                }
            }
        }
    }
    /**
     * Same flow as setShowVideo, but driven by the string "true"; the json is only logged.
     */
    override fun setShowHeVideo(isShow: String, json: String) {
        super.setShowHeVideo(isShow, json)
        LogUtil.e("setShowHeVideo>>> $isShow  $json")
        val enable = "true" == isShow
        mBinding.rlDj.visibility = if (enable) View.VISIBLE else View.GONE
        // The bouncing envelope in rlDj follows the panel: "true" starts it and anything else
        // stops it.
        showRewardRedAnimateView(if (isShow == "true") "1" else "0")
        if (mBinding.rlDj.visibility == View.VISIBLE) {
            if (mBinding.rlRedEnvelope.visibility == View.VISIBLE) {
                setShowRedEnvelope("false", "")
            }
        }
        if (mBinding.rlDj.visibility == View.VISIBLE && mVideoFragment == null) {
            mVideoFragment = VideoFragment()
        }
        mVideoFragment?.let {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            if (!mVideoFragment!!.isAdded && !enable) { // 未添加时无需隐藏
                return
            }
            if (mVideoFragment!!.isAdded && !enable) { // 执行隐藏
                fragmentTransaction.hide(mVideoFragment!!).commitAllowingStateLoss()
                return
            }
            if (!mVideoFragment!!.isAdded && enable) { // 未添加时添加
                fragmentTransaction.add(R.id.layoutFragmentDj, mVideoFragment!!)
                    .commitAllowingStateLoss()
            }
            if (mVideoFragment!!.isAdded && enable) { // 已添加但被隐藏时重新显示
                if (mVideoFragment!!.isHidden) {
                    fragmentTransaction.show(mVideoFragment!!).commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Shows or hides the video panel. When showing, it hides an open red-envelope panel through
     * setShowRedEnvelope("false", ""), which does not call back because rlRedEnvelope is already
     * gone by its own check.
     */
    override fun setShowVideo(isShow: Boolean, json: String) {
        super.setShowVideo(isShow, json)
        LogUtil.e("setShowVideo>>> $isShow  $json")
        mBinding.rlDj.visibility = if (isShow) View.VISIBLE else View.GONE
        showRewardRedAnimateView(if (isShow == true) "1" else "0")
        if (mBinding.rlDj.visibility == View.VISIBLE) {
            if (mBinding.rlRedEnvelope.visibility == View.VISIBLE) {
                setShowRedEnvelope("false", "")
            }
        }
        // VideoFragment is created once and then attached, hidden or shown again in
        // R.id.layoutFragmentDj, following the same four cases as the red-envelope fragment.
        if (mBinding.rlDj.visibility == View.VISIBLE && mVideoFragment == null) {
            mVideoFragment = VideoFragment()
        }
        mVideoFragment?.let {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            if (!mVideoFragment!!.isAdded && !isShow) { // 未添加时无需隐藏
                return
            }
            if (mVideoFragment!!.isAdded && !isShow) { // 执行隐藏
                fragmentTransaction.hide(mVideoFragment!!).commitAllowingStateLoss()
                return
            }
            if (!mVideoFragment!!.isAdded && isShow) { // 未添加时添加
                fragmentTransaction.add(R.id.layoutFragmentDj, mVideoFragment!!)
                    .commitAllowingStateLoss()
            }
            if (mVideoFragment!!.isAdded && isShow) { // 已添加但被隐藏时重新显示
                if (mVideoFragment!!.isHidden) {
                    fragmentTransaction.show(mVideoFragment!!).commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Shows the update dialog only when the server's version is strictly newer. Parsing errors, a
     * null bean and non-numeric parts are all absorbed by runCatching.
     */
    override fun updateNewVersion(json: String?) {
        super.updateNewVersion(json)
        LogUtil.d("updateVersion------>>" + json)
        runCatching {
            val bean = GsonUtils.fromJson(json, UpdateBean::class.java)
            var updateVersion = bean?.andior?.key
            // runCatching is inline, so this return leaves updateNewVersion without showing a
            // dialog when the key is empty.
            if (TextUtils.isEmpty(updateVersion)) return
            // The versions are compared part by part as numbers, so "1.3.0" is newer than
            // "1.2.10". Non-numeric text makes toInt throw, and runCatching swallows that, so no
            // dialog is shown.
            val nowVersion = AppUtils.getAppVersionName().split(".").map { it.toInt() }
            val newVersion = updateVersion!!.split(".").map { it.toInt() }
            LogUtil.d("nowVersion  $nowVersion   updateVersion:$updateVersion ")
            // Missing parts count as 0. For example, a current version of "2.0" against "2.0.1"
            // gives differences [0, 0, 1], and the first non-zero value, 1, shows the dialog.
            // Equal versions give null, which is treated as 0.
            val diff = (0 until maxOf(nowVersion.size, newVersion.size))
                .map { newVersion.getOrElse(it) { 0 } - nowVersion.getOrElse(it) { 0 } }.firstOrNull { it != 0 }
            // A negative first difference means the installed version is newer, so no dialog is
            // shown.
            if ((diff ?: 0) > 0) {
                showUpdateDialog(bean!!)
            }
        }


    }

    private fun showUpdateDialog(bean: UpdateBean) {
        // The dialog is shown through the showLoading extension with this activity.
        showLoading(UpdateDialog(this, bean), this)
    }


    /**
     * Delivered on the main thread and passes the login code straight to the page as
     * wx_login_callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxLoginCallback(bean: WxLoginCallbackBean) {
        callJs("wx_login_callback", bean.code)
    }

    private val mWxUtils: WxUtils by lazy { WxUtils() }

    /**
     * Without a threadMode, EventBus delivers on the posting thread; getUserInfo's callback
     * forwards a non-null result to the page as a string.
     */
    @Subscribe
    fun onEventMainThread(bean: WxPayLoginCallbackBean) {
        LogUtil.e("onEventMainThread-code>>${bean.code}")
        // mWxUtils is created lazily on the first event.
        mWxUtils.getUserInfo(bean.code) {
            LogUtil.d("wechat result $it")
            if (it != null) callJs("getAppOpenidcallback", it.toString())
        }
    }


    /**
     * Fills the user header from the JSON and rebroadcasts the parsed bean on EventBus. A parse
     * failure is caught and logged, but layoutUser has already been made visible by then.
     */
    override fun updateUserInfo(json: String?, token: String?) {
        super.updateUserInfo(json, token)
        kotlin.runCatching {
            LogUtil.e("updateUserInfo>>$json")
            mBinding.layoutUser.visibility = View.VISIBLE
            val bean = GsonUtils.fromJson(json, LoginSuccessBean::class.java)
            //头像、昵称、ID、金币数量
            ImageLoaderUtil.loadAvatar(mBinding.imgAvatar, bean.headimg)
            mBinding.tvName.text = bean.nickname
            mBinding.tvCode.text = "用户Id:P" + bean.id
            mBinding.tvGoldNum.text = bean.coins.toString()
            mBinding.tvGoldNum2.text = bean.bag_coins.toString()
            ImageLoaderUtil.loadImage(R.drawable.icon_pop_red_fix, mBinding.ivGoldNum2)
            // setOnClickListener replaces the previous listener, so repeated updates do not stack
            // click handlers.
            mBinding.ivGoldNumCash2.setOnClickListener { EventBus.getDefault().post(GoBagWithdrawalMoney()) }
            // The parsed LoginSuccessBean is reposted so that other subscribers receive the same
            // login data.
            EventBus.getDefault().post(bean)
            LogUtil.e("updateUserInfo>>")
        }.onFailure {
            LogUtil.e("updateUserInfo error>>${it.message}")
        }
    }

    /**
     * The raw JSON is handed to PopAnnouncement, which is shown over this activity.
     */
    override fun showAnnouncementDialog(json: String) {
        super.showAnnouncementDialog(json)
        PopAnnouncement(json, this).show(this)
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 until the first
     * such press.
     */
    private var mBackTime = 0L

    fun switchshorplay(isShow: String) {
    }

    /**
     * Order matters: the short-video SDK may consume the press while rlKsVideo is visible, then
     * the web view navigates back if it can, and only then does the double-press exit apply.
     */
    override fun onBackPressed() {
        if (mBinding.rlKsVideo.visibility == View.VISIBLE) {
            if (KsVideoContentSDK.onBackPressed()) return
        }
        if (mAgentWeb?.back() == true) return
        // A second press within 3000 ms finishes every activity; otherwise the toast is shown and
        // the timestamp is reset, so a press 3500 ms after the first only restarts the window.
        if (System.currentTimeMillis() - mBackTime < 3000) ActivityUtils.finishAllActivities()
        else {
            showToast("再按一次退出程序")
            mBackTime = System.currentTimeMillis()
        }
    }

    /**
     * Releases the SoundPoolMgr instance that initViews obtained.
     */
    override fun onDestroy() {
        super.onDestroy()
        SoundPoolMgr.getInstance(this).release()
    }

    /**
     * Any MessageEventBus event, whatever its content, opens the withdrawal flow on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEventBus) {
        goWithdrawMoney()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusCocos) {
        Log.e("tag", "EventBusCocos>>>>>")
        callJs("cocosCallback", "")
    }

    override fun isUseEvenBus() = true

    override fun getLayoutID() = R.layout.activity_main

    override fun initData() {}
}
