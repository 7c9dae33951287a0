/*
 * Pager adapter over a fixed list of pages that keeps every page once made: a page scrolled out
 * of the pager's reach is left in place instead of destroyed, so it keeps its state.
 */
package com.melnodex.peiwan.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragNoDestoryAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public FragNoDestoryAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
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
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
