/*
 * Requests the posts list with type "news", the stored latitude and longitude and an empty class
 * id, paging through the shared page and stringCallback.
 */
package com.melnodex.peiwan.dynamic.fragment.dynamicchild;

import com.melnodex.peiwan.dynamic.fragment.MovingChildFragment;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;

/**
 * 最新的内容
 */
public class DynamicNewFragment extends MovingChildFragment {

    private String type = "news";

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
