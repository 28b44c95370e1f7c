/*
 * Bottom popup that shows an invite card built from an InviteBean: avatar, nickname, user code,
 * app name and a QR code for the bean's url, with buttons to save the card, copy the link, share
 * it or close. onCreate sets up every view and click handler. scaleLayout then waits for the first
 * layout pass, sizes and shrinks the card view cv_content_0, and plays a zoom-in animation on it.
 * The save and share buttons both render that same cv_content_0 view to an image, so its contents
 * and scale matter to each path. The QR code is encoded off the main thread and posted back to the
 * view.
 */
package com.quabelio.qckj.pop

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.common.ext.click
import com.common.ext.dp
import com.common.ext.showToast
import com.common.utils.ImageLoaderUtil
import com.common.utils.LogUtil
import com.common.utils.PermissionUtils
import com.quabelio.qckj.R
import com.quabelio.qckj.ad.InsertScreenAdSdk
import com.quabelio.qckj.bean.InviteBean
import com.quabelio.qckj.utils.AppUtil
import com.quabelio.qckj.utils.MyViewToImageUtils
import com.quabelio.qckj.utils.ScreenBarUtils
import com.hjq.permissions.Permission
import com.king.zxing.util.CodeUtils
import com.lxj.xpopup.core.BottomPopupView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 邀请弹窗
 */
class InviteDialog(val hostActivity: Activity, val bean: InviteBean) :
    BottomPopupView(hostActivity) {

    /**
     * Layout inflated by the popup base class; every findViewById below looks up ids inside it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_invite
    }

    /**
     * scaleLayout only posts its measurement, so that work runs after the name, code and app name
     * below have already been set.
     */
    override fun onCreate() {
        super.onCreate()
        scaleLayout()
        createQrCode(bean.url)
        ImageLoaderUtil.loadAvatar(findViewById<ImageView>(R.id.imgAvatar), bean.avatar)
        findViewById<TextView>(R.id.tvName).text = bean.nickname
        findViewById<TextView>(R.id.tvCode).text = bean.user_code
        findViewById<View>(R.id.llLocalSave).click {
            // Saving needs the storage permission group. Once it is granted, the card view is
            // written to local storage, an interstitial ad is requested and the popup closes. Only
            // a grant callback is supplied here.
            PermissionUtils.requestPermission(hostActivity, Permission.Group.STORAGE, onGranted = {
                //保存图片
                MyViewToImageUtils.getInstance()
                    .viewToLocal(hostActivity, findViewById(R.id.cv_content_0))
                InsertScreenAdSdk.getInstance(activity as AppCompatActivity).loadAndShowAd(
                    activity,
                    "YOUR_INTERSTITIAL_AD_ID"
                )
                dismiss()
            })
        }

        // Same save flow as llLocalSave, bound to a second button.
        findViewById<View>(R.id.layoutShareLocal).click {
            PermissionUtils.requestPermission(hostActivity, Permission.Group.STORAGE, onGranted = {
                //保存图片
                MyViewToImageUtils.getInstance()
                    .viewToLocal(hostActivity, findViewById(R.id.cv_content_0))
                InsertScreenAdSdk.getInstance(activity as AppCompatActivity).loadAndShowAd(
                    activity,
                    "YOUR_INTERSTITIAL_AD_ID"
                )
                dismiss()
            })
        }

        // Copies the raw invite url text, not the QR image.
        findViewById<View>(R.id.llCopyLink).click {
            //复制
            ClipboardUtils.copyText(bean.url)
            showToast("复制成功")
        }

        findViewById<View>(R.id.tvDismiss).click {
            dismiss()
        }

        // Shares the rendered card with 0 as the last argument when isWeixinAvilible reports true;
        // otherwise it only shows a toast. The popup is dismissed in both cases.
        findViewById<View>(R.id.llWxShare).click {
            if (AppUtil.isWeixinAvilible(activity)) {
                MyViewToImageUtils.getInstance()
                    .viewToImage(activity, findViewById(R.id.cv_content_0), 0)
            } else {
                showToast("未检测到微信")
            }

            dismiss()
        }

        // Same as llWxShare, but passes 1 as the last argument to viewToImage.
        findViewById<View>(R.id.llWxFriend).click {
            if (AppUtil.isWeixinAvilible(activity)) {
                MyViewToImageUtils.getInstance()
                    .viewToImage(activity, findViewById(R.id.cv_content_0), 1)
            } else {
                showToast("未检测到微信")
            }

            dismiss()
        }

        findViewById<TextView>(R.id.tv_app_name).text = AppUtil.getAppName(hostActivity)
    }

    /**
     * 生成二维码
     */
    private fun createQrCode(content: String?) {
        LogUtil.d("createQrCode=====>$content")
        // Null or empty content leaves ivCode blank.
        if (content.isNullOrEmpty()) return
        // The QR code is encoded on the IO dispatcher inside the popup's lifecycle scope, and the
        // ImageView is only touched back on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            // The bitmap side is 80.dp converted to pixels; the third argument is null, so no
            // overlay bitmap is passed.
            val bitmap = CodeUtils.createQRCode(content, 80.dp, null)
            withContext(Dispatchers.Main) {
                findViewById<ImageView>(R.id.ivCode).setImageBitmap(bitmap)
            }
        }
    }

    /**
     * 缩放布局
     */
    private fun scaleLayout() {
        val layout: NestedScrollView = findViewById(R.id.cv_content_0)
        val layoutBottom: View = findViewById(R.id.cl_share_menu)
        val screenHeight = ScreenUtils.getScreenHeight()
        val margin = 20.dp
        // Heights are read inside post so they reflect a completed layout pass; read directly in
        // onCreate they would still be zero.
        layout.post {
            ScreenBarUtils.paddingByNavBar(layoutBottom)
            // Height of the scroll view's content, meaning the whole card rather than the possibly
            // clipped scroll view.
            val layoutHeight = layout.getChildAt(0).height
            val layoutBottomHeight = layoutBottom.height
            // True when the card plus the bottom menu plus the 20dp margin would exceed the screen
            // height.
            val isHideDialog = (layoutHeight + layoutBottomHeight + margin) > screenHeight
            val layoutParams = layout.layoutParams
            // Pins the scroll view to its content's height so the whole card is laid out before
            // scaling.
            layoutParams.height = layoutHeight
            layout.layoutParams = layoutParams

            if (!isHideDialog) {
                val scaleSize = 0.8f
                layout.scaleX = scaleSize
                layout.scaleY = scaleSize
            } else {
                // Example: screen 2000px, menu 300px, margin 60px, card 1800px. The total of 2160
                // exceeds 2000, so h is 1640 and the scale is 1640 / 1800 * 0.8, about 0.73. A
                // card that fits simply gets 0.8.
                val h = (screenHeight - layoutBottomHeight - margin).toFloat()
                val scaleSize = h / layoutHeight * 0.8f
                layout.scaleX = scaleSize
                layout.scaleY = scaleSize
            }
        }
        // Starts immediately, before the posted block above has run.
        scaleAnimation(layout)
    }

    private fun scaleAnimation(layout: View) {
        val animationSet = AnimationSet(true)
        // Grows from 0 to full size on both axes, pivoting on the view's own centre (0.5 of its
        // width and height).
        val scaleAnimation =
            ScaleAnimation(
                0f,
                1f,
                0f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        // A duration set on the AnimationSet applies to its child, so the zoom lasts 500 ms.
        animationSet.duration = 500
        animationSet.addAnimation(scaleAnimation)

        layout.startAnimation(animationSet)
    }
}
