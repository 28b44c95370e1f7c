/*
 * Loads native ads for the mediation SDK's custom native adapter. loadAd clears the earlier
 * results, reads isExpressAd from custom_info, creates a fresh GmAdBaseLoader and requests
 * TYPE_NATIVE for codeId. The flag only decides whether the response is wrapped as a
 * GMExpressAdData or a GMNativeAdData. Each success adds one wrapper to nativeAdDataList and
 * passes the list, with the first slot's bid_price, to the listener; failures and thrown
 * exceptions go to onNativeAdFailToLoad. isReady is true once the list holds an entry.
 */
package com.quabelio.qckj.gm.adapter

import android.content.Context
import com.common.utils.LogUtil
import com.quabelio.qckj.gm.base.GmAdBaseLoader
import com.quabelio.qckj.gm.bean.GmAd
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomNativeAdapter
import com.velrilio.sdk.natives.WMNativeAdData
import org.json.JSONObject
import com.quabelio.qckj.gm.config.GmConfig

class GMNativeAd(context: Context, adAdapter: WMCustomNativeAdapter, adListener: AdListener?) :
    AdapterNativeAd() {

    private val adAdapter: WMCustomNativeAdapter
    private val adListener: AdListener?
    val context: Context

    var mNativeAd: GmAd? =null
    var mNativeExpressAd: GmAd? =null
    /**
     * The same list object is returned by getNativeAdDataList and sent to the listener; loadAd
     * clears it, so a reload drops earlier entries.
     */
    private val nativeAdDataList: MutableList<WMNativeAdData> = ArrayList<WMNativeAdData>()

    override fun getNativeAdDataList(): MutableList<WMNativeAdData> =nativeAdDataList

    var baseLoader : GmAdBaseLoader?=null


    /**
     * True after a successful load, until the next loadAd clears the list.
     */
    override fun isReady(): Boolean=nativeAdDataList.size>0


    override fun loadAd(codeId: String, localExtra: MutableMap<String, *>, serverExtra: MutableMap<String, *>) {
        try {
            nativeAdDataList.clear()
            val customInfo = serverExtra?.get("custom_info") as String?
            val isExpressAd = JSONObject(customInfo).optBoolean("isExpressAd")

            // A new loader per load; the reference to the previous one is replaced.
            baseLoader = GmAdBaseLoader()
            if(isExpressAd){
                baseLoader!!.request(context, GmConfig.TYPE_NATIVE, codeId,object : GmAdBaseLoader.OnResponseListener{
                    override fun success(gmAd: GmAd) {
                        LogUtil.e("GMNativeExpressAd:success")
                        mNativeExpressAd=gmAd
                        // Checked before wrapping, so an empty response leaves the list empty and
                        // isReady false.
                        if (gmAd.ad_slots.isEmpty()) {
                            adListener?.onNativeAdFailToLoad(WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.errorCode, "no ad slots"))
                            return
                        }
                        nativeAdDataList.add(GMExpressAdData(context, mNativeExpressAd, adAdapter))
                        // Reads the first slot's bid price; an empty ad_slots list is reported
                        // as a load failure above.
                        val bid_price = mNativeExpressAd!!.ad_slots[0].content.bid_price
                        LogUtil.e("GMNativeExpressAd:success:$bid_price")
                        adListener?.onNativeAdLoadSuccess(nativeAdDataList,bid_price)

                    }

                    override fun fail(code: Int, msg: String) {
                        LogUtil.e("GMNativeExpressAd:null")
                        // Request failures use code -1, while exceptions caught below use the
                        // adapter-load error code.
                        adListener?.onNativeAdFailToLoad(WMAdapterError(-1, msg))
                    }
                })
            }else{
                baseLoader!!.request(context, GmConfig.TYPE_NATIVE, codeId,object : GmAdBaseLoader.OnResponseListener{
                    override fun success(gmAd: GmAd) {
                        LogUtil.e("GMNativeAd:success")
                        mNativeAd=gmAd
                        nativeAdDataList.add(GMNativeAdData(context, mNativeAd, adAdapter))
                        val bid_price = mNativeAd!!.ad_slots[0].content.bid_price
                        LogUtil.e("GMNativeAd:success:$bid_price")
                        adListener?.onNativeAdLoadSuccess(nativeAdDataList,bid_price)
                    }

                    override fun fail(code: Int, msg: String) {
                        LogUtil.e("GMNativeAd:null")
                        adListener?.onNativeAdFailToLoad(WMAdapterError(-1, msg))
                    }
                })
            }



        } catch (Throwable: Throwable) {
            // Covers, for example, custom_info that is not valid JSON.
            adListener?.onNativeAdFailToLoad(WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.errorCode, Throwable.message))
        }
    }

    /**
     * No resources are released here.
     */
    override fun destroy() {}

    /**
     * Assigns the constructor arguments to the vals declared above without initializers.
     */
    init {
        this.context = context
        this.adAdapter = adAdapter
        this.adListener = adListener
    }
}
