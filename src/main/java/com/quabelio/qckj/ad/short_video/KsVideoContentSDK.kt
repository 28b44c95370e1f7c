/*
 * Loads a KsAdSDK content page for a position id and hands back its fragment, with page callbacks
 * that drive card ads through cardAdCallback. Each page entry counts short videos and then runs
 * the frequency check, which reports true or false to the callback. The last loaded page is kept
 * so that onBackPressed can forward to it, and the counters live on in this singleton across
 * pages. createKSSceneFragment must run after the SDK is initialised and before onBackPressed does
 * anything.
 */
package com.quabelio.qckj.ad.short_video

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.common.utils.LogUtil
import com.common.utils.SPUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene

object KsVideoContentSDK {

    /**
     * Within this object it is only read for logging.
     */
    var isShowingCard: Boolean = false //是否在展示短视频卡片
    var isShowCardAd: Boolean = true    //是否可以展示广告

    private var mKsContentPage: KsContentPage? = null
    /**
     * Grows only on entries with materialType 1 and is never reset here.
     */
    private var mContentCount = 0
    private var adDisplayCount = 0 // 累计达到后端频次

    //回调函数
    var cardAdCallback: ((Boolean) -> Unit)? = null

    fun isInitSuccess(): Boolean {
        return KsAdSDK.haseInit()
    }

    fun createKSSceneFragment(posId: String?): Fragment? {
        if (!KsAdSDK.haseInit()) {
            return null // 如果 KsAdSDK 没有初始化，返回 null
        }

        // 检查 posId 是否为有效字符串
        if (posId.isNullOrEmpty()) {
            return null // 如果 posId 为空，直接返回 null，避免初始化 KsScene 和 KsContentPage
        }

        // A posId that is not numeric throws NumberFormatException from toLong, and nothing here
        // catches it.
        val scene: KsScene = KsScene.Builder(posId.toLong()).build()
        // Each call replaces the stored page, so onBackPressed acts on the most recently created
        // one.
        mKsContentPage =
            KsAdSDK.getLoadManager().loadContentPage(scene)

        LogUtil.d("可插入广告数" + mKsContentPage?.getSubCountInPage())

        // 增加页面回调监听
        mKsContentPage?.addPageLoadListener(object : KsContentPage.OnPageLoadListener {
            override fun onLoadStart(page: KsContentPage?, index: Int) {
                LogUtil.d("KsVideo---onLoadStart--->${index}")

            }

            override fun onLoadFinish(page: KsContentPage?, index: Int) {
                LogUtil.d("KsVideo---onLoadFinish--->${index}")
            }

            override fun onLoadError(page: KsContentPage?, msg: String?) {
                LogUtil.d("KsVideo---onLoadError--->${msg}")
            }
        })

        mKsContentPage?.setExternalViewControlListener(object :
            KsContentPage.ExternalViewControlListener {
            override fun addView(view: ViewGroup?) {
                LogUtil.d("KsVideo---addView--->")
            }

            override fun removeView(view: ViewGroup?) {
                LogUtil.d("KsVideo---removeView--->")
            }
        })
        mKsContentPage?.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(item: KsContentPage.ContentItem?) {
                // 短视频播放 materialType=1
                if (item != null && item.materialType == 1) {
                    mContentCount++ // 只对短视频增加计数

                } else {
                    cardAdCallback?.invoke(false)
                }

                val materialType = item?.materialType
                LogUtil.d("KsVideo---onPageEnter--->materialType: $materialType  mContentCount:$mContentCount isShowingCard:$isShowingCard isShowCardAd:$isShowCardAd")

                SPUtils.getString("adverData")
                try {
                    // With 1 as the frequency, the count goes to 1, and 1 % 1 is 0, so it resets
                    // and reports true. Every entry therefore ends with a true callback.
                    loadAdBasedOnFrequency(1)
                } catch (e: Exception) {
                    // 出错时频次默认为 1
                    e.printStackTrace()
                    loadAdBasedOnFrequency(1)
                }


            }

            override fun onPageLeave(item: KsContentPage.ContentItem?) {

            }

            override fun onPagePause(item: KsContentPage.ContentItem?) {

            }

            override fun onPageResume(item: KsContentPage.ContentItem?) {

            }
        })
        return mKsContentPage?.getFragment()
    }

    fun onBackPressed(): Boolean {
        // If no page has been created this returns false, so the caller handles back itself.
        return mKsContentPage?.onBackPressed() == true
    }


    // 封装加载广告逻辑
    fun loadAdBasedOnFrequency(backendValue: Int) {
        // With backendValue 3, the first two calls report false and the third reports true and
        // resets the count to 0. A backendValue of 0 throws ArithmeticException at the modulo.
        adDisplayCount++  // 每次滑动视频时增加计数
        // 如果达到后端设定的频次，则展示卡片并重置计数
        if (adDisplayCount % backendValue == 0) {
            LogUtil.i("KsVideo---onPageEnter--->展示卡片广告")
            adDisplayCount = 0  // 重置计数器
            cardAdCallback?.invoke(true)  // 展示卡片
        } else {
            LogUtil.i("KsVideo---onPageEnter--->跳过广告展示，当前计数: $adDisplayCount")
            cardAdCallback?.invoke(false)  // 跳过广告
        }
    }

}
