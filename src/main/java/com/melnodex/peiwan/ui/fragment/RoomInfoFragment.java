/*
 * OtherActivity's room information page (Type.ROOM_INFO): the room's cover, title, id and IM
 * group, as setInfo hands them in. Written in its plainest form: nothing opens this page today.
 */
package com.melnodex.peiwan.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseFragment;

public class RoomInfoFragment extends BaseFragment {
    private String id;
    private String title;
    private String avatar;
    private String groupId;

    public RoomInfoFragment setInfo(String id, String title, String avatar, String groupId) {
        this.id = id;
        this.title = title;
        this.avatar = avatar;
        this.groupId = groupId;
        return this;
    }

    @Override
    protected int getRes() {
        return R.layout.fragment_room_info_page;
    }

    @Override
    protected void initView(View view) {
        GlideUtils.loadImgToView(avatar, (ImageView) view.findViewById(R.id.iv_room_info_avatar));
        ((TextView) view.findViewById(R.id.tv_room_info_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_room_info_id)).setText(getString(R.string.dialogs_room_info_id, id, groupId));
    }

    /**
     * Read by OtherActivity before the page is attached, so it needs no context.
     */
    @Override
    public String getTitle() {
        return "房间信息";
    }
}
