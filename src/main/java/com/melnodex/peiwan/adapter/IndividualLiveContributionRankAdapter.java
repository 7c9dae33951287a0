/*
 * One side's top contributors in a single-host PK: each cell shows the contributor's avatar with
 * the rank (list order, from 1) on it.
 */
package com.melnodex.peiwan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.pk.model.PKUserListInfoModel;

import java.util.List;

public class IndividualLiveContributionRankAdapter extends BaseQuickAdapter<PKUserListInfoModel, BaseViewHolder> {

    public IndividualLiveContributionRankAdapter(List<PKUserListInfoModel> list) {
        super(R.layout.item_individual_live_contribution_rank, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PKUserListInfoModel item) {
        helper.setText(R.id.tv_contribution_rank, String.valueOf(helper.getPosition() + 1));
        GlideUtils.loadAvatarImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.iv_contribution_avatar));
    }
}
