/*
 * Opens the red-envelope dialog the way the page bridge does and checks the top amount it fills
 * in, its ad report and its close report. A second test calls the dialog's number formatter
 * directly.
 */
package com.quabelio.qckj.pop

import android.view.View
import android.widget.TextView
import com.quabelio.qckj.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RedEnvelopeDialogTest : MainHostTest() {
    @Test
    fun pageOpensTheEnvelopeWithTheServersTopAmount() {
        main.AndroidInterface().directlyReceiveRed()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as RedEnvelopeDialog
        val min = dialog.findViewById<TextView>(R.id.tv_default_lingqu_min)
        // The amount is filled in after the dialog shows, so the test polls until the text is set
        // before comparing it.
        waitFor { min.text.isNotEmpty() }
        assertEquals("25000", min.text.toString())
        // The 25000 above matches 2.5 here, the same ten-thousandth scale the reward popup uses,
        // with the trailing zero dropped.
        assertEquals("最高获得金额2.5元", dialog.findViewById<TextView>(R.id.tv_price).text.toString())
        assertEquals(View.INVISIBLE, dialog.findViewById<View>(R.id.whose_red_tv).visibility)
        waitFor { hasAd(dialog.findViewById(R.id.flAd)) }
        // Only the name before the opening parenthesis is compared, so the arguments passed with
        // it can differ.
        assertEquals("set_information_Ad", lastJs()!!.substringBefore('('))

        val close = dialog.findViewById<View>(R.id.btnCancel)
        assertEquals(View.INVISIBLE, close.visibility)
        // The click comes only after 3 seconds of looper time, the same delay after which the
        // reward popup's close button appears.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        close.performClick()
        assertFalse(dialog.isShowing)
        assertEquals("onRedEnvelopeClose('')", lastJs())
    }

    @Test
    fun wholeAmountsDropTheirFraction() {
        val dialog = RedEnvelopeDialog(main)
        assertEquals("3", dialog.removeTrailingZeros(3.0))
        assertEquals("2.5", dialog.removeTrailingZeros(2.5))
        // A negative amount is expected to come out as "0", not as "-1".
        assertEquals("0", dialog.removeTrailingZeros(-1.0))
    }
}
