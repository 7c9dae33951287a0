/*
 * Shows the mic users to pick from when setting up a PK. Each item carries a selection flag that
 * selectUser flips, and a team id that sets the icon colour. The three id getters turn the current
 * list's selected users into comma-joined id strings, the team getters by team id.
 */
package com.melnodex.peiwan.pk.adapter;

import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.pk.model.PKRoomWheatUserModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RoomPKCreateSelectUserAdapter extends BaseQuickAdapter<PKRoomWheatUserModel, BaseViewHolder> {

    public RoomPKCreateSelectUserAdapter(List<PKRoomWheatUserModel> data) {
        super(R.layout.item_pk_room_wheat_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PKRoomWheatUserModel item) {
        GlideUtils.loadAvatarImgToView(item.getAvatar(),(ImageView) helper.getView(R.id.item_iv_user_avatar));
        // A selected item with team 1 gets the default select icon, and any other team id gets the
        // blue one. An unselected item always gets the unselect icon, whatever its team.
        if(item.isSelectUser()){
            if(item.getTeamId()==1){
                helper.setImageResource(R.id.item_iv_select_status,R.mipmap.icon_pk_select_user_select);
            }
            else{
                helper.setImageResource(R.id.item_iv_select_status,R.mipmap.icon_pk_select_user_select_blue);
            }
        }else{
            helper.setImageResource(R.id.item_iv_select_status,R.mipmap.icon_pk_select_user_unselect);
        }
    }

    public void selectUser(int position){
        // Flips the flag on the item in place and redraws only that row, so two calls bring back
        // the first state. position must be a valid index into getData.
        getData().get(position).setSelectUser(!getData().get(position).isSelectUser());
        notifyItemChanged(position);
    }

    /**
     * 获取列表中所有用户的id
     */
    public String getSelectUserId(){
        // Each selected id is followed by a comma, so ids 5 and 8 give "5,8,", and no selection
        // gives "".
        StringBuilder builder=new StringBuilder();
        for(PKRoomWheatUserModel model:getData()){
            if (!model.isSelectUser()) continue;
            builder.append(model.getUser_id());
            builder.append(",");
        }
        return builder.toString();
    }

    /**
     * 获取红队的用户id
     */
    public String getSelectRedUserId(){
        StringBuilder builder=new StringBuilder();
        for(PKRoomWheatUserModel model:getData()){
            // Selected items with teamId 1. Items whose team id is neither 1 nor 2 appear in
            // neither team string.
            if(model.isSelectUser()&&model.getTeamId()==1) {
                builder.append(model.getUser_id());
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 获取蓝队的用户id
     */
    public String getSelectBlueUserId(){
        StringBuilder builder=new StringBuilder();
        for(PKRoomWheatUserModel model:getData()){
            // Same trailing-comma format as above, limited to teamId 2.
            if(model.isSelectUser()&&model.getTeamId()==2) {
                builder.append(model.getUser_id());
                builder.append(",");
            }
        }
        return builder.toString();
    }
}
