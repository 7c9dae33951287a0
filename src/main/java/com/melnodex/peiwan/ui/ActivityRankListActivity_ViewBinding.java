/*
 * Butter Knife binding for ActivityRankListActivity: the constructor looks up the five bottom-bar
 * views by id in the source view and assigns them to the activity's fields, and unbind nulls those
 * fields before delegating to the base binding.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityRankListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ActivityRankListActivity target;

    public ActivityRankListActivity_ViewBinding(ActivityRankListActivity target) {
        // With no explicit source, views are searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityRankListActivity_ViewBinding(ActivityRankListActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // the layout must contain all five ids.
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
        target.user_rank = Utils.findRequiredViewAsType(source, R.id.user_rank, "field 'user_rank'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.bt_cb = Utils.findRequiredViewAsType(source, R.id.bt_cb, "field 'bt_cb'", TextView.class);
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        ActivityRankListActivity target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottom = null;
        target.user_rank = null;
        target.tv_name = null;
        target.bt_cb = null;
        target.iv_avatar = null;

        // The base class is unbound after this class's own fields, mirroring the order used in the
        // constructor.
        super.unbind();
    }
}
