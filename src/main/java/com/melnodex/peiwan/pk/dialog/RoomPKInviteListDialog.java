/*
 * Bottom sheet that lists incoming cross-room PK invitations for a voice room and lets the host
 * accept or refuse each one. onCreate binds the adapter to the shared invitation list and fetches
 * it once by voice id. The agree and reject buttons on each row send this room's id and the row's
 * invitation id to the server. Both answer calls show one shared loading popup while the request
 * runs, then close the sheet on success or toast the server's message otherwise.
 */
package com.melnodex.peiwan.pk.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.JsonListReturn;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.pk.adapter.PKCrossRoomInviteListInfoAdapter;
import com.melnodex.peiwan.pk.model.PKCrossRoomPushListInfoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 邀请PK列表
 */
public class RoomPKInviteListDialog extends BottomPopupView {
    private RecyclerView mRVRoomList;
    private PKCrossRoomInviteListInfoAdapter mPkCrossRoomInviteListInfoAdapter;
    /**
     * Backing list handed to the adapter by reference, so it is refilled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<PKCrossRoomPushListInfoModel> mCrossRoomInviteInfoList = new ArrayList<>();
    private LoadingPopupView loadingPopupView;
    /**
     * Voice id used to fetch the invitation list; mRoomId is sent when answering one.
     */
    private String mVoiceId;
    private String mRoomId;

    public RoomPKInviteListDialog(Context context, String voiceId, String myRoomId) {
        super(context);
        mVoiceId = voiceId;
        mRoomId = myRoomId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRVRoomList = findViewById(R.id.view_invite_list);
        mRVRoomList.setLayoutManager(new LinearLayoutManager(getContext()));
        mPkCrossRoomInviteListInfoAdapter = new PKCrossRoomInviteListInfoAdapter(mCrossRoomInviteInfoList);
        // Clicks are routed by the id of the tapped child view, so only a row's agree and reject
        // buttons trigger a request and other child clicks are ignored.
        mPkCrossRoomInviteListInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_btn_agree) {
                    clickAgreePK(position);
                } else if (view.getId() == R.id.item_btn_reject) {
                    clickRejectPK(position);
                }
            }
        });
        mRVRoomList.setAdapter(mPkCrossRoomInviteListInfoAdapter);
        // Built once here and reused by both answer requests; it does not exist before onCreate
        // runs, hence the null checks in the callbacks.
        loadingPopupView = new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .asLoading("正在加载中...");
        // The list is fetched only once, on creation; this sheet has no refresh or paging.
        requestGetList();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pk_view_invite_list;
    }

    private void clickAgreePK(int pos) {
        // The row position is resolved to an invitation id at tap time, before the request is
        // sent.
        Api.doRequestAgreeJoinPK(mRoomId, mCrossRoomInviteInfoList.get(pos).getId(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return RoomPKInviteListDialog.this.getContext();
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(json, JsonReturn.class);
                if (jr.isOk()) {
                    // On success the sheet closes; the answered row is not removed from the local
                    // list.
                    dismiss();
                } else {
                    ToastUtils.showShort(jr.getMsg());
                }
            }

            @Override
            public void onBefore(BaseRequest request) {
                if (loadingPopupView != null) loadingPopupView.show();
            }

            @Override
            public void onAfter(String s, Exception e) {
                // Hides the loading popup whether the request succeeded or failed, after keeping
                // the base callback's behaviour.
                super.onAfter(s, e);
                if (loadingPopupView != null) loadingPopupView.dismiss();
            }
        });
    }

    private void clickRejectPK(int pos) {
        // Same flow as clickAgreePK, differing only in the endpoint called.
        Api.doRequestRejectJoinPK(mRoomId, mCrossRoomInviteInfoList.get(pos).getId(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return RoomPKInviteListDialog.this.getContext();
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(json, JsonReturn.class);
                if (jr.isOk()) {
                    dismiss();
                } else {
                    ToastUtils.showShort(jr.getMsg());
                }
            }

            @Override
            public void onBefore(BaseRequest request) {
                if (loadingPopupView != null) loadingPopupView.show();
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (loadingPopupView != null) loadingPopupView.dismiss();
            }
        });
    }


    private void requestGetList() {
        // No loading popup is shown for this load, and a not-ok reply leaves the list empty
        // without any message.
        Api.doRequestCrossRoomPKInviteList(mVoiceId, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return RoomPKInviteListDialog.this.getContext();
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                JsonListReturn jlr = JSON.parseObject(json, JsonListReturn.class);
                if (jlr.isOk()) {
                    // The reply can arrive after the sheet was closed; returning here keeps the
                    // adapter from being touched then.
                    if (isDismiss()) {
                        return;
                    }
                    // Clear followed by addAll replaces the whole contents, so a repeated call
                    // never duplicates rows.
                    mCrossRoomInviteInfoList.clear();
                    List<PKCrossRoomPushListInfoModel> list = jlr.getListFormatData(PKCrossRoomPushListInfoModel.class);
                    mCrossRoomInviteInfoList.addAll(list);
                    mPkCrossRoomInviteListInfoAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
