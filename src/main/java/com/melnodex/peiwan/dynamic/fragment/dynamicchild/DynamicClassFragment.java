/*
 * Shows posts for one category: the class id taken from the fragment arguments is sent as the last
 * list parameter, together with an empty type, the stored location and the shared page.
 */
package com.melnodex.peiwan.dynamic.fragment.dynamicchild;

import android.view.View;

import com.melnodex.peiwan.dynamic.fragment.MovingChildFragment;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;

/**
 * 把分类的id  作为参数传进来   然后这里展示该分类的动态
 */
public class DynamicClassFragment extends MovingChildFragment {

    private String type = "";
    private String mClassId;


    @Override
    protected void initView(View view) {
        super.initView(view);
        // Needs arguments that hold "class_id"; if no arguments were set, getArguments returns
        // null and this line throws.
        mClassId = getArguments().getString("class_id");

    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        Api.getDynamicList(
                page,
                type,
                SaveData.getInstance().getLat(),
                SaveData.getInstance().getLng(),
                mClassId,
                stringCallback);
    }

}
