/*
 * Butter Knife binding for PerfectRegisterInfoActivity: the nickname field and onClick on submit.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

/**
 * Binds the nickname field and the submit button, whose tap goes to the activity's onClick.
 */
public class PerfectRegisterInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PerfectRegisterInfoActivity target;

    private View view_tv_submit;

    public PerfectRegisterInfoActivity_ViewBinding(final PerfectRegisterInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        // The nickname field must exist in the layout as an EditText, or the binding fails here.
        target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
        // The submit view is kept in view_tv_submit so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view_tv_submit = view;
        // Debouncing passes on only one of several close taps, so a quick double tap on submit
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PerfectRegisterInfoActivity target = this.target;
        // A second unbind throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_nickname = null;

        // The listener is removed before the reference is dropped, so the button keeps no link
        // back to the activity.
        view_tv_submit.setOnClickListener(null);
        view_tv_submit = null;

        super.unbind();
    }
}
