/*
 * Shows a bottom popup with a QR code for the bean's url, optional text and an optional native ad,
 * and saves the invite image once storage permission is granted. onCreate drives everything: it
 * starts the ad load and the background QR generation, fills the text views, then wires the two
 * buttons. The same QR bitmap is set on ivCode and ivCodeInvite, so a saved image holds the code
 * only after the background work has posted it. When isSkipWx is "1", saving is followed a second
 * later by launching another app's scanner entry, then dismissal.
 */
package com.quabelio.qckj.pop

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.ext.click
import com.common.ext.dp
import com.common.utils.LogUtil
import com.common.utils.PermissionUtils
import com.quabelio.qckj.R
import com.quabelio.qckj.ad.NativeAdSdk
import com.quabelio.qckj.bean.ShareContentBean
import com.quabelio.qckj.utils.MyViewToImageUtils
import com.hjq.permissions.Permission
import com.king.zxing.util.CodeUtils
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * activity hosts the permission request and the ad load; bean supplies every string the dialog
 * shows or checks.
 */
class PopCommonShareDialog (
    val activity: AppCompatActivity,
    val bean: ShareContentBean
) : BottomPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share_common
    }

    override fun onCreate() {
        super.onCreate()

        loadNativeAd()
        // A null or empty url leaves both image views unchanged.
        createQrCode(bean.url)

        //设置显示 内容
        findViewById<View>(R.id.tvContent).visibility =
            if (bean.content.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The text is set even when hidden, so a null content gives an empty, gone view.
        findViewById<TextView>(R.id.tvContent).text = bean.content

        if (!bean.btnText.isNullOrEmpty()) {
            //设置显示 内容
            findViewById<TextView>(R.id.btnSave).text = bean.btnText
        }

        findViewById<View>(R.id.btnSave).click {
            // Nothing is saved or dismissed unless the storage group is granted, and ivCodeInvite
            // is captured at that moment.
            PermissionUtils.requestPermission(
                activity,
                Permission.Group.STORAGE,
                onGranted = {
                    MyViewToImageUtils.getInstance()
                        .viewToLocal(activity, findViewById(R.id.ivCodeInvite))

                    if (bean.isSkipWx == "1") {
                        // The flags are compared as strings, so only exactly "1" takes this
                        // branch.
                        postDelayed(
                            {
                                // 如果需要跳微信二维码扫描页
                                skipWxScan()
                                dismiss()
                            },
                            1000
                        )
                    } else {
                        dismiss()
                    }
                },
            )
        }
        findViewById<View>(R.id.btnCancel).click {
            dismiss()
        }
    }

    //加载原生广告
    private fun loadNativeAd() {
        try {
            // The lazy loader below is created on first access, so only when this branch runs.
            if (bean.isLoadNativeAd == "1") {
                //广告位ID
                val posId = "YOUR_NATIVE_AD_POS_ID"

                //加载广告
                mNativeAdLoader.loadAd(activity,posId,findViewById<ViewGroup>(R.id.layoutAd))
            }
        } catch (e: Throwable) {
        }
    }

    //构建原生广告对象
    private val mNativeAdLoader: NativeAdSdk by lazy {
        NativeAdSdk.getInstance(activity)
    }

    //设置内容  二维码  图片
    private fun createQrCode(content: String?) {
        LogUtil.d("createQrCode=====>$content")
        if (content.isNullOrEmpty()) {
            return
        }

        // Encoding runs on IO and the bitmap is applied on Main, where views may be touched.
        lifecycleScope.launch(Dispatchers.IO) {
            val qrCode = CodeUtils.createQRCode(
                content,
                80.dp,
                null
            )
            withContext(Dispatchers.Main) {
                findViewById<ImageView>(R.id.ivCode).setImageBitmap(qrCode)
                findViewById<ImageView>(R.id.ivCodeInvite).setImageBitmap(qrCode)
            }
        }
    }

    internal fun skipWxScan(){
        try {
            // A package that isn't installed yields a null intent, so the extra is skipped and the
            // catch absorbs the failed start.
            val intent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm");
            intent?.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            context.startActivity(intent)
        } catch (e: Throwable) {
        }
    }
}
