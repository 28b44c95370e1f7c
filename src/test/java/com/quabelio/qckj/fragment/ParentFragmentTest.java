/*
 * Adds ParentFragment to a plain activity and checks three things: a single tab labelled 短剧列表, a
 * pager whose page is HeVideoFragment, and mWebView on screen.
 */
package com.quabelio.qckj.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quabelio.qckj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ParentFragmentTest {
    @Test
    public void showsTheDramaListPage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ParentFragment()).commitNow();
        // Runs the posted work so that the tabs and pager are filled before they are read.
        ShadowLooper.idleMainLooper();

        TabLayout tabs = activity.findViewById(R.id.parent_tabLayout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("短剧列表", tabs.getTabAt(0).getText().toString());
        ViewPager pager = activity.findViewById(R.id.parent_viewPager);
        // getItem builds the fragment for position 0, so this checks the type the adapter creates,
        // not one already attached.
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof HeVideoFragment);
        assertTrue(activity.findViewById(R.id.mWebView).isShown());
    }
}
