/*
 * Wraps one UBiX NativeAd as WindMill native ad data, so the mediation layer can read its text,
 * icon and images, render it into a container and receive its click, exposure and video events.
 * The metadata getters read the held NativeAd and fall back to "" or 0 when it is null.
 * connectAdToView builds and fills the view through the supplied render. bindViewForInteraction
 * then registers that view with UBiX, and each click or exposure goes first to the listener saved
 * by setInteractionListener and then to the adapter. bindMediaView relays video events to the
 * listener saved by setMediaListener. destroy releases the NativeAd and clears it.
 */
package com.quabelio.qckj.tobid.adapter.ubix

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.quabelio.qckj.tobid.utils.ThreadUtils
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.nativee.NativeAd
import com.ubix.ssp.open.nativee.UBiXImage
import com.ubix.ssp.open.nativee.UBiXNativeInteractionListener
import com.ubix.ssp.open.nativee.UBiXNativeVideoListener
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.custom.WMCustomNativeAdapter
import com.velrilio.sdk.natives.WMImage
import com.velrilio.sdk.natives.WMNativeAdContainer
import com.velrilio.sdk.natives.WMNativeAdData
import com.velrilio.sdk.natives.WMNativeAdRender
import java.lang.ref.WeakReference

class UbixNativeAdData(
    private val context: Context,
    private var nativeAd: NativeAd?,
    private val adAdapter: WMCustomNativeAdapter?
) : WMNativeAdData() {

    /**
     * Held weakly so this ad object does not keep the Activity alive after it is finished.
     */
    private var activityWeakReference: WeakReference<Activity>? = null
    /**
     * A named self-reference for use inside the anonymous listeners below, where `this` would mean
     * the listener object rather than this ad data.
     */
    private val adData: WMNativeAdData = this
    /**
     * Set by setInteractionListener; click and exposure callbacks skip it while it is null but
     * still notify the adapter.
     */
    private var nativeAdInteractionListener: NativeAdInteractionListener? = null
    /**
     * Set by setMediaListener; video events arriving while it is null are dropped.
     */
    private var nativeADMediaListener: NativeADMediaListener? = null
    override fun getExpressAdView(): View? = null

    /**
     * Maps UBiX creativeType 0 or 2 to 2 and 1 to 1; any other value, or a destroyed ad, yields 0.
     */
    override fun getInteractionType(): Int {

        var type = 0
        nativeAd?.apply {
            // UBiX creative type -> WindMill interaction type
            type = when (creativeType) {
                0, 2 -> {
                    2
                }

                1 -> {
                    1
                }

                else -> {
                    0
                }
            }
        }
        return type
    }

    /**
     * Video takes priority: a non-empty video URL gives 4 even when images exist. Otherwise three
     * images give 3, one image gives 2, and no media or a null ad gives 0.
     */
    override fun getAdPatternType(): Int {
        var patternType = 0
        nativeAd?.also {
            if (it.customizeVideo != null && !TextUtils.isEmpty(it.customizeVideo.videoUrl)) {
                patternType = 4
            } else if (it.imageList != null && !it.imageList.isEmpty()) {
                patternType = if (it.imageList.size >= 2) {
                    3
                } else {
                    2
                }
            }
        }
        return patternType
    }

    override fun getTitle(): String {
        return nativeAd?.title ?: ""
    }

    override fun getDesc(): String {
        return nativeAd?.desc ?: ""
    }

    override fun getCTAText(): String {
        return ""
    }

    override fun getIconUrl(): String {
        return nativeAd?.appIcon ?: ""
    }

    override fun isExpressAd(): Boolean {
        return false
    }

    override fun isNativeDrawAd(): Boolean {
        return false
    }

    override fun getAdLogo(): Bitmap? {
        return null
    }

    /**
     * Reports the adapter's channel id, or 0 when no adapter was supplied.
     */
    override fun getNetworkId(): Int {
        return adAdapter?.channelId ?: 0
    }

    override fun getImageList(): List<WMImage>? {
        return null
    }

    override fun connectAdToView(
        activity: Activity,
        wmNativeAdContainer: WMNativeAdContainer,
        wmNativeAdRender: WMNativeAdRender<*>?
    ) {
        Log.d("lance", "connectAdToView:")
        activityWeakReference = WeakReference(activity)
        var view: View? = null
        if (wmNativeAdRender != null) {
            // The pattern type from getAdPatternType lets the render pick a layout, for example a
            // video layout for 4.
            view = wmNativeAdRender.createView(activity, adPatternType)
            Log.d("lance", "view==null:" + (view == null))
            // The cast is needed because the parameter is WMNativeAdRender<*>, whose renderAdView
            // cannot accept this data without a concrete type argument.
            @Suppress("UNCHECKED_CAST") (wmNativeAdRender as WMNativeAdRender<WMNativeAdData>).renderAdView(view, adData)
            // Clearing first means a repeated call replaces the ad view instead of stacking a
            // second copy in the container.
            wmNativeAdContainer.removeAllViews()
            val params =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            wmNativeAdContainer.addView(view, params)
        }
    }


    /**
     * Returns null when the ad is gone. Otherwise it returns a new list of image URLs in UBiX
     * order, and each element is cast to UBiXImage.
     */
    override fun getImageUrlList(): List<String>? {
        var ubixImages: List<*>? = null
        var interactionImageList: MutableList<String>? = null
        nativeAd?.also {
            interactionImageList = ArrayList()
            ubixImages = it.imageList
            // A null imageList gives an empty list.
            val count = ubixImages?.size ?: 0
            for (i in 0..<count) {
                val materialUrl = (ubixImages!![i] as UBiXImage).url
                (interactionImageList as ArrayList<String>).add(materialUrl)
            }
        }
        return interactionImageList
    }

    /**
     * The view is cast to ViewGroup and nativeAd is dereferenced with !!, so this needs a
     * ViewGroup and an ad that has not been destroyed yet.
     */
    override fun bindViewForInteraction(
        context: Context,
        view: View,
        clickableViews: List<View>,
        creativeViewList: List<View>,
        disLikeView: View
    ) {
        nativeAd!!.registerViews(
            (view as ViewGroup),
            clickableViews,
            disLikeView,
            object : UBiXNativeInteractionListener {
                override fun onAdClicked(view: View) {
                    if (nativeAdInteractionListener != null) {
                        // The app-level listener gets the adapter's ad info before the adapter
                        // itself is told about the click through callNativeAdClick.
                        nativeAdInteractionListener!!.onADClicked(adAdapter!!.getAdInFo())
                    }
                    adAdapter?.callNativeAdClick(adData)
                }

                override fun onAdExposed() {
                    if (nativeAdInteractionListener != null) {
                        nativeAdInteractionListener!!.onADExposed(adAdapter!!.getAdInFo())
                    }

                    // Exposure follows the same order as clicks: the listener first, then the
                    // adapter's show callback.
                    adAdapter?.callNativeAdShow(adData)
                }

                override fun onAdClosed() {}
                override fun onAdExposeFailed(adError: AdError) {}
            })
    }


    override fun setInteractionListener(nativeAdInteractionListener: NativeAdInteractionListener) {
        this.nativeAdInteractionListener = nativeAdInteractionListener
    }

    override fun setDislikeInteractionCallback(
        activity: Activity,
        dislikeInteractionCallback: DislikeInteractionCallback
    ) {
    }

    /**
     * Only the first URL is loaded, through Glide, into the first ImageView. The method returns
     * without doing anything when the ad has no images.
     */
    override fun bindImageViews(context: Context, list: List<ImageView>, imageRes: Int) {
        val imageUrlList = getImageUrlList()
        if (imageUrlList.isNullOrEmpty()) return
        Log.i(TAG, "bindImageViews: " + imageUrlList[0])
        Glide.with(context).load(imageUrlList[0]).into(list[0])
    }

    /**
     * Only attaches the UBiX video listener; nativeAd must still be present.
     */
    override fun bindMediaView(context: Context, viewGroup: ViewGroup) {
        nativeAd!!.setVideoListener(
            object : UBiXNativeVideoListener {
                override fun onVideoStart() {
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener!!.onVideoStart()
                    }
                }

                override fun onVideoPause() {
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener!!.onVideoPause()
                    }
                }

                override fun onVideoResume() {
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener!!.onVideoResume()
                    }
                }

                override fun onVideoComplete() {
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener!!.onVideoCompleted()
                    }
                }

                override fun onVideoError(error: AdError) {
                    if (nativeADMediaListener != null) {
                        // Every UBiX video error is reported as the fixed ERROR_AD_ADAPTER_PLAY,
                        // so the UBiX error details are not passed on.
                        nativeADMediaListener!!.onVideoError(
                            WindMillError.ERROR_AD_ADAPTER_PLAY
                        )
                    }
                }

                override fun onVideoProgressUpdate(l: Long, l1: Long) {}
            })
    }

    override fun setMediaListener(nativeADMediaListener: NativeADMediaListener) {
        this.nativeADMediaListener = nativeADMediaListener
    }

    override fun setDownloadListener(appDownloadListener: AppDownloadListener) {}
    override fun destroy() {
        // The NativeAd is released on the UI thread. Nulling it afterwards makes a second destroy
        // do nothing and makes the getters return their defaults.
        ThreadUtils.runOnUIThread {
            nativeAd?.also {
                it.destroy()
                nativeAd = null
            }

        }
    }

    override fun render() {

    }

    companion object {
        private const val TAG = "UbixNativeAdData"
    }
}
