/*
 * Bottom popup that lists recommended hosts one page at a time. Page 1 loads on creation, and each
 * load-more request fetches the next page into the same list. Tapping a row posts EventSwitchRoom
 * with that entry's id and user_id.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.IndividualLiveRecommendHostAdapter;
import com.melnodex.peiwan.event.EventSwitchRoom;
import com.melnodex.peiwan.json.JsonListReturn;
import com.melnodex.peiwan.modle.VoiceListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐主播对话框
 */
public class RoomIndividualLiveRecommendHostDialog extends BottomPopupView {
    /**
     * Shared with the adapter, so whatever is in this list is what the rows show after
     * notifyDataSetChanged.
     */
    private final List<VoiceListBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Page number starting at 1. It is increased before each load-more request and sent with it.
     */
    private int page = 1;
    private RecyclerView rv_list;
    private IndividualLiveRecommendHostAdapter mIndividualLiveRecommendHostAdapter;

    public RoomIndividualLiveRecommendHostDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mIndividualLiveRecommendHostAdapter = new IndividualLiveRecommendHostAdapter(mDataList);
        mIndividualLiveRecommendHostAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDataList directly, which holds because the adapter was built
                // on this same list.
                String id = mDataList.get(position).getId();
                String user_id = mDataList.get(position).getUser_id();
                EventBus.getDefault().post(new EventSwitchRoom(id,user_id));
            }
        });
        rv_list.setAdapter(mIndividualLiveRecommendHostAdapter);
        mIndividualLiveRecommendHostAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, after page 1 has loaded, the first load-more asks for page 2.
                page++;
                requestGetListData();
            }
        }, rv_list);
        requestGetListData();
    }

    private void requestGetListData() {
        Api.doRequestGetIndividualLiveRecommendHostList(page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonListReturn jlr = JSON.parseObject(s, JsonListReturn.class);
                // Any code other than 1 leaves the list unchanged.
                if (jlr.getCode() == 1) {
                    // Only page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        mDataList.clear();
                    }
                    List<VoiceListBean.DataBean> listFormatData = jlr.getListFormatData(VoiceListBean.DataBean.class);
                    mDataList.addAll(listFormatData);
                    // An empty page ends paging so no further load-more fires, while a non-empty
                    // page lets the next one be requested.
                    if (listFormatData.size()==0){
                        mIndividualLiveRecommendHostAdapter.loadMoreEnd();
                    }else {
                        mIndividualLiveRecommendHostAdapter.loadMoreComplete();
                    }
                    mIndividualLiveRecommendHostAdapter.notifyDataSetChanged();
                } else {
                    if (page > 1) {
                        page--;
                    }
                    mIndividualLiveRecommendHostAdapter.loadMoreFail();
                }

            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_individual_live_recommend_host;
    }

}
