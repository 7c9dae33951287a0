/*
 * Bottom popup in which the owner of a personal live room (type 5) invites another live host to a
 * PK. It pages through the one-host rooms (Api.doRequestGetIndividualLiveRecommendHostList),
 * leaving out the owner's own, and reads the PK lengths on offer (Api.doRequestGetCreatePKInfo,
 * the first one is used). Invite
 * sends Api.doRequestInvitePK with mode 4 (a personal-live PK) to the host's user id; the host is
 * asked through IM 204 and the PK starts with IM 201.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.ixnenor.common.utils.GlideUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.JsonListReturn;
import com.melnodex.peiwan.modle.VoiceListBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IndividualLiveInviteHostPKDialog extends BottomPopupView {
    /**
     * PK mode of a PK between two personal live rooms.
     */
    private static final int PK_TYPE_INDIVIDUAL = 4;
    /**
     * mVoiceUserId is the owner's user id: it is used to ask for the PK lengths and to filter the
     * owner's own room out of the host list.
     */
    private final String mVoiceUserId;
    /**
     * mVoiceId names this room in the invite request.
     */
    private final String mVoiceId;
    private final List<VoiceListBean.DataBean> mDataList = new ArrayList<>();
    private BaseQuickAdapter<VoiceListBean.DataBean, BaseViewHolder> mAdapter;
    /**
     * page is 1-based; a reply while it is 1 replaces the list, and a reply on a higher page
     * appends to it.
     */
    private int page = 1;
    /**
     * Id of the first offered PK length; it stays 0 until requestPKTime's reply sets it, and
     * whatever it holds is what invite sends.
     */
    private int mTimeId;

    public IndividualLiveInviteHostPKDialog(Context context, String voiceUserId, String voiceId) {
        super(context);
        this.mVoiceUserId = voiceUserId;
        this.mVoiceId = voiceId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_individual_live_invite_pk;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rv = findViewById(R.id.rv_invite_host);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BaseQuickAdapter<VoiceListBean.DataBean, BaseViewHolder>(R.layout.item_invite_host_pk, mDataList) {
            @Override
            protected void convert(BaseViewHolder helper, VoiceListBean.DataBean item) {
                GlideUtils.loadAvatarImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.iv_invite_avatar));
                helper.setText(R.id.tv_invite_name, item.getUser_nickname());
                helper.setText(R.id.tv_invite_title, item.getTitle());
                // Registering the invite button as a child view routes its taps to the item-child
                // listener below, not to a row click.
                helper.addOnClickListener(R.id.tv_invite_pk);
            }
        };
        // position indexes mDataList, the list the adapter was built on, so the host invited is
        // the row whose button was tapped.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> invite(mDataList.get(position)));
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is raised before the request, so requestList asks for the next page number.
            page++;
            requestList();
        }, rv);
        rv.setAdapter(mAdapter);
        // Both requests start together, and their replies can arrive in either order.
        requestPKTime();
        requestList();
    }

    private void requestPKTime() {
        Api.doRequestGetCreatePKInfo(mVoiceUserId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject json = JSON.parseObject(s);
                JSONObject data = json.getJSONObject("data");
                // A missing data object or an empty or missing time_list leaves mTimeId unchanged.
                JSONArray times = data == null ? null : data.getJSONArray("time_list");
                if (times != null && !times.isEmpty()) mTimeId = times.getJSONObject(0).getIntValue("id");
            }
        });
    }

    private void requestList() {
        Api.doRequestGetIndividualLiveRecommendHostList(page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonListReturn jlr = JSON.parseObject(s, JsonListReturn.class);
                // A code other than 1 ends load-more for this list, and the rows already shown
                // stay.
                if (jlr.getCode() != 1) {
                    mAdapter.loadMoreEnd();
                    return;
                }
                // Only the first page clears the list, so each later page adds after the rows
                // already shown.
                if (page == 1) mDataList.clear();
                List<VoiceListBean.DataBean> rows = jlr.getListFormatData(VoiceListBean.DataBean.class);
                for (VoiceListBean.DataBean row : rows) {
                    // The owner's own room is skipped; a page of 10 rows that contains it adds 9.
                    if (!mVoiceUserId.equals(row.getUser_id())) mDataList.add(row);
                }
                // The end of the list is judged from the raw rows, not the filtered ones: a page
                // that holds only the owner's room adds nothing to the list but keeps load-more
                // open.
                if (rows.isEmpty()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                // notifyDataSetChanged redraws the whole list after mDataList was changed in
                // place.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void invite(VoiceListBean.DataBean host) {
        // Invites the host by user id into a mode-4 PK from room mVoiceId, with the length chosen
        // by mTimeId.
        Api.doRequestInvitePK(mVoiceId, host.getUser_id(), PK_TYPE_INDIVIDUAL, mTimeId, "", new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject json = JSON.parseObject(s);
                // Code 1 shows the invited notice and closes the popup; any other code shows the
                // server's msg and leaves the popup open for another choice.
                ToastUtils.showShort(json.getIntValue("code") == 1
                        ? getContext().getString(R.string.dialogs_pk_invited) : json.getString("msg"));
                if (json.getIntValue("code") == 1) dismiss();
            }
        });
    }
}
