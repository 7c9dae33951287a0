/*
 * Shows PK seat users with avatar, nickname and charm value. A uid that parses to -1 marks an
 * empty seat, which gets a default image and hides its income text.
 */
package com.melnodex.peiwan.pk.adapter;

import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.pk.model.PKUserListInfoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * PK间展示用户列表adapter
 */
public class RoomPKInfoShowUserAdapter extends BaseQuickAdapter<PKUserListInfoModel, BaseViewHolder> {

    public RoomPKInfoShowUserAdapter(List<PKUserListInfoModel> data) {
        super(R.layout.item_pk_room_show_info_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PKUserListInfoModel item) {
        if(StringUtils.toInt(item.getUid())==-1){
            helper.setBackgroundRes(R.id.item_iv_avatar,R.mipmap.icon_pk_wheat_def);
            helper.setImageDrawable(R.id.item_iv_avatar,null);
            // Visibility is set in both branches because rows are recycled. Otherwise a hidden
            // income from an empty seat would carry over to an occupied one.
            helper.setVisible(R.id.item_tv_income,false);
        }else{
            GlideUtils.loadAvatarImgToView(item.getAvatar(),(ImageView) helper.getView(R.id.item_iv_avatar));
            helper.setVisible(R.id.item_tv_income,true);
        }
        // Nickname and charm text are set on every row, even when the income view is hidden.
        helper.setText(R.id.item_tv_name,item.getUserNickname())
                .setText(R.id.item_tv_income,item.getCharm_value());
    }
}
