/*
 * Binds ReportNewActivity's reason list and sends taps on the submit button to onClick.
 */
package com.melnodex.peiwan.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

/**
 * Runs once, when the activity's root view is bound: the base binding goes first, then this class
 * fills the reason list field and hooks up the submit tap.
 */
public class ReportNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Stays set until unbind and is null afterwards, so a second unbind can be detected.
     */
    private ReportNewActivity target;

    /**
     * Kept only so unbind can remove the click listener from the submit view.
     */
    private View view_submit_report_info_tv;

    public ReportNewActivity_ViewBinding(final ReportNewActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        // findRequiredViewAsType throws if the layout lacks this id or the view is not a
        // RecyclerView, so a broken layout fails at bind time.
        target.reportListRv = Utils.findRequiredViewAsType(source, R.id.reason_report_list_rv, "field 'reportListRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.submit_report_info_tv, "method 'onClick'");
        view_submit_report_info_tv = view;
        // Butter Knife's DebouncingOnClickListener ignores further taps until the main thread has
        // re-enabled it, so a fast double tap on submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportNewActivity target = this.target;
        // A second unbind throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reportListRv = null;

        // The listener comes off before the reference is dropped, so a tap on the view after
        // unbind does not reach the activity.
        view_submit_report_info_tv.setOnClickListener(null);
        view_submit_report_info_tv = null;

        // The base binding's fields are released last, after this class's own.
        super.unbind();
    }
}
