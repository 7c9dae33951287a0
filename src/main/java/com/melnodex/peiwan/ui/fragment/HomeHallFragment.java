/*
 * The hall page: the voice rooms, the most watched first, a page at a time (pull to refresh,
 * scroll for more). Tapping a room enters it (LiveRoomListAdapter).
 */
package com.melnodex.peiwan.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.adapter.LiveRoomListAdapter;
import com.melnodex.peiwan.base.BaseListFragment;
import com.melnodex.peiwan.json.JsonListReturn;
import com.melnodex.peiwan.modle.VoiceListBean;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The base list fragment supplies dataList, page and the onLoadDataResult and onLoadDataError
 * callbacks that drive refresh and load-more.
 */
public class HomeHallFragment extends BaseListFragment<VoiceListBean.DataBean> {

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // The adapter shares dataList, so whatever the base class puts in the list is what the
        // rows show.
        return new LiveRoomListAdapter(getContext(), dataList);
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        // The page sent is the base class's page field; the same request serves refresh and
        // load-more, and isRefresh plays no part here.
        Api.doRequestGetMoreRoomList(page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonListReturn jlr = JSON.parseObject(s, JsonListReturn.class);
                // Only code 1 is success; any other code and a network failure both end in
                // onLoadDataError, with no message shown to the user.
                if (jlr.getCode() == 1) {
                    onLoadDataResult(jlr.getListFormatData(VoiceListBean.DataBean.class));
                } else {
                    onLoadDataError();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                onLoadDataError();
            }
        });
    }
}
