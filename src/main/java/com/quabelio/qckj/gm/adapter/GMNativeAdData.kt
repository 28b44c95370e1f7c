/*
 * Wraps one loaded GmAd as a native ad object for the mediation SDK. Text, icon, logo and image
 * getters return empty strings or null; only getImageUrlList reads real data, from the first ad
 * slot. Rendering happens in connectAdToView, which places a GmAdBannerView in the container. The
 * banner's show, click and close events are forwarded to the listeners stored by
 * setInteractionListener and setDislikeInteractionCallback, and to the adapter. The banner
 * callbacks read those fields only when an event fires, so listeners set after connectAdToView
 * still receive later events.
 */
package com.quabelio.qckj.gm.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.quabelio.qckj.gm.bean.GmAd
import com.quabelio.qckj.gm.listener.GmAdBannerLoadListener
import com.quabelio.qckj.gm.view.GmAdBannerView
import com.velrilio.sdk.custom.WMCustomNativeAdapter
import com.velrilio.sdk.natives.WMImage
import com.velrilio.sdk.natives.WMNativeAdContainer
import com.velrilio.sdk.natives.WMNativeAdData
import com.velrilio.sdk.natives.WMNativeAdRender
import java.lang.ref.WeakReference

class GMNativeAdData(
    private val context: Context,
    private var nativeAd: GmAd?,
    private val adAdapter: WMCustomNativeAdapter?
) : WMNativeAdData() {
    /**
     * Inside the anonymous banner listener, `this` means the listener, so this alias lets its
     * callbacks pass the outer data object to the adapter.
     */
    private val adData = this
    private var dislikeInteractionCallback: DislikeInteractionCallback? = null
    private var nativeAdInteractionListener: NativeAdInteractionListener? = null
    private var activityWeakReference:WeakReference<Activity>? = null
    private var nativeADMediaListener: NativeADMediaListener? = null

    override fun getNetworkId(): Int {
        // Uses the adapter's channelId, or 0 when no adapter was given.
        return adAdapter?.channelId ?: 0
    }

    override fun destroy() {

    }

    override fun getExpressAdView(): View? {
        return null
    }

    override fun getImageList(): List<WMImage>? {
        return null
    }

    override fun getImageUrlList(): List<String>? {
        if (nativeAd != null) {
            val imageUrlList = ArrayList<String>()
            // Only slot index 0 is read, and image URLs keep their order; for example, three
            // images give three URLs. An empty image list gives an empty list, while null is
            // returned only when nativeAd is null.
            for (i in 0 until nativeAd!!.ad_slots[0].content.images.size) {
                val image_url = nativeAd!!.ad_slots[0].content.images[i].img_url
                imageUrlList.add(image_url)
            }
            return imageUrlList
        }
        return null
    }

    override fun getDesc(): String {
        return ""
    }

    override fun getIconUrl(): String {
        return ""
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getCTAText(): String {
        return ""
    }

    override fun getAdLogo(): Bitmap? {
        return null
    }

    override fun connectAdToView(
        activity: Activity,
        wmNativeAdContainer: WMNativeAdContainer,
        wmNativeAdRender: WMNativeAdRender<*>?
    ) {
        activityWeakReference = WeakReference(activity)
        // Without a render object, no banner is added to the container, so none of the events
        // below can fire.
        if (wmNativeAdRender == null) {
            return
        }
        // The banner view renders the ad itself and reports its events back to the SDK
        val gmBannerView = GmAdBannerView(activity)
        gmBannerView.setData(nativeAd,object :GmAdBannerLoadListener{
            override fun onAdShow(gmAd: GmAd) {
                // Exposure goes first to the SDK listener, with the adapter's adInFo, and then to
                // the adapter, with this data object.
                nativeAdInteractionListener?.onADExposed(adAdapter!!.adInFo)
                adAdapter?.callNativeAdShow(adData)
            }

            override fun onAdClick(gmAd: GmAd) {
                nativeAdInteractionListener?.onADClicked(adAdapter!!.adInFo)
                adAdapter?.callNativeAdClick(adData)
            }

            // Load results and skips from the banner are ignored here; only show, click and close
            // are forwarded.
            override fun onLoadAdSuccess(gmAd: GmAd) {
            }

            override fun onLoadAdFail(code: Int, msg: String?) {
            }

            override fun onAdSkip() {
            }

            override fun onAdClose() {
                // A banner close is reported to the dislike callback with fixed arguments; nothing
                // happens if no callback was set.
                dislikeInteractionCallback?.onSelected(0,"0",true)
            }
        })
        // Clearing the container first means that repeated connectAdToView calls leave exactly one
        // banner view in it.
        wmNativeAdContainer.removeAllViews()
        // The banner fills the container's width, and its height wraps its content.
        wmNativeAdContainer.addView(gmBannerView,ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))

    }

    /**
     * No-op: the banner view created in connectAdToView does the drawing.
     */
    override fun render() {

    }

    override fun bindViewForInteraction(
        context: Context,
        view: View,
        clickableViews: List<View>,
        creativeViewList: List<View>,
        disLikeView: View
    ) {


    }

    override fun bindMediaView(context: Context, viewGroup: ViewGroup) {
    }

    override fun setInteractionListener(nativeAdInteractionListener: NativeAdInteractionListener) {
        // Kept for the banner's show and click callbacks, which read it when each event happens.
        this.nativeAdInteractionListener = nativeAdInteractionListener
    }

    override fun getInteractionType(): Int {
        return 0
    }

    override fun setMediaListener(nativeADMediaListener: NativeADMediaListener) {
        this.nativeADMediaListener = nativeADMediaListener
    }

    override fun setDislikeInteractionCallback(
        activity: Activity,
        dislikeInteractionCallback: DislikeInteractionCallback
    ) {
        // The activity argument is not kept; only the callback is stored, for the banner's close
        // event.
        this.dislikeInteractionCallback = dislikeInteractionCallback
    }

    override fun setDownloadListener(appDownloadListener: AppDownloadListener) {
    }

    /**
     * Reports a non-express ad, which matches getExpressAdView returning null.
     */
    override fun isExpressAd(): Boolean {
        return false
    }

    override fun getAdPatternType(): Int {
        return 2
    }

    override fun isNativeDrawAd(): Boolean {
        return false
    }

    override fun bindImageViews(
        context: Context,
        list: List<ImageView>,
        imageRes: Int
    ) {
    }

}
