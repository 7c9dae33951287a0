/*
 * Binds OtherActivity's title-bar views by id into its fields. It wires the right-hand text to
 * click and the back icon to onBackPressed, each through a debouncing listener. unbind clears
 * those fields and listeners and may run only once per binding.
 */
package com.melnodex.peiwan.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

public class OtherActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OtherActivity target;

    /**
     * The raw views are kept so unbind can remove their listeners.
     */
    private View rightView;
    private View backView;

    public OtherActivity_ViewBinding(OtherActivity target) {
        // Binds against the activity's decor view, so the ids are looked up across its whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public OtherActivity_ViewBinding(final OtherActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is missing from the layout, naming the field in
        // the message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'click'");
        target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackPressed'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
        target.topTitleBarRl = Utils.findRequiredViewAsType(source, R.id.top_title_bar_rl, "field 'topTitleBarRl'", RelativeLayout.class);
        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    }

    @Override
    public void unbind() {
        OtherActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.right = null;
        target.back = null;
        target.topTitleBarRl = null;
        target.bg = null;

        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;

        // Superclass bindings are released last, after this class's own.
        super.unbind();
    }
}
