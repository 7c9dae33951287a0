/*
 * The row of a user's close friends on the profile page: avatar, nickname and the days left.
 */
package com.melnodex.peiwan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.BestFriendsModel;

import java.util.List;

/**
 * Binds each BestFriendsModel to one item_home_page_best_friends row; BaseQuickAdapter inflates
 * the row and calls convert for each item, with mContext taken from the adapter.
 */
public class HomePageBestFriendsAdapter extends BaseQuickAdapter<BestFriendsModel, BaseViewHolder> {

    public HomePageBestFriendsAdapter(List<BestFriendsModel> list) {
        super(R.layout.item_home_page_best_friends, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BestFriendsModel item) {
        // The days text puts item.getDate() into the profile_days_left string resource, so that
        // resource sets the wording around the number.
        helper.setText(R.id.item_friend_name, item.getUser_nickname())
                .setText(R.id.item_friend_days, mContext.getString(R.string.profile_days_left, item.getDate()));
        GlideUtils.loadAvatarImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.item_friend_avatar));
    }
}
