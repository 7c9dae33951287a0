/*
 * Binds the code-login activity's phone field and submit button, and sends clicks on the submit
 * button and the close view to the activity's onClick through debouncing listeners. unbind nulls
 * the two fields, detaches both listeners and rejects a second call.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

public class BogoVoiceCodeLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BogoVoiceCodeLoginActivity target;

    private View view2131296576;
    private View view2131296716;

    /**
     * Uses the window's decor view as root, so the layout must already be inflated into the
     * activity.
     */
    public BogoVoiceCodeLoginActivity_ViewBinding(BogoVoiceCodeLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BogoVoiceCodeLoginActivity_ViewBinding(final BogoVoiceCodeLoginActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
        // The submit view is both a field and a click source, so it is looked up once and then
        // cast; a missing id or a view that is not a TextView throws.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
        view2131296576 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Close is bound for its click only and gets no activity field.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        view2131296716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BogoVoiceCodeLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_mobile = null;
        target.btn_submit = null;

        view2131296576.setOnClickListener(null);
        view2131296576 = null;
        view2131296716.setOnClickListener(null);
        view2131296716 = null;

        super.unbind();
    }
}
