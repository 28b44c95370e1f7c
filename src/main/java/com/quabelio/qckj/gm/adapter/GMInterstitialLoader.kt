/*
 * Bridges the interstitial manager to the mediation SDK's custom interstitial adapter. loadAd
 * saves the context, parses placementId, builds one listener that turns manager events into
 * video-ad callbacks, and passes it to GMAdInterstitialManager.instance.getInterstitialAd. The
 * same listener is later given to the GmInterstitialDialog in showAd, so the dialog's show, click,
 * close and skip events reach the SDK too. mGmAd, kept from load, feeds both showAd and
 * notifyBiddingResult, while readiness lives on the manager's isReady flag, which showAd clears.
 */
package com.quabelio.qckj.gm.adapter

import android.app.Activity
import android.content.Context
import android.util.Log
import com.common.utils.LogUtil
import com.quabelio.qckj.gm.GMAdInterstitialManager
import com.quabelio.qckj.gm.bean.GmAd
import com.quabelio.qckj.gm.listener.GmAdInterstitialLoadListener
import com.quabelio.qckj.gm.utils.ActionUtils
import com.quabelio.qckj.gm.view.GmInterstitialDialog
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter
import com.velrilio.sdk.models.BidPrice
import org.json.JSONObject

class GMInterstitialLoader : WMCustomInterstitialAdapter() {


    var loader: GMAdInterstitialManager? = null
    /**
     * Kept so showAd can hand the same callbacks to the dialog; showAd needs loadAd to have set
     * it.
     */
    var gmAdInterstitialLoadListener: GmAdInterstitialLoadListener? = null
    var mGmAd: GmAd? = null
    var dialog: GmInterstitialDialog? = null
    var mContext: Context?=null


    override fun isReady(): Boolean {
        return loader?.isReady ?:false
    }

    override fun destroyAd() {
        loader?.destroy()
    }

    override fun loadAd(context: Activity?, map: MutableMap<String, Any>?, json: MutableMap<String, Any>?) {
        // Kept so showAd can build the dialog when it gets no activity.
        mContext = context
        try {
            var customInfo = json?.get("custom_info") as String?
            var slotId = JSONObject(customInfo).optString("placementId")
            LogUtil.d("GMInterstitialLoader loadAd:$customInfo")
            if (slotId.isNullOrEmpty()) {
                callLoadFail(WMAdapterError(-1, "代码位ID不合法"))
                return
            }
            LogUtil.d("GMInterstitialLoader slotId:$slotId")
            loader = GMAdInterstitialManager.instance
            gmAdInterstitialLoadListener = object : GmAdInterstitialLoadListener {
                override fun onLoadAdSuccess(gmAd: GmAd) {
                    // Reading the first slot can throw, for example when ad_slots is empty; the
                    // catch turns that into a load failure, so callLoadSuccess is never reached.
                    try {
                        mGmAd = gmAd
                        Log.e("gm_log","GMInterstitialLoader onLoadAdSuccess:"+gmAd.ad_slots[0].content.bid_price)
                        // The bid is reported before load success, as the adapter expects.
                        callLoadBiddingSuccess(BidPrice(gmAd.ad_slots[0].content.bid_price))
                        callLoadSuccess()
                    }catch (e:Exception){
                        Log.e("gm_log","GMInterstitialLoader onLoadAdFail："+e.message)
                        callLoadFail(WMAdapterError(-1, "竞价失败"))
                    }
                }

                override fun onLoadAdFail(code: Int, msg: String?) {
                    callLoadFail(WMAdapterError(code, msg))
                }

                override fun onAdShow(gmAd: GmAd) {
                    callVideoAdShow()
                }

                override fun onAdClick(gmAd: GmAd) {
                    callVideoAdClick()
                }

                override fun onAdClose() {
                    callVideoAdClosed()
                }

                override fun onAdSkip() {
                    // Unlike the banner adapter, a skip is reported as its own event, not as a
                    // close.
                    callVideoAdSkipped()
                }
            }
            loader!!.getInterstitialAd(context as Context, slotId, gmAdInterstitialLoadListener!!)
        } catch (throwable: Throwable) {
            LogUtil.d("Throwable:" + throwable.message)
            callLoadFail(WMAdapterError(-1, throwable.message.toString()))
        }
    }

    override fun showAd(activity: Activity?, map: HashMap<String, String>?, map2: MutableMap<String, Any>?) {
        LogUtil.d("GMInterstitialLoader>>showAd")
        // A second showAd while the dialog is still on screen does nothing; otherwise a new dialog
        // replaces the old one.
        if (dialog!=null) {
            if (dialog!!.isShowing()) {
                return
            }
        }
        dialog = GmInterstitialDialog(activity ?: mContext)
        dialog!!.setData(mGmAd, gmAdInterstitialLoadListener!!)
        // The dialog reports show through the listener's onAdShow; the ad is used up.
        dialog!!.show()
        loader?.isReady = false
    }

    override fun notifyBiddingResult(isWin: Boolean, price: String?, referBidInfo: MutableMap<String, Any>?) {
        super.notifyBiddingResult(isWin, price, referBidInfo)
        // Fires win or lose URLs for the first slot with the response's request_id; does nothing
        // if no ad has loaded.
        mGmAd?.let { if (isWin) ActionUtils.callbackWinUrls(it.request_id, it.ad_slots[0]) else ActionUtils.callbackLoseUrls(it.request_id, it.ad_slots[0]) }
    }
}
