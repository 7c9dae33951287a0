/*
 * Shows a centered popup for a PK in one voice room, listing users in a four-column grid under the
 * room topic with a countdown in the title. On creation it fetches a snapshot from the room PK
 * info endpoint. It then replaces the list whenever an EventPKUpdate arrives, until dismissal
 * unregisters it and stops the timer. Only the red_list entries are shown, both from the snapshot
 * and from the updates. Tapping the minimize icon swaps it for a small floating popup for the same
 * room.
 */
package com.melnodex.peiwan.pk.dialog.showinfo;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.pk.adapter.RoomPKInfoShowUserAdapter;
import com.melnodex.peiwan.pk.dialog.event.EventPKUpdate;
import com.melnodex.peiwan.pk.dialog.small.RoomInPKSmallShowDialog;
import com.melnodex.peiwan.pk.model.PKCrossRoomInfoShowModel;
import com.melnodex.peiwan.pk.model.PKUserListInfoModel;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomPKInfoShowDialog extends CenterPopupView {

    private CountDownTimer mCountDownTimer;

    private TextView mTvTitle;
    private TextView mTvTopic;
    private RecyclerView mLVUserList;
    private RoomPKInfoShowUserAdapter mRoomPKInfoShowUserAdapter;

    /**
     * Final and shared with the adapter, so refreshes clear and refill it in place rather than
     * replacing it.
     */
    private final List<PKUserListInfoModel> mUserList = new ArrayList<>();

    private String mVoiceId;

    public RoomPKInfoShowDialog(Context context, String voiceId) {
        super(context);
        mVoiceId = voiceId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pk_view_room_pk_info_show;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mLVUserList = findViewById(R.id.view_view_list);
        mLVUserList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRoomPKInfoShowUserAdapter = new RoomPKInfoShowUserAdapter(mUserList);
        mLVUserList.setAdapter(mRoomPKInfoShowUserAdapter);

        mTvTopic = findViewById(R.id.tv_topic);
        mTvTitle = findViewById(R.id.tv_title);

        // Dismisses this popup first, then shows a small pass-through popup 90 dp down and 100 dp
        // from the right edge. Unlike the cross-room variant, this small popup is not made
        // draggable.
        findViewById(R.id.iv_small).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new XPopup.Builder(getContext())
                        .isViewMode(true)
                        .hasShadowBg(false)
                        .isClickThrough(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .isRequestFocus(false)
                        .isTouchThrough(true)
                        .offsetY(ConvertUtils.dp2px(90))
                        .offsetX(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(100))
                        .asCustom(new RoomInPKSmallShowDialog(getContext(), mVoiceId)).show();
            }
        });
        // Registered before the request so that updates arriving during the fetch are applied;
        // this is undone in onDismiss.
        EventBus.getDefault().register(this);
        requestGetData();
    }

    private void requestGetData() {
        Api.doRequestGetRoomPKInfo(mVoiceId, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(json, JsonReturn.class);
                // Results that arrive after dismissal are dropped, because the views are no longer
                // shown.
                if (jr.isOk() && (!isDismiss())) {
                    PKCrossRoomInfoShowModel model = jr.getFormatData(PKCrossRoomInfoShowModel.class);

                    mUserList.clear();
                    mUserList.addAll(model.getRed_list());
                    mRoomPKInfoShowUserAdapter.notifyDataSetChanged();
                    if (model.getVoice() != null) {
                        mTvTopic.setText(model.getVoice().getTalk());
                    }

                    if (model.getVoice() != null && model.getVoice().getTime_remaining() > 0) {
                        showCountDown(model.getVoice().getTime_remaining());
                    }
                }
            }
        });
    }

    /**
     * Counts down from time_remaining seconds in one-second ticks, writing minutes and unpadded
     * seconds into the title. It dismisses the popup at zero, and any earlier timer is cancelled
     * first.
     */
    private void showCountDown(int time_remaining) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        mCountDownTimer = new CountDownTimer(time_remaining * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long millisecond = millisUntilFinished / 1000;
                long minute = millisecond / 60;
                long second = millisecond % 60;

                if (mTvTitle != null) {
                    mTvTitle.setText("排位PK （" + minute + ":" + second + "）");
                }
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };

        mCountDownTimer.start();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomPKUpdate(EventPKUpdate event) {
        // EventBus already calls this on the main thread; the lock only excludes other code that
        // synchronizes on this dialog. An update without a red_list leaves the current list as it
        // is.
        synchronized (this) {

            if (event.getMsg() != null && event.getMsg().getRed_list() != null) {
                mUserList.clear();
                mUserList.addAll(event.getMsg().getRed_list());
                mRoomPKInfoShowUserAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Pairs with onCreate: stops updates and cancels the timer so that a finished countdown cannot
     * dismiss the popup again.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

}
