/*
 * Shows a ranked list of live rooms. Each row gets the room title, watcher count, avatar and a
 * rank number taken from the row's adapter position.
 */
package com.melnodex.peiwan.adapter;

import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.VoiceListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MoreLiveRoomAdapter extends BaseQuickAdapter<VoiceListBean.DataBean, BaseViewHolder> {

    public MoreLiveRoomAdapter(List<VoiceListBean.DataBean> list) {
        super(R.layout.item_more_live_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceListBean.DataBean item) {
        // getPosition is 0-based, so the first row shows rank 1. The rank follows list order, not
        // any field of the item. String.valueOf keeps both numbers from being read as resource
        // ids.
        helper.setText(R.id.item_tv_name, item.getTitle())
                .setText(R.id.item_tv_hot, String.valueOf(item.getWatch_number()))
                .setText(R.id.item_tv_pos, String.valueOf(helper.getPosition() + 1));
        GlideUtils.loadNotImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.item_iv_avatar));
    }
}
