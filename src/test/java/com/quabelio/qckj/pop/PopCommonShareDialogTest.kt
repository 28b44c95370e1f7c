/*
 * Checks PopCommonShareDialog built from a ShareContentBean and shown through XPopup. With url,
 * content, btnText and isLoadNativeAd "1" set, it draws the url as QR codes in two image views,
 * fills its texts and loads a native ad into layoutAd. With isSkipWx "1", storage granted and a
 * com.tencent.mm launcher registered, the save button opens that app's scanner shortcut a second
 * later and closes.
 */
package com.quabelio.qckj.pop

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.hjq.permissions.Permission
import com.lxj.xpopup.XPopup
import com.quabelio.qckj.R
import com.quabelio.qckj.bean.ShareContentBean
import com.quabelio.qckj.tobid.adapter.AdFacadeTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PopCommonShareDialogTest : AdFacadeTest() {
    private fun show(bean: ShareContentBean) = PopCommonShareDialog(activity, bean).also {
        XPopup.Builder(activity).asCustom(it).show()
    }

    /**
     * Decodes the QR image shown in the view; it throws if the drawable is not a BitmapDrawable or
     * no code is found.
     */
    private fun qrText(iv: ImageView): String {
        val bmp = (iv.drawable as BitmapDrawable).bitmap
        val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px)))).text
    }

    @Test
    fun showsTheQrCodeOfTheUrlTheTextAndAnAd() {
        val pop = show(ShareContentBean().apply {
            url = "https://app.example/invite?code=77"; content = "扫码领红包"; btnText = "保存并分享"; isLoadNativeAd = "1"
        })
        val code = pop.findViewById<ImageView>(R.id.ivCode)
        waitFor { code.drawable != null }
        assertEquals("https://app.example/invite?code=77", qrText(code))
        // Only ivCode is waited on; ivCodeInvite is read right after, so both must be set
        // together.
        assertEquals("https://app.example/invite?code=77", qrText(pop.findViewById(R.id.ivCodeInvite)))
        assertEquals("扫码领红包", pop.findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals("保存并分享", pop.findViewById<TextView>(R.id.btnSave).text.toString())
        // The native ad is requested only because isLoadNativeAd is "1".
        waitFor { hasAd(pop.findViewById(R.id.layoutAd)) }
    }

    @Test
    fun saveThenOpensTheWeChatScanner() {
        // Storage permissions are granted up front, so saving does not stop at a permission
        // request.
        shadowOf(activity.application).grantPermissions(*Permission.Group.STORAGE)
        // Registers a launcher activity for com.tencent.mm, so the app counts as installed and its
        // launch intent resolves.
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.tencent.mm"; name = "com.tencent.mm.ui.LauncherUI" } })
        // No content is set in this bean, so tvContent is GONE.
        val pop = show(ShareContentBean().apply { isSkipWx = "1" })
        assertEquals(android.view.View.GONE, pop.findViewById<TextView>(R.id.tvContent).visibility)

        pop.findViewById<TextView>(R.id.btnSave).performClick()
        // Right after the click the dialog is still open; the launch comes only after one second
        // of looper time.
        assertTrue(pop.isShow())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.tencent.mm", started.component!!.packageName)
        // The launch carries the extra that opens the scanner rather than the plain launcher.
        assertTrue(started.getBooleanExtra("LauncherUI.From.Scaner.Shortcut", false))
        assertFalse(pop.isShow())
    }
}
