/*
 * Builds AgreementDialog on a bare activity, follows one of its clickable links and then agrees.
 * It checks the web screen the link opens and the answer the agree listener gets.
 */
package com.quabelio.qckj.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import com.common.web.WebActivity;
import com.quabelio.qckj.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AgreementDialogTest {
    /** The consent dialog: its two links open the agreement (2) and privacy (3) pages; "agree" answers true. */
    @Test
    public void linksOpenTheProtocolsAndAgreeAnswers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        // builder() returns the dialog to set up; the listener is attached before show.
        AgreementDialog dialog = new AgreementDialog(activity).builder();
        dialog.setOnAgreeListener(answers::add);
        dialog.show();
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());

        TextView content = shown.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The links are ClickableSpans inside the content text; exactly two are expected, in text
        // order.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // onClick is called directly, without touch handling; the second span is expected to start
        // WebActivity with a url ending in type=3.
        links[1].onClick(content);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("type=3"));

        // Agreeing is expected to report true exactly once and to close the dialog.
        shown.findViewById(R.id.tv_ok).performClick();
        assertEquals(List.of(true), answers);
        assertFalse(shown.isShowing());
    }
}
