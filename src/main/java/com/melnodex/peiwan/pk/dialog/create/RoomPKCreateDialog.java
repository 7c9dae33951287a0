/*
 * Full-screen popup for creating a PK inside one room, either one-on-one or in team mode with red
 * and blue sides. On creation it loads setup data for mVoiceId, which supplies both the time
 * options and the selectable users shown in a grid. Tapping a user tags that model with the
 * current team and passes the position to the adapter's selection. The team is red by default and
 * blue after the team icon is toggled, which only counts in team mode. Confirm requires a chosen
 * time, then sends the selected user ids for one or both sides, with the mode and optional
 * message, and closes on success.
 */
package com.melnodex.peiwan.pk.dialog.create;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.pk.adapter.RoomPKCreateSelectUserAdapter;
import com.melnodex.peiwan.pk.model.PKReadInfoDataModel;
import com.melnodex.peiwan.pk.model.PKRoomWheatUserModel;
import com.melnodex.peiwan.pk.model.PKSelectTimeModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 房间pk 创建
 */
public class RoomPKCreateDialog extends FullScreenPopupView implements View.OnClickListener {

    /**
     * Key for both the setup-data request and the create request.
     */
    private final String mVoiceId;
    private TextView mTvSelectPKTime;
    private RecyclerView mRVUserList;
    private RoomPKCreateSelectUserAdapter mRoomPKCreateSelectUserAdapter;
    /**
     * Fixed at construction; it picks mode 2 over 1 in the create call, shows the team icon and
     * allows blue tags.
     */
    private boolean mIsTeamMode;

    private ImageView iv_pk_select_team;

    private EditText mEtTalk;

    private LoadingPopupView loadingPopupView;

    public RoomPKCreateDialog(Context context, String mVoiceId, boolean mIsTeamMode) {
        super(context);
        this.mVoiceId = mVoiceId;
        this.mIsTeamMode = mIsTeamMode;
    }

    private final List<PKSelectTimeModel> mTimeList = new ArrayList<>();// 时间选项
    /**
     * The adapter is built on this same final list, so the setup response refills it in place and
     * then notifies the adapter rather than replacing it.
     */
    private final List<PKRoomWheatUserModel> mVoiceWheatList = new ArrayList<>();// 可以选择用户列表

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvSelectPKTime = findViewById(R.id.tv_select_pk_time);
        mTvSelectPKTime.setOnClickListener(this);
        mRVUserList = findViewById(R.id.view_pk_list);
        //确定
        findViewById(R.id.bt_confirm).setOnClickListener(this);
        //切换队伍
        iv_pk_select_team = findViewById(R.id.iv_pk_select_team);
        if (mIsTeamMode) {
            // The icon is only made visible in team mode, yet the click listener below is attached
            // either way.
            iv_pk_select_team.setVisibility(VISIBLE);
        }
        findViewById(R.id.iv_pk_select_team).setOnClickListener(this);
        //用户布局
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The first item takes the full 4-column row and every other item one column, so
                // with 9 users the rows hold 1, 4 and 4 items.
                if (position == 0) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });
        mRVUserList.setLayoutManager(manager);
        mRoomPKCreateSelectUserAdapter = new RoomPKCreateSelectUserAdapter(mVoiceWheatList);
        mRoomPKCreateSelectUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Red tagging applies in every mode, while blue also needs team mode, so in
                // one-on-one mode a tapped user is only ever tagged 1.
                if (teamType == 1) {
                    mVoiceWheatList.get(position).setTeamId(1);
                } else if (mIsTeamMode && teamType == 2) {
                    mVoiceWheatList.get(position).setTeamId(2);
                }
                // The model is tagged first, so selectUser already sees the current team on it.
                mRoomPKCreateSelectUserAdapter.selectUser(position);
            }
        });
        mRVUserList.setAdapter(mRoomPKCreateSelectUserAdapter);

        mEtTalk = findViewById(R.id.et_input_talk);


        // Shown before the create request and hidden after it; the setup request does not use it.
        loadingPopupView = new XPopup.Builder(getContext()).asLoading("正在加载中");
        //先请求创建数据
        requestGetCreatePKInfo();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pk_view_room_pk_create;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                clickConfirm();
                break;
            case R.id.tv_select_pk_time:
                clickSelectPKTime();
                break;
            case R.id.iv_pk_select_team:
                clickSwitchTeam();
                break;
        }
    }

    //队伍 ， 1，红队 2，蓝队
    private int teamType = 1;

    private void clickSwitchTeam() {
        // Each tap flips between 1 and 2 and swaps the icon to match, e.g. red, blue, red.
        if (teamType == 1) {
            teamType = 2;
            iv_pk_select_team.setImageResource(R.mipmap.icon_room_pk_select_blue);
        } else {
            teamType = 1;
            iv_pk_select_team.setImageResource(R.mipmap.icon_room_pk_select_red);
        }
    }

    private void clickConfirm() {
        String talk = mEtTalk.getText().toString();


        // -1 is the unset marker; nothing is sent until a time has been picked.
        if (mSelectTimeId == -1) {
            ToastUtils.showLong("请选择PK时间！");
            return;
        }
        String red_vid = "";
        String blue_vid = "";

        // Team mode sends both sides from the adapter's red and blue selections. Otherwise the
        // single selection goes out as red_vid and blue_vid stays empty.
        if (mIsTeamMode) {

            red_vid = mRoomPKCreateSelectUserAdapter.getSelectRedUserId();
            blue_vid = mRoomPKCreateSelectUserAdapter.getSelectBlueUserId();
        } else {
            red_vid = mRoomPKCreateSelectUserAdapter.getSelectUserId();
        }


        // Mode is 2 for team play and 1 for one-on-one; onAfter hides the spinner whether the call
        // succeeds or fails.
        Api.doRequestCreatePK(mVoiceId, mIsTeamMode ? 2 : 1, mSelectTimeId, red_vid, blue_vid, talk, new JsonCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                loadingPopupView.show();
            }

            @Override
            public void onAfter(String s, Exception e) {
                loadingPopupView.dismiss();
            }

            @Override
            public Context getContextToJson() {
                return RoomPKCreateDialog.this.getContext();
            }

            @Override
            public void onSuccess(String result, Call call, Response response) {
                JSONObject json = JSON.parseObject(result);
                // Only code 1 closes the dialog; other codes show the server message and keep the
                // user's choices for another try.
                if (json.getInteger("code") == 1) {
                    ToastUtils.showLong("发起PK成功！");
                    dialog.dismiss();
                } else {
                    //提示
                    ToastUtils.showLong(json.getString("msg"));
                }
            }
        });
    }

    private void clickSelectPKTime() {
        // Rebuilt on each open in list order; an empty mTimeList before the setup data arrives
        // gives an empty picker.
        String[] selectList = new String[mTimeList.size()];
        int i = 0;
        for (PKSelectTimeModel model : mTimeList) {
            selectList[i] = model.getTime_name();
            i++;
        }

        new XPopup.Builder(getContext())
                .asBottomList("请选择一项", selectList,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // The position indexes mTimeList directly because the labels were
                                // built from it in the same order.
                                mSelectTimeId = mTimeList.get(position).getId();
                                mTvSelectPKTime.setText(text);
                            }
                        })
                .show();
    }

    private void requestGetCreatePKInfo() {
        Api.doRequestGetCreatePKInfo(mVoiceId, new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(result, JsonReturn.class);
                // Any code other than 1 leaves both lists unchanged and only shows the server
                // message.
                if (jr.getCode() == 1) {
                    PKReadInfoDataModel pkDataModel = jr.getFormatData(PKReadInfoDataModel.class);
                    // 初始化时间列表
                    mTimeList.clear();
                    mTimeList.addAll(pkDataModel.getTime_list());
                    //设置可选列表
                    mVoiceWheatList.clear();
                    mVoiceWheatList.addAll(pkDataModel.getVoice_even());
                    // Only the user grid needs a refresh; the time list is read afresh whenever
                    // the picker opens.
                    mRoomPKCreateSelectUserAdapter.notifyDataSetChanged();
                } else {
                    //提示
                    ToastUtils.showLong(jr.getMsg());
                }
            }
        });
    }

    /**
     * Chosen time id, -1 until the picker sets one; read by clickConfirm.
     */
    private int mSelectTimeId = -1;
}
