/*
 * Butter Knife binding for PassLoginActivity: the phone and password fields, and onClick on back,\n * login, register and forgotten-password.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

/**
 * Binds the two input fields and sends the four tappable views to the same onClick, which tells
 * them apart by id.
 */
public class PassLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PassLoginActivity target;

    /**
     * Each tapped view is kept so unbind can detach its listener. Without these fields the views
     * would still hold the listener, and through it the activity.
     */
    private View view_iv_back;
    private View view_tv_login;
    private View view_tv_register;
    private View view_tv_forget_pass;

    public PassLoginActivity_ViewBinding(final PassLoginActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        // Both fields must exist in the layout with the expected type, or the binding fails here.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        // The single local variable view is reused for each lookup, and its value is copied into
        // its own field right away.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view_iv_back = view;
        // Each debouncing listener passes one of several close taps on to target.onClick, which
        // switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern for the login button. Debouncing keeps a fast double tap from sending two
        // login requests.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        view_tv_login = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The register link gets the same pattern. Its tap opens RegisterActivity through onClick.
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        view_tv_register = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The forgotten-password link gets the same pattern. Its tap opens ForgetPassActivity
        // through onClick.
        view = Utils.findRequiredView(source, R.id.tv_forget_pass, "method 'onClick'");
        view_tv_forget_pass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Running unbind twice throws, because target is null after the first call.
        PassLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.et_password = null;

        // Each listener is removed before its view field is cleared, so the view keeps no
        // reference back to the activity.
        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
        view_tv_login.setOnClickListener(null);
        view_tv_login = null;
        view_tv_register.setOnClickListener(null);
        view_tv_register = null;
        view_tv_forget_pass.setOnClickListener(null);
        view_tv_forget_pass = null;

        // The parent binding is unbound last, after this class's own fields and listeners are
        // cleared.
        super.unbind();
    }
}
