/*
 * Butter Knife binding for MainActivityNewActivity: after the base class binds its views, the tab
 * and vp fields are bound from the given root or the window's decor view, and unbind clears them
 * before calling the base unbind.
 */
package com.melnodex.peiwan.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;
import com.melnodex.peiwan.widget.MainBottomTab;

public class MainActivityNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MainActivityNewActivity target;

    public MainActivityNewActivity_ViewBinding(MainActivityNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivityNewActivity_ViewBinding(MainActivityNewActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the view is missing or of another type, naming the field in the message.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MainBottomTab.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MainActivityNewActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.vp = null;

        super.unbind();
    }
}
