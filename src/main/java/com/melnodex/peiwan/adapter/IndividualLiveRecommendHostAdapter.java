/*
 * Rows of the hosts recommended in a one-host live room: the host's avatar and nickname, the
 * room's title and how many are watching. The dialog that holds it handles row taps.
 */
package com.melnodex.peiwan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.VoiceListBean;

import java.util.List;

public class IndividualLiveRecommendHostAdapter extends BaseQuickAdapter<VoiceListBean.DataBean, BaseViewHolder> {

    public IndividualLiveRecommendHostAdapter(List<VoiceListBean.DataBean> data) {
        super(R.layout.item_individual_live_recommend_host, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceListBean.DataBean item) {
        GlideUtils.loadAvatarImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.item_iv_avatar));
        helper.setText(R.id.item_tv_name, item.getUser_nickname())
                .setText(R.id.item_tv_title, item.getTitle())
                .setText(R.id.item_tv_hot, String.valueOf(item.getWatch_number()));
    }
}
