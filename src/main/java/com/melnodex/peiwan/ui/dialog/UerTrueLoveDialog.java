/*
 * The contribution rank of one seated user ("true love"): who gave that user the most in this
 * room, loaded from Api.getUserConsumptionListData(uid, token, room id, user id) into a list with
 * place, avatar, nickname and amount; a row opens the giver's home page. A room manager also gets
 * a clear button that, after a confirm, clears the user's seat count through
 * RoomCallBack.onRoomCallbackClearTicket (IM 92).
 */
package com.melnodex.peiwan.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.inter.RoomCallBack;
import com.melnodex.peiwan.modle.VocieRankModel;
import com.melnodex.peiwan.oto.dialog.ConfirmDialog;
import com.melnodex.peiwan.ui.common.Common;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UerTrueLoveDialog extends BGDialogBase {
    private final List<VocieRankModel> list = new ArrayList<>();
    private final BaseQuickAdapter<VocieRankModel, BaseViewHolder> adapter;
    private final TextView tvEmpty;
    private final String userId;
    private final String voiceId;

    /**
     * @param hostPermission the viewer manages the room: offers clearing the count
     * @param userId         the seated user whose givers are listed
     * @param voiceId        the room's voice id
     * @param name           the seated user's nickname, shown in the title
     */
    public UerTrueLoveDialog(Context context, boolean hostPermission, String userId, String voiceId, String name, RoomCallBack roomCallBack) {
        super(context);
        this.userId = userId;
        this.voiceId = voiceId;
        setContentView(R.layout.dialog_true_love_rank);
        setCanceledOnTouchOutside(true);
        setHeight((int) (ScreenUtils.getScreenHeight() * 0.6));
        ((TextView) findViewById(R.id.tv_true_love_title)).setText(context.getString(R.string.dialogs_true_love_title,
                TextUtils.isEmpty(name) ? "" : name));
        tvEmpty = findViewById(R.id.tv_true_love_empty);
        RecyclerView rv = findViewById(R.id.rv_true_love);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseQuickAdapter<VocieRankModel, BaseViewHolder>(R.layout.item_true_love_rank, list) {
            @Override
            protected void convert(BaseViewHolder helper, VocieRankModel item) {
                helper.setText(R.id.tv_rank_no, String.valueOf(helper.getAdapterPosition() + 1));
                GlideUtils.loadAvatarImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.iv_rank_avatar));
                helper.setText(R.id.tv_rank_name, item.getUser_nickname());
                helper.setText(R.id.tv_rank_value, TextUtils.isEmpty(item.getTotal()) ? item.getTotal_ticket() : item.getTotal());
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> Common.jumpUserPage(getContext(), list.get(position).getId()));
        rv.setAdapter(adapter);
        View clear = findViewById(R.id.tv_true_love_clear);
        clear.setVisibility(hostPermission ? View.VISIBLE : View.GONE);
        clear.setOnClickListener(v -> new ConfirmDialog(getContext())
                .setTitle(getStringStr(R.string.dialogs_true_love_clear))
                .setContent(getStringStr(R.string.dialogs_true_love_clear_confirm))
                .setLeftButton(getStringStr(R.string.dialogs_cancel))
                .setRightButton(getStringStr(R.string.dialogs_confirm))
                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickRight() {
                        roomCallBack.onRoomCallbackClearTicket(userId);
                        dismiss();
                    }

                    @Override
                    public void onClickLeft() {
                    }
                }).show());
    }

    @Override
    public void show() {
        showBottomSheet();
        Api.getUserConsumptionListData(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), voiceId, userId, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject json = JSON.parseObject(s);
                if (json.getIntValue("code") != 1) {
                    ToastUtils.showShort(json.getString("msg"));
                    return;
                }
                JSONArray rows = json.getJSONArray("list");
                list.clear();
                if (rows != null) list.addAll(rows.toJavaList(VocieRankModel.class));
                adapter.notifyDataSetChanged();
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void showBottomSheet() {
        getWindow().setGravity(android.view.Gravity.BOTTOM);
        super.show();
    }
}
