/*
 * Wraps an SDK native ad that renders its own template so the mediation platform can treat it as
 * an express ad. render builds a NativeAdView that holds the ad's media view, binds it to the SDK
 * ad and starts preparation, and getExpressAdView hands that container out. setInteractionListener
 * registers a single SDK event listener. That listener forwards exposure, click and failure both
 * to the caller's listener and to the adapter, and turns a close into the dislike callback stored
 * by setDislikeInteractionCallback. The text getters return empty strings and the image and logo
 * getters return null; the bind, video and self-render hooks have empty bodies.
 */
package com.quabelio.qckj.tobid.adapter.funlink

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.common.utils.LogUtil
import com.fl.saas.api.mixNative.NativeAd
import com.fl.saas.api.mixNative.NativeAdView
import com.fl.saas.api.mixNative.NativeEventListener
import com.fl.saas.api.mixNative.NativePrepareInfo
import com.fl.saas.config.exception.YdError
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomNativeAdapter
import com.velrilio.sdk.natives.WMImage
import com.velrilio.sdk.natives.WMNativeAdContainer
import com.velrilio.sdk.natives.WMNativeAdData
import com.velrilio.sdk.natives.WMNativeAdRender

/**
 * 描述:模板渲染广告
 */

class FunLinkExpressAdData(
    val context: Context,
    val nativeExpressAd: NativeAd?,
    private val adAdapter: WMCustomNativeAdapter?
) : WMNativeAdData() {

    /**
     * Container created by render and returned by getExpressAdView. It stays null until render
     * finds a media view, and render resets it to null when it throws.
     */
    private var mNativeAdView: NativeAdView? = null

    override fun bindViewForInteraction(
        context: Context,
        view: View,
        clickableViews: List<View>,
        creativeViewList: List<View>,
        disLikeView: View
    ) {
    }

    override fun bindImageViews(context: Context, imageViews: List<ImageView>, defaultImageRes: Int) {

    }

    override fun bindMediaView(context: Context, mediaLayout: ViewGroup) {
    }

    /**
     * adType 1 maps to 1, 2 maps to 3 and 3 maps to 4; any other value, or a null ad, gives 0. For
     * example, an ad whose material adType is 2 reports pattern type 3.
     */
    override fun getAdPatternType(): Int {
        // 将素材类型映射为广告样式类型
        var adPatternType = 0
        if (nativeExpressAd != null) {
            when (nativeExpressAd.adMaterial.adType) {
                1 -> adPatternType = 1
                2 -> adPatternType = 3
                3 -> adPatternType = 4
            }
        }
        return adPatternType
    }

    override fun getAdChoice(): View? {
        return null
    }


    override fun setDislikeInteractionCallback(
        activity: Activity,
        dislikeInteractionCallback: DislikeInteractionCallback
    ) {
        // The callback is only stored here and is invoked later from onAdClose in the listener set
        // by setInteractionListener, so a close that happens before this call reaches no callback.
        mDislikeInteractionCallback = dislikeInteractionCallback
    }

    /**
     * Marks this data as template-rendered, which matches the empty binding methods and the
     * container exposed by getExpressAdView.
     */
    override fun isExpressAd(): Boolean {
        return true
    }

    override fun isNativeDrawAd(): Boolean {
        return false
    }

    override fun pauseVideo() {
    }

    override fun startVideo() {
    }

    override fun stopVideo() {
    }

    override fun resumeVideo() {
    }

    private var mDislikeInteractionCallback: DislikeInteractionCallback? = null
    /**
     * Holds this object so the anonymous listener below can pass the ad data to the adapter; a
     * bare this inside that listener would refer to the listener itself.
     */
    private var nativeAdData: WMNativeAdData = this
    /**
     * Exposure and click go first to the caller's listener with the adapter's adInFo and then to
     * the adapter's show or click callback. Both steps are skipped when adAdapter is null, because
     * adInFo is read from the adapter. The video start, progress and end events are ignored.
     */
    override fun setInteractionListener(adInteractionListener: NativeAdInteractionListener) {
        nativeExpressAd?.setNativeEventListener(object : NativeEventListener {
            override fun onAdImpressed(adView: NativeAdView?) {
                adAdapter?.apply {
                    adInteractionListener.onADExposed(adInFo)
                }
                adAdapter?.callNativeAdShow(nativeAdData)
            }

            override fun onAdClicked(adView: NativeAdView?) {
                adAdapter?.apply {
                    adInteractionListener.onADClicked(adInFo)
                }
                adAdapter?.callNativeAdClick(nativeAdData)
            }

            override fun onAdVideoStart(adView: NativeAdView?) {}

            override fun onAdVideoProgress(adView: NativeAdView?, time: Long) {}

            override fun onAdVideoEnd(adView: NativeAdView?) {}
            override fun onAdClose(adView: NativeAdView?) {
                // A close is reported as a dislike choice with index 0, an empty reason and false.
                // Nothing happens if setDislikeInteractionCallback was never called.
                mDislikeInteractionCallback?.let { it ->
                    it.onSelected(0, "", false)
                }
            }

            // The failure is reported twice: as an ERROR_AD_ADAPTER_PLAY error to the caller's
            // listener, and as a show error to the adapter, where a missing code becomes 0. Any
            // exception thrown while reporting is logged and swallowed, so it does not escape the
            // SDK callback.
            override fun onAdFailed(adView: NativeAdView?, error: YdError?) {
                try {
                    adAdapter?.apply {
                        val error1 = WindMillError.ERROR_AD_ADAPTER_PLAY.apply {
                            message = "code : ${error?.code} msg : ${error?.msg}"
                        }
                        adInteractionListener.onADError(adInFo, error1)
                    }
                    adAdapter?.callNativeAdShowError(
                        nativeAdData,
                        WMAdapterError(error?.code ?: 0, "tt onRenderFail:" + error?.msg)
                    )
                } catch (e: Throwable) {
                    LogUtil.e("onAdFailed   ${e.message}")
                }
            }

        })
    }

    override fun getInteractionType(): Int {
        return 0
    }

    override fun getIconUrl(): String {
        return ""
    }

    override fun getImageUrlList(): MutableList<String>? {
        return null
    }

    override fun getImageList(): MutableList<WMImage>? {
        return null
    }

    /**
     * Returns the adapter's channelId, or 0 when no adapter was supplied.
     */
    override fun getNetworkId(): Int {
        return adAdapter?.channelId ?: 0
    }

    /**
     * 获取广告标题
     *
     * @return
     */
    override fun getTitle(): String {
        return ""
    }

    /**
     * 获取广告描述
     *
     * @return
     */
    override fun getDesc(): String {
        return ""
    }

    /**
     * 获取广告logo
     *
     * @return
     */
    override fun getAdLogo(): Bitmap? {
        return null
    }

    /**
     * 设置自渲染广告-无需实现该方法
     * @param activity
     * @param adContainer
     * @param adRender
     */
    override fun connectAdToView(
        activity: Activity,
        adContainer: WMNativeAdContainer,
        adRender: WMNativeAdRender<*>?
    ) {
    }

    /**
     * 获取广告行动呼语
     *
     * @return
     */
    override fun getCTAText(): String {
        return ""
    }

    /**
     * renderAdContainer must come after the media view is added to the container, and prepare must
     * come after both. Any exception, including a context that is not an Activity, is reported to
     * the adapter as a show error and leaves no express view.
     */
    override fun render() {
        try {
            //创建承载广告布局的容器
            nativeExpressAd?.adMaterial?.adMediaView?.let { view ->
                mNativeAdView = NativeAdView(context)
                // Inside apply, addView and the calls below act on the new container, which is the
                // same object passed to renderAdContainer.
                mNativeAdView?.apply {
                    //将广告视图添加至容器
                    addView(view, FrameLayout.LayoutParams(-1, -2))
                    //绑定容器至广告源
                    nativeExpressAd.renderAdContainer(
                        mNativeAdView,
                        null
                    )
                    //调起广告播放
                    val mInfo = NativePrepareInfo()
                    // This cast throws when the data was built with a non-Activity context, and
                    // the catch below reports it.
                    mInfo.activity = context as Activity
                    nativeExpressAd.prepare(mInfo)
                }

            }
        } catch (e: Throwable) {
            // Clearing the field makes getExpressAdView return null after a failed render, rather
            // than a partly set-up container.
            mNativeAdView = null
            LogUtil.e("render  ${e.message}")
            adAdapter?.callNativeAdShowError(
                nativeAdData,
                WMAdapterError(0, "render fail:" + e.message)
            )
        }
    }

    /**
     * 设置广告logo布局参数
     * @param layoutParams
     */
    override fun setAdLogoParams(layoutParams: FrameLayout.LayoutParams) {
    }

    /**
     * 功能描述:设置下载的监听
     */
    override fun setDownloadListener(appDownloadListener: AppDownloadListener) {

    }

    override fun setMediaListener(nativeADMediaListener: NativeADMediaListener) {
    }

    /**
     * 获取模板渲染视图
     *
     * @return
     */
    override fun getExpressAdView(): View? {
        // Returns null until render has built a container. The catch only logs and then falls
        // through to the final null.
        try {
            return mNativeAdView
        } catch (e: Throwable) {
            LogUtil.e("getExpressAdView  ${e.message}")
        }
        return null
    }

    /**
     * Releases only the SDK ad. mNativeAdView keeps its reference, so getExpressAdView still
     * returns the old container after this call.
     */
    override fun destroy() {
        nativeExpressAd?.destroy()
    }
}
