/*
 * Full-screen popup for starting a cross-room PK. Depending on the flag given to the constructor,
 * it either creates the PK directly or sends an invitation to another room. On creation it fetches
 * the PK setup data for mVoiceId and fills the list of time options. The user must pick one from a
 * bottom list, which stores its id in mSelectTimeId. Confirm then checks that an id was chosen,
 * reads the optional message and sends either the invite or the create request, showing a shared
 * loading popup while the call runs and closing the dialog when the server reports success.
 */
package com.melnodex.peiwan.pk.dialog.create;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.pk.model.PKReadInfoDataModel;
import com.melnodex.peiwan.pk.model.PKSelectTimeModel;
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
 * 跨房PK发起
 */
public class RoomCrossRoomPKCreateDialog extends FullScreenPopupView implements View.OnClickListener {

    /**
     * Used for the setup-data request and for direct creation; the invite request uses mRoomId and
     * mToVoiceId instead.
     */
    private final String mVoiceId;
    private TextView mTvSelectPKTime;
    private EditText mEtTalk;
    private Button bt_confirm;

    /**
     * Set once in the constructor; it decides the button label and which request the confirm
     * button sends.
     */
    private boolean mIsInvite;

    private String mRoomId;
    private String mToVoiceId;
    private LoadingPopupView loadingPopupView;

    /**
     * id is stored as mRoomId and, together with toVoiceId, is only read when isInvite is true.
     */
    public RoomCrossRoomPKCreateDialog(Context context, String mVoiceId, String id, String toVoiceId, boolean isInvite) {
        super(context);
        this.mVoiceId = mVoiceId;
        this.mIsInvite = isInvite;

        this.mRoomId = id;
        this.mToVoiceId = toVoiceId;
    }

    /**
     * Filled from the setup response and read by the time picker. It stays empty until that
     * request succeeds, so opening the picker earlier shows no choices and the confirm check keeps
     * failing.
     */
    private final List<PKSelectTimeModel> mTimeList = new ArrayList<>();//时间选项

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvSelectPKTime = findViewById(R.id.tv_select_pk_time);
        mTvSelectPKTime.setOnClickListener(this);

        mEtTalk = findViewById(R.id.et_input_talk);
        //确定
        bt_confirm = findViewById(R.id.bt_confirm);
        bt_confirm.setOnClickListener(this);
        if (mIsInvite) {
            bt_confirm.setText("发起邀请");
        }


        // Built once here and reused by both confirm paths, which show it before a request and
        // hide it afterwards.
        loadingPopupView = new XPopup.Builder(getContext()).hasShadowBg(false).asLoading("正在加载中");
        //先请求创建数据
        requestGetCreatePKInfo();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pk_view_room_across_create;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                if (mIsInvite) {
                    //发起邀请
                    clickPushInvite();
                } else {
                    clickConfirm();
                }
                break;
            case R.id.tv_select_pk_time:
                clickSelectPKTime();
                break;
        }
    }

    private void clickPushInvite() {
        String talk = mEtTalk.getText().toString();
        // -1 is the unset value, so no request goes out until the picker has stored a real id.
        if (mSelectTimeId == -1) {
            ToastUtils.showLong("请选择PK时间！");
            return;
        }
        // The mode argument is fixed at 3 here, the same value the direct-create path passes.
        Api.doRequestInvitePK(mRoomId, mToVoiceId, 3, mSelectTimeId, talk, new JsonCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                loadingPopupView.show();
            }

            @Override
            public void onAfter(String s, Exception e) {
                // onAfter also receives the error, so the spinner is hidden whether the call
                // succeeds or fails.
                loadingPopupView.dismiss();

            }

            @Override
            public Context getContextToJson() {
                return RoomCrossRoomPKCreateDialog.this.getContext();
            }

            @Override
            public void onSuccess(String result, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(result, JsonReturn.class);
                if (jr.isOk()) {
                    ToastUtils.showShort("发起成功，等待对方同意！");
                    // Only a successful response closes the dialog; on failure it stays open with
                    // the server message so the user can try again.
                    dismiss();
                } else {
                    ToastUtils.showShort(jr.getMsg());
                }

            }
        });


    }

    private void clickConfirm() {
        String talk = mEtTalk.getText().toString();
        if (mSelectTimeId == -1) {
            ToastUtils.showLong("请选择PK时间！");
            return;
        }
        // The two empty strings stand where the same-room dialog sends the red and blue user ids,
        // since no users are chosen here.
        Api.doRequestCreatePK(mVoiceId, 3, mSelectTimeId, "", "", talk, new JsonCallback() {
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
                return RoomCrossRoomPKCreateDialog.this.getContext();
            }

            @Override
            public void onSuccess(String result, Call call, Response response) {
                JSONObject json = JSON.parseObject(result);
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
        // The labels are rebuilt from mTimeList on every open, in list order, so a picked position
        // maps straight back to its model; picking the second label stores
        // mTimeList.get(1).getId().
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
                                mSelectTimeId = mTimeList.get(position).getId();
                                mTvSelectPKTime.setText(text);
                            }
                        })
                .show();
    }

    private void requestGetCreatePKInfo() {
        // No loading popup is shown for this request, and a failed response leaves mTimeList as it
        // was.
        Api.doRequestGetCreatePKInfo(mVoiceId, new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(result, JsonReturn.class);
                // Only code 1 replaces the time options; any other code just shows the server
                // message.
                if (jr.getCode() == 1) {
                    PKReadInfoDataModel pkDataModel = jr.getFormatData(PKReadInfoDataModel.class);
                    //初始化时间列表
                    mTimeList.clear();
                    mTimeList.addAll(pkDataModel.getTime_list());
                } else {
                    //提示
                    ToastUtils.showLong(jr.getMsg());
                }
            }
        });
    }

    /**
     * Id of the chosen PK time, -1 until the picker sets it; both confirm paths send it unchanged.
     */
    private int mSelectTimeId = -1;
}
