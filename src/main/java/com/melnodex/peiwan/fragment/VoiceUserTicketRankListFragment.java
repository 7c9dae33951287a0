/*
 * Shows a voice live room's user ticket ranking as a pull-to-refresh list, plus a bottom bar with
 * a clear button that appears only when the caller marks the viewer as a manager. Callers build it
 * with newInstance and hand in the room callback and dismiss listener through the setters.
 * initView unpacks the arguments and starts the first request, and initSet wires the list. Every
 * refresh reloads the whole ranking from Api.getUserConsumptionListData into bodyDatas, which the
 * adapter shows directly.
 */
package com.melnodex.peiwan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.recycler.RecyclerVoiceRankingAdapter;
import com.melnodex.peiwan.base.BaseFragment;
import com.melnodex.peiwan.inter.RoomCallBack;
import com.melnodex.peiwan.json.JsonRequestVoiceRank;
import com.melnodex.peiwan.modle.LiveRoomInfoBean;
import com.melnodex.peiwan.modle.VocieRankModel;
import com.melnodex.peiwan.ui.common.Common;
import com.melnodex.peiwan.ui.dialog.ClearRankDialog;
import com.melnodex.peiwan.ui.dialog.RankDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 语音直播间内用户所得票数榜
 */
public class VoiceUserTicketRankListFragment extends BaseFragment {

    /**
     * Filled by VoiceUserTicketRankListFragment_ViewBinding rather than findViewById; initView
     * only toggles its visibility.
     */
    @BindView(R.id.bottom)
    LinearLayout bottom;
    private SwipeRefreshLayout rankingFresh;
    private RecyclerView rankingRecycler;
    private RecyclerVoiceRankingAdapter recyclerRankingAdapter;
    /**
     * The adapter is given this same list instance, so it is only cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<VocieRankModel> bodyDatas = new ArrayList<>();
    /**
     * Starts true, but initView overwrites it whenever arguments exist, and a bundle without the
     * key yields false.
     */
    private boolean isManager=true;

    private String to_user_id;
    private String roomId;
    private RoomCallBack roomCallBack;
    private LiveRoomInfoBean roomData;
    private RankDialogFragment.RankDialogDismiss rankDialogDismiss;

    /**
     * Packs the values into the argument bundle, where they survive fragment recreation; initView
     * reads back isManager, to_user_id and roomId.
     */
    public static VoiceUserTicketRankListFragment newInstance(boolean isManager,String to_user_id,String roomId,String name)
    {
        VoiceUserTicketRankListFragment f =new VoiceUserTicketRankListFragment();
        Bundle args =new Bundle();
        args.putBoolean("isManager",isManager);
        args.putString("to_user_id",to_user_id);
        args.putString("roomId",roomId);
        args.putString("name",name);
        f.setArguments(args);
        return f;
    }

    public void setRoomData(LiveRoomInfoBean roomData) {
        this.roomData = roomData;
    }

    public void setRoomCallBack(RoomCallBack roomCallBack) {
        this.roomCallBack = roomCallBack;
    }

    /**
     * Stored only to be handed to ClearRankDialog in onClick; if it is not set before the button
     * is pressed, the dialog receives null.
     */
    public void setOnDismiss(RankDialogFragment.RankDialogDismiss dialogDismiss){
        this.rankDialogDismiss=dialogDismiss;
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_voice_room_ticket_ranking_list,container,false);
    }

    @Override
    protected void initView(View view) {
        rankingFresh = view.findViewById(R.id.ranking_fresh);
        rankingRecycler = view.findViewById(R.id.ranking_recyclerview);
        Bundle bundle =getArguments();
        if (bundle!=null){
            isManager=bundle.getBoolean("isManager",false);
            to_user_id=bundle.getString("to_user_id");
            roomId=bundle.getString("roomId");
        }
        // Only managers see the bar with the clear button; for example newInstance(false, ...)
        // sets it to GONE so it takes no space.
        if(isManager){
            bottom.setVisibility(View.VISIBLE);
        }else {
            bottom.setVisibility(View.GONE);
        }
        // Uses the roomId and to_user_id just read from the bundle, so it has to stay after the
        // arguments are unpacked.
        requestMoneyData(roomId,to_user_id);
    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initSet(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rankingRecycler.setLayoutManager(manager);
        // Passing this works because the fragment's own onRefresh override reloads the list.
        rankingFresh.setOnRefreshListener(this);
        if (recyclerRankingAdapter != null) {
            recyclerRankingAdapter.removeAllHeaderView();
            recyclerRankingAdapter.removeAllFooterView();
        }
        // Any earlier adapter's headers and footers are cleared above before a new one is built
        // over the same bodyDatas.
        recyclerRankingAdapter = new RecyclerVoiceRankingAdapter(bodyDatas, getContext(), false, false);
        recyclerRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes bodyDatas directly, which matches the rows because the adapter
                // wraps that same list.
                Common.jumpUserPage(getContext(), bodyDatas.get(position).getId());
            }
        });
        rankingRecycler.setAdapter(recyclerRankingAdapter);
    }


    @Override
    @OnClick({R.id.bt_clear_this_ticket})
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The id check makes sure only the clear button opens the dialog, since this overrides a
        // general click handler.
        if (id == R.id.bt_clear_this_ticket) {
            ClearRankDialog rankDialog = new ClearRankDialog(getContext());
            rankDialog.show(to_user_id,roomCallBack,rankDialogDismiss);
        }
    }


    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onRefresh() {
        // Reloads the full ranking; there is no paging, so onLoadMoreRequested has nothing to do.
        requestMoneyData(roomId,to_user_id);
    }

    //刷新适配器
    private void refreshAdapter() {
        // Redraws every row because the list was wholly replaced rather than changed at known
        // positions.
        recyclerRankingAdapter.notifyDataSetChanged();
    }

    /**
     * 请求收益
     */
    private void requestMoneyData(String roomId,String toUserId) {

        Api.getUserConsumptionListData(uId, uToken, roomId,toUserId, new JsonCallback() {

            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestVoiceRank jsonRequestVoiceRank=JsonRequestVoiceRank.getJsonObj(s);
                // Only code 1 replaces the shown list; for example a response with code 1 and
                // three entries clears bodyDatas and refills it with those three.
                if (jsonRequestVoiceRank.getCode()==1){
                    List<VocieRankModel> dataBeans = jsonRequestVoiceRank.getList();
                    bodyDatas.clear();
                    bodyDatas.addAll(dataBeans);
                    refreshAdapter();
                    rankingFresh.setRefreshing(false);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShort(e.getMessage());
                // Stops the spinner after a failed request so the user can pull again.
                rankingFresh.setRefreshing(false);
            }
        });

    }
}
