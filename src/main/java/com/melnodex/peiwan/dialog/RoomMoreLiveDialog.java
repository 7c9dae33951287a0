/*
 * A bottom popup that shows a paged list of live rooms, filled by a load-more adapter. It fetches
 * page 1 when created. Each load-more request moves the page counter forward and appends that
 * page's results; a failed page is asked again. Tapping a room posts an EventSwitchRoom on the
 * default EventBus with the room id and owner id, and the popup stays open.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.MoreLiveRoomAdapter;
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

public class RoomMoreLiveDialog extends BottomPopupView {

    private RecyclerView rv_list;
    private MoreLiveRoomAdapter mMoreLiveRoomAdapter;
    private final List<VoiceListBean.DataBean> mDataList = new ArrayList<>();
    /**
     * A 1-based page number. It is raised before each load-more fetch, and page 1 is the only page
     * that replaces the list.
     */
    private int page = 1;

    public RoomMoreLiveDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_live_recommend_room_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));

        mMoreLiveRoomAdapter = new MoreLiveRoomAdapter(mDataList);
        // The popup neither switches rooms nor closes here. Whoever subscribes to EventSwitchRoom
        // handles the tap.
        mMoreLiveRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String voiceId = mDataList.get(position).getId();
                String userId = mDataList.get(position).getUser_id();
                EventBus.getDefault().post(new EventSwitchRoom(voiceId, userId));
            }
        });
        rv_list.setAdapter(mMoreLiveRoomAdapter);
        // The listener is given rv_list so the adapter can watch scrolling. Reaching the end
        // raises the page, for example from 1 to 2, then fetches it.
        mMoreLiveRoomAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page ++;
                requestGetListData();
            }
        }, rv_list);
        requestGetListData();
    }

    private void requestGetListData() {
        Api.doRequestGetMoreRoomList(page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonListReturn jlr = JSON.parseObject(s, JsonListReturn.class);
                if(jlr.getCode() == 1){
                    // Only the first page clears older rows. For example, if page 2 returns 10
                    // rooms, the list grows from n to n+10 and loadMoreComplete allows another
                    // request. If page 3 then returns 0, loadMoreEnd stops further paging.
                    if (page == 1) {
                        mDataList.clear();
                    }
                    List<VoiceListBean.DataBean> listFormatData = jlr.getListFormatData(VoiceListBean.DataBean.class);
                    mDataList.addAll(listFormatData);
                    // An empty page means there is nothing more to load
                    if (listFormatData.size() == 0) {
                        mMoreLiveRoomAdapter.loadMoreEnd();
                    } else {
                        mMoreLiveRoomAdapter.loadMoreComplete();
                    }
                    // Redraws after the list has changed.
                    mMoreLiveRoomAdapter.notifyDataSetChanged();
                } else {
                    onError(call, response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The list stays; the page counter steps back so that the failed page is asked again.
                if (page > 1) page--;
                mMoreLiveRoomAdapter.loadMoreFail();
            }
        });
    }
}
