/*
 * Lists the rooms found by a PK search, with each room's id, title, cover and whether it is
 * already linked. The reject and agree buttons are sent to the owner as child clicks, and the
 * status text and colour are picked per row.
 */
package com.melnodex.peiwan.pk.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.pk.model.PKSearchRoomModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * PK间搜索直播间列表adapter
 */
public class PKSearchCrossRoomListAdapter extends BaseQuickAdapter<PKSearchRoomModel, BaseViewHolder> {

    public PKSearchCrossRoomListAdapter(List<PKSearchRoomModel> data) {
        super(R.layout.item_pk_search_cross_room_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PKSearchRoomModel item) {
        helper.setText(R.id.item_tv_room_id,"ID:"+item.getUserId())
                .setText(R.id.item_tv_room_title,item.getTitle())
                .addOnClickListener(R.id.item_btn_reject)
                .addOnClickListener(R.id.item_btn_agree);
        GlideUtils.loadImgToView(item.getAvatar(),(ImageView) helper.getView(R.id.item_iv_room_img));
        // Only the exact string "1" counts as linked and shows purple "连线中". Any other value, such
        // as "0", shows grey "未连线". Both branches set text and colour, so a recycled row never
        // keeps the other state.
        if(item.getIsPk().equals("1")){
            helper.setText(R.id.item_tv_line_status,"连线中")
                    .setTextColor(R.id.item_tv_line_status, Color.parseColor("#9346FF"));
        }else{
            helper.setText(R.id.item_tv_line_status,"未连线")
                    .setTextColor(R.id.item_tv_line_status, Color.parseColor("#808080"));
        }
    }
}
