/*
 * Connects HomeSkillRecyclerFragment's bound fields and click handler to views in an inflated
 * layout, and undoes that connection in unbind. The constructor looks up the two required views
 * and the permission_tv button, and routes that button's clicks through a
 * DebouncingOnClickListener to target.onClick. unbind clears the fields, removes the listener and
 * the saved button reference, and can run only once.
 */
package com.melnodex.peiwan.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;

public class HomeSkillRecyclerFragment_ViewBinding implements Unbinder {
    private HomeSkillRecyclerFragment target;

    private View permissionTvView;

    public HomeSkillRecyclerFragment_ViewBinding(final HomeSkillRecyclerFragment target, View source) {
        this.target = target;

        View view;
        target.permissionLl = Utils.findRequiredViewAsType(source, R.id.permission_ll, "field 'permissionLl'", LinearLayout.class);
        target.permissionHintTv = Utils.findRequiredViewAsType(source, R.id.permission_hint, "field 'permissionHintTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.permission_tv, "method 'onClick'");
        permissionTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        HomeSkillRecyclerFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.permissionLl = null;
        target.permissionHintTv = null;

        permissionTvView.setOnClickListener(null);
        permissionTvView = null;
    }
}
