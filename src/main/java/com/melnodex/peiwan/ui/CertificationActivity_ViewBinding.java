/*
 * Binds CertificationActivity's real-name status and routes its three rows to onClick.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

public class CertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CertificationActivity target;

    private View view_ll_real_name;
    private View view_ll_real_name_v2;
    private View view_ll_anchor;

    public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        target.tvRealNameStatus = Utils.findRequiredViewAsType(source, R.id.tv_real_name_status, "field 'tvRealNameStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_real_name, "method 'onClick'");
        view_ll_real_name = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_real_name_v2, "method 'onClick'");
        view_ll_real_name_v2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_anchor, "method 'onClick'");
        view_ll_anchor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CertificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRealNameStatus = null;

        view_ll_real_name.setOnClickListener(null);
        view_ll_real_name = null;
        view_ll_real_name_v2.setOnClickListener(null);
        view_ll_real_name_v2 = null;
        view_ll_anchor.setOnClickListener(null);
        view_ll_anchor = null;

        super.unbind();
    }
}
