/*
 * Rows of a voice room's rank of givers: place, avatar, nickname and the total, which is the
 * tickets the room's owner got (isOwner) or the diamonds the giver spent. hidePlace leaves the
 * place out.
 */
package com.melnodex.peiwan.adapter.recycler;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.VocieRankModel;

import java.util.List;

public class RecyclerVoiceRankingAdapter extends BaseQuickAdapter<VocieRankModel, BaseViewHolder> {
    private final Context context;
    private final boolean isOwner;
    private final boolean hidePlace;

    public RecyclerVoiceRankingAdapter(List<VocieRankModel> data, Context context, boolean isOwner, boolean hidePlace) {
        super(R.layout.item_true_love_rank, data);
        this.context = context;
        this.isOwner = isOwner;
        this.hidePlace = hidePlace;
    }

    @Override
    protected void convert(BaseViewHolder helper, VocieRankModel item) {
        helper.setText(R.id.tv_rank_no, hidePlace ? "" : String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_rank_name, item.getUser_nickname())
                .setText(R.id.tv_rank_value, item.getTotal_data(isOwner));
        GlideUtils.loadImgToView(context, item.getAvatar(), (ImageView) helper.getView(R.id.iv_rank_avatar));
    }
}
