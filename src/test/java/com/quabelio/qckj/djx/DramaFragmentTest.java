/*
 * Builds the short-drama tab the way VideoFragment hosts it, then checks its category pager,
 * grids, paging, and the error shown when the SDK did not start. The DJX SDK is initialised and
 * started before the fragment is created. With an empty site id the pager gets no adapter and a
 * toast appears instead. The drama fragment and its pages are found through child fragment
 * managers rather than the activity's.
 */
package com.quabelio.qckj.djx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.bytedance.sdk.djx.DJXSdk;
import com.quabelio.qckj.fragment.VideoFragment;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DramaFragmentTest {
    private FragmentActivity activity;
    private DramaFragment drama;

    public static void idle() {
        // A fixed 500 ms, not idling until the queue is empty, so longer delayed posts such as the
        // 8000 ms grid ad stay pending; the djx tests share it for that reason.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Before
    public void showDramaTab() {
        showDramaTab(DjxConst.siteId);
    }

    private void showDramaTab(String siteId) {
        DJXSdk.init(ApplicationProvider.getApplicationContext(), siteId);
        DJXSdk.start(null);
        idle();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoFragment video = new VideoFragment(); // the video screen opens on the drama tab
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, video).commitNow();
        idle();
        // The drama fragment lives in VideoFragment's child manager under container.
        drama = (DramaFragment) video.getChildFragmentManager().findFragmentById(com.quabelio.qckj.R.id.container);
    }

    /**
     * Pager pages carry tags ending in a colon and their position. The method returns null for a
     * page the pager has not created.
     */
    private DramaListFragment page(int position) {
        for (Fragment f : drama.getChildFragmentManager().getFragments()) {
            if (f.getTag().endsWith(":" + position)) return (DramaListFragment) f;
        }
        return null;
    }

    private static RecyclerView rows(DramaListFragment page) {
        // The first child of llContent is the list whose rows each hold one grid.
        return (RecyclerView) page.vb.llContent.getChildAt(0);
    }

    @Test
    public void categoryTabsListDramasInGridsAndATapOpensTheDetail() {
        assertEquals(4, drama.vb.viewPager.getAdapter().getCount());
        RecyclerView rows = rows(page(0));
        assertEquals(2, rows.getAdapter().getItemCount()); // 12 dramas of the first page, 6 a grid
        // Each list row wraps a grid, and the grid's first child holds the RecyclerView of cells.
        ViewGroup grid = (ViewGroup) ((ViewGroup) rows.getChildAt(0)).getChildAt(0);
        RecyclerView cells = (RecyclerView) ((ViewGroup) grid.getChildAt(0)).getChildAt(0);
        assertEquals(6, cells.getAdapter().getItemCount());
        // Cell 1 is the grid's second drama, and its id 100002 travels as key_drama_id.
        cells.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DramaDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(100002L, next.getLongExtra("key_drama_id", 0));
    }

    @Test
    public void aPageLoadsWhenItIsShownAndTheIndicatorFollows() {
        DramaListFragment second = page(1);
        // The pager has already created page 1, but it loads nothing until shown, so its list
        // starts empty.
        assertNotNull("the pager keeps the next page ready", second);
        assertEquals(0, rows(second).getAdapter().getItemCount());
        drama.vb.viewPager.setCurrentItem(1);
        idle();
        assertEquals(2, rows(second).getAdapter().getItemCount());
        ViewGroup titles = drama.vb.magicIndicator;
        // The navigator's selected index follows the pager's current item.
        assertEquals(1, ((com.quabelio.qckj.djx.views.DramaNavigator) titles.getChildAt(0)).getSelected());
    }

    @Test
    public void loadingMoreAddsPagesUntilTheCategoryEnds() {
        DramaListFragment first = page(0);
        for (int more = 0; more < 3; more++) {
            // With 30 dramas, 12 per page and 6 per grid give 2 + 2 + 1 rows. pageNo ends at 3
            // although load-more ran three times, so the call after the category ended added no
            // page.
            first.vb.refreshLayout.autoLoadMore();
            idle();
        }
        assertEquals(5, rows(first).getAdapter().getItemCount()); // 30 dramas: 12 + 12 + 6
        assertEquals(3, first.pageNo);
    }

    @Test
    public void withoutAStartedSdkTheTabShowsTheError() {
        // An empty site id leaves the SDK not started.
        showDramaTab("");
        assertNull(drama.vb.viewPager.getAdapter());
        assertEquals("sdk not started", ShadowToast.getTextOfLatestToast());
        // Leaves the SDK started with the real site id once the check is done.
        DJXSdk.init(ApplicationProvider.getApplicationContext(), DjxConst.siteId);
        DJXSdk.start(null);
        idle();
    }
}
