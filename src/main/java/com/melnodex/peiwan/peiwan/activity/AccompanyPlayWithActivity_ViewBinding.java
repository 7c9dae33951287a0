/*
 * Binds the companion's skill list.
 */
package com.melnodex.peiwan.peiwan.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

/**
 * The constructor looks up accompany_skill_rv in source and stores it in target.skillRv.
 * findRequiredViewAsType throws if that id is missing or the view is not a RecyclerView.
 */
public class AccompanyPlayWithActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AccompanyPlayWithActivity target;

    public AccompanyPlayWithActivity_ViewBinding(final AccompanyPlayWithActivity target, View source) {
        super(target, source);

        this.target = target;

        target.skillRv = Utils.findRequiredViewAsType(source, R.id.accompany_skill_rv, "field 'skillRv'", RecyclerView.class);
    }

    /**
     * target is cleared first, so a second unbind throws "Bindings already cleared". skillRv is
     * then nulled so the view is no longer held through the activity, and last the base class
     * unbinds its own views.
     */
    @Override
    public void unbind() {
        AccompanyPlayWithActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skillRv = null;

        super.unbind();
    }
}
