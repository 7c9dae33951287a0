/*
 * The image grid of one post: one square picture per image of the post; tapping one shows the
 * post's pictures full screen from it.
 */
package com.melnodex.peiwan.dynamic.adaper;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.dynamic.bean.ImageListBean;
import com.melnodex.peiwan.dynamic.bean.MovingListModel;

import java.util.ArrayList;

public class DynamicImgAdapter extends BaseQuickAdapter<ImageListBean, BaseViewHolder> {

    public DynamicImgAdapter(Context context, MovingListModel item) {
        super(R.layout.item_dynamic_img, item.getImg_list());
        mContext = context;
        setOnItemClickListener((adapter, view, position) -> {
            ArrayList<String> images = new ArrayList<>();
            for (ImageListBean image : getData()) images.add(image.getImg());
            DynamicImagePreviewActivity.start(mContext, images, position);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageListBean item) {
        GlideUtils.loadImgToView(item.getImg(), (ImageView) helper.getView(R.id.iv_img));
    }
}
