/*
 * Binds MusicSelActivity's song list and its empty-list text.
 */
package com.melnodex.peiwan.ui.live.music;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

/**
 * The base binding's constructor and unbind handle the fields BaseActivity declares, and this
 * class adds the two that belong to this screen.
 */
public class MusicSelActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MusicSelActivity target;

    public MusicSelActivity_ViewBinding(final MusicSelActivity target, View source) {
        // BaseActivity's views are bound first; both lookups below are required and throw when the
        // layout lacks the id or the view has another type.
        super(target, source);

        this.target = target;

        target.rvMusic = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rvMusic'", RecyclerView.class);
        target.tvMusicEmpty = Utils.findRequiredViewAsType(source, R.id.tv_music_empty, "field 'tvMusicEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        MusicSelActivity target = this.target;
        // A second unbind throws, because the null target marks the bindings as already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMusic = null;
        target.tvMusicEmpty = null;

        // This screen's fields are cleared before the base class clears its own.
        super.unbind();
    }
}
