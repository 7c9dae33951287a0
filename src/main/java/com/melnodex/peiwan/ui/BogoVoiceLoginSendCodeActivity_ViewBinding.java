/*
 * Butter Knife binding for BogoVoiceLoginSendCodeActivity: the phone label, the code field and the\n * resend button, and onClick on back, resend and login.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

/**
 * The constructor fills three fields of the activity and hooks back, resend and login to the same
 * target.onClick. Each click passes through a DebouncingOnClickListener, so a quick double tap on
 * login calls onClick once.
 */
public class BogoVoiceLoginSendCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BogoVoiceLoginSendCodeActivity target;

    /**
     * These keep the three hooked views so unbind can remove their listeners.
     */
    private View view_iv_back;
    private View view_tv_get_code;
    private View view_tv_login;

    public BogoVoiceLoginSendCodeActivity_ViewBinding(final BogoVoiceLoginSendCodeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        // findRequiredViewAsType throws IllegalStateException if an id is missing from source or
        // its view has another type.
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // The field tv_send_code holds the view whose id is tv_get_code, the same view hooked as
        // the resend target below.
        target.tv_send_code = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tv_send_code'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view_iv_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        // This is the same view as tv_send_code, so the listener sits on the button the activity
        // disables during the countdown.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onClick'");
        view_tv_get_code = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        view_tv_login = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * target is cleared first, so a second unbind throws "Bindings already cleared". The fields
     * are nulled, then the listeners removed, and the base class unbinds last.
     */
    @Override
    public void unbind() {
        BogoVoiceLoginSendCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_phone = null;
        target.et_code = null;
        target.tv_send_code = null;

        // Removing a listener drops the anonymous class that still holds the activity; the stored
        // view is nulled after it.
        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
        view_tv_get_code.setOnClickListener(null);
        view_tv_get_code = null;
        view_tv_login.setOnClickListener(null);
        view_tv_login = null;

        super.unbind();
    }
}
