/*
 * Checks BanNumberDialog from create. It reads nickname and userId from SharedPreferencesUtil into
 * the name line and keeps its cancel button invisible for three seconds. The invite button calls
 * the callback with type 1 and dismisses, but without a callback the click leaves the dialog open.
 */
package com.quabelio.qckj.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quabelio.qckj.R;
import com.quabelio.qckj.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class BanNumberDialogTest {
    @Test
    public void showsTheBannedUserAndHandsOnTheInvite() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SharedPreferencesUtil.getInstance().save("nickname", "Tom");
        // userId 42 appears as D42 in the name line asserted below.
        SharedPreferencesUtil.getInstance().save("userId", 42);

        BanNumberDialog dialog = BanNumberDialog.create(activity);
        int[] type = {0};
        dialog.setOnClickCallback(t -> type[0] = t);

        assertEquals("用户:  Tom| 用户ID:  D42", ((TextView) dialog.findViewById(R.id.ban_user_name)).getText().toString());
        View close = dialog.findViewById(R.id.btnCancel);
        // Three seconds of looper time then reveal the button.
        assertEquals(View.INVISIBLE, close.getVisibility());
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, close.getVisibility());

        dialog.findViewById(R.id.ban_invite_friend_iv).performClick();
        assertEquals(1, type[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inviteWithoutCallbackKeepsTheDialog() {
        // No callback is set here, so the invite click must not dismiss.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BanNumberDialog dialog = BanNumberDialog.create(activity);
        dialog.findViewById(R.id.ban_invite_friend_iv).performClick();
        assertTrue(dialog.isShowing());
    }
}
