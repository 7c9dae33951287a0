/*
 * Binds the video call screen's avatar, name and charge note, and sends the hang-up tap to onClick.
 */
package com.melnodex.peiwan.videoline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

/**
 * Fills the activity's view fields when it binds and clears them on unbind.
 */
public class VideoLineActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VideoLineActivity target;

    /**
     * Kept so unbind can remove the click listener from the hang-up view.
     */
    private View view_video_line_hang_up_tv;

    public VideoLineActivity_ViewBinding(final VideoLineActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        // Each lookup throws when the layout lacks the view or its type differs, so the layout
        // must have all three views.
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.video_line_avatar_iv, "field 'avatarIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.video_line_name_tv, "field 'nameTv'", TextView.class);
        target.chargeTv = Utils.findRequiredViewAsType(source, R.id.video_line_charge_tv, "field 'chargeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.video_line_hang_up_tv, "method 'onClick'");
        view_video_line_hang_up_tv = view;
        // The debouncing listener drops a repeat tap that arrives before the first one is handled,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoLineActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarIv = null;
        target.nameTv = null;
        target.chargeTv = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // listener.
        view_video_line_hang_up_tv.setOnClickListener(null);
        view_video_line_hang_up_tv = null;

        super.unbind();
    }
}
