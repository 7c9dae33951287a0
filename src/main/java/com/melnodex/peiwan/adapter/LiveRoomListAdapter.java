/*
 * Binds live-room entries from the voice list data into room cards and opens the tapped room. The
 * constructor stores the given Context in the base adapter's mContext. convert then reads string
 * resources from it and uses it again when entering a room. Each bind fills the title, watcher
 * count, type name, host nickname and three images, and replaces the card's click handler.
 */
package com.melnodex.peiwan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ClickUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.VoiceListBean;
import com.melnodex.peiwan.ui.common.Common;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveRoomListAdapter extends BaseQuickAdapter<VoiceListBean.DataBean, BaseViewHolder> {

    public LiveRoomListAdapter(Context mContext, List<VoiceListBean.DataBean > list) {
        super(R.layout.item_voice_room_new_layout, list);
        this.mContext=mContext;
    }


    @Override
    protected void convert(BaseViewHolder holder, VoiceListBean.DataBean item) {
        // A null or empty title falls back to the no_title string resource, so the label is never
        // blank.
        holder.setText(R.id.title, TextUtils.isEmpty(item.getTitle())?mContext.getResources().getString(R.string.no_title):item.getTitle());
        // Appending "" turns the count into text, so setText does not treat the number as a string
        // resource id.
        holder.setText(R.id.user_num, item.getWatch_number() + "");
        holder.setText(R.id.type, item.getName());
        holder.setText(R.id.item_nickname_tv,item.getUser_nickname());
        GlideUtils.loadNotImgToView(item.getAvatar(), (ImageView) holder.getView(R.id.img));
        GlideUtils.loadResImgToView(R.mipmap.icon_live_in, (ImageView) holder.getView(R.id.hot_view_img));
        GlideUtils.loadNotImgToView(item.getImg(), (ImageView) holder.getView(R.id.voice_room_type_iv));
        // Debouncing drops repeated taps that arrive close together, so one tap enters the room
        // once. The listener is set again on every bind, so a recycled card always uses its
        // current item.
        ClickUtils.applySingleDebouncing(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room is entered by the host's user id, passed as a string, with an empty
                // second argument.
                Common.enterLiveRoomNew(mContext,item.getUser_id()+"","");
            }
        });

    }

}
