/*
 * Hosts a web page in AgentWeb and gives it a JavaScript bridge to native features: reward,
 * insert-screen and banner ads, reward dialogs, device, location and clipboard queries, sharing,
 * WeChat and navigation. Page calls arrive on AndroidInterface, and most of its methods switch to
 * the main thread before acting. Results go back to the page through callJs, which escapes the
 * value and calls a named JS function. The @Subscribe methods, while the activity is registered on
 * EventBus, let other components start the same JS calls. Subclasses supply the web container and
 * start URL and override the empty open hooks; the reward-ad flows share mIsShowReward and pause
 * and resume reward progress around each ad.
 */
package com.quabelio.qckj

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.ViewDataBinding

import cn.shuzilm.core.Main

import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.common.App
import com.common.BaseAppActivity
import com.common.WXMiniProgramHelper
import com.common.event.OneShortRewardEvent
import com.common.ext.getDp
import com.common.ext.show
import com.common.ext.showLoading
import com.common.ext.tryCatch
import com.common.location.LocationUtils
import com.common.pop.LoadingDialog
import com.common.utils.AccessibilityUtils
import com.common.utils.AdManager
import com.common.utils.DeviceUtils
import com.common.utils.HsUtils
import com.common.utils.LocalCommonInfo
import com.common.utils.LogUtil
import com.common.utils.PermissionUtils
import com.common.utils.SPUtils
import com.common.utils.StorageQueryUtil
import com.common.utils.SysUtils
import com.quabelio.qckj.ad.BannerAdSdk
import com.quabelio.qckj.ad.NativeAdSdk
import com.quabelio.qckj.ad.RewardAdSdk
import com.quabelio.qckj.ad.listener.InsertScreenListener
import com.quabelio.qckj.ad.listener.NativeAdListener
import com.quabelio.qckj.ad.listener.RewardVideoListener
import com.quabelio.qckj.bean.GoBagWithdrawalMoney
import com.quabelio.qckj.bean.GoWithdrawMoney
import com.quabelio.qckj.bean.InsertScreenAdReward
import com.quabelio.qckj.bean.InsertScreenArrivedEvent
import com.quabelio.qckj.bean.InviteBean
import com.quabelio.qckj.bean.NativeArrivedEvent
import com.quabelio.qckj.bean.RedEnvelopeReceive
import com.quabelio.qckj.bean.RewardAdShow
import com.quabelio.qckj.bean.RewardDialogBean
import com.quabelio.qckj.bean.ShareContentBean
import com.quabelio.qckj.bean.WXRewardAdShow
import com.quabelio.qckj.bean.WxLoginParams
import com.quabelio.qckj.djx.event.MessageEventBus
import com.quabelio.qckj.event.ShortRewardEvent
import com.quabelio.qckj.gaobiao.user.UserControl
import com.quabelio.qckj.pop.BanNumberDialog
import com.quabelio.qckj.pop.InviteDialog
import com.quabelio.qckj.pop.PopCommonShareDialog
import com.quabelio.qckj.pop.PopRewardCoins
import com.quabelio.qckj.pop.PopRewardLoading
import com.quabelio.qckj.pop.PopRewardLuckyBag
import com.quabelio.qckj.pop.RedEnvelopeDialog
import com.quabelio.qckj.utils.AppUtil
import com.quabelio.qckj.utils.InsertScreenAdUtils
import com.quabelio.qckj.utils.SharedPreferencesUtil
import com.quabelio.qckj.utils.SoundPoolMgr
import com.quabelio.qckj.utils.SzlmUtil
import com.quabelio.qckj.utils.WxUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient

import java.io.ByteArrayOutputStream

import kotlin.system.exitProcess

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Subclasses must supply getWebLayout and getWebUrl; D is the binding type handed on to
 * BaseAppActivity.
 */
abstract class BaseWebActivity<D : ViewDataBinding> : BaseAppActivity<D>() {
    /**
     * Null until initViews builds it. Every use goes through safe calls, so a callJs or back press
     * made before then does nothing.
     */
    var mAgentWeb: AgentWeb? = null
    /**
     * Set when showRewardAd or showFCardRewardAd starts loading. It is cleared on reward, error or
     * close, and while it is true a new request returns early.
     */
    private var mIsShowReward = false
    /**
     * The last WXRewardAdShow received by showWXRewardAd; receiveWXredCallback copies its avatar
     * and name into the intent when it is set.
     */
    var wxRewardAdShowBean: WXRewardAdShow? = null
    private val mLoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Each ad helper is created on first access. The reward and native helpers come from
     * getInstance with this activity, and the banner helper is built per activity.
     */
    val mRewardAdSdk by lazy { RewardAdSdk.getInstance(this) }
    val mBannerAdSdk by lazy { BannerAdSdk(this) }
    val mNativeAdLoader by lazy { NativeAdSdk.getInstance(this) }


    /**
     * Builds the AgentWeb inside getWebLayout, where -1 for both sizes fills the parent, and loads
     * getWebUrl. It registers the bridge and only then hands the AgentWeb to AdManager. The
     * AdManager step runs in the result callback of the JS call, so it waits until the page has
     * answered that call.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        mAgentWeb = AgentWeb.with(this)//传入Activity
            .setAgentWebParent( //传入AgentWeb的父控件
                getWebLayout(),
                ViewGroup.LayoutParams(-1, -1)
            ).useDefaultIndicator(resources.getColor(com.qcddz.ydhbp.R.color.ddd))
            .setWebViewClient(object : WebViewClient() {
                // Always returns true, so the WebView never follows a link by itself and reLoadUrl
                // decides every navigation. A request with a null URL is swallowed and nothing
                // loads.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    if (request.url != null) {
                        reLoadUrl(view, request.url)
                    }
                    return true
                }
            }).createAgentWeb().ready().go(getWebUrl())
        // The page can reach the bridge under two global names, android and withdraw, and each
        // name gets its own AndroidInterface instance.
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("android", AndroidInterface())
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("withdraw", AndroidInterface())
        mAgentWeb?.jsAccessEntrace?.quickCallJs("minimum", { s ->
            AdManager.getInstance().init(mAgentWeb)
        })
    }

    /**
     * The loading popup shown while a reward is claimed; showLoadingComplete, called when an ad
     * closes, is what ends it.
     */
    private fun showRewardLoading() {
        showLoading(PopRewardLoading(this), this)
    }

    /**
     * A single instance, reused by showRewardRed, and queried through isShow by
     * showRewardRedLucky.
     */
    private val mRewardDialog by lazy { createRewardDialog() }

    /**
     * Links the coin dialog to the page. A claim shows the loading popup, restarts progress and
     * sends receiveRewardAd with "1" or "0". A "0" also calls resetDelayRewardDialog. The
     * insert-screen request goes out as an InsertScreenAdReward event that showInsertScreenAdEvent
     * picks up. The close flag chooses between onRedEnvelopeClose and onRedEnvelopeReceiveClose.
     */
    fun createRewardDialog(): PopRewardCoins {
        val dialog = PopRewardCoins(this)
        dialog.receiveCallback = {
            showRewardLoading()
            restartRewardProgress()
            if (it) callJs("receiveRewardAd", "1")
            else {
                callJs("receiveRewardAd", "0")
                resetDelayRewardDialog()
            }
        }
        dialog.loadInsertScreenCallback = {
            EventBus.getDefault().post(InsertScreenAdReward())
        }
        dialog.closeCallback = {
            if (it) callJs("onRedEnvelopeClose", "")
            else callJs("onRedEnvelopeReceiveClose", "")
        }
        return dialog
    }

    /**
     * A no-op hook. It runs when a reward is declined and after each insert-screen ad closes.
     */
    open fun resetDelayRewardDialog() {

    }

    private val mRewardLuckyDialog by lazy { popRewardLuckyBag() }

    /**
     * Gives the lucky-bag dialog the same callbacks and JS names as createRewardDialog, so the
     * page cannot tell which dialog sent them. A change to one should be copied to the other.
     */
    fun popRewardLuckyBag(): PopRewardLuckyBag {
        val dialog = PopRewardLuckyBag(this)
        dialog.receiveCallback = {
            showRewardLoading()
            restartRewardProgress()
            if (it) callJs("receiveRewardAd", "1")
            else {
                callJs("receiveRewardAd", "0")
                resetDelayRewardDialog()
            }
        }
        dialog.loadInsertScreenCallback = {
            EventBus.getDefault().post(InsertScreenAdReward())
        }
        dialog.closeCallback = {
            if (it) callJs("onRedEnvelopeClose", "")
            else callJs("onRedEnvelopeReceiveClose", "")
        }
        return dialog
    }

    /**
     * Reading mRewardDialog.isShow() creates the coin dialog if it has not been built yet.
     * Failures while showing are swallowed, and in that case progress stays unpaused.
     */
    fun showRewardRedLucky() {
        runOnUiThread {
            try {
                mRewardLuckyDialog.showAd(mRewardDialog.isShow())
                showLoading(mRewardLuckyDialog, this)
                pauseRewardProgress()
            } catch (_: Throwable) {
            }
        }
    }


    /**
     * A page on the start URL's host loads in the same WebView. A URI with no host, such as a tel:
     * link, differs from that host and goes to skipOut, unless the start URL has no host either.
     */
    open fun reLoadUrl(webView: WebView, uri: Uri) {
        LogUtil.e("uri>>" + uri)
        // A link off the page's own host opens outside the app, away from the bridge.
        if (uri.host != Uri.parse(getWebUrl()).host) return AppUtil.skipOut(this, uri.toString())
        webView.loadUrl(uri.toString())
    }

    /**
     * The content is turned into text with toString, so a Boolean arrives as "true" or "false".
     * Backslashes are escaped first, so the backslashes added before quotes are not doubled again.
     * For example, it's becomes it\'s and a\b becomes a\\b. The log line shows the raw value
     * before escaping. A null or empty function name is dropped, and any error is logged and
     * swallowed.
     */
    open fun callJs(funName: String?, content: Any) {
        try {
            LogUtil.e("callJs>>${funName}('$content')")
            if (funName.isNullOrEmpty()) return
            // 转义内容，避免破坏 JS 字符串字面量
            val safeContent = content.toString()
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
            mAgentWeb?.jsAccessEntrace?.quickCallJs(funName, safeContent)
        } catch (e: Throwable) {
            LogUtil.e("try error>>${e.message}")
        }

    }

    inner class AndroidInterface {

        @JavascriptInterface
        fun getAppInfo(): String {
            val jsonObject = JSONObject().apply {
                put("appId", 2)
                put("appName", "风灵易购")
            }
            return jsonObject.toString()
        }

        @JavascriptInterface
        fun pre_showad(userId: String, options: String) {
            LogUtil.e("pre_showad>> $userId  $options")
            runOnUiThread {
                mRewardAdSdk.preLoad(this@BaseWebActivity, "YOUR_REWARD_AD_ID", userId, options)
            }
        }

        @JavascriptInterface
        fun showad(userId: String, options: String) {
            LogUtil.e("showad>> $userId  $options")
            runOnUiThread {
                EventBus.getDefault().post(RedEnvelopeReceive())
                showRewardAd(userId, options)
            }
        }

        @JavascriptInterface
        fun showad_FCard(userId: String, options: String, thousand: String) {
            LogUtil.e("showad_FCard>> $userId  $options")
            runOnUiThread {
                EventBus.getDefault().post(RedEnvelopeReceive())
                showFCardRewardAd(userId, options, thousand)
            }
        }

        @JavascriptInterface
        fun launchOtherApp(packageName: String, specificPage: String?) {
            val intent = if (specificPage != null) {
                val uri = Uri.parse(specificPage)
                if (packageName == "deeplink") {
                    // 使用 Intent.ACTION_VIEW 处理 Deep Link
                    Intent(Intent.ACTION_VIEW, uri)
                } else {
                    // 传统包名和页面逻辑
                    Intent(Intent.ACTION_VIEW, uri).apply {
                        setPackage(packageName)
                    }
                }
            } else {
                packageManager.getLaunchIntentForPackage(packageName)
            }
            if (intent != null) {
                startActivity(intent)
            } else {
                runOnUiThread {
                    com.common.ext.showToast("App未安装或无法打开指定页面")
                }
            }
        }

        @JavascriptInterface
        fun getAppIconBase64(): String {
            val applicationInfo: ApplicationInfo = this@BaseWebActivity.applicationInfo
            val drawable: Drawable = applicationInfo.loadIcon(packageManager)
            val bitmap: Bitmap = drawable.toBitmap()

            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
        }

        @JavascriptInterface
        fun showRewardAdCommon(userId: String, options: String) {
            LogUtil.e("showRewardAdCommon>> $userId  $options ")
            runOnUiThread {
                showRewardAdCommonPrivate(userId, options)
            }
        }

        @JavascriptInterface
        fun show_banner_Ad() {
            LogUtil.e("show_banner_Ad>>")
            HsUtils.reportShowBannerAd()
            if (this@BaseWebActivity.getBannerLayout() == null) return
            this@BaseWebActivity.getBannerLayout()
                ?.let {
                    mNativeAdLoader.loadAd(
                        this@BaseWebActivity,
                        "YOUR_BANNER_AD_ID",
                        it,
                        0,
                        getDp(80),
                        BannerAdListener(this@BaseWebActivity)
                    )
                    return
                }

        }

        @JavascriptInterface
        fun switchRedEnvelope(isShow: String, json: String) {
            LogUtil.d("switchRedEnvelope>>>>>> $isShow  $json")
            runOnUiThread {
                setShowRedEnvelope(isShow, json)
            }
        }

        @JavascriptInterface
        fun switchshorplay(isShow: String) {
            LogUtil.d("switchshorplay>>>>>> $isShow")
            runOnUiThread {
                if ("1" == isShow) {
                    setShowHeVideo("true", "")
                } else {
                    setShowHeVideo("false", "")
                }
            }
        }

        @JavascriptInterface
        fun toShowRewardLoading() {
            showRewardLoading()
        }

        @JavascriptInterface
        fun show_draw_Ad() {
            LogUtil.e("show_draw_Ad>>")
            runOnUiThread {
                showInsertScreenAd()
            }
        }

        @JavascriptInterface
        fun MiinLink(appletAddress: String, userName: String) {
            LogUtil.e("show_draw_Ad>>")
            runOnUiThread {
                val wxMiniProgramId = "YOUR_WX_APP_ID"
                // 启动微信小程序
                WXMiniProgramHelper.launchMiniProgram(
                    this@BaseWebActivity,
                    wxMiniProgramId,
                    userName,
                    appletAddress,
                    0
                )
            }
        }

        @JavascriptInterface
        fun show_draw_Ad_FCard(cardStatus: String) {
            LogUtil.e("show_draw_Ad_FCard>>")
            runOnUiThread {
                showAnotherInsertScreenAd(cardStatus)
            }
        }


        @JavascriptInterface
        fun getBarrierfree() {
            LogUtil.d("getBarrierfree>>")
            runOnUiThread {
                callJs(
                    "getBarrierfreecallback",
                    AccessibilityUtils.isAccessibilitySettingsOn(App.context)
                )
            }
        }

        @JavascriptInterface
        fun getDeveloper() {
            runOnUiThread {
                LogUtil.d("getDevelopercallback>>")
                callJs(
                    "getDevelopercallback",
                    SysUtils.isUSBDebugSetting(this@BaseWebActivity)
                )
            }
        }


        @JavascriptInterface
        fun getDeviceInfo() {
            LogUtil.d("getDeviceInfo>>")
            runOnUiThread {
                setDeviceInfo()
            }
        }

        @JavascriptInterface
        fun wx_login(json: String?) {
            LogUtil.e("wx_login_mini_program>> $json")
            runOnUiThread {
                HsUtils.reportWxLogin()
                openWx(json)
            }
        }

        @JavascriptInterface
        fun getDevicePos() {
            LogUtil.d("获取定位>>>>>>")
            runOnUiThread {
                setDevicePos()
            }
        }

        @JavascriptInterface
        fun getGalleryCount() {
            LogUtil.d("获取相册图片数量>>>>>>")
            runOnUiThread {
                PermissionUtils.requestExternal(
                    this@BaseWebActivity,
                    GalleryCountSuccessCallback(this@BaseWebActivity),
                    GalleryCountFailureCallback(this@BaseWebActivity)
                )
            }
        }

        @JavascriptInterface
        fun getHsParams() {
            runOnUiThread {
                try {
                    val hsParams = HsUtils.getHsParams()
                    LogUtil.d("getDeviceHsToken>> $hsParams")
                    callJs("setHsDeviceParams", hsParams!!)
                } catch (e: Throwable) {
                    LogUtil.e("getDeviceHsToken>>${e.message}")
                }
            }
        }

        @JavascriptInterface
        fun getShopClipboardData(): String {
            return try {
                LogUtil.e("getClipboardData>>")
                val res = ClipboardUtils.getText()?.toString()?.trim()
                    ?.replace("\n", "")
                res ?: ""
            } catch (e: Throwable) {
                ""
            }
        }

        @JavascriptInterface
        fun clearClipboard() {
            val clipboard =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("", "")
            clipboard.setPrimaryClip(clip)
        }

        @JavascriptInterface
        fun getClipboardData() {
            runOnUiThread {
                var res = "error"
                try {
                    LogUtil.e("getClipboardData>>")
                    res = ClipboardUtils.getText()?.toString()?.trim()
                        ?.replace("\n", "") ?: "error"
                    if (res.length > 40) res = "error"
                } catch (_: Throwable) {

                }
                callJs("ClipboardDatacallback", res)
            }
        }

        @JavascriptInterface
        fun getTextLabel() {
            runOnUiThread {
                LogUtil.d("getTextLabel>>>")
                callJs(
                    "getTextLabelCallback",
                    this@BaseWebActivity.resources.getString(R.string.fdf) + AppUtil.getAppFdf()
                )
            }
        }

        @JavascriptInterface
        fun getIsOpenPos() {
            LogUtil.e("getIspos>> " + PermissionUtils.getGpsStatus())
            runOnUiThread {
                callJs("getIsposcallback", PermissionUtils.getGpsStatus())
            }
        }

        @JavascriptInterface
        fun openUrl(url: String) {
            LogUtil.e("openUrl>>")
            runOnUiThread { AppUtil.skipOut(this@BaseWebActivity, url) }
        }

        @JavascriptInterface
        fun reportSzlm(userId: String) {
            LogUtil.e("reportSzlm111>>  $userId")
            runOnUiThread {
                SzlmUtil.getQueryID(userId)
            }
        }

        @JavascriptInterface
        fun switchHomeTab(isVideo: String, json: String) {
            runOnUiThread { setShowVideo("1" == isVideo, json) }
        }

        @JavascriptInterface
        fun getAllInstallApp() {
            LogUtil.e("getAllInstallApp>>")
            runOnUiThread {
                val installedApps = Gson().toJson(AppUtil.getAllInstallApp())
                callJs("getAllInstallAppCallback", installedApps)
            }
        }

        @JavascriptInterface
        fun getIsInstallApp(pkg: String) {
            LogUtil.e("getIsInstallApp--->$pkg")
            runOnUiThread {
                val json = Gson().toJson(AppUtil.isAppInstalled(pkg))
                callJs("getIsInstallAppCallback", json)
            }
        }

        @JavascriptInterface
        fun clearCache() {
            runOnUiThread {
                tryCatch {
                    CacheDiskUtils.getInstance("YDHBP").clear()
                    CacheMemoryUtils.getInstance().clear()
                }
            }
        }

        @JavascriptInterface
        fun skipOtherApp(pkg: String) {
            LogUtil.e("skipOtherApp--->$pkg")
            runOnUiThread { AppUtil.skipPkg(this@BaseWebActivity, pkg) }
        }

        @JavascriptInterface
        fun setUseInfo(json: String) {
            LogUtil.e("setUseInfo--->$json")
            runOnUiThread { UserControl.instance.setUser(json) }
        }

        @JavascriptInterface
        fun userInfo(json: String, token: String) {
            LogUtil.e("userInfo--->$json")
            val jsonObject = JSONObject(json)
            // 获取各个字段
            val userId = jsonObject.getInt("id")
            val isGuide = jsonObject.getInt("is_guide")
            val nickname = jsonObject.getString("nickname")
            val status = jsonObject.getInt("status")
            val balance = jsonObject.getInt("coins")
            val earnings = jsonObject.getInt("bag_coins")
            SPUtils.putString("nickname", nickname)
            SPUtils.putInt("userId", userId)
            SPUtils.putString("token", token)
            SPUtils.putInt("status", status)
            val intent = Intent("com.example.UPDATE_NOTIFICATION").apply {
                putExtra("balance", balance.toString())  // 금액 전달
                putExtra("earnings", earnings.toString()) // 수익 전달
            }
            // 브로드캐스트 전송
            sendBroadcast(intent)
            SharedPreferencesUtil.getInstance().save("token", token);
            SharedPreferencesUtil.getInstance().save("is_guide", isGuide);
            SharedPreferencesUtil.getInstance().save("userId", userId);
            SharedPreferencesUtil.getInstance().save("nickname", nickname);
            runOnUiThread { updateUserInfo(json, token) }
        }

        @JavascriptInterface
        fun showRewardRed(json: String?) {
            LogUtil.e("showRewardRed--->$json")
            runOnUiThread {
                try {
                    val bean = GsonUtils.fromJson(json, RewardDialogBean::class.java)
                    mRewardDialog.showAd(bean!!, mRewardDialog.isShow())
                    showLoading(mRewardDialog, this@BaseWebActivity)
                    pauseRewardProgress()
                } catch (e: Throwable) {
                    LogUtil.e("showRewardRed--->$e")
                }
            }
        }
        @JavascriptInterface
        fun showShortDramaRewardRed(json: String){
            LogUtil.e("showShortDramaRewardRed--->$json")
            var event = OneShortRewardEvent()
            event.json = json
            EventBus.getDefault().post(event)
        }

        @JavascriptInterface
        fun ballSwitch(isVisible: String?) {
            LogUtil.d("ballSwitch>>>>>>$isVisible")
            runOnUiThread {
                switchPopBall(isVisible)
            }

        }
        @JavascriptInterface
        fun startDpLink() {
        }
        @JavascriptInterface
        fun shorDramaSwitch(isVisible: String?) {
            LogUtil.d("ballSwitch>>>>>>$isVisible")
            runOnUiThread {
                switchShortBall(isVisible)
            }

        }

        @JavascriptInterface
        fun showRewardRedAnimate(isVisible: String?) {
            LogUtil.d("showRewardRedAnimate>>>>>>$isVisible")
            runOnUiThread {
                showRewardRedAnimateView(isVisible.toString())
            }

        }

        @JavascriptInterface
        fun enableInformation(isVisible: String?) {
            runOnUiThread {
                enableInformationView(isVisible.toString())
            }
        }

        @JavascriptInterface
        fun showFlyingRedEnvelope(isVisible: String?) {
            LogUtil.d("showFlyingRedEnvelope>>>>>>$isVisible")
            runOnUiThread {
                showFlyingRedEnvelopeNew(isVisible.toString())
            }

        }

        @JavascriptInterface
        fun directlyReceiveRed() {
            runOnUiThread {
                val dialog = RedEnvelopeDialog.create(this@BaseWebActivity)
                dialog.setData("", "")
                dialog.setOnClickCallback {
                    EventBus.getDefault().post(WXRewardAdShow("", ""))
                    dialog.dismiss()
                }
            }
        }

        @JavascriptInterface
        fun Accountban(resdata: String?) {
            Log.i("Accountban", "Accountban =" + resdata)
            runOnUiThread {
                val dialog = BanNumberDialog.create(this@BaseWebActivity)
                dialog.setOnClickCallback {
                    LogUtil.d("跳转客服页面>>>>>>>>>>>>")
                    callJs("openCustomerService", "")
                }
            }
        }

        @JavascriptInterface
        fun minimum(isVisible: String?, disPlayTime: String?) {
            runOnUiThread {
                switchPopBallStatus(isVisible, disPlayTime)
            }
        }

        @JavascriptInterface
        fun shrePage(json: String?) {
            LogUtil.d("shrePage>>>>>>$json")
            runOnUiThread {
                sharePage(json)
            }
        }

        @JavascriptInterface
        fun getAppOpenid() {
            LogUtil.d("getAppOpenid>>>>>>")
            runOnUiThread {
                val wxUtils =
                    WxUtils()
                wxUtils.login(this@BaseWebActivity)
            }
        }

        @JavascriptInterface
        fun checkUpdateVersion(json: String?) {
            LogUtil.d("checkUpdateVersion>>>>>>$json")
            runOnUiThread {
                updateNewVersion(json)
            }
        }

        @JavascriptInterface
        fun initGdMap(mapKey: String?) {
            LogUtil.d("initGdMap>>>>>>$mapKey")
            runOnUiThread {
                initGdMapSdk(mapKey)
            }

        }

        @JavascriptInterface
        fun showToast(msg: String) {
            LogUtil.d("showToast>>>>>>$msg")
            runOnUiThread { com.common.ext.showToast(msg) }
        }

        @JavascriptInterface
        fun skipWebPage(url: String) {
            LogUtil.d("skipWebPage>>>>>>$url")
            runOnUiThread {
                AppUtil.skipWeb(this@BaseWebActivity, url)
            }
        }
        @JavascriptInterface
        fun playSound() {
            SoundPoolMgr.getInstance(this@BaseWebActivity).playAcceptGold()
        }

        @JavascriptInterface
        fun ShortPlayAdcallback() {
            EventBus.getDefault().post(ShortRewardEvent())
        }

        @JavascriptInterface
        fun onBackPressedWeb() {
            LogUtil.d("onBackPressedWeb>>>>>>")
            runOnUiThread {
                onBackPressed()
            }
        }

        @JavascriptInterface
        fun getOaid() {
            LogUtil.d("getOaid>>>>>>>>>")
            runOnUiThread {
                Main.getOpenAnmsID(this@BaseWebActivity) { oaid ->
                    Log.e("tag", "oaid  ==== $oaid")
                    callJs("getOaidCallback", oaid!!)
                }
            }
        }

        @JavascriptInterface
        fun getAndroidId() {
            LogUtil.d("getAndroidId>>>>>>>>>")
            runOnUiThread {
                tryCatch {
                    val androidId = Settings.Secure.getString(
                        contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                    Log.e("tag", "androidId  ==== $androidId")
                    callJs("getAndroidIdCallback", androidId)
                }
            }
        }

        @JavascriptInterface
        fun finishPage() {
            LogUtil.d("finishPage>>>>>>")
            runOnUiThread { finish() }
        }

        @JavascriptInterface
        fun adverData(json: String) {
            LogUtil.d("adverData>>>>>>$json")
            SPUtils.putString("adverData", json)
        }

        @JavascriptInterface
        fun showAnnouncement(json: String) {
            LogUtil.d("showAnnouncement>>>>>>$json")
            runOnUiThread {
                showAnnouncementDialog(json)
            }
        }

        @JavascriptInterface
        fun shareCommonPop(json: String?) {
            LogUtil.d("shareCommonPop>>>>>>$json")
            runOnUiThread {
                try {
                    show(
                        PopCommonShareDialog(
                            this@BaseWebActivity,
                            GsonUtils.fromJson(
                                json,
                                ShareContentBean::class.java
                            )!!
                        ), this@BaseWebActivity
                    )
                } catch (_: Throwable) {
                }
            }
        }

        @JavascriptInterface
        fun redirectAndroidTixian() {
            runOnUiThread {
                onBackPressedWeb()
                Log.e("tag", "redirectAndroidTixian>>>")
                val messageEventBus = MessageEventBus("")
                EventBus.getDefault().post(messageEventBus)
            }
        }

        @JavascriptInterface
        fun goBagWithdrawalMoney() {
            runOnUiThread {
                onBackPressedWeb()
                EventBus.getDefault().post(GoBagWithdrawalMoney())
            }
        }

        @JavascriptInterface
        fun receiveWXredCallback(json: String?) {
            LogUtil.e("receiveWXredCallback>>$json")
            runOnUiThread {
                val intent =
                    Intent(this@BaseWebActivity, ReceiveRedEnvelopeActivity::class.java)
                intent.putExtra("json", json)
                if (wxRewardAdShowBean != null) {
                    intent.putExtra("avatar", wxRewardAdShowBean?.avatar)
                    intent.putExtra("name", wxRewardAdShowBean?.name)
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Returns right after the WebView steps back in its history; only when it cannot go back does
     * the activity handle the key.
     */
    override fun onBackPressed() {
        if (mAgentWeb?.back() == true) return
        super.onBackPressed()
    }

    open fun enableInformationView(isVisible: String?) {}

    /**
     * Clears the web cache and the external cache, then starts the launcher activity with
     * CLEAR_TOP. After that it kills its own process, so the app comes back up in a fresh process.
     * Without an AgentWeb it does nothing at all.
     */
    fun cleanWebCatch() {
        if (mAgentWeb == null) return
        mAgentWeb?.clearWebCache()
        CleanUtils.cleanExternalCache()
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    /**
     * Starts SplashActivity in a new, cleared task. Unlike cleanWebCatch, it leaves the process
     * running.
     */
    private fun restartApp() {
        val intent =
            Intent(applicationContext, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Back can dismiss the dialog, but a tap outside cannot. Its width is 80% of the screen width,
     * so a 1080-pixel screen gives 864. Confirm runs cleanWebCatch, which restarts the app; cancel
     * only dismisses.
     */
    fun showCatchDialog() {
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_clean_catch, null)

        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)

        val dialog = builder.show()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)

        // 设置弹窗背景透明，这样我们可以自定义背景
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // 设置弹窗宽度为屏幕宽度的80%
        val window = dialog.window
        val layoutParams = window?.attributes
        layoutParams?.width = (measureWidth() * 0.8).toInt() // 屏幕宽度的80%
        layoutParams?.gravity = Gravity.CENTER
        window?.attributes = layoutParams

        // 设置确认和取消按钮的点击事件
        val confirmButton = dialogView.findViewById<View>(R.id.tv_ok)
        val cancelButton = dialogView.findViewById<View>(R.id.tv_cancel)


        confirmButton.setOnClickListener {
            cleanWebCatch()
        }

        cancelButton.setOnClickListener {
            dialog.dismiss()

        }

    }


    /**
     * Returns the current display width in pixels taken from resources.displayMetrics.
     */
    fun measureWidth(): Int {
        val size = DisplayMetrics()
        val display = resources.displayMetrics
        return display.widthPixels
    }

    /**
     * Clears the same two caches as the bridge's clearCache, on the caller's thread, with failures
     * swallowed.
     */
    fun cleanDataCatch() = tryCatch {
        CacheDiskUtils.getInstance("YDHBP").clear()
        CacheMemoryUtils.getInstance().clear()

    }

    override fun onResume() {
        super.onResume()
        // The web screen in front takes the page callbacks of AdManager back (a closed second web
        // screen left them on its destroyed page); before any page has loaded it is left unset.
        if (AdManager.getInstance().agentWeb != null) AdManager.getInstance().init(mAgentWeb)
    }

    /**
     * clearCache(true) also deletes the WebView's cached files on disk, and the history is cleared
     * afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAgentWeb?.webCreator?.webView?.clearCache(true)
        mAgentWeb?.webCreator?.webView?.clearHistory()
    }

    var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Every ad outcome becomes a page call. A completed view can produce close_ad twice: first
     * with the reward JSON, then with an empty string from close.
     */
    private fun showRewardAdCommonPrivate(userId: String, options: String) {
        mRewardAdSdk.loadAd(
            this,
            "YOUR_REWARD_AD_ID",
            userId,
            options,
            object : RewardVideoListener() {
                override fun onRewardArrived(json: String) {
                    super.onRewardArrived(json)
                    callJs("close_ad", json)
                }

                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                    callJs("close_ad", "加载失败")
                }

                override fun onClick(msg: String?) {
                    super.onClick(msg)
                    callJs("click_ad", msg ?: "")
                }

                override fun close() {
                    super.close()
                    callJs("close_ad", "")
                }
            })
    }

    /**
     * 初始化高德定位SDK，只执行一次
     */
    fun initGdMapSdk(mapKey: String?) {
        // The flag is a companion field, so initialization happens once per process across all
        // activities. It is set before the SDK calls, so a call that throws is not retried. Both
        // privacy flags are reported to the SDK as shown and agreed.
        try {
            if (mapKey.isNullOrEmpty() || mIsInitGdMap) return
            LogUtil.d("initGdMapSdk  $mapKey")
            mIsInitGdMap = true
            AMapLocationClient.setApiKey(mapKey)
            AMapLocationClient.updatePrivacyShow(this@BaseWebActivity, true, true)
            AMapLocationClient.updatePrivacyAgree(this@BaseWebActivity, true)
        } catch (_: Throwable) {
        }
    }

    /**
     * 处理分享需求
     */
    private fun sharePage(json: String?) {
        // An empty string or a parse failure is dropped quietly, and no dialog appears.
        runOnUiThread {
            try {
                if (json.isNullOrEmpty()) return@runOnUiThread
                val invite = GsonUtils.fromJson<InviteBean>(
                    json,
                    InviteBean::class.java
                )
                show(InviteDialog(this, invite), this)
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * 调起微信
     */
    private fun openWx(json: String?) {
        // An empty string is ignored. The parsed WxLoginParams go to WxUtils.openWxWeb, and errors
        // are swallowed.
        runOnUiThread {
            try {
                if (json.isNullOrEmpty()) return@runOnUiThread
                WxUtils().openWxWeb(
                    this@BaseWebActivity,
                    GsonUtils.fromJson(
                        json,
                        WxLoginParams::class.java
                    )
                )
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * 上传位置信息
     */
    private fun setDevicePos() {
        // On success the JSON carries longitude, latitude, address and allow set to 1. On failure
        // it carries only an error text that starts with the location error code and a comma. Both
        // cases go to getDeviceposcallback.
        LocationUtils.requestLocation(this) {
            val obj = JsonObject()
            if (it) {
                obj.addProperty("longitude", LocalCommonInfo.getLongitude())
                obj.addProperty("latitude", LocalCommonInfo.getLatitude())
                obj.addProperty("address", LocalCommonInfo.getAddress())
                obj.addProperty("allow", 1)
            } else {
                obj.addProperty(
                    "error",
                    LocalCommonInfo.getLocationErrorCode().toString() + "," + LocalCommonInfo
                )
            }
            callJs("getDeviceposcallback", obj.toString())
        }
    }

    private fun setDeviceInfo() {
        // battery comes from the stored KEY_BATTERY value, which defaults to 0. The three storage
        // fields come from one StorageQueryUtil query made on the main thread.
        val jsonObject = JsonObject().apply {
            addProperty("version", Build.VERSION.SDK_INT)
            addProperty("brand", Build.BRAND)
            addProperty("board", Build.BOARD)
            addProperty("model", Build.MODEL)
            addProperty("device_id", DeviceUtils.getDeviceId(App.context))
            addProperty("isRoot", SysUtils.isRoot())
            addProperty("isSimulator", SysUtils.isSimulator())
            addProperty("isVPN", SysUtils.isVPN())
            addProperty("noSIM", SysUtils.noSIM())
            addProperty("battery", SPUtils.getIntDefault("KEY_BATTERY", 0))
            addProperty("appVersion", SysUtils.getAppVersion())
            val size = StorageQueryUtil.queryStorage()
            addProperty("storage", size.storage)
            addProperty("unuse_storage", size.unuse_storage)
            addProperty("images_counts", size.images_counts)
        }
        Log.e("tag", "设备: "+Gson().toJson(jsonObject))
        callJs("getDeviceInfocallback", jsonObject.toString())
    }

    private fun showRewardAd(userId: String, options: String) {
        // Progress is paused even when the guard rejects a second request, so a caller that is
        // turned away still finds progress paused.
        pauseRewardProgress()
        if (mIsShowReward) {
            return
        }

        mIsShowReward = true
        HsUtils.reportShowAd()
        pauseRewardProgress()
        mRewardAdSdk.loadAd(
            this,
            "YOUR_REWARD_AD_ID",
            userId,
            options,
            object : RewardVideoListener() {
                // The reward JSON is kept in SPUtils under rewardJson until close sends it, rather
                // than being sent right away.
                override fun onRewardArrived(json: String) {
                    super.onRewardArrived(json)
                    mIsShowReward = false
                    SPUtils.putString("rewardJson", json);
                    LogUtil.d("reward", "showRewardAd-onRewardArrived>>： $json")
                }

                // Sends close_ad with the failure text through closeRewardAd, then close_ad_error.
                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                    mIsShowReward = false
                    closeRewardAd(true)
                    LogUtil.d("reward", "showRewardAd-onError>>： $msg")
                    callJs("close_ad_error", "")
                }

                override fun onClick(msg: String?) {
                    super.onClick(msg)
                    callJs("click_ad", msg ?: "")
                }

                // closeRewardAd sends an empty close_ad and resumes progress first. Then any
                // stored reward goes out as a second close_ad and is cleared, followed by an empty
                // click_ad. So on the page the empty close_ad always comes before the reward JSON.
                override fun close() {
                    super.close()
                    closeRewardAd()
                    mIsShowReward = false
                    val rewardJson = SPUtils.getString("rewardJson")
                    if (!TextUtils.isEmpty(rewardJson)) {
                        callJs("close_ad", rewardJson!!)
                        SPUtils.putString("rewardJson", "");
                    }

                    LogUtil.d("reward", "showRewardAd-close： ")
                    callJs("click_ad", "")
                    showLoadingComplete()
                    resumeRewardProgress()
                }

            })
    }

    private fun showFCardRewardAd(userId: String, options: String, thousand: String) {
        pauseRewardProgress()
        if (mIsShowReward) {
            return
        }

        mIsShowReward = true
        HsUtils.reportShowAd()
        pauseRewardProgress()
        mRewardAdSdk.loadAd(
            this,
            "YOUR_REWARD_AD_ID",
            userId,
            options,
            object : RewardVideoListener() {
                // Unlike showRewardAd, the reward goes out immediately as close_ad. For example,
                // {"a":1} with thousand "1000" is sent as {"a":1,"cardStatus":"1000"}.
                override fun onRewardArrived(json: String) {
                    super.onRewardArrived(json)
                    mIsShowReward = false
                    // json 数据增加 cardStatus 字段
                    val mJson = org.json.JSONObject(json)
                    mJson.put("cardStatus", thousand)
                    val jsonString: String = mJson.toString()
                    callJs("close_ad", jsonString)
                    Log.e("tag", "激励视频开始加载： " + jsonString)
                }

                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                    mIsShowReward = false
                    closeRewardAd(true)
                    Log.e("tag", "激励视频加载失败： $msg")
                    callJs("close_ad_error", "")
                }

                override fun onClick(msg: String?) {
                    super.onClick(msg)
                    callJs("click_ad", msg ?: "")
                }

                // The page receives two empty close_ad calls here: one from closeRewardAd and one
                // sent directly.
                override fun close() {
                    super.close()
                    closeRewardAd()
                    mIsShowReward = false
                    callJs("close_ad", "")
                    showLoadingComplete()
                    resumeRewardProgress()
                }

            })
    }


    /**
     * Shared cleanup after a reward ad: it clears the guard, reports close_ad with the failure
     * text on error, ends the loading popup and resumes progress.
     */
    private fun closeRewardAd(isError: Boolean = false) = tryCatch {
        mIsShowReward = false
        callJs("close_ad", if (isError) "加载失败" else "")
        showLoadingComplete()
        resumeRewardProgress()
    }

    /**
     * The view that initViews puts the AgentWeb into, filling it.
     */
    abstract fun getWebLayout(): ViewGroup

    /**
     * null means the screen has no banner, and show_banner_Ad then does nothing.
     */
    open fun getBannerLayout(): ViewGroup? {
        return null
    }


    /**
     * Both the first page to load and the host that reLoadUrl compares links against.
     */
    abstract fun getWebUrl(): String

    override fun isSetPaddingStatusBar(): Boolean {
        return false
    }

    /**
     * No-op hooks for subclasses. Dialogs and ads pause progress while they show, resume it when
     * they close, and restart it when a reward is claimed.
     */
    open fun restartRewardProgress() {}
    open fun pauseRewardProgress() {}
    open fun resumeRewardProgress() {}

    /**
     * Receives the InsertScreenAdReward events posted by the two reward dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showInsertScreenAdEvent(bean: InsertScreenAdReward) {
        showInsertScreenAd()
    }

    /**
     * onError is routed to close, so progress resumes and the delay dialog resets whether the ad
     * fails or is closed.
     */
    private fun showInsertScreenAd() {
        HsUtils.reportShowDrawAd()
        pauseRewardProgress()
        InsertScreenAdUtils.showAd(this, object : InsertScreenListener() {
            override fun onRewardArrived(json: String) {
                super.onRewardArrived(json)
                callJs("insertScreenRewardCallback", json)
            }

            override fun onError(code: Int?, msg: String?) {
                super.onError(code, msg)
                close()
            }

            override fun close() {
                super.close()
                resumeRewardProgress()
                resetDelayRewardDialog()
            }
        })
    }

    /**
     * Same as showInsertScreenAd, but cardStatus is added to the reward JSON.
     */
    private fun showAnotherInsertScreenAd(cardStatus: String) {
        HsUtils.reportShowDrawAd()
        pauseRewardProgress()
        InsertScreenAdUtils.showAd(this, object : InsertScreenListener() {
            override fun onRewardArrived(json: String) {
                super.onRewardArrived(json)
                // json 数据增加 cardStatus 字段
                val mJson = JSONObject(json)
                mJson.put("cardStatus", cardStatus)
                callJs("insertScreenRewardCallback", mJson.toString())
            }

            override fun onError(code: Int?, msg: String?) {
                super.onError(code, msg)
                close()
            }

            override fun close() {
                super.close()
                resumeRewardProgress()
                resetDelayRewardDialog()
            }
        })
    }

    fun goWithdrawMoney() = tryCatch { callJs("goWithdrawMoney", "") }

    fun goBagWithdrawalMoney() = tryCatch { callJs("goBagWithdrawalMoney", "") }

    /**
     * Differs from the private showRewardAd by its parameter. It only asks the page to run
     * onRedEnvelope.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showRewardAd(bean: RewardAdShow) {
        callJs("onRedEnvelope", "")
    }

    /**
     * Stores the event for receiveWXredCallback, then starts the claim on the page with
     * receiveWXred "1".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showWXRewardAd(bean: WXRewardAdShow) {
        wxRewardAdShowBean = bean
        showRewardLoading()
        restartRewardProgress()
        callJs("receiveWXred", "1")
    }

    /**
     * From here on the open methods are empty hooks that the bridge forwards to. Each one does
     * nothing unless a subclass overrides it.
     */
    open fun showAnnouncementDialog(json: String) {}

    open fun setShowVideo(isShow: Boolean, json: String) {

    }

    open fun switchPopBall(visible: String?) {

    }

    open fun switchShortBall(visible: String?) {

    }

    open fun switchPopBallStatus(visible: String?, disPlayTime: String?) {

    }

    open fun updateUserInfo(json: String?, token: String?) {

    }

    open fun updateNewVersion(json: String?) {

    }

    open fun setShowHeVideo(isShow: String, json: String) {

    }

    open fun setShowRedEnvelope(isShow: String, json: String) {

    }

    open fun showRewardRedAnimateView(isVisible: String?) {

    }

    open fun showFlyingRedEnvelopeNew(isVisible: String?) {

    }

    /**
     * A null JSON from the event is sent as an empty string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun nativeArrivedEvent(bean: NativeArrivedEvent) {
        callJs("set_information_Ad ", bean.json ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun insertScreenArrivedEvent(bean: InsertScreenArrivedEvent) {
        callJs("insertScreenRewardCallback ", bean.json ?: "")
    }

    /**
     * Both withdrawal events only forward to the matching JS call, with failures swallowed by
     * tryCatch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goWithdrawMoneyEvent(bean: GoWithdrawMoney) = goWithdrawMoney()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goBagWithdrawalMoney(bean: GoBagWithdrawalMoney) = goBagWithdrawalMoney()

    open fun showRewardRedAnimateViewNew(isVisible: String?) {

    }

    companion object {
        /**
         * Shared by every instance for the whole process. Once true, initGdMapSdk returns early
         * for any key.
         */
        var mIsInitGdMap = false
    }
}
