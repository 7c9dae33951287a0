/*
 * Connects the fragment's view_page field to the ViewPager2 with id view_page inside the source
 * view, failing with a message naming the field if that view is missing or of another type. unbind
 * clears the field and drops the fragment reference.
 */
package com.melnodex.peiwan.fragment.mainindex;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;

public class IndexRecommendHostFragment_ViewBinding implements Unbinder {
    private IndexRecommendHostFragment target;

    public IndexRecommendHostFragment_ViewBinding(IndexRecommendHostFragment target, View source) {
        this.target = target;

        target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        IndexRecommendHostFragment target = this.target;
        // A second unbind call finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_page = null;
    }
}
