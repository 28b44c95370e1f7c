/*
 * Checks when DramaGridView adds a native ad below its cells. A grid of six gets one after a delay
 * set by its row index, and a grid of five hides the slot. A failed reload keeps the ad already
 * shown. ThirdAdSdk is initialised first so that the grids can load ads. The slot is read as the
 * second child of the grid's first child.
 */
package com.quabelio.qckj.djx;

import static com.quabelio.qckj.djx.DramaFragmentTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.quabelio.qckj.ad.ThirdAdSdk;
import com.quabelio.qckj.djx.views.DramaGridView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DramaGridViewTest {

    /**
     * Dramas numbered 1 to n with matching titles; only their count matters for the ad.
     */
    private static List<DJXDrama> dramas(int n) {
        List<DJXDrama> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            DJXDrama d = new DJXDrama();
            d.id = i;
            d.title = "剧" + i;
            list.add(d);
        }
        return list;
    }

    @Test
    public void aFullGridGetsANativeAdAfterItsRowsDelayAShortOneNoneAndAFailureKeepsTheLastAd() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ThirdAdSdk.INSTANCE.init(activity, "53002", null);
        idle();
        DramaGridView full = new DramaGridView(activity);
        DramaGridView shortRow = new DramaGridView(activity);
        activity.setContentView(full);
        // Row index 1 for the full grid, 0 for the short one.
        full.setData(dramas(6), 1);
        shortRow.setData(dramas(5), 0);
        ViewGroup fullSlot = (ViewGroup) ((ViewGroup) full.getChildAt(0)).getChildAt(1);
        ViewGroup shortSlot = (ViewGroup) ((ViewGroup) shortRow.getChildAt(0)).getChildAt(1);
        idle();
        assertEquals(0, fullSlot.getChildCount()); // row 1 waits 8000 ms
        // Nine seconds passes the 8000 ms delay, so the full grid's ad is loaded and shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(View.VISIBLE, fullSlot.getVisibility());
        assertEquals(1, fullSlot.getChildCount());
        // Five dramas is one short of a full grid, so no ad is added and the slot is hidden.
        assertEquals(View.GONE, shortSlot.getVisibility());
        assertEquals(0, shortSlot.getChildCount());

        View shown = fullSlot.getChildAt(0);
        // Set inside try and cleared in finally, so ad loads elsewhere are not made to fail.
        System.setProperty("qiming.noad", "true");
        try {
            full.setData(dramas(6), 0); // reloads; the failed load puts the last good ad back
            idle();
            // assertSame requires the very same view object back in the slot.
            assertSame(shown, fullSlot.getChildAt(0));
        } finally {
            System.clearProperty("qiming.noad");
        }
    }
}
