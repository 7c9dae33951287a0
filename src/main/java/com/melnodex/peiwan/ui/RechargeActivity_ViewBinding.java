/*
 * Binds the recharge screen's balance, title and pay button, and sends the back, detail, rules
 * and submit taps to onClick.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

/**
 * Binds four views and four tap targets. all_rightbtn and rechange_money_submit_tv appear both as
 * fields and as tap targets.
 */
public class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RechargeActivity target;

    /**
     * One field per tapped view, so unbind can remove each listener.
     */
    private View view_all_backbtn;
    private View view_all_rightbtn;
    private View view_rechange_rules_tv;
    private View view_rechange_money_submit_tv;

    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.user_balance_tv, "field 'balanceTv'", TextView.class);
        // The same all_rightbtn view is both rightTitleTv, for its text, and a tap target below.
        target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.all_rightbtn, "field 'rightTitleTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_bar_title_tv, "field 'titleTv'", TextView.class);
        // The submit view is both changeMoneytv and a tap target, so code can change its text and
        // still receive its taps.
        target.changeMoneytv = Utils.findRequiredViewAsType(source, R.id.rechange_money_submit_tv, "field 'changeMoneytv'", TextView.class);
        // Back, detail, rules and submit all go to one onClick, which has to tell them apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.all_backbtn, "method 'onClick'");
        view_all_backbtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Taps on the right-hand top bar button also reach onClick, debounced like the others.
        view = Utils.findRequiredView(source, R.id.all_rightbtn, "method 'onClick'");
        view_all_rightbtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Taps on the rules text go to onClick as well.
        view = Utils.findRequiredView(source, R.id.rechange_rules_tv, "method 'onClick'");
        view_rechange_rules_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Debouncing here lets only one of several close taps on the pay button reach onClick.
        view = Utils.findRequiredView(source, R.id.rechange_money_submit_tv, "method 'onClick'");
        view_rechange_money_submit_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The four view fields are cleared first, then the listeners below.
        target.balanceTv = null;
        target.rightTitleTv = null;
        target.titleTv = null;
        target.changeMoneytv = null;

        // Each listener is removed before its field is nulled, so the views keep no link back to
        // the activity.
        view_all_backbtn.setOnClickListener(null);
        view_all_backbtn = null;
        view_all_rightbtn.setOnClickListener(null);
        view_all_rightbtn = null;
        view_rechange_rules_tv.setOnClickListener(null);
        view_rechange_rules_tv = null;
        view_rechange_money_submit_tv.setOnClickListener(null);
        view_rechange_money_submit_tv = null;

        // The parent binding is unbound last.
        super.unbind();
    }
}
