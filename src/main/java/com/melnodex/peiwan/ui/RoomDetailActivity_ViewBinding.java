/*
 * Binds RoomDetailActivity's cover, title, id, owner and notice views.
 */
package com.melnodex.peiwan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity_ViewBinding;

/**
 * There are five fields and no click targets, so unbind only has fields to clear.
 */
public class RoomDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind; a second unbind throws on it.
     */
    private RoomDetailActivity target;

    public RoomDetailActivity_ViewBinding(final RoomDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing or has the wrong type, so all five fields are
        // set once the constructor returns.
        target.ivRoomCover = Utils.findRequiredViewAsType(source, R.id.iv_room_cover, "field 'ivRoomCover'", ImageView.class);
        target.tvRoomTitle = Utils.findRequiredViewAsType(source, R.id.tv_room_title, "field 'tvRoomTitle'", TextView.class);
        target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
        target.tvRoomOwner = Utils.findRequiredViewAsType(source, R.id.tv_room_owner, "field 'tvRoomOwner'", TextView.class);
        target.tvRoomNotice = Utils.findRequiredViewAsType(source, R.id.tv_room_notice, "field 'tvRoomNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomDetailActivity target = this.target;
        // A repeated unbind stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared in the order they were bound.
        target.ivRoomCover = null;
        target.tvRoomTitle = null;
        target.tvRoomId = null;
        target.tvRoomOwner = null;
        target.tvRoomNotice = null;

        // The base binding is released after this class's fields.
        super.unbind();
    }
}
