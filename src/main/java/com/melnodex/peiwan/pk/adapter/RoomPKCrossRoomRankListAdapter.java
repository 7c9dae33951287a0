/*
 * Draws a ranked list for one side of a cross-room PK. teamType picks red styling for 1 and blue
 * for any other value, and it applies to every row. Rank numbers come from the row position. Rows
 * whose uid parses to -1 show a team-coloured placeholder instead of an avatar.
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
 * 跨房间的PK排名列表
 */
public class RoomPKCrossRoomRankListAdapter extends BaseQuickAdapter<PKUserListInfoModel, BaseViewHolder> {
    /**
     * Set it before data is shown, because rows already drawn keep the styling they had when
     * bound.
     */
    private int teamType=1;//默认为红方

    public RoomPKCrossRoomRankListAdapter(List<PKUserListInfoModel> data) {
        super(R.layout.item_pk_cross_room_rank_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PKUserListInfoModel item) {
        // The position is zero-based, so the first row shows "1".
        helper.setText(R.id.item_tv_num,String.valueOf(helper.getPosition()+1));
        // The placeholder branches need both uid -1 and teamType 1 or 2. With teamType 3 and uid
        // -1, neither one matches, and Glide loads the avatar URL.
        if(teamType==1&&StringUtils.toInt(item.getUid())==-1){
            helper.setImageResource(R.id.item_iv_avatar,R.mipmap.icon_pk_cross_room_rank_red);
        }else if(teamType==2&&StringUtils.toInt(item.getUid())==-1){
            helper.setImageResource(R.id.item_iv_avatar,R.mipmap.icon_pk_cross_room_rank_blue);
        }else{
            GlideUtils.loadImgToView(item.getAvatar(),(ImageView) helper.getView(R.id.item_iv_avatar));
        }
        // Only teamType 1 gets the red number background, and every other value gets blue.
        if(teamType==1){
            helper.setBackgroundRes(R.id.item_tv_num,R.drawable.bg_pk_cross_room_rank_num_red);
        }else{
            helper.setBackgroundRes(R.id.item_tv_num,R.drawable.bg_pk_cross_room_rank_num_blue);
        }
    }

    /**
     * Only stores the value. Rows already bound are not redrawn until they are bound again.
     */
    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }
}
