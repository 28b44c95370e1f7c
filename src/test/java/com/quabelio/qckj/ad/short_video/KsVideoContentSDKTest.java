/*
 * Tests the KsVideoContentSDK singleton. A content fragment for position 90001, attached to a
 * FragmentActivity, must signal a card ad exactly once with true. No fragment is made for an empty
 * position, or while the ks.noad system property is set.
 */
package com.quabelio.qckj.ad.short_video;

import static com.quabelio.qckj.djx.DramaFragmentTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KsVideoContentSDKTest {
    @Test
    public void theContentPageSignalsACardAdOnEachVideoItEnters() {
        List<Boolean> cards = new ArrayList<>();
        // Written in Java against a Kotlin function type, the callback must return Unit.INSTANCE.
        KsVideoContentSDK.INSTANCE.setCardAdCallback(show -> {
            cards.add(show);
            return Unit.INSTANCE;
        });
        Fragment page = KsVideoContentSDK.INSTANCE.createKSSceneFragment("90001");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously; idle, shared from DramaFragmentTest, then
        // runs the work it posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        assertEquals(List.of(true), cards);
        // After a single video, onBackPressed returns false, leaving back to the activity.
        assertFalse(KsVideoContentSDK.INSTANCE.onBackPressed());
    }

    @Test
    public void noPageBeforeTheSdkIsReadyOrWithoutAPosition() {
        assertNull(KsVideoContentSDK.INSTANCE.createKSSceneFragment(""));
        System.setProperty("ks.noad", "true");
        try {
            assertNull(KsVideoContentSDK.INSTANCE.createKSSceneFragment("90001"));
        } finally {
            // Cleared in finally, so a failed assertion cannot leave ks.noad set for later tests
            // in the JVM.
            System.clearProperty("ks.noad");
        }
    }
}
