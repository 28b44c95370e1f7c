/*
 * Tab strip bound to a view pager whose adapter supplies a single page, HeVideoFragment, titled
 * from a parallel array. onCreateView only inflates the layout, and onViewCreated looks up the
 * views and connects the pager and tabs. show and hide change this fragment's own visibility
 * through its parent's fragment manager. Both return without doing anything while it is not added.
 */
package com.quabelio.qckj.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quabelio.qckj.R;
import com.google.android.material.tabs.TabLayout;

public class ParentFragment extends Fragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ParentPagerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parent, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.parent_tabLayout);
        viewPager = view.findViewById(R.id.parent_viewPager);
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than in its parent.
        adapter = new ParentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // Must follow setAdapter: the tabs are built from the adapter's getCount and getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 父Fragment展示
     */
    public void show() {
        // getParentFragmentManager throws while the fragment is not associated with a manager, so
        // this guard makes the call a no-op instead.
        if (!isAdded()) {
            return;
        }
        // commitAllowingStateLoss lets this run even after state is saved, at the cost that the
        // show may be lost if state is restored.
        getParentFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
    }

    /**
     * 父Fragment隐藏
     */
    public void hide() {
        if (!isAdded()) {
            return;
        }
        getParentFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
    }

    class ParentPagerAdapter extends FragmentPagerAdapter {
        /**
         * fragments and titles must keep the same length and order. getCount uses fragments.length
         * while getPageTitle indexes titles, so position 0 gets the single title.
         */
        private final Fragment[] fragments = new Fragment[]{
                new HeVideoFragment()
        };
        private final String[] titles = {"短剧列表"};

        public ParentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
