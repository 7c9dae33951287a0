/*
 * Renders skill cards from the accompany user data: game name, price with the currency name and
 * order type, a background image and the round game icon.
 */
package com.melnodex.peiwan.adapter;

import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.peiwan.json.AccompanyUserInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.ConfigModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecyclerSkillAdapter extends BaseQuickAdapter<AccompanyUserInfoBean.DataBean, BaseViewHolder> {

    public RecyclerSkillAdapter(List<AccompanyUserInfoBean.DataBean> gameList) {
        super(R.layout.item_skill_layout, gameList);
    }

    @Override
    protected void convert(BaseViewHolder holder, AccompanyUserInfoBean.DataBean item) {
        holder.setText(R.id.item_skill_game_name_tv, item.getGame_name());
        // The price reads price + currency + "/ " + order type, with a space after the slash; for
        // example price 20 gives "20" + currency + "/ " + order type.
        holder.setText(R.id.item_skill_game_price_tv, item.getPrice() + ConfigModel.getInitData().getCurrency_name() + "/ " + item.getOrder_type());
        GlideUtils.loadImgToView(item.getBg_img(), (ImageView) holder.getView(R.id.adapter_video_image));
        // item_skill_game_head_civ must be a CircleImageView in item_skill_layout, or this cast
        // fails.
        GlideUtils.loadImgToView(item.getImg(), (CircleImageView) holder.getView(R.id.item_skill_game_head_civ));
    }

}
