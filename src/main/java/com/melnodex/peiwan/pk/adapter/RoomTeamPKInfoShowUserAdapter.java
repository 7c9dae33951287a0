/*
 * Shows team-PK seat users with nickname and avatar. The constructor picks a small or full-size
 * row layout, and that choice holds for the adapter's lifetime. A uid that parses to -1 marks an
 * empty seat, which gets the default image.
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
public class RoomTeamPKInfoShowUserAdapter extends BaseQuickAdapter<PKUserListInfoModel, BaseViewHolder> {

    public RoomTeamPKInfoShowUserAdapter(List<PKUserListInfoModel> data,boolean isSmall) {
        super(isSmall?R.layout.item_pk_team_show_info_user_small:R.layout.item_pk_team_show_info_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PKUserListInfoModel item) {
        helper.setText(R.id.item_tv_name,item.getUserNickname());
        // Both branches set the avatar view, so a recycled row never keeps the previous user's
        // picture.
        if(StringUtils.toInt(item.getUid())!=-1)
            GlideUtils.loadAvatarImgToView(item.getAvatar(),(ImageView) helper.getView(R.id.item_iv_avatar));
        else
            helper.setImageResource(R.id.item_iv_avatar,R.mipmap.icon_pk_wheat_def);
    }
}
