/*
 * The community tab's video page: the feed of posts that carry a video (getDynamicList type
 * "video", which includes the short videos published), with the feed's cards; tapping a cover
 * plays the video.
 */
package com.melnodex.peiwan.fragment;

import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.melnodex.peiwan.dynamic.fragment.MovingChildFragment;

public class VideoListFragment extends MovingChildFragment {

    @Override
    protected void requestGetData(boolean isRefresh) {
        Api.getDynamicList(page, "video", SaveData.getInstance().getLat(), SaveData.getInstance().getLng(), "", stringCallback);
    }
}
