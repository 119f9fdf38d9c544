/*
 * Supplies a ViewPager with a fixed list of fragments and their tab titles; the page count comes
 * from the fragment list while getPageTitle indexes the title array, so both must have the same
 * length and order.
 */
package com.app.kcz.driver.ui.my.statistics;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per month: fragments[i] under the tab titles[i].
 */
public class StatisticsTabPageAdapter extends FragmentPagerAdapter {

    public String[] titles;
    public List<Fragment> fragments;

    public StatisticsTabPageAdapter(FragmentManager manager, String[] titles, List<Fragment> fragments) {
        // Only the page on screen reaches onResume, so a fragment that works in onResume, like a
        // lazy BaseFragment, does so when its page is shown.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
