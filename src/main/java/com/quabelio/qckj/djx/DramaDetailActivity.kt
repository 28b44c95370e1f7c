/*
 * Hosts a DJX SDK short-drama player and connects its episode-unlock flow to the app's own
 * dialogs, a reward-status HTTP check and insert-screen ads. onCreate requests the drama by id,
 * and on success init builds the widget once through initWidget and places its fragment in
 * fl_container. When an episode is locked, the SDK calls unlockFlowStart, which shows
 * DjUnlockDialog. Choosing the ad path leads to showCustomAd: the server is asked whether a reward
 * is allowed, and if so the SDK's CustomAdCallback is stored and an ad is requested through
 * AdManager.callJs. The reward later comes back as an OneShortRewardEvent on EventBus, and
 * toShowReward completes the stored callback.
 */
package com.quabelio.qckj.djx

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXCustomView
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.core.util.ToastUtil
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.model.DJXUnlockModeType
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.quabelio.qckj.bean.RewardDialogBean
import com.common.event.OneShortRewardEvent
import com.common.utils.AdManager
import com.common.utils.HttpUtil
import com.common.utils.LogUtil
import com.common.utils.SPUtils
import com.common.utils.StatusBarUtil
import com.quabelio.qckj.ad.InsertScreenAdSdk
import com.quabelio.qckj.ad.RewardAdSdk
import com.quabelio.qckj.ad.listener.InsertScreenListener
import com.quabelio.qckj.djx.databinding.ActivityDramaDetailBinding
import com.quabelio.qckj.djx.utils.DefaultDramaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Must be registered with EventBus while alive so toShowReward receives events; onCreate registers
 * and onDestroy unregisters.
 */
class DramaDetailActivity : FragmentActivity() {

    /**
     * Read lazily from the "key_drama_id" extra. A missing extra gives 0, and that value is still
     * sent to requestDrama.
     */
    private val dramaId by lazy { intent.getLongExtra("key_drama_id", 0L) }
    private var drama: DJXDrama? = null
    private var dpWidget: IDJXWidget? = null
    /**
     * Set at the end of init so a repeated onSuccess cannot build a second widget or re-add the
     * fragment.
     */
    private var isInited = false

    private val enableInfiniteScroll: Boolean = true
    /**
     * Chooses UNLOCKTYPE_CONTINUES over UNLOCKTYPE_DEFAULT in the ad-unlock branch of
     * showContinuesDialog.
     */
    private var enableContinuesUnlock = false
    private val adMode: DJXDramaUnlockAdMode =
        DJXDramaUnlockAdMode.MODE_SPECIFIC
    /**
     * Gates setCustomReport in initWidget.
     */
    private var enableCustomReport = false
    /**
     * Gates the custom draw-ad provider, whose positions come from insertDrawAdConfigStr parsed by
     * toNumberList.
     */
    private var insertDrawAd = false
    private val insertDrawAdConfigStr = ""

    /**
     * Passed to currentDuration when the widget is built.
     */
    private var playDuration = 0

    /**
     * Empty listener; initWidget wraps it in DefaultDramaListener.
     */
    private val dramaDetailListener: IDJXDramaListener by lazy {
        object : IDJXDramaListener() {}
    }
    /**
     * Set by onDJXAdShow and consumed by onResume, so each SDK ad shown leads to one insert-screen
     * ad on return.
     */
    var isRewardAdShow = false

    companion object {
        /**
         * Shared by all instances and read only when the widget is built, so it has to be set
         * before this screen is created.
         */
        var enterFrom: DJXWidgetDramaDetailParams.DJXDramaEnterFrom =
            DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
    }
    lateinit var mBinding: ActivityDramaDetailBinding

    /**
     * Set to true whenever toShowReward completes the stored callback.
     */
    var isRewardArrived = false
    /**
     * Null until toGetRewardDate gets type 1 from the server. Until then, the ?. calls in
     * toShowReward do nothing.
     */
    private var callback: IDJXDramaUnlockListener.CustomAdCallback? = null
    fun setCallback(callback: IDJXDramaUnlockListener.CustomAdCallback) {
        this.callback = callback
    }
    /**
     * Runs on the main thread for each OneShortRewardEvent, and an empty json is ignored. State 10
     * shows BanNumberDialog, whose click closes the screen and opens customer service. State 11
     * shows StateDialog, which finishes on result 17. Both return before the stored callback is
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toShowReward(oneShortRewardEvent: OneShortRewardEvent) {
        val json = oneShortRewardEvent.json
        Log.i("111111111", "toShowReward: =$json")
        if (!TextUtils.isEmpty(json)) {
            var bean = GsonUtils.fromJson<RewardDialogBean>(json, RewardDialogBean::class.java)
            if (bean.state == 10) {
                BanNumberDialog.create(this).setOnClickCallback { state ->
                    LogUtil.d("跳转客服页面>>>>>>>>>>>>")
                    finish()
                    AdManager.getInstance().callJs("openCustomerService", "")
                }
                return
            }
            if (bean.state == 11) {
                StateDialog.create(this, bean.unclaimed_coins).setOnClickCallback { state ->
                    if (state == 17) {
                        finish()
                    }
                }
                return
            }

            // Shows the coin totals. Buttons 1 and 2 behave the same: dismiss, then show an
            // insert-screen ad whose reward json is forwarded to callInsertScreenRewardCallback on
            // the JS side.
            val create = ShowCoinsDialog.create(this)
            create.setContext(bean.sum, bean.blessing_bag_coins, bean.unclaimed_coins, this)
            create.setOnClickCallback {
                when (it) {
                    1 -> {
                        create.dismiss()
                        InsertScreenAdSdk.getInstance(this@DramaDetailActivity).loadAndShowAd(
                            this@DramaDetailActivity,
                            "YOUR_INSERT_SCREEN_AD_ID",
                            object : InsertScreenListener() {
                                override fun onRewardArrived(json: String) {
                                    super.onRewardArrived(json)
                                    AdManager.getInstance().callJs("insertScreenRewardCallback", json)
                                }
                            })
                    }

                    2 -> {
                        create.dismiss()
                        InsertScreenAdSdk.getInstance(this@DramaDetailActivity).loadAndShowAd(
                            this@DramaDetailActivity,
                            "YOUR_INSERT_SCREEN_AD_ID",
                            object : InsertScreenListener() {
                                override fun onRewardArrived(json: String) {
                                    super.onRewardArrived(json)
                                    AdManager.getInstance().callJs("insertScreenRewardCallback", json)
                                }
                            })
                    }

                }
            }
            Log.d("callback_check", "callback is null: ${callback == null}")

            // Completes the SDK's custom-ad flow with a verified reward. This happens right away,
            // whatever is picked in the dialog.
            callback?.onShow("")
            var result = DJXRewardAdResult(true)
            isRewardArrived = true

            callback?.onRewardVerify(result)

            // A further insert-screen ad starts immediately, alongside the coins dialog.
            InsertScreenAdSdk.getInstance(this).loadAndShowAd(this,
                "YOUR_INSERT_SCREEN_AD_ID",
                object : InsertScreenListener() {
                    override fun onRewardArrived(json: String) {
                        super.onRewardArrived(json)
                        AdManager.getInstance().callJs("insertScreenRewardCallback", json)
                    }
                })
        }
    }

    /**
     * Dismisses the given dialog after 10 × 1000 = 10,000 ms on the main looper. A null dialog
     * makes it a no-op.
     */
    fun showDialogFor10Seconds(create: ShowCoinsDialog?) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            create?.dismiss()
        }, 10 * 1000L)
    }

    /**
     * EventBus is registered before any ad flow can start, so reward events cannot arrive before
     * the subscriber exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDramaDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)


        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this) // 注册 EventBus
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        StatusBarUtil.immersive(this)
        StatusBarUtil.darkMode(this, true)
        // Clickable so that, while visible, it swallows touches. It starts hidden and
        // unlockFlowEnd hides it again.
        mBinding.blockView.isClickable = true
        mBinding.blockView.visibility = View.GONE


        // Each of these buttons finishes this screen first, then asks the JS side to open another
        // page.
        mBinding.videoCustom.setOnClickListener {
            finish()
            AdManager.getInstance().callJs("openCustomerService", "")
        }
        mBinding.videoInvite.setOnClickListener {
            finish()
            AdManager.getInstance().callJs("openyaoqing", "")
        }
        mBinding.videoStudy.setOnClickListener {
            finish()
            AdManager.getInstance().callJs("openClassroom", "")
        }
        // 预加载激励视频广告
        RewardAdSdk.getInstance(this).preLoad(this, "YOUR_REWARD_AD_ID", "0", "")
        // If the SDK has not started successfully, nothing is requested and no player is ever
        // added.
        if (DJXSdk.isStartSuccess()) {
            LogUtils.e("DJXSdk StartSuccess : $dramaId")
            DJXSdk.service().requestDrama(
                arrayListOf(dramaId.toLong()),
                object : IDJXService.IDJXCallback<List<DJXDrama?>?> {
                    override fun onSuccess(dramas: List<DJXDrama?>?, others: DJXOthers?) {
                        // Only the first returned drama is used. A null or empty list leaves the
                        // screen without a player, and onError only shows a toast with the code
                        // and message.
                        if (!dramas.isNullOrEmpty()) {
                            drama = dramas[0]
                            LogUtils.e(drama.toString())
                            init()
                        }
                    }

                    override fun onError(error: DJXError) {
                        ToastUtil.show(this@DramaDetailActivity, "error：${error.code},${error.msg}")
                    }
                })
        }
    }

    /**
     * Checks the flag set by onDJXAdShow and clears it before showing, so one SDK ad yields one
     * insert-screen ad.
     */
    override fun onResume() {
        super.onResume()
        if (isRewardAdShow) {
            isRewardAdShow = false;

            InsertScreenAdSdk.getInstance(this).loadAndShowAd(this,
                "YOUR_INSERT_SCREEN_AD_ID")


        }

    }

    /**
     * Called from the requestDrama success path, after drama is set, because initWidget
     * dereferences drama with !!.
     */
    private fun init() {
        if (isInited) return

        initWidget()

        LogUtils.e("dpWidget is null : ${dpWidget == null}")
        // When initWidget left dpWidget null, no fragment is added and the controls below stay
        // unwired.
        dpWidget?.run {
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment)
                .commit()

            mBinding.btnGo.setOnClickListener {
                // An empty or non-numeric field is ignored. The same holds for the seek handler
                // below.
                mBinding.etDramaIndex.editableText.toString().toIntOrNull()?.let { setCurrentDramaIndex(it) }
            }

            // 根据毫秒数跳转
            mBinding.btnGoMsec.setOnClickListener {
                mBinding.etDramaMsec.text.toString().toLongOrNull()?.let { seekTo(it) }
            }

            mBinding.btnLeave.setOnClickListener { finish() }
            mBinding.btnOpenDramaGallery.setOnClickListener {
                openDramaGallery()
            }
        }
        isInited = true
    }

    //初始化剧集详情的配置信息
    private fun initWidget() {
        // Free episode count from preferences, defaulting to 3. lockSet, defaulting to 0, is both
        // shown in the unlock dialog and sent as the unlock count in DJXDramaUnlockInfo.
        val freeEpisodes = SPUtils.getIntDefault("free_video", 3)
        val lockSet = SPUtils.getIntDefault("vide_num", 0)


        val params =
            DJXDramaDetailConfig.obtain(
                adMode,
                freeEpisodes,
                object : IDJXDramaUnlockListener {
                    override fun unlockFlowStart(
                        djxDrama: DJXDrama,
                        callback: IDJXDramaUnlockListener.UnlockCallback,
                        map: Map<String, *>?
                    ) {
                        // Replaces the SDK's unlock prompt with DjUnlockDialog, which answers
                        // through the given UnlockCallback.
                        LogUtils.e("unlockFlowStart>>>>>>>>>>>$enableContinuesUnlock,$map")
                        showContinuesDialog(this@DramaDetailActivity, lockSet, djxDrama, callback);
                    }

                    override fun unlockFlowEnd(djxDrama: DJXDrama, p1:
                    IDJXDramaUnlockListener.UnlockErrorStatus?, map: Map<String, *>?) {
                        LogUtils.e("unlockFlowEnd: code: $p1, map: $map")
                        // The block view is hidden only when no error status is reported.
                        if (p1 == null) {
                            mBinding.blockView.visibility = View.GONE
                        }
                    }

                    override fun showCustomAd(
                        djxDrama: DJXDrama,
                        p1: IDJXDramaUnlockListener.CustomAdCallback
                    ) {
                        // Hands the SDK callback to toGetRewardDate, which keeps it until a reward
                        // event arrives or fails it on HTTP failure.
                        LogUtils.e("showCustomAd>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                        //跳转激励视频广告
                        toGetRewardDate(p1);
                    }
                })

        params.infiniteScrollEnabled(enableInfiniteScroll)
        params.listener(DefaultDramaListener(dramaDetailListener))
        params.hideRewardDialog(true)
        params.hideMore(true)

        // Of these callbacks, only onDJXAdShow changes state; the others just log.
        params.adListener(object : IDJXAdListener() {
            override fun onDJXAdShow(p0: Map<String?, Any?>?) {
                super.onDJXAdShow(p0)
                LogUtils.e("onDJXAdShow")
                isRewardAdShow = true
            }

            override fun onRewardVerify(p0: Map<String?, Any?>?) {
                super.onRewardVerify(p0)
                LogUtils.e("onRewardVerify")
            }

            override fun onDJXAdPlayComplete(p0: Map<String?, Any?>?) {
                super.onDJXAdPlayComplete(p0)
                LogUtils.e("onDJXAdPlayComplete")
            }

            override fun onSkippedVideo(p0: Map<String?, Any?>?) {
                super.onSkippedVideo(p0)
                LogUtils.e("onSkippedVideo")
            }

        })

        if (enableCustomReport) {
            params.setCustomReport { context, l -> enterCustomReport(context, l) }
        }

        if (insertDrawAd) {
            params.adCustomProvider(object : IDJXDramaAdCustomProvider {
                // Parses insertDrawAdConfigStr; for example, "3,7" becomes [3, 7].
                override fun getDetailDrawAdPositions(): List<Int> {
                    return toNumberList(insertDrawAdConfigStr)
                }

                override fun getDetailAdDrawView(): IDJXCustomView {
                    return DramaDrawAdView(this@DramaDetailActivity)
                }
            })
        }

        LogUtils.e("${drama?.id},${drama?.index},$playDuration,${drama!!.groupId}")
        drama?.run {
            // Builds the widget for the fetched drama's id and index, starting at playDuration,
            // with its groupId as a string and the shared enterFrom.
            dpWidget =
                DJXSdk.factory().createDramaDetail(
                    DJXWidgetDramaDetailParams
                        .obtain(id, index, params)
                        .currentDuration(playDuration)
                        .fromGid(groupId.toString())
                        .from(enterFrom)

                )
        }
    }


    // 请求奖励状态：type 为 0 时弹出提示，为 1 时通知页面播放广告并保存回调
    private fun toGetRewardDate(
        rewardCallback: IDJXDramaUnlockListener.CustomAdCallback
    ) {
        // user_id comes from preferences, defaulting to 0; app_id is fixed at "2".
        val hashMap = HashMap<String, String>()
        hashMap["user_id"] = SPUtils.getIntDefault("userId", 0).toString()
        hashMap["app_id"] = "2"

        try {
            HttpUtil.getInstance(this).doGetParameter(
                "https://api.host.example/api/video/videoJlNum",
                hashMap,
                object : HttpUtil.OkHttpCallBackListener {
                    override fun success(result: String) {
                        Log.e("toGetRewardDate", "success = " + result)
                        val parseObject = JSON.parseObject(result)
                        val code = parseObject.getInteger("code")
                        // Only code 200 is acted on. A missing data object or type counts as 0.
                        // For type 0 with no msg, the dialog shows "0".
                        if (code != null && 200 == code) {
                            val jsonObject = parseObject.getJSONObject("data")
                            val type =
                                if (jsonObject != null) jsonObject.getInteger("type") else null
                            val rewardType = type ?: 0
                            if (rewardType == 0) {
                                var msg = jsonObject?.getString("msg")
                                if (msg == null) {
                                    msg = 0.toString()
                                }

                                StateDialog.create(this@DramaDetailActivity, msg.toString())
                                    .setOnClickCallback { state ->
                                        if (state == 17) {
                                            finish()
                                        }
                                    }
                            } else if (rewardType == 1) {
                                AdManager.getInstance()
                                    .callJs("ShortPlayAd", 0)
                                setCallback(rewardCallback)

                            }
                        }
                    }

                    // An HTTP failure reports an unverified reward, so the SDK is not left
                    // waiting. Non-200 codes and types other than 0 or 1 leave the callback
                    // untouched.
                    override fun failure(e: Exception) {
                        Log.e("toIsGuide", "error")
                        rewardCallback.onRewardVerify(DJXRewardAdResult(false))
                    }
                })
        } catch (e: Exception) {
            android.util.Log.e("setFreeVideo", "exception = ${e.message}")
        }
    }

    // 解锁剧集弹窗显示方法，弹窗样式可替换为宿主 APP 对应弹窗
    private fun showContinuesDialog(
        activity: Activity,
        lockSet: Int,
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback
    ) {
        // Shows the drama's cover and the lockSet count.
        val create = DjUnlockDialog.create(activity)
        create.setDate(drama.coverImage, lockSet);

        //弹窗结果设置
        create.setOnClickCallback { p0 ->
            when (p0) {

                //广告解锁
                1 -> {
                    // Result 1 confirms an ad unlock of lockSet episodes, with the mode taken from
                    // enableContinuesUnlock.
                    callback.onConfirm(
                        DJXDramaUnlockInfo(
                            drama.id,
                            lockSet,
                            DJXDramaUnlockMethod.METHOD_AD,
                            false, null, false,
                            if (enableContinuesUnlock) DJXUnlockModeType.UNLOCKTYPE_CONTINUES else DJXUnlockModeType.UNLOCKTYPE_DEFAULT
                        )
                    )
                    create.dismiss()
                }
                //取消做跳转
                17 -> {
                    // Result 17 sends the same unlock info, except the sixth argument is true and
                    // the mode is null. Any other result leaves the dialog open and the SDK
                    // unanswered.
                    callback.onConfirm(
                        DJXDramaUnlockInfo(
                            drama.id,
                            lockSet,
                            DJXDramaUnlockMethod.METHOD_AD,
                            false,
                            null,
                            true,
                            null
                        )
                    )
                    create.dismiss()
                }
            }
        }

    }

    /**
     * Unregisters so EventBus no longer delivers to a destroyed activity, and releases the SDK
     * widget.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this) // 注销 EventBus
        }
        dpWidget?.destroy()
    }

    /**
     * Only logs, and only when drama is set.
     */
    private fun enterCustomReport(context: Context, l: Long) {
        drama?.apply {
            LogUtils.e("enterCustomReport")
        }
    }

    /**
     * An empty string gives an empty list. Each comma-separated entry must be a plain integer,
     * because Integer.parseInt rejects spaces or text.
     */
    private fun toNumberList(str: String): List<Int> {
        if (str.isEmpty()) {
            return emptyList()
        }
        val texts = str.split(",")
        val list = mutableListOf<Int>()
        for (text in texts) {
            list.add(Integer.parseInt(text))
        }
        return list
    }

    /**
     * Placeholder draw-ad view. notifyListener stores the SDK listener, and tapping the text asks
     * it to delete the ad through notifyDelete.
     */
    class DramaDrawAdView(val ctx: Context) : IDJXCustomView {

        private var myListener: IDJXCustomView.IDJXNotifyListener? = null
        override fun notifyListener(listener: IDJXCustomView.IDJXNotifyListener?) {
            myListener = listener
        }

        override fun createHolder(drama: Int, index: Int) {
            LogUtils.e("DramaDrawAdView createHolder")
        }

        /**
         * Builds a new view on every call: full-size, vertically centred, with a single black
         * label.
         */
        override fun bindHolder(position: Int, index: Int): View? {
            LogUtils.e("DramaDrawAdView bindHolder")
            var textView = TextView(ctx).apply {
                text =
                    "这是一个伪 Draw 广告".format()
                setTextColor(Color.BLACK)
                setOnClickListener {
                    myListener?.notifyDelete()
                }
            }

            return LinearLayout(ctx).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                background = ctx.getDrawable(com.common.R.color.ddd)
                setVerticalGravity(Gravity.CENTER)
                addView(textView)
            }
        }

        override fun selectHolder(drama: Int, index: Int) {
            LogUtils.e("DramaDrawAdView selectHolder")
        }

        override fun onDestroy() {
            LogUtils.e("DramaDrawAdView onDestroy")
        }
    }
}
