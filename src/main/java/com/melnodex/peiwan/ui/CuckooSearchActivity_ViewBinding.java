/*
 * Binds CuckooSearchActivity's search field and routes its search button to onClick.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

/**
 * Built with the activity and its root view. unbind undoes every field and listener the
 * constructor set, and it may run only once.
 */
public class CuckooSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CuckooSearchActivity target;

    private View view_tv_search;

    public CuckooSearchActivity_ViewBinding(final CuckooSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // The button is looked up as a plain View and kept in view_tv_search so that unbind can
        // remove its listener later.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view_tv_search = view;
        // Butter Knife's debouncing listener passes on only one of several taps that arrive
        // together, so a quick double tap starts a single search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CuckooSearchActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;

        view_tv_search.setOnClickListener(null);
        view_tv_search = null;

        super.unbind();
    }
}
