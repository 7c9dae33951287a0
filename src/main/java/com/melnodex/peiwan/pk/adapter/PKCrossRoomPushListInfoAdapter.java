/*
 * Shows pushed cross-room PK entries using the same model as the invite list: live uid, title, PK
 * duration, message and cover image. No child click views are registered, so only taps on the
 * whole row reach the owner.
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
 * PK间推送列表adapter
 */
public class PKCrossRoomPushListInfoAdapter extends BaseQuickAdapter<PKCrossRoomPushListInfoModel, BaseViewHolder> {

    public PKCrossRoomPushListInfoAdapter(List<PKCrossRoomPushListInfoModel> data) {
        super(R.layout.item_pk_cross_room_push_list_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PKCrossRoomPushListInfoModel item) {
        // Here the ID label comes from getLiveUid1, not getId as in the invite list.
        helper.setText(R.id.item_tv_room_id,"ID:"+item.getLiveUid1())
                .setText(R.id.item_tv_room_title,item.getLiveTitle1())
                .setText(R.id.item_tv_room_pk_time,"PK时长："+item.getTimeName())
                .setText(R.id.item_tv_room_talk,item.getTalk());
        GlideUtils.loadImgToView(item.getLiveAvatar1(), (ImageView) helper.getView(R.id.item_iv_room_img));
    }
}
