/*
 * Binds AdminSetActivity's user id field and routes its set and remove buttons to onClick.
 */
package com.melnodex.peiwan.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

/**
 * Created with the activity and its root view; the super constructor binds the base activity's
 * views before this one binds its own.
 */
public class AdminSetActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AdminSetActivity target;

    /**
     * Kept so unbind can detach the click listeners.
     */
    private View view_tv_admin_add;
    private View view_tv_admin_remove;

    public AdminSetActivity_ViewBinding(final AdminSetActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        // Butter Knife's required lookup throws if the layout lacks this id or it is not an
        // EditText, naming the field in the error.
        target.etAdminUid = Utils.findRequiredViewAsType(source, R.id.et_admin_uid, "field 'etAdminUid'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_admin_add, "method 'onClick'");
        view_tv_admin_add = view;
        // The debouncing listener drops taps that come in quick succession, so a double tap sends
        // one request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Routes to the same onClick as the add button; the activity tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_admin_remove, "method 'onClick'");
        view_tv_admin_remove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AdminSetActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Cleared so the activity holds no view reference after unbinding.
        target.etAdminUid = null;

        view_tv_admin_add.setOnClickListener(null);
        view_tv_admin_add = null;
        view_tv_admin_remove.setOnClickListener(null);
        view_tv_admin_remove = null;

        // The base class's bindings are released last, after this class's own.
        super.unbind();
    }
}
