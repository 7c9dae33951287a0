/*
 * Requests the posts list with type "he", the stored latitude and longitude and an empty class id,
 * paging through the shared page and stringCallback.
 */
package com.melnodex.peiwan.dynamic.fragment.dynamicchild;

import com.melnodex.peiwan.dynamic.fragment.MovingChildFragment;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;

public class DynamicHeFragment extends MovingChildFragment {

    private String type = "he";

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
