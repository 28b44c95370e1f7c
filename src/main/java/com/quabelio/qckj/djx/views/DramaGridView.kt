/*
 * Custom view that shows a list of dramas in a three-column grid and, once the list holds at least
 * six entries, fills a native ad container. Every constructor inflates the binding into this view,
 * so the layout's first child is the grid's RecyclerView and its second is the ad container that
 * setData looks up by index. setData binds the grid and schedules loadAd with a delay that grows
 * with the caller's index, so several grids request ads at staggered times. A failed load either
 * puts back the last ad view that arrived or tries again later.
 */
package com.quabelio.qckj.djx.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.djx.model.DJXDrama
import com.quabelio.qckj.ad.NativeAdSdk
import com.quabelio.qckj.ad.listener.NativeAdListener
import com.quabelio.qckj.djx.adapter.DramaAdapter
import com.quabelio.qckj.djx.databinding.ViewDramaGridBinding

class DramaGridView : FrameLayout {

    constructor(context: Context) : super(context) {
        vb = ViewDramaGridBinding.inflate(LayoutInflater.from(context), this, true)
        initAttributeSet(null)
    }

    constructor(
            context: Context,
            attrs: AttributeSet?
    ) : super(context, attrs) {
        vb = ViewDramaGridBinding.inflate(LayoutInflater.from(context), this, true)
        initAttributeSet(attrs)
    }

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyle: Int
    ) : super(context, attrs, defStyle) {
        vb = ViewDramaGridBinding.inflate(LayoutInflater.from(context), this, true)
        initAttributeSet(attrs)
    }

    private lateinit var vb: ViewDramaGridBinding
    /**
     * Set from the ad container's first child when a reward callback fires, and reused on a later
     * error so the container is not left empty.
     */
    internal var lastSuccessfulAdView:View?=null


    private fun initAttributeSet(attrs: AttributeSet?) {
    }

    fun setData(list: List<DJXDrama>,index:Int) {
        Log.e("DramaNativeAd", "DramaGridView: index= $index")
        val adapter = DramaAdapter(context, list)
        var rv = vb.root.getChildAt(0) as RecyclerView
        // generateViewId returns an id not used elsewhere, so copies of this layout in one
        // hierarchy do not share ids.
        rv.id = View.generateViewId()
        var adView = vb.root.getChildAt(1) as FrameLayout
        adView.id = View.generateViewId()
        // A new adapter and layout manager are attached on every call, replacing whatever the grid
        // showed before.
        rv.layoutManager = GridLayoutManager(context, 3)
        rv.adapter = adapter

        // With fewer than six dramas no ad is requested, and the ad container keeps whatever it
        // already held.
        if(list.size<6)return

        adView.removeAllViews()
        // The delay is 8000 ms per index step: index 0 loads at once, and index 2 loads after
        // 16000 ms.
        loadAd(adView,8000*index.toLong())

    }

    fun loadAd(viewGroup: ViewGroup,delay:Long){
        Log.e("DramaNativeAd", "loadAd start =$delay")
        // Runs on the main looper after the delay. The context must be a FragmentActivity, or the
        // casts below throw ClassCastException.
        Handler(Looper.getMainLooper()).postDelayed({
            NativeAdSdk.getInstance(context as FragmentActivity)
                .loadAd(
                    context as FragmentActivity,
                    "2687826155349219",
                    viewGroup,
                    ScreenUtils.getScreenWidth(),
                    -1,
                    object : NativeAdListener() {
                        override fun onRewardArrived(json: String) {
                            super.onRewardArrived(json)
                            Log.e(
                                "DramaNativeAd",
                                "DramaGridView = onRewardArrived: $delay, $json"
                            )
                            viewGroup.visibility = View.VISIBLE
                            // The container's first child is kept as the ad view to put back after
                            // later failures.
                            lastSuccessfulAdView = viewGroup.getChildAt(0)
                        }
                        override fun onError(
                            code: Int?,
                            msg: String?
                        ) {
                            super.onError(code, msg)
                            Log.e(
                                "DramaNativeAd",
                                "DramaGridView = $delay, $code,$msg"
                            )
                            // With a saved view, that view is moved into this container. Otherwise
                            // the load is rescheduled with 3500 ms more delay each time, for
                            // example 8000, then 11500, then 15000 ms. This repeats while errors
                            // keep arriving and no view has been saved.
                            if(lastSuccessfulAdView!=null){
                                viewGroup.removeAllViews()
                                viewGroup.addView(lastSuccessfulAdView)
                                viewGroup.visibility = View.VISIBLE
                            }else{
                                loadAd(viewGroup,delay+3500)
                            }
                        }
                    })
        }, delay)
    }
}
