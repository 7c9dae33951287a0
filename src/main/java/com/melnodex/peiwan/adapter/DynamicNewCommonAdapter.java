/*
 * The comments of a post: avatar (a child click), nickname, time and text; a reply starts with
 * "回复 name:".
 */
package com.melnodex.peiwan.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.DynamicCommonListModel;

import java.util.List;

public class DynamicNewCommonAdapter extends BaseQuickAdapter<DynamicCommonListModel, BaseViewHolder> {

    public DynamicNewCommonAdapter(List<DynamicCommonListModel> data) {
        super(R.layout.item_dynamic_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicCommonListModel item) {
        // Every comment must carry user info, because getUserInfo is read here and below without a
        // null check.
        GlideUtils.loadImgToView(item.getUserInfo().getAvatar(), (ImageView) helper.getView(R.id.item_iv_avatar));
        // TextUtils.isEmpty treats null and "" alike, so both give the bare body. For example, a
        // to_user_nickname of "user1" and a body of "hi" give the reply string + " user1: hi".
        String body = TextUtils.isEmpty(item.getTo_user_nickname()) ? item.getBody()
                : mContext.getString(R.string.reply) + " " + item.getTo_user_nickname() + ": " + item.getBody();
        // Only the avatar is registered as a child click; taps on the name are not reported.
        helper.setText(R.id.item_tv_name, item.getUserInfo().getUser_nickname())
                .setText(R.id.item_tv_time, item.getAddtime())
                .setText(R.id.item_tv_content, body)
                .addOnClickListener(R.id.item_iv_avatar);
    }
}
