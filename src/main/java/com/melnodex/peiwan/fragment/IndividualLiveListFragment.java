/*
 * A paged list of live rooms, newest first, optionally only those matching a keyword (room
 * title, host name or host id). It backs the "more lives" screen and the room search.
 */
package com.melnodex.peiwan.fragment;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.adapter.IndividualLiveListAdapter;
import com.melnodex.peiwan.base.BaseListFragment;
import com.melnodex.peiwan.json.JsonListReturn;
import com.melnodex.peiwan.modle.VoiceListBean;

import okhttp3.Call;
import okhttp3.Response;

public class IndividualLiveListFragment extends BaseListFragment<VoiceListBean.DataBean> {
    private String keyword = "";

    /**
     * Shows the rooms matching the keyword from the first page.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        onRefresh();
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        Api.getIndividualLiveList(keyword, page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonListReturn jlr = JSON.parseObject(s, JsonListReturn.class);
                if (jlr.getCode() == 1) {
                    onLoadDataResult(jlr.getListFormatData(VoiceListBean.DataBean.class));
                } else {
                    showToastMsg(getContext(), jlr.getMsg());
                    onLoadDataError();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                onLoadDataError();
            }
        });
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new IndividualLiveListAdapter(dataList);
    }
}
