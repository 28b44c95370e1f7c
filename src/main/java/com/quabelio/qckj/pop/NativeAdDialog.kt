/*
 * Bottom-anchored dialog that hosts a native ad. The constructor inflates the binding, sets the
 * content to the full screen width, pins the window to the bottom and lets it be cancelled by back
 * press or an outside touch. showAd shows the dialog first, then asks NativeAdSdk to load an ad
 * into the flAd container, and reacts to the listener's callbacks.
 */
package com.quabelio.qckj.pop

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.common.utils.LogUtil
import com.common.utils.SysUtils
import com.quabelio.qckj.R
import com.quabelio.qckj.ad.NativeAdSdk
import com.quabelio.qckj.ad.listener.NativeAdListener
import com.quabelio.qckj.databinding.DialogNativeAdBinding

class NativeAdDialog @JvmOverloads constructor(private val activity: Context, theme: Int =  R.style.AlertDialogStyle) : Dialog(activity, theme){

    private val vb:DialogNativeAdBinding = DialogNativeAdBinding.inflate(layoutInflater)

    init {
        setContentView(vb.root)
        // Width is the screen width in pixels and height wraps content; this is set after
        // setContentView.
        vb.root.layoutParams = FrameLayout.LayoutParams(SysUtils.getScreenWidth(),FrameLayout.LayoutParams.WRAP_CONTENT)
        // The window attributes are changed and then reassigned so the bottom gravity takes
        // effect.
        val lp: WindowManager.LayoutParams = window!!.attributes
        lp.gravity = Gravity.BOTTOM
        window!!.attributes = lp
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    fun showAd(){
        LogUtil.d("NativeAdDialog>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
        // The dialog is shown before loading, and flAd's width is read right after as the
        // requested ad width.
        show()
        NativeAdSdk.getInstance(activity as FragmentActivity).loadAd(
            activity, "YOUR_NATIVE_AD_ID", vb.flAd,
            vb.flAd.width,
            listener = object : NativeAdListener() {

                override fun onRewardArrived(json: String) {
                    super.onRewardArrived(json)
                    // The container background turns white once this callback fires.
                    vb.flAd.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    LogUtil.d("NativeAdDialog>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>onRewardArrived")
                }

                // Errors are only logged; the dialog stays open.
                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                    LogUtil.d("NativeAdDialog>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>error:${code},${msg}")

                }
            })
    }
}
