/*
 * The users who liked a post: avatar, nickname and when; avatar and name are child clicks.
 */
package com.melnodex.peiwan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.JsonRequestDoGetDynamicZanList;

import java.util.List;

public class DynamicGoodsAdapter extends BaseQuickAdapter<JsonRequestDoGetDynamicZanList.DynamicZanListModel, BaseViewHolder> {

    public DynamicGoodsAdapter(List<JsonRequestDoGetDynamicZanList.DynamicZanListModel> data) {
        super(R.layout.item_dynamic_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JsonRequestDoGetDynamicZanList.DynamicZanListModel item) {
        // A null or failed avatar URL leaves the grey placeholder in place.
        GlideUtils.loadImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.iv_headImg));
        // The time is the server's addtime string, shown without formatting. Avatar and name are
        // registered as child clicks, so the screen's child-click listener gets the tapped view's
        // id and the row position.
        helper.setText(R.id.tv_name, item.getUser_nickname())
                .setText(R.id.tv_time, item.getAddtime())
                .addOnClickListener(R.id.iv_headImg, R.id.tv_name);
    }
}
