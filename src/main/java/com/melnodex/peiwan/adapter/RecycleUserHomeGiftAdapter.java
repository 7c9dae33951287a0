/*
 * Lists the gifts in a target user's data, each with its icon, name and count. The count is shown
 * with an "x" prefix, so a count of 5 reads "x5".
 */
package com.melnodex.peiwan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ixnenor.common.base.TargetUserData;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecycleUserHomeGiftAdapter extends BaseQuickAdapter<TargetUserData.GiftBean, BaseViewHolder> {

    /**
     * The context argument is not stored; only the layout and list are passed to the base adapter.
     */
    public RecycleUserHomeGiftAdapter(Context context, List<TargetUserData.GiftBean> result) {
        super(R.layout.item_user_home_gift, result);
    }

    @Override
    protected void convert(BaseViewHolder helper, TargetUserData.GiftBean item) {
        GlideUtils.loadImgToView(item.getImg(), ((ImageView) helper.getView(R.id.item_iv_gift_icon)));
        helper.setText(R.id.item_gift_title_tv, item.getName());
        helper.setText(R.id.item_gift_count_tv, "x" + item.getGift_count());
    }
}
