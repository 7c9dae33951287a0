/*
 * Rows of live rooms: the room's cover, title, host and how many are in it; a lock shows on
 * rooms with a password. Tapping a row enters that room.
 */
package com.melnodex.peiwan.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.VoiceListBean;
import com.melnodex.peiwan.ui.common.Common;

import java.util.List;

public class IndividualLiveListAdapter extends BaseQuickAdapter<VoiceListBean.DataBean, BaseViewHolder> {

    public IndividualLiveListAdapter(List<VoiceListBean.DataBean> data) {
        super(R.layout.item_individual_live, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceListBean.DataBean item) {
        GlideUtils.loadImgToView(TextUtils.isEmpty(item.getVoice_avatar()) ? item.getAvatar() : item.getVoice_avatar(),
                (ImageView) helper.getView(R.id.iv_live_cover));
        helper.setText(R.id.tv_live_title, item.getTitle())
                .setText(R.id.tv_live_host, item.getUser_nickname())
                .setText(R.id.tv_live_watch, mContext.getString(R.string.live_watch_number, item.getWatch_number()))
                .setGone(R.id.iv_live_lock, !TextUtils.isEmpty(item.getVoice_psd()));
        helper.itemView.setOnClickListener(v -> Common.enterLiveRoomNew(mContext, item.getUser_id(), ""));
    }
}
