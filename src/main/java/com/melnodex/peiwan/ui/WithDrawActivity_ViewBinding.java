/*
 * Connects WithDrawActivity to its layout: it looks up the six annotated views, assigns them to
 * the activity's fields, and routes clicks on four views to the activity's onClick. Each click
 * view is kept in a field so unbind can detach its listener and drop every reference, returning
 * the activity to an unbound state.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

public class WithDrawActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private WithDrawActivity target;

    private View viewAllRightbtn;
    private View viewAllBackbtn;
    private View viewAlipayInfoRl;
    private View viewSubmitWithDrawData;

    /**
     * Uses the window's decor view as the root, so views are found anywhere in the activity's
     * hierarchy.
     */
    public WithDrawActivity_ViewBinding(WithDrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails if the id is absent or has the wrong type, naming the field or
     * method in the description string.
     */
    public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
        super(target, source);

        this.target = target;

        target.aliPayNameTv = Utils.findRequiredViewAsType(source, R.id.alipay_name_tv, "field 'aliPayNameTv'", TextView.class);
        target.bigWithDrawTv = Utils.findRequiredViewAsType(source, R.id.with_draw_big_money_tv, "field 'bigWithDrawTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_bar_title_tv, "field 'titleTv'", TextView.class);
        // The right button is both a field and a click target, so it is found once, then cast to
        // TextView and given a listener.
        viewAllRightbtn = Utils.findRequiredView(source, R.id.all_rightbtn, "field 'rightTitleTv' and method 'onClick'");
        target.rightTitleTv = Utils.castView(viewAllRightbtn, R.id.all_rightbtn, "field 'rightTitleTv'", TextView.class);
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, which guards against double taps.
        viewAllRightbtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.withDrawMoneyEt = Utils.findRequiredViewAsType(source, R.id.with_draw_money_et, "field 'withDrawMoneyEt'", EditText.class);
        target.mTvCashText = Utils.findRequiredViewAsType(source, R.id.tv_cash_text, "field 'mTvCashText'", TextView.class);

        // The back, account and submit views are only click targets, so they are kept just for
        // unbind and not assigned to activity fields.
        View backBtn = Utils.findRequiredView(source, R.id.all_backbtn, "method 'onClick'");
        viewAllBackbtn = backBtn;
        backBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        View alipay_info_rl = Utils.findRequiredView(source, R.id.alipay_info_rl, "method 'onClick'");
        viewAlipayInfoRl = alipay_info_rl;
        alipay_info_rl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View submit_with_draw_data = Utils.findRequiredView(source, R.id.submit_with_draw_data, "method 'onClick'");
        viewSubmitWithDrawData = submit_with_draw_data;
        submit_with_draw_data.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
    }

    @Override
    public void unbind() {
        WithDrawActivity target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after it is unbound.
        target.aliPayNameTv = null;
        target.bigWithDrawTv = null;
        target.titleTv = null;
        target.rightTitleTv = null;
        target.withDrawMoneyEt = null;
        target.mTvCashText = null;

        // Listeners are removed before the references are dropped, because each listener captures
        // the target activity.
        viewAllRightbtn.setOnClickListener(null);
        viewAllRightbtn = null;
        viewAllBackbtn.setOnClickListener(null);
        viewAllBackbtn = null;
        viewAlipayInfoRl.setOnClickListener(null);
        viewAlipayInfoRl = null;
        viewSubmitWithDrawData.setOnClickListener(null);
        viewSubmitWithDrawData = null;

        // The base class unbinds after this class, undoing the parent's bindings last.
        super.unbind();
    }
}
