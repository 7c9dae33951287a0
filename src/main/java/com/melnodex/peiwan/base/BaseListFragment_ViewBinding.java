/*
 * Butter Knife binding for BaseListFragment: the refresh layout and the list, which every list
 * layout must hold as sw_refresh and rv_content_list.
 */
package com.melnodex.peiwan.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;

/**
 * Made by ButterKnife.bind with the fragment and its inflated view; BaseFragment keeps it as its
 * Unbinder.
 */
public class BaseListFragment_ViewBinding implements Unbinder {
    private BaseListFragment target;

    public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the view is missing or of another
        // type, so a layout lacking sw_refresh or rv_content_list fails at bind.
        target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
        target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRvContentList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseListFragment target = this.target;
        // A second unbind throws here; BaseFragment calls it once per view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fields are null, which is why BaseListFragment checks mSwRefresh before
        // using it in load results that come in late.
        target.mSwRefresh = null;
        target.mRvContentList = null;
    }
}
