/*
 * Rows of an event ranking below the three in the header: place, avatar, nickname and the total
 * the user reached in the event. The place counts on from the header's three.
 */
package com.melnodex.peiwan.adapter.recycler;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.VocieRankModel;

import java.util.List;

public class RecyclerActiveRankingAdapter extends BaseQuickAdapter<VocieRankModel, BaseViewHolder> {

    public RecyclerActiveRankingAdapter(List<VocieRankModel> data) {
        super(R.layout.item_active_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VocieRankModel item) {
        // The first three places are shown by the header, so the first row is place 4.
        int place = getData().indexOf(item) + 4;
        helper.setText(R.id.item_active_rank_num, String.valueOf(place))
                .setText(R.id.item_active_rank_name, item.getUser_nickname())
                .setText(R.id.item_active_rank_total, item.getTotal());
        GlideUtils.loadImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.item_active_rank_avatar));
    }
}
