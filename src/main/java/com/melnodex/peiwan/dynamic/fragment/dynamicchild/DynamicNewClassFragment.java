/*
 * Requests the posts list with type "classification_news", the stored latitude and longitude and
 * an empty class id, paging through the shared page and stringCallback.
 */
package com.melnodex.peiwan.dynamic.fragment.dynamicchild;

import com.melnodex.peiwan.dynamic.fragment.MovingChildFragment;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;

public class DynamicNewClassFragment extends MovingChildFragment {

    private String type = "classification_news";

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
