/*
 * Renders one red-envelope list entry from a RedEnvelopeEntity: nickname and avatar always, then
 * one section chosen by bean.type. Type 1 shows a tappable envelope icon that reports to
 * clickCallback, type 2 loads a native ad into layoutAd and posts reward results on EventBus, and
 * type 3 shows the message text. Each constructor inflates the binding before init, so vb is ready
 * before setData.
 */
package com.quabelio.qckj.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.common.utils.ImageLoaderUtil
import com.common.utils.LogUtil
import com.quabelio.qckj.R
import com.quabelio.qckj.ad.NativeAdSdk
import com.quabelio.qckj.ad.listener.NativeAdListener
import com.quabelio.qckj.adapter.RedEnvelopeEntity
import com.quabelio.qckj.bean.NativeArrivedEvent
import com.quabelio.qckj.databinding.ItemRedEnvelopeBinding
import org.greenrobot.eventbus.EventBus

class RedEnvelopeView : FrameLayout {

    lateinit var vb: ItemRedEnvelopeBinding

    var clickCallback: ((RedEnvelopeEntity) -> Unit)? = null

    constructor(context: Context) : super(context) {
        // Inflates ItemRedEnvelopeBinding attached to this frame, so its views become this view's
        // children.
        vb = ItemRedEnvelopeBinding.inflate(LayoutInflater.from(getContext()), this, true)
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        vb = ItemRedEnvelopeBinding.inflate(LayoutInflater.from(getContext()), this, true)
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        vb = ItemRedEnvelopeBinding.inflate(LayoutInflater.from(getContext()), this, true)
        init(context)
    }

    fun init(context: Context) {
        LogUtil.d("生成RedEnvelopeView>>")
    }

    fun setData(redEnvelope: RedEnvelopeEntity) {
        vb.tvName.text = redEnvelope.bean.nickname
        ImageLoaderUtil.loadAvatar(vb.ivAvatar, redEnvelope.bean.avatar)

        // Other type values show none of the three sections and leave their visibility unchanged.
        when (redEnvelope.bean.type) {
            1 -> {//红包icon
                vb.ivRedClick.visibility = VISIBLE

                // isClicked picks the icon: icon_red_envelope_no_receiver when true,
                // icon_red_envelope_receiver when false.
                val resId = if (redEnvelope.bean.isClicked) {
                    R.mipmap.icon_red_envelope_no_receiver
                } else {
                    R.mipmap.icon_red_envelope_receiver
                }
                ImageLoaderUtil.loadImage(resId, vb.ivRedClick)

                // isClicked is read at tap time, not at bind time, so setting it to true on the
                // bean turns later taps into no-ops even before the icon is rebound.
                vb.ivRedClick.setOnClickListener {
                    if (redEnvelope.bean.isClicked) return@setOnClickListener
                    clickCallback?.invoke(redEnvelope)
                }
            }
            2 -> {//广告内容
                vb.layoutAd.visibility = VISIBLE
                // Clears any ad left from an earlier bind so a rebind does not stack a second ad
                // in the container.
                vb.layoutAd.removeAllViews()

                // Passes the container's width at this moment as the ad width.
                NativeAdSdk.getInstance(getContext() as FragmentActivity).loadAd(
                    getContext() as FragmentActivity,
                    "YOUR_NATIVE_AD_POSITION_ID",
                    vb.layoutAd,
                    vb.layoutAd.width,
                    listener = object : NativeAdListener() {
                        override fun onRewardArrived(json: String) {
                            super.onRewardArrived(json)
                            // A reward result is broadcast as a NativeArrivedEvent carrying the
                            // raw JSON, while errors are only logged.
                            EventBus.getDefault().post(NativeArrivedEvent(json))
                            LogUtil.d("红包信息流success： $json")
                        }

                        override fun onError(code: Int?, msg: String?) {
                            super.onError(code, msg)
                            LogUtil.d("红包信息流error： $msg")
                        }
                    })
            }
            3 -> {
                vb.tvDesc.visibility = VISIBLE
                vb.tvDesc.text = redEnvelope.bean.msg
            }
        }
    }

}
