/*
 * Grid layout for picture grids placed inside a scrolling screen: the grid does not scroll by
 * itself, so it measures to its full height and the screen scrolls it along with the rest.
 */
package com.melnodex.peiwan.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
