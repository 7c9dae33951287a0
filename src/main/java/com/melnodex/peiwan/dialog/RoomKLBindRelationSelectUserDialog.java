/*
 * A bottom popup that lists users for one voice room and returns the tapped user to the caller.
 * onCreate sets up a vertical list whose adapter shares mDataUserList, then starts the request.
 * When a response with code 1 arrives, the list contents are replaced and the adapter is told to
 * redraw. A tap passes that user to the callback and then dismisses the popup.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.BGViewUtil;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.JsonListReturn;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.UserModel;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RoomKLBindRelationSelectUserDialog extends BottomPopupView {

    /**
     * Called at most once per tap, with the user at the tapped position, before the popup closes.
     */
    public interface SelectUserCallback {
        void onSelect(UserModel userModel);
    }

    private RecyclerView mRVUserList;

    /**
     * Passed unchanged to the list request, which selects whose users are shown.
     */
    private String voiceId;

    /**
     * The adapter holds this same list object. It is changed only in place (clear, then addAll),
     * so the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<UserModel> mDataUserList;
    private BaseQuickAdapter adapter;
    private SelectUserCallback callback;

    public RoomKLBindRelationSelectUserDialog(Context context, String voiceId, SelectUserCallback callback) {
        super(context);
        this.voiceId = voiceId;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_room_kl_bind_relation_select_user;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRVUserList = (RecyclerView) findViewById(R.id.view_list);
        mDataUserList = new ArrayList<>();
        mRVUserList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter is assigned within the same expression, so the click listener and showUser
        // can reach it through the field.
        mRVUserList.setAdapter(adapter = new BaseQuickAdapter<UserModel, BaseViewHolder>(R.layout.item_user_list_layout, mDataUserList){

            @Override
            protected void convert(BaseViewHolder helper, UserModel item) {
                helper.setText(R.id.name, item.getUser_nickname());
                helper.setText(R.id.user_id, "ID："+item.getUser_id());
                BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.icon));
                UserInfoLabelView labelView = helper.getView(R.id.sex_age_usa);
                // The age is turned into text by string concatenation, so an age of 25 is passed
                // as "25".
                labelView.setDatas("sex", item.getSex(), item.getAge() + "");

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The callback must be non-null. It gets the row by adapter position from the
                // shared list.
                callback.onSelect(mDataUserList.get(i));
                dialog.dismiss();
            }
        });
        showUser();
    }

    private void showUser() {
        Api.doRequestGetBestFriendWheatList(voiceId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonListReturn jlr = JSON.parseObject(s, JsonListReturn.class);
                // Only code 1 replaces the list. Any other code keeps the current rows and shows
                // the server message as a toast.
                if (jlr.getCode() == 1) {
                    mDataUserList.clear();
                    mDataUserList.addAll(jlr.getListFormatData(UserModel.class));

                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(jlr.getMsg());
                }
            }
        });
    }

    @Override
    protected int getPopupHeight() {
        // Fixes the popup at 400 dp, converted to pixels for the device's density.
        return ConvertUtils.dp2px(400.0f);
    }
}
