/*
 * The app's tab strip. Its callers use only material's TabLayout API (Tab, OnTabSelectedListener,
 * newTab, addTab, setupWithViewPager ...), so it is that TabLayout under the app's own name.
 */
package com.melnodex.peiwan.widget.custom_tab_layout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
