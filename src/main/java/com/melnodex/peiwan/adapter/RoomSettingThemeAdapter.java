/*
 * The grid of room themes on the room settings screen; the chosen one is highlighted.
 */
package com.melnodex.peiwan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.RoomSettingThemeBean;

import java.util.List;

/**
 * The chosen theme is not kept in the adapter but in each DataBean's select flag; to move the
 * highlight, change the flags and notify the adapter.
 */
public class RoomSettingThemeAdapter extends BaseQuickAdapter<RoomSettingThemeBean.DataBean, BaseViewHolder> {

    public RoomSettingThemeAdapter(Context context, List<RoomSettingThemeBean.DataBean> data) {
        super(R.layout.item_room_setting_theme, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomSettingThemeBean.DataBean item) {
        // Both branches set a background, on for a selected theme and off for the rest, so a
        // recycled cell never keeps the highlight of the theme it showed before.
        helper.setText(R.id.tv_theme_name, item.getName())
                .setBackgroundRes(R.id.tv_theme_name, item.isSelect() ? R.drawable.bg_index_theme_on : R.drawable.bg_index_theme_off);
    }
}
