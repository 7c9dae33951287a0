/*
 * Butter Knife binding for BogoVoiceLoginActivity: the four third-party login buttons and the rules
 * check box, and onClick on the ids its @OnClick names (the QQ, WeChat and Facebook buttons, the
 * code and password login lines and the two agreement links).
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

/**
 * The constructor fills five fields of the activity and hooks seven views to the same
 * target.onClick, which tells them apart by the id of the view it gets. Each hook is a
 * DebouncingOnClickListener, which passes one click and ignores further clicks until it re-enables
 * on the next pass of the main thread.
 */
public class BogoVoiceLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BogoVoiceLoginActivity target;

    /**
     * Each of these fields keeps one view that has a listener, assigned in the order the
     * constructor hooks them, so that unbind can remove that listener later.
     */
    private View view2131296695;
    private View view2131296705;
    private View view2131296710;
    private View view2131296721;
    private View view2131298087;
    private View view2131298179;
    private View view2131298753;

    public BogoVoiceLoginActivity_ViewBinding(final BogoVoiceLoginActivity target, View source) {
        super(target, source);

        this.target = target;

        // view is reused for every lookup below; only the fields above keep the views once the
        // constructor returns.
        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is not in source or the
        // view is not an ImageView, so the layout must contain all five ids.
        target.click_wx = Utils.findRequiredViewAsType(source, R.id.click_wx, "field 'click_wx'", ImageView.class);
        target.click_facebook = Utils.findRequiredViewAsType(source, R.id.click_facebook, "field 'click_facebook'", ImageView.class);
        // click_wb is only stored as a field; this binding hooks no click listener to it.
        target.click_wb = Utils.findRequiredViewAsType(source, R.id.click_wb, "field 'click_wb'", ImageView.class);
        target.click_qq = Utils.findRequiredViewAsType(source, R.id.click_qq, "field 'click_qq'", ImageView.class);
        // The check box is only stored; no listener is set on it here.
        target.rulesCheckBox = Utils.findRequiredViewAsType(source, R.id.rules_check_box, "field 'rulesCheckBox'", CheckBox.class);
        // The Facebook button is looked up a second time as a plain View so it can get a listener;
        // it is the same view stored in click_facebook.
        view = Utils.findRequiredView(source, R.id.click_facebook, "method 'onClick'");
        view2131296695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, passed on so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        // The QQ and WeChat buttons, like Facebook, are both fields and click targets.
        view = Utils.findRequiredView(source, R.id.click_qq, "method 'onClick'");
        view2131296705 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_wx, "method 'onClick'");
        view2131296710 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two login lines and the two agreement links below are click targets only, with no
        // field in the activity.
        view = Utils.findRequiredView(source, R.id.code_login_tv, "method 'onClick'");
        view2131296721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pass_login_tv, "method 'onClick'");
        view2131298087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.private_of_service, "method 'onClick'");
        view2131298179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.terms_of_service, "method 'onClick'");
        view2131298753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * target is cleared first, so a second unbind throws "Bindings already cleared". The
     * activity's fields are nulled next, then the listeners are removed, and the base class
     * unbinds last.
     */
    @Override
    public void unbind() {
        BogoVoiceLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.click_wx = null;
        target.click_facebook = null;
        target.click_wb = null;
        target.click_qq = null;
        target.rulesCheckBox = null;

        // Removing each listener drops the anonymous class that still holds the activity; the
        // stored view is nulled after it.
        view2131296695.setOnClickListener(null);
        view2131296695 = null;
        view2131296705.setOnClickListener(null);
        view2131296705 = null;
        view2131296710.setOnClickListener(null);
        view2131296710 = null;
        view2131296721.setOnClickListener(null);
        view2131296721 = null;
        view2131298087.setOnClickListener(null);
        view2131298087 = null;
        view2131298179.setOnClickListener(null);
        view2131298179 = null;
        view2131298753.setOnClickListener(null);
        view2131298753 = null;

        super.unbind();
    }
}
