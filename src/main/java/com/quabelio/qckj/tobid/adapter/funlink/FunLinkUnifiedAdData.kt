/*
 * Adapts one third-party native ad object to the mediation layer's WMNativeAdData contract.
 * setInteractionListener relays each of the ad's click, close, failure and impression events to
 * both the caller's listener and the owning adapter. connectAdToView wraps the renderer's view in
 * a NativeAdView inside the caller's container and stores the activity weakly.
 * bindViewForInteraction later reads that activity for its prepare call, so it should run after
 * connectAdToView. Title, description, icon, logo and image URLs are read from the ad's material,
 * which is fetched once and cached.
 */
package com.quabelio.qckj.tobid.adapter.funlink

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.common.ext.tryCatch
import com.common.utils.ImageLoaderUtil
import com.common.utils.LogUtil
import com.fl.saas.api.mixNative.NativeAd
import com.fl.saas.api.mixNative.NativeAdView
import com.fl.saas.api.mixNative.NativeEventListener
import com.fl.saas.api.mixNative.NativeMaterial
import com.fl.saas.api.mixNative.NativePrepareInfo
import com.fl.saas.config.exception.YdError
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomNativeAdapter
import com.velrilio.sdk.natives.WMImage
import com.velrilio.sdk.natives.WMNativeAdContainer
import com.velrilio.sdk.natives.WMNativeAdData
import com.velrilio.sdk.natives.WMNativeAdRender
import java.lang.ref.WeakReference

/**
 * 饭盒SDK广告平台信息封装类
 */
class FunLinkUnifiedAdData(
    val context: Context,
    val nativeExpressAd: NativeAd?,
    private val adAdapter: WMCustomNativeAdapter?
) : WMNativeAdData() {
    /**
     * Stored by setDislikeInteractionCallback and fired with the fixed arguments (0, "", false)
     * both when the ad reports a close and when the dislike view is tapped.
     */
    private var mDislikeInteractionCallback: DislikeInteractionCallback? = null
    /**
     * Held weakly so this wrapper does not keep the activity alive. It is set in connectAdToView
     * and read in bindViewForInteraction, so prepare gets a null activity if that order is not
     * kept.
     */
    private var mActivityWeakReference: WeakReference<Activity>? = null
    /**
     * Inside the anonymous listener below, `this` means the listener, so this alias lets the
     * adapter callbacks receive the wrapper itself.
     */
    private val nativeAdData: WMNativeAdData = this
    /**
     * Read from the ad on first access and cached after that, including a null result when there
     * is no ad.
     */
    private val mNativeMaterial: NativeMaterial? by lazy {
        nativeExpressAd?.adMaterial
    }
    private var mNativeAdView: NativeAdView? = null
    override fun getAdPatternType(): Int {
        var adPatternType = 0
        nativeExpressAd?.let {
            // SDK types 1 and 2 map to pattern 1, type 3 maps to pattern 4, and anything else maps
            // to 0. For example, type 2 gives 1, which is the only pattern that bindImageViews
            // loads an image for. A null ad also gives 0.
            adPatternType = when (it.adMaterial.adType) {
                1, 2 -> 1
                3 -> 4
                else -> 0
            }
        }
        return adPatternType
    }

    override fun isNativeDrawAd(): Boolean {
        return false
    }

    override fun setInteractionListener(adInteractionListener: NativeAdInteractionListener) {
        // Each event goes first to the caller's listener with the adapter's adInFo and then to the
        // adapter. Both steps are skipped when there is no adapter.
        nativeExpressAd?.setNativeEventListener(object : NativeEventListener {

            override fun onAdClicked(adView: NativeAdView?) {
                if (adAdapter != null) {
                    adInteractionListener.onADClicked(adAdapter.adInFo)
                }
                if (adAdapter != null) {
                    adAdapter.callNativeAdClick(nativeAdData)
                }
            }

            override fun onAdClose(adView: NativeAdView?) {
                mDislikeInteractionCallback?.onSelected(0, "", false)
            }

            override fun onAdFailed(adView: NativeAdView?, error: YdError?) {
                try {
                    if (adAdapter != null) {
                        val windMillError = WindMillError.ERROR_AD_ADAPTER_PLAY
                        // For example, code 5 and msg "x" give "code : 5 msg : x". With a null
                        // error, both parts read "null".
                        windMillError.message =
                            "code : " + error?.code + " msg : " + error?.msg
                        adInteractionListener.onADError(adAdapter.adInFo, windMillError)

                    }
                    if (adAdapter != null) {
                        // The adapter error code falls back to 0 when the SDK passes no error.
                        adAdapter.callNativeAdShowError(
                            nativeAdData,
                            WMAdapterError(
                                error?.code ?: 0,
                                "tt onRenderFail:" + error?.msg
                            )
                        )
                    }
                } catch (e: Throwable) {
                    // Exceptions from the error relays stay inside this callback and are only
                    // logged.
                    LogUtil.e("onAdFailed   " + e.message)
                }
            }

            override fun onAdImpressed(adView: NativeAdView?) {
                if (adAdapter != null) {
                    adInteractionListener.onADExposed(adAdapter.adInFo)
                }
                if (adAdapter != null) {
                    adAdapter.callNativeAdShow(nativeAdData)
                }
            }

            // Video progress events are ignored.
            override fun onAdVideoEnd(adView: NativeAdView?) {

            }

            override fun onAdVideoProgress(adView: NativeAdView?, progress: Long) {

            }

            override fun onAdVideoStart(adView: NativeAdView?) {

            }


        })
    }

    override fun getExpressAdView(): View? {
        return try {
            // Returns the SDK's media view as is. Any exception is logged and reported as no view.
            nativeExpressAd?.let { it.adMaterial.adMediaView }
        } catch (e: Throwable) {
            LogUtil.e("getExpressAdView  " + e.message)
            null
        }
    }

    override fun render() {
        try {
            // A new container is built on each call. The steps run only when the ad, its material
            // and its media view are all present, and any throw is silently dropped.
            mNativeAdView = NativeAdView(context)
            val adMaterial = nativeExpressAd?.adMaterial
            val adMediaView = nativeExpressAd?.adMaterial?.adMediaView
            if (nativeExpressAd != null && adMaterial != null && adMediaView != null) {
                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                mNativeAdView?.addView(adMediaView, lp)
                nativeExpressAd.renderAdContainer(
                    mNativeAdView,
                    null
                )
                val prepareInfo = NativePrepareInfo()
                // prepare receives the construction context treated as an Activity.
                prepareInfo.activity = context as Activity
                nativeExpressAd.prepare(prepareInfo)
            }
        } catch (e: Throwable) {
        }
    }

    override fun setDislikeInteractionCallback(
        activity: Activity,
        dislikeInteractionCallback: DislikeInteractionCallback
    ) {
        // Only the callback is kept; the activity argument is not stored here.
        mDislikeInteractionCallback = dislikeInteractionCallback
    }

    override fun isExpressAd(): Boolean {
        return false
    }

    override fun getAdChoice(): View? {
        return null
    }

    override fun destroy() {
        // Releases only the SDK ad. The stored callback and activity reference stay set.
        nativeExpressAd?.destroy()
    }

    override fun bindMediaView(context: Context, mediaLayout: ViewGroup) {
        tryCatch(onTry = {
            val adMaterial = nativeExpressAd?.adMaterial
            val adMediaView = nativeExpressAd?.adMaterial?.adMediaView
            if (nativeExpressAd != null && adMaterial != null) {
                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
                )
                // The media view fills mediaLayout and is centred in it. Nothing is added when the
                // media view is null.
                adMediaView?.let { mediaLayout.addView(it, lp) }
            }
        })
    }

    override fun getNetworkId(): Int {
        // Uses the adapter's channelId, or 0 when there is no adapter.
        return adAdapter?.channelId ?: 0
    }

    override fun setDownloadListener(appDownloadListener: AppDownloadListener) {
    }

    override fun getInteractionType(): Int {
        return 0
    }

    override fun setMediaListener(nativeADMediaListener: NativeADMediaListener) {

    }

    override fun pauseVideo() {
    }

    override fun resumeVideo() {
    }

    override fun stopVideo() {
    }

    override fun startVideo() {
    }

    override fun setAdLogoParams(layoutParams: FrameLayout.LayoutParams) {

    }

    // 渲染自定义模板广告
    override fun connectAdToView(
        activity: Activity,
        adContainer: WMNativeAdContainer,
        adRender: WMNativeAdRender<WMNativeAdData>?
    ) {
        tryCatch(onTry = {
            mActivityWeakReference = WeakReference(activity)
            adRender?.let {
                // Steps in order: build the renderer's view for the current pattern, wrap it,
                // replace the container's contents, let the SDK render into the wrapper, then let
                // the renderer fill in the data. Nothing happens without a renderer.
                val adView = adRender.createView(activity, adPatternType)
                val nativeAdView = NativeAdView(activity)
                // -2 is WRAP_CONTENT for both dimensions.
                nativeAdView.addView(adView, ViewGroup.LayoutParams(-2, -2))
                // Clearing first leaves only this ad's view in the container.
                adContainer.removeAllViews()
                adContainer.addView(
                    nativeAdView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                nativeExpressAd?.renderAdContainer(nativeAdView, adView)
                adRender.renderAdView(adView, nativeAdData)
            }
        })

    }

    override fun bindImageViews(
        context: Context,
        imageViews: MutableList<out ImageView>,
        defaultImageRes: Int
    ) {
        tryCatch(onTry = {
            if (adPatternType == 1) {
                val adMaterial = nativeExpressAd?.adMaterial
                val imageList = nativeExpressAd?.adMaterial?.imageUrlList
                if (nativeExpressAd != null && adMaterial != null && imageList != null) {
                    if (imageList.isNotEmpty()) {
                        // This return leaves only the tryCatch lambda.
                        if (imageViews.isEmpty()) return@tryCatch
                        //展示大图或者封面图片
                        ImageLoaderUtil.loadImage(
                            imageList[0],
                            imageViews[0]
                        )
                    }
                }
            }

        })
    }

    override fun getImageList(): MutableList<WMImage>? {
        // Image data is exposed only as URLs, through getImageUrlList.
        return null
    }

    override fun getImageUrlList(): MutableList<String>? {
        return mNativeMaterial?.imageUrlList
    }

    override fun bindViewForInteraction(
        context: Context,
        view: View,
        clickableViews: MutableList<out View>,
        creativeViewList: MutableList<out View>,
        disLikeView: View
    ) {
        tryCatch(onTry = {
            val prepareInfo = NativePrepareInfo()
            prepareInfo.activity = mActivityWeakReference?.get()
            clickableViews.forEach {
                prepareInfo.setClickView(it)
            }

            // 设置点击关闭
            disLikeView.setOnClickListener {
                // A tap on the dislike view is reported the same way as an SDK close.
                mDislikeInteractionCallback?.onSelected(0, "", false)
            }
            nativeExpressAd?.prepare(prepareInfo)
        })

    }

    override fun getTitle(): String {
        // The text getters return "" instead of null when the material or the field is missing.
        // The logo getter may return null.
        return mNativeMaterial?.title ?: ""
    }

    override fun getDesc(): String {
        return mNativeMaterial?.description ?: ""
    }

    override fun getIconUrl(): String {
        return mNativeMaterial?.iconUrl ?: ""
    }

    override fun getAdLogo(): Bitmap? {
        return mNativeMaterial?.adLogo
    }

    override fun getCTAText(): String {
        // The call-to-action text is always empty.
        return ""
    }
}
