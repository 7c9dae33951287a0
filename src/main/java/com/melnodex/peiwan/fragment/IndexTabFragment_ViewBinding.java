/*
 * Assigns IndexTabFragment's ViewPager, tab bar and start-live image from an inflated layout by
 * id, and clears them again in unbind. Every lookup is required, so the layout must contain vp,
 * qmui_tab_segment and iv_start_live with the stated types.
 */
package com.melnodex.peiwan.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.widget.custom_tab_layout.CustomTabLayout;

public class IndexTabFragment_ViewBinding implements Unbinder {
    private IndexTabFragment target;

    public IndexTabFragment_ViewBinding(IndexTabFragment target, View source) {
        this.target = target;

        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.mViewTab = Utils.findRequiredViewAsType(source, R.id.qmui_tab_segment, "field 'mViewTab'", CustomTabLayout.class);
        target.iv_start_live = Utils.findRequiredViewAsType(source, R.id.iv_start_live, "field 'iv_start_live'", ImageView.class);
    }

    @Override
    public void unbind() {
        IndexTabFragment target = this.target;
        // Unbinding twice throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp = null;
        target.mViewTab = null;
        target.iv_start_live = null;
    }
}
