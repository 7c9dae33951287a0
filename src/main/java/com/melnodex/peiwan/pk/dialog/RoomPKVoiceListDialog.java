/*
 * Full-screen list of published cross-room PK offers for voice rooms, with paging,
 * pull-to-refresh, and an empty view that invites the user to publish one. onCreate wires the
 * adapter to the shared list and loads page 1. Load-more and refresh change page before calling
 * requestGetList, which clears the list only on page 1. Tapping an offer asks for confirmation: an
 * offer the current user published is cancelled and removed, and any other offer is joined with
 * this room's id. The search field and the publish buttons close this screen and hand over to the
 * search or creation dialogs.
 */
package com.melnodex.peiwan.pk.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.JsonListReturn;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.pk.adapter.PKCrossRoomPushListInfoAdapter;
import com.melnodex.peiwan.pk.dialog.create.RoomCrossRoomPKCreateDialog;
import com.melnodex.peiwan.pk.model.PKCrossRoomPushListInfoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 语音房PK列表
 */
public class RoomPKVoiceListDialog extends FullScreenPopupView implements View.OnClickListener {

    private RecyclerView mRVRoomList;
    private ImageView iv_push;
    private SwipeRefreshLayout view_refresh;
    private PKCrossRoomPushListInfoAdapter mPkCrossRoomPushListInfoAdapter;
    /**
     * Shared by reference with the adapter; the positions passed to clickPKInfo and
     * requestCancelPK index into it.
     */
    private List<PKCrossRoomPushListInfoModel> mCrossRoomPushInfoList = new ArrayList<>();
    private LoadingPopupView loadingPopupView;
    private String mVoiceId;
    private String mRoomId;
    /**
     * One-based page of the next list request: 1 replaces the rows and higher values append.
     */
    private int page = 1;


    public RoomPKVoiceListDialog(Context context, String voiceId, String myRoomId) {
        super(context);
        mVoiceId = voiceId;
        mRoomId = myRoomId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRVRoomList = findViewById(R.id.view_room_list);
        mRVRoomList.setLayoutManager(new LinearLayoutManager(getContext()));
        mPkCrossRoomPushListInfoAdapter = new PKCrossRoomPushListInfoAdapter(mCrossRoomPushInfoList);
        mPkCrossRoomPushListInfoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page, e.g. from 1 to 2, so the reply is appended.
                page++;
                requestGetList();
            }
        }, mRVRoomList);
        mPkCrossRoomPushListInfoAdapter.disableLoadMoreIfNotFullPage();
        mPkCrossRoomPushListInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPKInfo(position);
            }
        });
        mRVRoomList.setAdapter(mPkCrossRoomPushListInfoAdapter);
        view_refresh = findViewById(R.id.view_refresh);
        view_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh only resets the page; onSuccess then clears the old rows.
                page = 1;
                requestGetList();
            }
        });
        iv_push = findViewById(R.id.iv_push);
        iv_push.setOnClickListener(this);
        // Used only by clickJoinPK, and it keeps XPopup's default shadow background.
        loadingPopupView = new XPopup.Builder(getContext())
                .asLoading("正在加载中");
        findViewById(R.id.iv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The input here acts only as a button: tapping it closes this screen and opens
        // RoomPKSearchDialog with the same ids.
        findViewById(R.id.tv_input).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new XPopup.Builder(getContext())
                        .asCustom(new RoomPKSearchDialog(getContext(), mVoiceId, mRoomId))
                        .show();
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Shown by the adapter while the list has no rows; its button closes this screen and
        // starts the publish flow.
        View emptyView = inflate(getContext(), R.layout.pk_view_voice_list_empty, null);
        emptyView.findViewById(R.id.bt_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                clickPushPK();
            }
        });
        // Set before the first request, so it applies from the start while the list is still
        // empty.
        mPkCrossRoomPushListInfoAdapter.setEmptyView(emptyView);
        requestGetList();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_push) {
            clickPushPK();
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pk_view_cross_room_list;
    }

    private void clickPushPK() {
        dismiss();
        new XPopup.Builder(getContext())
                .asCustom(new RoomCrossRoomPKCreateDialog(getContext(), mVoiceId, "", "", false))
                .show();
    }


    private void clickPKInfo(int pos) {
        PKCrossRoomPushListInfoModel model = mCrossRoomPushInfoList.get(pos);
        // Ownership is decided by turning the offer's liveUid1 into a string and comparing it with
        // the id stored in SaveData; a match means the current user published this offer.
        if (String.valueOf(model.getLiveUid1()).equals(SaveData.getInstance().getId())) {
            new XPopup.Builder(getContext())
                    .asConfirm("", "取消发布的跨房PK信息", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // pos is captured now; the offer at it is looked up when the cancel is sent.
                            requestCancelPK(pos);
                        }
                    })
                    .show();
        } else {
            new XPopup.Builder(getContext())
                    .asConfirm("", "确认参与此房间的PK", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The model itself is captured rather than the position, so later list
                            // changes do not alter which offer is joined.
                            clickJoinPK(model);
                        }
                    })
                    .show();
        }
    }

    private void clickJoinPK(PKCrossRoomPushListInfoModel model) {
        Api.doRequestAgreeJoinPK(mRoomId, model.getId(), new JsonCallback() {
            @Override
            public void onBefore(BaseRequest r) {
                // loadingPopupView is set in onCreate, which runs before any row can be tapped.
                loadingPopupView.show();
            }

            @Override
            public void onAfter(String s, Exception e) {
                // Hides the loading popup whether the request succeeded or failed.
                loadingPopupView.dismiss();
            }

            @Override
            public Context getContextToJson() {
                return RoomPKVoiceListDialog.this.getContext();
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(json, JsonReturn.class);
                // Success is judged by code 1 rather than isOk. Either way the screen closes,
                // showing a success toast or the server's message.
                if (jr.getCode() == 1) {
                    ToastUtils.showLong("参与成功！");
                    dismiss();
                } else {
                    ToastUtils.showLong(jr.getMsg());
                    dismiss();
                }
            }
        });
    }

    private void requestCancelPK(int pos) {
        // Cancelling sends only the voice id, not the offer's id.
        final PKCrossRoomPushListInfoModel model = mCrossRoomPushInfoList.get(pos);
        Api.doRequestCancelCrossRoomPK(mVoiceId, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return RoomPKVoiceListDialog.this.getContext();
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                JsonListReturn jlr = JSON.parseObject(json, JsonListReturn.class);
                // On success the offer taken from pos is removed locally instead of reloading the list. If
                // the reply is not ok or the screen is already closed, the server's message is
                // toasted instead.
                if (jlr.isOk() && !isDismiss()) {
                    mCrossRoomPushInfoList.remove(model);
                    mPkCrossRoomPushListInfoAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showLong(jlr.getMsg());
                }
            }
        });
    }

    private void requestGetList() {
        // Requests with an empty first argument and the current page.
        final int requestPage = page;
        Api.doRequestGetCrossRoomPushPKInfoList("",requestPage, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return RoomPKVoiceListDialog.this.getContext();
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                JsonListReturn jlr = JSON.parseObject(json, JsonListReturn.class);
                if (jlr.isOk()) {
                    // Replies that arrive after the screen closed are ignored.
                    if (isDismiss()) {
                        return;
                    }
                    // Replies for a page other than the current one are stale and ignored.
                    if (requestPage != page) {
                        return;
                    }
                    if (requestPage == 1)
                        mCrossRoomPushInfoList.clear();
                    List<PKCrossRoomPushListInfoModel> list = jlr.getListFormatData(PKCrossRoomPushListInfoModel.class);
                    mCrossRoomPushInfoList.addAll(list);
                    mPkCrossRoomPushListInfoAdapter.notifyDataSetChanged();
                    // An empty page ends load-more; otherwise the footer is reset so the next
                    // scroll can request page + 1.
                    if (list.size() == 0) {
                        mPkCrossRoomPushListInfoAdapter.loadMoreEnd();
                    } else {
                        mPkCrossRoomPushListInfoAdapter.loadMoreComplete();
                    }
                } else {
                    loadFailed(requestPage);
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (e != null) {
                    loadFailed(requestPage);
                }
                // Stops the refresh spinner after every reply, success or failure; the list loads
                // themselves never show the loading popup.
                view_refresh.setRefreshing(false);
            }
        });

    }

    private void loadFailed(int requestPage) {
        if (requestPage > 1 && requestPage == page) {
            page--;
            mPkCrossRoomPushListInfoAdapter.loadMoreFail();
        }
    }
}
