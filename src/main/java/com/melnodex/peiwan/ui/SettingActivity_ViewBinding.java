/*
 * Butter Knife binding for SettingActivity: the two talker-only rows, the cache-size and version
 * texts, and the thirteen rows whose taps go to onClick (their ids are the numbers pinned in
 * public.xml).
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

/**
 * Two rows are bound twice: item_jurisdiction is both the sett_jurisdiction field and a click
 * target, and sett_chat_price is both a field and a click target. Each pair is the same view, so
 * the activity can show or hide a row through the field while its taps still reach onClick.
 */
public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind; that is how a second unbind is detected.
     */
    private SettingActivity target;

    /**
     * There is one field for each of the thirteen click targets, kept so unbind can detach every
     * listener.
     */
    private View view_item_jurisdiction;
    private View view_login_out_account;
    private View view_item_feedback_2;
    private View view_item_passenger;
    private View view_sett_about_me;
    private View view_help_and_feedback;
    private View view_sett_black;
    private View view_item_setting_pass;
    private View view_version_to_update;
    private View view_crash_to_update;
    private View view_sett_chat_price;
    private View view_sett_clear_cache;
    private View view_ll_logout;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        // These two rows are typed as plain View, so the activity can only handle them as views,
        // for example to change their visibility.
        target.sett_jurisdiction = Utils.findRequiredViewAsType(source, R.id.item_jurisdiction, "field 'sett_jurisdiction'", View.class);
        target.sett_chat_price = Utils.findRequiredViewAsType(source, R.id.sett_chat_price, "field 'sett_chat_price'", View.class);
        // The cache-size and version texts are fields only; taps on them are not wired.
        target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.setting_item_cache_size_tv, "field 'cacheSizeTv'", TextView.class);
        target.verNameTv = Utils.findRequiredViewAsType(source, R.id.setting_item_ver_name_tv, "field 'verNameTv'", TextView.class);
        // This looks up item_jurisdiction again. It is the same view as sett_jurisdiction above,
        // so both names point at one object.
        view = Utils.findRequiredView(source, R.id.item_jurisdiction, "method 'onClick'");
        view_item_jurisdiction = view;
        // Every one of the thirteen listeners calls the same onClick, so the activity tells rows
        // apart by the view it is given. A new row needs its own lookup, listener and field here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // login_out_account and ll_logout are separate ids. Each has its own field and its own
        // listener, and both lead to onClick.
        view = Utils.findRequiredView(source, R.id.login_out_account, "method 'onClick'");
        view_login_out_account = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_feedback_2, "method 'onClick'");
        view_item_feedback_2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_passenger, "method 'onClick'");
        view_item_passenger = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sett_about_me, "method 'onClick'");
        view_sett_about_me = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.help_and_feedback, "method 'onClick'");
        view_help_and_feedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sett_black, "method 'onClick'");
        view_sett_black = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_setting_pass, "method 'onClick'");
        view_item_setting_pass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // version_to_update and crash_to_update are two separate rows, each with its own listener.
        view = Utils.findRequiredView(source, R.id.version_to_update, "method 'onClick'");
        view_version_to_update = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.crash_to_update, "method 'onClick'");
        view_crash_to_update = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // sett_chat_price again: the field bound above and this click target are one view.
        view = Utils.findRequiredView(source, R.id.sett_chat_price, "method 'onClick'");
        view_sett_chat_price = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // As on every row, the debouncing listener drops a quick second tap, so onClick runs once
        // per burst of taps.
        view = Utils.findRequiredView(source, R.id.sett_clear_cache, "method 'onClick'");
        view_sett_clear_cache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_logout is the last click target bound; unbind releases it last as well.
        view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onClick'");
        view_ll_logout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws here before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The four plain fields are cleared before the listeners are removed.
        target.sett_jurisdiction = null;
        target.sett_chat_price = null;
        target.cacheSizeTv = null;
        target.verNameTv = null;

        // Each listener comes off before its view reference is dropped, in the same order the
        // constructor set them.
        view_item_jurisdiction.setOnClickListener(null);
        view_item_jurisdiction = null;
        view_login_out_account.setOnClickListener(null);
        view_login_out_account = null;
        view_item_feedback_2.setOnClickListener(null);
        view_item_feedback_2 = null;
        view_item_passenger.setOnClickListener(null);
        view_item_passenger = null;
        view_sett_about_me.setOnClickListener(null);
        view_sett_about_me = null;
        view_help_and_feedback.setOnClickListener(null);
        view_help_and_feedback = null;
        view_sett_black.setOnClickListener(null);
        view_sett_black = null;
        view_item_setting_pass.setOnClickListener(null);
        view_item_setting_pass = null;
        view_version_to_update.setOnClickListener(null);
        view_version_to_update = null;
        view_crash_to_update.setOnClickListener(null);
        view_crash_to_update = null;
        view_sett_chat_price.setOnClickListener(null);
        view_sett_chat_price = null;
        view_sett_clear_cache.setOnClickListener(null);
        view_sett_clear_cache = null;
        view_ll_logout.setOnClickListener(null);
        view_ll_logout = null;

        // The base binding is released after this class's thirteen click targets.
        super.unbind();
    }
}
