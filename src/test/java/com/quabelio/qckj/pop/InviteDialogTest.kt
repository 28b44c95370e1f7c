/*
 * Opens InviteDialog as the page does, by passing share JSON to the shrePage bridge method on
 * MainActivity's AndroidInterface. It then checks the card: the nickname and user_code texts, a QR
 * image that decodes back to the url, copying the url, and dismissing. Sharing without the
 * com.tencent.mm app gives a toast and closes.
 */
package com.quabelio.qckj.pop

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.quabelio.qckj.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InviteDialogTest : MainHostTest() {
    private fun invite(): InviteDialog {
        // The JSON carries url, avatar, nickname and user_code; avatar is empty here.
        main.AndroidInterface().shrePage("""{"url":"https://app.example/i?c=A7","avatar":"","nickname":"小明","user_code":"A7"}""")
        // The popup appears through the main looper, so it is idled before popup searches the
        // decor view, and !! fails the test if none is found.
        ShadowLooper.idleMainLooper()
        return popup<InviteDialog>(main)!!
    }

    @Test
    fun cardShowsTheUserAndTheQrOfTheLinkAndCopiesIt() {
        val pop = invite()
        assertEquals("小明", pop.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("A7", pop.findViewById<TextView>(R.id.tvCode).text.toString())
        val code = pop.findViewById<ImageView>(R.id.ivCode)
        // The QR bitmap is set after the card shows, so the test waits for the drawable.
        waitFor { code.drawable != null }
        val bmp = (code.drawable as BitmapDrawable).bitmap
        // Copies the pixels into a flat array, row after row with a stride of the width, which
        // RGBLuminanceSource reads; the decode proves the image encodes the exact url.
        val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        assertEquals("https://app.example/i?c=A7",
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px)))).text)

        pop.findViewById<View>(R.id.llCopyLink).performClick()
        val clip = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://app.example/i?c=A7", clip.primaryClip!!.getItemAt(0).text.toString())
        pop.findViewById<View>(R.id.tvDismiss).performClick()
        assertFalse(pop.isShow())
    }

    @Test
    fun weChatShareWithoutWeChatSaysSoAndCloses() {
        val pop = invite()
        // No package is registered for com.tencent.mm in this test, so the share finds none.
        pop.findViewById<View>(R.id.llWxShare).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("未检测到微信", ShadowToast.getTextOfLatestToast())
        assertFalse(pop.isShow())
    }
}
