/*
 * Styles the tabs of the shared module's tab layouts. giftBlackTab gives the dark gift panel's
 * tabs (already made by setupWithViewPager, or added here when missing) a custom view with the
 * title: white and bold when selected, grey otherwise, without the built-in indicator.
 */
package com.ixnenor.common.utils;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.common.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class CommonTabLayoutUtil {

    public static void giftBlackTab(TabLayout tabLayout, List<String> titles) {
        tabLayout.setSelectedTabIndicatorHeight(0);
        LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                tab = tabLayout.newTab();
                tabLayout.addTab(tab);
            }
            View view = inflater.inflate(R.layout.gift_black_tab, null);
            ((TextView) view.findViewById(R.id.title)).setText(titles.get(i));
            tab.setCustomView(view);
            styleGiftBlackTab(tab, tab.isSelected());
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleGiftBlackTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleGiftBlackTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private static void styleGiftBlackTab(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() == null) {
            return;
        }
        TextView title = tab.getCustomView().findViewById(R.id.title);
        title.setTextColor(selected ? Color.WHITE : Color.parseColor("#99FFFFFF"));
        title.getPaint().setFakeBoldText(selected);
        title.invalidate();
    }
}
