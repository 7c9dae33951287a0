/*
 * Loads the posts list with type "att", the stored latitude and longitude and an empty class id,
 * paging through the shared page counter and stringCallback.
 */
package com.melnodex.peiwan.dynamic.fragment.dynamicchild;

import com.melnodex.peiwan.dynamic.fragment.MovingChildFragment;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;

/**
 * 每个人展示的是他关注的人的动态列表
 */
public class DynamicAttributeFragment extends MovingChildFragment {

    /**
     * Sent as the list type on every request from this tab.
     */
    private String type = "att";

    @Override
    protected void requestGetData(boolean isRefresh) {
        Api.getDynamicList(
                page,
                type,
                SaveData.getInstance().getLat(),
                SaveData.getInstance().getLng(),
                "",
                stringCallback);
    }

}
