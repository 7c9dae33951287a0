/*
 * Binds each cross-room PK invite to a row with the room id, PK duration, title, message and cover
 * image. The reject and agree buttons are registered as child click views, so the owner's
 * item-child click listener gets the tap and decides what to do from the view id.
 */
package com.melnodex.peiwan.pk.adapter;

import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.pk.model.PKCrossRoomPushListInfoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * PK间邀请列表adapter
 */
public class PKCrossRoomInviteListInfoAdapter extends BaseQuickAdapter<PKCrossRoomPushListInfoModel, BaseViewHolder> {

    public PKCrossRoomInviteListInfoAdapter(List<PKCrossRoomPushListInfoModel> data) {
        super(R.layout.item_pk_cross_room_invite_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PKCrossRoomPushListInfoModel item) {
        // The ID label here is built from getId with an "ID:" prefix, and the duration text gets
        // the "PK时长：" prefix.
        helper.setText(R.id.item_tv_room_id,"ID:"+item.getId())
                .setText(R.id.item_tv_room_pk_time,"PK时长："+item.getTimeName())
                .setText(R.id.item_tv_room_title,item.getLiveTitle1())
                .setText(R.id.item_tv_room_talk,item.getTalk())
                .addOnClickListener(R.id.item_btn_reject)
                .addOnClickListener(R.id.item_btn_agree);
        GlideUtils.loadImgToView(item.getLiveAvatar1(),(ImageView) helper.getView(R.id.item_iv_room_img));
    }
}
