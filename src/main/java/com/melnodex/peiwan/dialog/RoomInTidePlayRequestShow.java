/*
 * Bottom popup that lets the signed-in user answer another user's voice-call request on a given
 * channel, with a 15-second countdown. Tapping the call button replies "1" and letting the
 * countdown run out replies "2". Both go through onReplyTidePlayVoice, which reports the answer to
 * the server and then either opens the call screen or sends an IM hang-up message back to the
 * requester. The popup registers with EventBus in onCreate and unregisters in onDestroy, where the
 * timer is also cancelled, so those two steps must stay paired.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.bean.OTOUserModel;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.databinding.ViewRoomInTidePlayRequestBinding;
import com.melnodex.peiwan.event.EImOnAllMessage;
import com.melnodex.peiwan.event.EventCloseVoiceRoom;
import com.melnodex.peiwan.im.IMHelp;
import com.melnodex.peiwan.msg.CustomHandUP1v1Chat;
import com.melnodex.peiwan.ui.TidePlayVoiceCallActivity;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomInTidePlayRequestShow extends BottomPopupView {


    private ViewRoomInTidePlayRequestBinding mViewRoomInTidePlayRequestBinding;
    /**
     * Requesting user, shown on the left; its id, user_id and profile fields feed the reply
     * request, the hang-up IM and the call screen.
     */
    private UserModel mFromUserData;
    /**
     * Channel of the request, sent back with the reply and passed to the call screen on accept.
     */
    private String mChannelId;

    public RoomInTidePlayRequestShow(Context context, UserModel data, String channelId) {
        super(context);
        mFromUserData = data;
        mChannelId = channelId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registered here so onGlobalAllNotifyMessageEvent receives IM events while the popup
        // exists; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mViewRoomInTidePlayRequestBinding = DataBindingUtil.bind(getPopupImplView());
        mViewRoomInTidePlayRequestBinding.setOnclick(new OnClick());

        UserModel userInfo = SaveData.getInstance().getUserInfo();

        GlideUtils.loadImgToView(userInfo.getAvatar(), mViewRoomInTidePlayRequestBinding.ivAvatarRight);
        mViewRoomInTidePlayRequestBinding.tvNameRight.setText(userInfo.getUser_nickname());

        GlideUtils.loadImgToView(mFromUserData.getAvatar(), mViewRoomInTidePlayRequestBinding.ivAvatarLeft);
        mViewRoomInTidePlayRequestBinding.tvNameLeft.setText(mFromUserData.getUser_nickname());

        // Counts 15 seconds in 1-second ticks; if no tap arrives first, onFinish answers the
        // request as declined.
        mCountDownTimer=new CountDownTimer(15*1000, 1000) {
            @Override
            public void onTick(long l) {
                // Formats the remaining milliseconds as minute:second without zero padding, e.g. l
                // = 9400 gives lL = 9, minute 0, second 9 and the text "0:9".
                long lL = l / 1000;
                long minute = lL / 60;
                long second = l / 1000 % 60;
                mViewRoomInTidePlayRequestBinding.tvCountDownTime.setText(minute+":"+second);
            }

            @Override
            public void onFinish() {
                onReplyTidePlayVoice("2");
            }
        }.start();
    }

    /**
     * Kept in a field so onDestroy can cancel it and stop a later onFinish reply.
     */
    private CountDownTimer mCountDownTimer;

    public class OnClick {
        public void onClickCall() {
            onReplyTidePlayVoice("1");
        }
    }

    /**
     * Callers pass "1" to accept and "2" to decline. On an ok response, an accept copies the
     * requester into an OTOUserModel, posts EventCloseVoiceRoom and starts
     * TidePlayVoiceCallActivity on the top activity. A decline sends a hang-up IM to the requester
     * and dismisses whether that send succeeds or fails. A response that is not ok only dismisses.
     */
    public void onReplyTidePlayVoice(String isAccept) {
        Api.doTidePlayReplyVideoCall(mFromUserData.getId(), mChannelId, isAccept, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase res = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (res.isOk()) {
                    if ("1".equals(isAccept)) {
                        OTOUserModel otoUserModel = new OTOUserModel();
                        otoUserModel.setAge(mFromUserData.getAge());
                        otoUserModel.setAvatar(mFromUserData.getAvatar());
                        otoUserModel.setCity(mFromUserData.getCity());
                        otoUserModel.setId(mFromUserData.getId());
                        // Level and income level arrive as strings and must hold integer text,
                        // since Integer.parseInt throws NumberFormatException otherwise.
                        otoUserModel.setLevel(Integer.parseInt(mFromUserData.getLevel()));
                        otoUserModel.setIncome_level(Integer.parseInt(mFromUserData.getIncome_level()));
                        otoUserModel.setIs_vip(mFromUserData.getIs_vip());
                        otoUserModel.setProvince(mFromUserData.getProvince());
                        otoUserModel.setSex(mFromUserData.getSex());
                        otoUserModel.setUser_nickname(mFromUserData.getUser_nickname());
                        EventBus.getDefault().post(new EventCloseVoiceRoom());
                        TidePlayVoiceCallActivity.start1v1ChatRoom(ActivityUtils.getTopActivity(), mChannelId, otoUserModel);
                    } else {
                        CustomHandUP1v1Chat customHandUP = new CustomHandUP1v1Chat();
                        customHandUP.setMsg(getContext().getString(R.string.message_type_voice_line_reject));
                        customHandUP.setExtra(getContext().getString(R.string.im_message_videoline));
                        // The IM goes to the requester's user_id, while the reply request uses its
                        // id.
                        IMHelp.sendIMForC2C(customHandUP, mFromUserData.getUser_id(), new V2TIMSendCallback<V2TIMMessage>() {
                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                dismiss();
                            }

                            @Override
                            public void onError(int code, String desc) {
                                // A failed send is logged and toasted with its code and
                                // description, and the popup still closes.
                                LogUtils.i(" code:" + code + "  .msg : " + desc);
                                ToastUtils.showLong(" code:" + code + "  .msg : " + desc);
                                dismiss();
                            }
                        });
                    }
                } else {
                    dismiss();
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalAllNotifyMessageEvent(EImOnAllMessage imMessageEvent) {
        // Only type 94 is handled, and only while this popup's context is the top activity, so a
        // popup under another screen stays open.
        if (imMessageEvent.msg.getType() == 94) {
            if (ActivityUtils.getTopActivity()==getContext()){
                ToastUtils.showShort(getContext().getString(R.string.other_close_voice_line));
                dismiss();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCountDownTimer!=null){
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_room_in_tide_play_request;
    }
}
