/*
 * The community overview's row of users with rooms: avatar, nickname and room title.
 */
package com.melnodex.peiwan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.VoiceRoomDataBean;

import java.util.List;

/**
 * Binds each VoiceRoomDataBean to one item_community_room row; BaseQuickAdapter inflates the row
 * and calls convert once for each item in the list.
 */
public class CommunityRoomAdapter extends BaseQuickAdapter<VoiceRoomDataBean, BaseViewHolder> {

    public CommunityRoomAdapter(List<VoiceRoomDataBean> list) {
        super(R.layout.item_community_room, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceRoomDataBean item) {
        helper.setText(R.id.item_room_name, item.getUser_nickname())
                .setText(R.id.item_room_title, item.getTitle());
        // The avatar goes through loadAvatarImgToView, unlike the plain loadImgToView the video
        // covers use.
        GlideUtils.loadAvatarImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.item_room_avatar));
    }
}
