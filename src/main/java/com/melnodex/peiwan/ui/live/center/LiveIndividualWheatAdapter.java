/*
 * Adapts a list of PKUserListInfoModel items to rows of item_live_indivdual_wheat, where each row
 * shows only the user's avatar in view_user_avatar.
 */
package com.melnodex.peiwan.ui.live.center;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.pk.model.PKUserListInfoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveIndividualWheatAdapter extends BaseQuickAdapter<PKUserListInfoModel, BaseViewHolder> {

    public LiveIndividualWheatAdapter(List<PKUserListInfoModel> data) {
        super(R.layout.item_live_indivdual_wheat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PKUserListInfoModel item) {
        // A null or empty avatar shows the fixed icon instead; both branches set the image, so a
        // recycled row never keeps the previous user's picture.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            GlideUtils.loadNotImgToView(item.getAvatar(), ((ImageView) helper.getView(R.id.view_user_avatar)));
        } else {
            helper.setImageResource(R.id.view_user_avatar, R.mipmap.icon_individual_live_wheat);
        }
    }
}
