/*
 * Opens DramaDetailActivity on drama 200003, with the short-drama SDK started and preferences
 * seeded for a signed-in user, then walks its unlock and reward paths. Unlock requests go to a
 * local BackendServer. When the page asks for the unlock ad it stores its private callback field,
 * and the tests read that field by reflection to know the answer came back. Rewards are simulated
 * by posting OneShortRewardEvent on EventBus, and the resulting dialog is read through
 * ShadowDialog. The shared idle() advances the main looper 500 ms after each step.
 */
package com.quabelio.qckj.djx;

import static com.quabelio.qckj.djx.DramaFragmentTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.bytedance.sdk.djx.DJXSdk;
import com.common.event.OneShortRewardEvent;
import com.common.utils.SPUtils;
import example.backend.BackendServer;
import java.lang.reflect.Field;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DramaDetailActivityTest {
    private DramaDetailActivity activity;

    @Before
    public void openDrama() {
        DJXSdk.init(ApplicationProvider.getApplicationContext(), DjxConst.siteId);
        DJXSdk.start(null);
        // With free_video at 1, tapping the player on episode 1 already asks to unlock. The lock
        // test expects tvUnLockCount to read 2, matching vide_num.
        SPUtils.putInt("free_video", 1);
        SPUtils.putInt("vide_num", 2);
        // The ban dialog prints these: nickname Ann, and userId 7 shown as D7.
        SPUtils.putInt("userId", 7);
        SPUtils.putString("nickname", "Ann");
        idle();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DramaDetailActivity.class)
                .putExtra("key_drama_id", 200003L);
        // setup() takes the activity to resumed, and the idle() after it lets the first episode
        // load into the player fragment.
        activity = Robolectric.buildActivity(DramaDetailActivity.class, intent).setup().get();
        idle();
    }

    /**
     * The player fragment's root view is a TextView holding the drama title and the episode label,
     * for example "都市短剧3\n第1/13集". The tests read it to learn the current episode.
     */
    private TextView player() {
        return (TextView) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Idles after posting so that any dialog the activity opens for the event is showing before
     * the caller reads it.
     */
    private static void reward(String json) {
        OneShortRewardEvent event = new OneShortRewardEvent();
        event.setJson(json);
        EventBus.getDefault().post(event);
        idle();
    }

    /** Idles the main looper until the page has been asked to play the unlock ad (the server said type 1). */
    private void awaitAdRequest() throws Exception {
        Field callback = DramaDetailActivity.class.getDeclaredField("callback");
        callback.setAccessible(true);
        // Up to 250 rounds of 20 ms, about five seconds. The sleep gives the HTTP answer real time
        // to arrive, and each idle runs its main-thread callback.
        for (int i = 0; i < 250 && callback.get(activity) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer from the backend", callback.get(activity));
    }

    private void unlock(int index) throws Exception {
        Field callback = DramaDetailActivity.class.getDeclaredField("callback");
        callback.setAccessible(true);
        callback.set(activity, null); // awaited anew
        // Typing an episode and pressing btnGo asks to jump there. A locked episode opens the
        // unlock dialog, and its llOk sends the unlock request.
        activity.mBinding.etDramaIndex.setText(String.valueOf(index));
        activity.mBinding.btnGo.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.llOk).performClick();
    }

    @Test
    public void anAdUnlockAsksThePageForTheAdAndItsRewardUnlocksTheEpisodes() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            player().performClick();
            idle();
            Dialog prompt = ShadowDialog.getLatestDialog();
            // Confirming closes the prompt and sends the request. awaitAdRequest then waits until
            // the backend's answer makes the page ask for an ad.
            prompt.findViewById(R.id.llOk).performClick();
            assertFalse(prompt.isShowing());
            awaitAdRequest();
            // state 0 is the success case: it shows ShowCoinsDialog and moves the player on to
            // episode 2.
            reward("{\"state\":0,\"sum\":\"1000\",\"blessing_bag_coins\":\"5\",\"unclaimed_coins\":\"10\"}");
            assertTrue(ShadowDialog.getLatestDialog() instanceof ShowCoinsDialog);
            assertTrue(player().getText().toString().contains("第2/13集"));
            player().performClick(); // episode 3 came with the unlock of 2
            idle();
            assertTrue(player().getText().toString().contains("第3/13集"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void whenTheServerRefusesMoreUnlocksItsMessageEndsTheScreen() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            // Only even episodes are requested because unlocking one also opened the next, as the
            // first test shows, so 2, 4 and 6 each need their own unlock.
            for (int index = 2; index <= 6; index += 2) { // the backend's 3 unlocks a day
                unlock(index);
                awaitAdRequest();
                reward("{\"state\":0,\"sum\":\"0\",\"blessing_bag_coins\":\"0\",\"unclaimed_coins\":\"0\"}");
            }
            // This fourth request is refused, so no ad is requested and awaitAdRequest would time
            // out. The loop below waits for StateDialog instead.
            unlock(8);
            Dialog refused = null;
            // Polls like awaitAdRequest, but for the refusal dialog, since the earlier unlock
            // dialog stays the latest one until the answer arrives.
            for (int i = 0; i < 250 && !(refused instanceof StateDialog); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                refused = ShadowDialog.getLatestDialog();
            }
            assertEquals("今日解锁次数已用完，明天再来吧", text(refused, R.id.tv_message1));
            refused.findViewById(R.id.btnCancel).performClick();
            // Cancelling the refusal dialog finishes the activity.
            assertTrue(activity.isFinishing());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aFailedUnlockRequestEndsTheUnlockSoItCanBeAskedAgain() throws Exception {
        // Port 1 on the loopback address has no listener, so the unlock request fails quickly.
        System.setProperty("qckj.backend", "http://127.0.0.1:1");
        try {
            unlock(2);
            Dialog first = ShadowDialog.getLatestDialog();
            // btnGo is pressed again each round. Only once the failed request has ended the
            // pending unlock does a fresh DjUnlockDialog replace the first one, and that swap ends
            // the loop.
            for (int i = 0; i < 250 && ShadowDialog.getLatestDialog() == first; i++) {
                Thread.sleep(20);
                activity.mBinding.btnGo.performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(ShadowDialog.getLatestDialog() instanceof DjUnlockDialog);
            assertFalse(ShadowDialog.getLatestDialog() == first);
        } finally {
            System.clearProperty("qckj.backend");
        }
    }

    @Test
    public void anEmptyOrNonNumericFieldIsIgnored() {
        // An empty episode field and a non-numeric time field are both submitted. The player still
        // shows episode 1 afterwards, so neither jump ran and neither input threw.
        activity.mBinding.etDramaIndex.setText("");
        activity.mBinding.btnGo.performClick();
        activity.mBinding.etDramaMsec.setText("x");
        activity.mBinding.btnGoMsec.performClick();
        idle();
        assertTrue(player().getText().toString().contains("第1/13集"));
    }

    @Test
    public void aLockedEpisodeAsksToUnlockAndCancelKeepsTheFreeOne() {
        assertTrue(player().getText().toString().startsWith("都市短剧3\n第1/13集"));
        player().performClick();
        idle();
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock instanceof DjUnlockDialog);
        // 2 matches the vide_num seeded in openDrama.
        assertEquals("2", text(unlock, R.id.tvUnLockCount));
        unlock.findViewById(R.id.btnCancel).performClick();
        idle();
        assertFalse(unlock.isShowing());
        assertTrue(player().getText().toString().contains("第1/13集"));
    }

    @Test
    public void theRewardStatesOfThePage() {
        // sum 2500 shows as 2.50 (2500 / 1000), and unclaimed_coins 10 shows as +10. The happy
        // button then closes the dialog.
        reward("{\"state\":0,\"sum\":\"2500\",\"blessing_bag_coins\":\"5\",\"unclaimed_coins\":\"10\"}");
        Dialog coins = ShadowDialog.getLatestDialog();
        assertTrue(coins instanceof ShowCoinsDialog);
        assertEquals("获得2.50元", text(coins, R.id.happy_receive_second_tv));
        assertEquals("+10金币", text(coins, R.id.toast_text_1));
        coins.findViewById(R.id.btnHappyReceive).performClick();
        assertFalse(coins.isShowing());

        // state 11 shows StateDialog with unclaimed_coins as its message, and its cancel button
        // finishes the page.
        reward("{\"state\":11,\"unclaimed_coins\":\"已领完\"}");
        Dialog state = ShadowDialog.getLatestDialog();
        assertEquals("已领完", text(state, R.id.tv_message1));
        state.findViewById(R.id.btnCancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBannedAccountIsSentToCustomerService() {
        // state 10 opens BanNumberDialog, and tapping ban_invite_friend_iv finishes the activity.
        reward("{\"state\":10}");
        Dialog ban = ShadowDialog.getLatestDialog();
        assertTrue(ban instanceof BanNumberDialog);
        assertEquals("用户:  Ann| 用户ID:  D7", text(ban, R.id.ban_user_name));
        ban.findViewById(R.id.ban_invite_friend_iv).performClick();
        assertTrue(activity.isFinishing());
    }
}
