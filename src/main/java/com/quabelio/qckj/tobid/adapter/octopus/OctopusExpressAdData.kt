/*
 * Wraps one loaded Octopus NativeAdResponse as an express native ad for the mediation SDK, so the
 * ad renders its own view instead of exposing its title, images or media. render builds a
 * FrameLayout and binds the response into it. It forwards click, exposure, render-failure and
 * close events both to the listener given to setInteractionListener and to the owning adapter's
 * callbacks. getExpressAdView then returns that container, while the text, image and video members
 * return empty values or do nothing. setInteractionListener and setDislikeInteractionCallback must
 * be called before the matching events fire, or those events skip them.
 */
package com.quabelio.qckj.tobid.adapter.octopus

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.common.utils.LogUtil
import com.quabelio.qckj.tobid.adapter.octopus.OctopusCustomerProxy.Companion.TAG
import com.octopus.ad.NativeAdResponse
import com.octopus.ad.internal.nativead.NativeAdEventListener
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomNativeAdapter
import com.velrilio.sdk.natives.WMImage
import com.velrilio.sdk.natives.WMNativeAdContainer
import com.velrilio.sdk.natives.WMNativeAdData
import com.velrilio.sdk.natives.WMNativeAdRender

class OctopusExpressAdData(
    val context: Context,
    val nativeExpressAd: NativeAdResponse?,
    private val adAdapter: WMCustomNativeAdapter?,
): WMNativeAdData() {

    private var mAdInteractionListener: NativeAdInteractionListener? = null
    private var mExpressView: ViewGroup? = null
    private var mDislikeInteractionCallback: DislikeInteractionCallback? = null
    /**
     * Holds this object so the anonymous listener in render can pass the ad data, rather than the
     * listener itself, to the adapter callbacks.
     */
    private val nativeAdData: WMNativeAdData = this

    override fun setInteractionListener(adInteractionListener: NativeAdInteractionListener) {
        mAdInteractionListener = adInteractionListener
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getDesc(): String {
        return ""
    }

    override fun getIconUrl(): String {
        return ""
    }

    override fun getInteractionType(): Int {
        return 0
    }

    override fun getAdLogo(): Bitmap? {
        return null
    }

    /**
     * Returns null until render has created the container.
     */
    override fun getExpressAdView(): View? {
        try {
            return mExpressView
        } catch (e: Throwable) {
            LogUtil.e(TAG,"getExpressAdView  ${e.message}")
        }
        return null
    }

    override fun getCTAText(): String {
        return ""
    }
    override fun isExpressAd(): Boolean {
        return true
    }

    override fun isNativeDrawAd(): Boolean {
        return false
    }

    /**
     * Maps the Octopus material type to a pattern type. Type 1 gives 1, type 2 gives 4, and any
     * other value or a null response gives 0.
     */
    override fun getAdPatternType(): Int {
        return when (nativeExpressAd?.materialType) {
            1-> {
                1
            }
            else -> {
                if (nativeExpressAd?.materialType == 2){
                    4
                }else{
                    0
                }
            }
        }
    }

    override fun connectAdToView(activity: Activity, adContainer: WMNativeAdContainer, adRender: WMNativeAdRender<*>?) {

    }

    override fun getAdChoice(): View? {
        return null
    }

    override fun getImageList(): MutableList<WMImage>? {
        return null
    }

    override fun getImageUrlList(): MutableList<String>? {
        return null
    }

    override fun bindMediaView(context: Context, mediaLayout: ViewGroup) {

    }

    override fun bindImageViews(context: Context, imageViews: MutableList<out ImageView>, defaultImageRes: Int) {

    }

    override fun startVideo() {

    }

    override fun stopVideo() {

    }

    override fun pauseVideo() {

    }

    override fun resumeVideo() {

    }

    override fun setMediaListener(nativeADMediaListener: NativeADMediaListener) {

    }

    /**
     * Each call replaces the container with a new FrameLayout and binds the response into it
     * again. If the response is null, the empty container is still what getExpressAdView returns.
     */
    override fun render() {
        mExpressView = FrameLayout(context)
        nativeExpressAd?.bindView(mExpressView, object : NativeAdEventListener{
            override fun onAdClick() {
                // The interaction listener is told only when an adapter exists, because the
                // adapter's adInFo is passed along. The adapter callback then receives this ad
                // data.
                adAdapter?.let{
                    mAdInteractionListener?.onADClicked(it.adInFo)
                }
                adAdapter?.callNativeAdClick(nativeAdData)
            }

            override fun onADExposed() {
                adAdapter?.let{
                    mAdInteractionListener?.onADExposed(it.adInFo)
                }
                adAdapter?.callNativeAdShow(nativeAdData)
            }

            override fun onAdRenderFailed(erroCode: Int) {
                try {
                    adAdapter?.let{
                        // The error carries the Octopus code in its message text, and the adapter
                        // receives the same code with an empty message. Any exception thrown here
                        // is logged and dropped.
                        val error = WindMillError.ERROR_AD_ADAPTER_PLAY
                        error.setMessage("code : ${erroCode}")
                        mAdInteractionListener?.onADError(it.adInFo, error)
                    }
                    adAdapter?.callNativeAdShowError(nativeAdData, WMAdapterError(erroCode, ""))
                } catch (e: Throwable) {
                    LogUtil.e(TAG,"onAdFailed   ${e.message}")
                }
            }

            override fun onAdClose() {
                // Closing is reported as a dislike selection with position 0, an empty reason and
                // false. It is lost if no dislike callback was set.
                mDislikeInteractionCallback?.onSelected(0, "", false)
            }

        })
    }

    override fun setDownloadListener(appDownloadListener: AppDownloadListener) {

    }

    override fun setDislikeInteractionCallback(
        activity: Activity,
        dislikeInteractionCallback: DislikeInteractionCallback
    ) {
        mDislikeInteractionCallback = dislikeInteractionCallback
    }

    override fun getNetworkId(): Int {
        // Falls back to 0 when there is no adapter.
        return adAdapter?.channelId ?: 0
    }

    override fun destroy() {
        nativeExpressAd?.destroy()
    }

    override fun setAdLogoParams(layoutParams: FrameLayout.LayoutParams) {

    }

    override fun bindViewForInteraction(context: Context, view: View, clickableViews: MutableList<out View>, creativeViewList: MutableList<out View>, disLikeView: View) {

    }

}
