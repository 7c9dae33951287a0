/*
 * The community overview's row of short videos: each one's cover.
 */
package com.melnodex.peiwan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.VideoModelBean;

import java.util.List;

/**
 * Binds each VideoModelBean to one item_community_video row, where the cover is the only view
 * filled; BaseQuickAdapter inflates the row and calls convert for each item.
 */
public class CommunityVideoAdapter extends BaseQuickAdapter<VideoModelBean, BaseViewHolder> {

    public CommunityVideoAdapter(List<VideoModelBean> list) {
        super(R.layout.item_community_video, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModelBean item) {
        // The cover uses the plain image loader, not the avatar one.
        GlideUtils.loadImgToView(item.getImg(), (ImageView) helper.getView(R.id.item_video_cover));
    }
}
