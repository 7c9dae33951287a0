/*
 * ViewPager adapter over a fixed list of fragments, with optional page titles for a tab layout.
 * Pages get setUserVisibleHint calls, which BaseFragment uses to fetch data when first shown.
 */
package com.melnodex.peiwan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private List<String> titleList;

    @SuppressWarnings("deprecation")
    public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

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
        return titleList != null && position < titleList.size() ? titleList.get(position) : null;
    }
}
