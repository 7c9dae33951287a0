/*
 * Binds RoomBackgroundActivity's grid of backgrounds.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

/**
 * There is one field and no click target here, so unbind has no listener to remove.
 */
public class RoomBackgroundActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind, which lets a second unbind be detected.
     */
    private RoomBackgroundActivity target;

    public RoomBackgroundActivity_ViewBinding(final RoomBackgroundActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws at bind time if rv_background is missing from the layout or is not a
        // RecyclerView.
        target.rvBackground = Utils.findRequiredViewAsType(source, R.id.rv_background, "field 'rvBackground'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RoomBackgroundActivity target = this.target;
        // A repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, rvBackground is null, as it was before binding.
        target.rvBackground = null;

        super.unbind();
    }
}
