/*
 * Binds BogoShopAuthActivity's top bar field and sends clicks on the view with the back-button id
 * to the activity's onClick through a debouncing listener. unbind nulls the field, detaches the
 * listener and fails if it is called twice.
 */
package com.melnodex.peiwan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoShopAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BogoShopAuthActivity target;

    private View view2131296389;

    public BogoShopAuthActivity_ViewBinding(BogoShopAuthActivity target) {
        // Searches from the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public BogoShopAuthActivity_ViewBinding(final BogoShopAuthActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
        // Bound only for its click, so no activity field receives this view; the reference is kept
        // here for unbind.
        view = Utils.findRequiredView(source, R.id.all_backbtn, "method 'onClick'");
        view2131296389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BogoShopAuthActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qmuiTopBar = null;

        view2131296389.setOnClickListener(null);
        view2131296389 = null;

        super.unbind();
    }
}
