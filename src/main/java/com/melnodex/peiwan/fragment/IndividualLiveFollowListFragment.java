/*
 * Lists followed live rooms, shown as the third tab of IndexTabFragment, with paging and list
 * handling left to BaseListFragment. requestGetData asks Api.getIndividualLiveFollowList for the
 * inherited page, parses the reply with fastjson and passes the DataBean list to onLoadDataResult.
 * IndividualLiveListAdapter renders the inherited dataList, and taps on rows do nothing.
 */
package com.melnodex.peiwan.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.melnodex.peiwan.adapter.IndividualLiveListAdapter;
import com.melnodex.peiwan.base.BaseListFragment;
import com.melnodex.peiwan.json.JsonListReturn;
import com.melnodex.peiwan.modle.VoiceListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class IndividualLiveFollowListFragment extends BaseListFragment<VoiceListBean.DataBean> {


    /**
     * Returns a plain new instance with no arguments attached.
     */
    public static IndividualLiveFollowListFragment getInstance() {
        IndividualLiveFollowListFragment recommendHostFragment = new IndividualLiveFollowListFragment();
        return recommendHostFragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected void initDate(View view) {
        super.initDate(view);
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        Api.getIndividualLiveFollowList(page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonListReturn jlr = JSON.parseObject(s,
                        JsonListReturn.class);
                // Only code 1 delivers data; other codes deliver nothing and show no message.
                if (jlr.getCode() == 1) {
                    onLoadDataResult(jlr.getListFormatData(VoiceListBean.DataBean.class));

                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                // onAfter runs after both success and failure, so the refresh spinner stops either
                // way; mSwRefresh is checked for null before use.
                if (mSwRefresh != null){
                    mSwRefresh.setRefreshing(false);
                }
            }

        });
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new IndividualLiveListAdapter(dataList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


}
