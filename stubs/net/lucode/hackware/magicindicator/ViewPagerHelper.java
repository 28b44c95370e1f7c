/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by a registry): called members only. */
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerHelper {
    private ViewPagerHelper() {}

    /** Sends the pager's page changes to the indicator. */
    public static void bind(MagicIndicator indicator, ViewPager viewPager) {
        // Selections only; the library also forwards scrolling and scroll states.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
    }
}
