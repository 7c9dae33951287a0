/*
 * The rows of the mine page's menu: each entry's icon and title; the page handles the taps.
 */
package com.melnodex.peiwan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.MenuModelBean;

import java.util.List;

public class MineMenuAdapter extends BaseQuickAdapter<MenuModelBean, BaseViewHolder> {

    public MineMenuAdapter(Context context, List<MenuModelBean> data) {
        super(R.layout.item_mine_menu, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuModelBean item) {
        helper.setImageResource(R.id.menu_icon, item.getIcon());
        helper.setText(R.id.menu_title, item.getTitle());
    }
}
