/*
 * Wires the redeem-detail screen's views to its activity. The constructor looks up the top bar,
 * three text tabs and the list inside a root view, stores them in the activity's fields, and
 * routes clicks on the three tabs to the activity's onClick. unbind reverses this and may run only
 * once per binding.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoRedeemDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private BogoRedeemDetailActivity target;

    /**
     * The three clickable views are kept here so unbind can detach their listeners after the
     * activity's fields are nulled.
     */
    private View view2131298951;
    private View view2131298952;
    private View view2131298980;

    /**
     * Uses the activity window's decor view as the search root, so the layout must already be set
     * on the activity.
     */
    public BogoRedeemDetailActivity_ViewBinding(BogoRedeemDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BogoRedeemDetailActivity_ViewBinding(final BogoRedeemDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the root, and the quoted text names
        // the field or method in that error message.
        target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
        view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onClick'");
        target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
        view2131298951 = view;
        // The debouncing listener ignores clicks that arrive before its posted re-enable runs on
        // the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_expenditure, "field 'tvExpenditure' and method 'onClick'");
        target.tvExpenditure = Utils.castView(view, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
        view2131298952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onClick'");
        target.tvIncome = Utils.castView(view, R.id.tv_income, "field 'tvIncome'", TextView.class);
        view2131298980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BogoRedeemDetailActivity target = this.target;
        // A second unbind stops here instead of touching views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qmuiTopBar = null;
        target.tvExchange = null;
        target.tvExpenditure = null;
        target.tvIncome = null;
        target.recyclerview = null;

        // Listeners are removed so the views no longer hold the anonymous listener, which captures
        // the activity.
        view2131298951.setOnClickListener(null);
        view2131298951 = null;
        view2131298952.setOnClickListener(null);
        view2131298952 = null;
        view2131298980.setOnClickListener(null);
        view2131298980 = null;

        super.unbind();
    }
}
