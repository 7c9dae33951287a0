/*
 * Starts outgoing voice and video calls from a target user id by chaining asynchronous server
 * checks, runtime-permission requests and confirmation dialogs. Each step runs only inside the
 * success callback of the step before it. Voice goes privilege check, microphone permission, call
 * check with type "1", charging check, target profile fetch and then the call screen. The "tide
 * play" voice entry skips the privilege check and uses call type "3". Video goes privilege check,
 * call check with type "2", camera and microphone permission, charging check, then a call request
 * whose response feeds the video call screen.
 */
package com.ixnenor.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.CommonConfig;
import com.ixnenor.common.base.ARIntentCommon;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.base.TargetUserData;
import com.ixnenor.common.bean.JsonRequestCheckIsCharging;
import com.ixnenor.common.bean.JsonRequestTarget;
import com.ixnenor.common.bean.JsonRequestVideoCall;
import com.ixnenor.common.bean.JsonRequestsBeastFriend;
import com.ixnenor.common.bean.JsonRequestsDoCall;
import com.ixnenor.common.bean.OTOUserModel;
import com.ixnenor.common.dialog.BestFriendDialog;
import com.ixnenor.common.dialog.PremissionDialog;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.event.SendGiftMessageEvent;
import com.example.common.R;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 音视频 通用请求
 */

public class VideoLineCommon {

    /**
     * Shared across every call flow so that only one missing-permission dialog is on screen at a
     * time; showNoPermissionDialog reads and replaces it.
     */
    private static PremissionDialog voicePremissionDialog;

    /**
     * Entry point for an ordinary voice call; it always passes page 1 into the permission step,
     * which routes to the type "1" call check.
     */
    public static void callVoice(Activity activity, String toUserId) {
        // toUserId must be non-null because equals is called on it; calling yourself stops here
        // with a toast and sends no request.
        if (toUserId.equals(SaveData.getInstance().id)) {//呼叫的是自己
            ToastUtils.showShort(activity.getResources().getString(R.string.err_voice_chat_with_self));
            return;
        }
        //判断是否达到语音特权
        Api.checkIsCanVideoOrVoice(toUserId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Parsed with Gson into the shared friendship-privilege bean; code 1 means the
                // data block can be read, and any other code only shows the server message.
                JsonRequestsBeastFriend requestsbestFriend = new Gson().fromJson(s, JsonRequestsBeastFriend.class);
                if (requestsbestFriend.getCode() == 1) {
                    JsonRequestsBeastFriend.DataBean dataBean = requestsbestFriend.getData();
                    //判断是否达到语音特权
                    if ("1".equals(dataBean.getIs_audio())) {
                        // Page 1 is anything other than 3, so after microphone permission is
                        // granted the flow continues in toCallVoice(Activity, String).
                        toCheckVoicePermission(activity, toUserId, 1); //权限校验
                    } else {
                        // Privilege not reached: the dialog gets 5 and the audio friendship level,
                        // where the video path passes 4 and the video level.
                        BestFriendDialog bestFriendDialog = new BestFriendDialog(activity, 5, dataBean.getFriendship_level_audio());
                        bestFriendDialog.showCenter();
                        // Confirm posts a SendGiftMessageEvent for whichever EventBus subscriber
                        // handles gift sending; the other button opens the friendship info H5 page
                        // from the init config.
                        bestFriendDialog.setSelectItemListener(new BestFriendDialog.SelectItemListener() {
                            @Override
                            public void onConfimClickListener() {
                                //发送礼物
                                EventBus.getDefault().post(new SendGiftMessageEvent());
                            }

                            @Override
                            public void onReacMoreClickListener() {
                                //进入H5页面
                                ARIntentCommon.openH5Activity(true, activity.getResources().getString(R.string.best_frend_tip), ConfigModel.getInitData().getApp_h5().getFriend_info());
                            }
                        });
                    }

                } else {
                    ToastUtils.showShort(requestsbestFriend.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network failure here shows nothing beyond what the base callback does, so the
                // user gets no toast.
                super.onError(call, response, e);

            }
        });
    }

    /**
     * Voice call check for the ordinary path; it is reached only after RECORD_AUDIO is fully
     * granted, and it is overloaded by the OTOUserModel version further down.
     */
    private static void toCallVoice(Activity activity, String toUserId) {
        // Call type "1" marks a voice call; video uses "2" and tide play uses "3".
        Api.checkIsCanCall(toUserId, "1", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestVideoCall jsonRequest = (JsonRequestVideoCall) JsonRequestVideoCall.getJsonObj(s, JsonRequestVideoCall.class);
                if (jsonRequest.isOk()) {
                    showVoicePayDialog(activity, toUserId, false);

                } else if (jsonRequest.getCode() == 10002) { //余额不足
                    // Code 10002 is the insufficient-balance case: a toast, then the recharge
                    // screen opens directly without a dialog.
                    ToastUtils.showShort(activity.getResources().getString(R.string.no_money));
                    ARIntentCommon.jumpRechange();
                } else {

                    ToastUtils.showShort(jsonRequest.getMsg());
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Unlike the privilege check, a failure of this request shows a generic
                // interface-error toast.
                ToastUtils.showShort(activity.getResources().getString(R.string.interface_error));
            }
        });
    }

    //潮玩一下的语音
    public static void callVoiceTidePlay(Activity activity, String toUserId) {
        // The self-call guard repeats here because this entry skips callVoice and its privilege
        // check altogether.
        if (toUserId.equals(SaveData.getInstance().id)) {//呼叫的是自己
            ToastUtils.showShort(activity.getResources().getString(R.string.err_voice_chat_with_self));
            return;
        }
        // Page 3 makes toCheckVoicePermission route to toCallVoiceTidePlay after the permission is
        // granted.
        toCheckVoicePermission(activity, toUserId, 3); //权限校验
    }

    private static void toCallVoiceTidePlay(Activity activity, String toUserId) {
        Api.checkIsCanCall(toUserId, "3", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Parsed with fastjson rather than through getJsonObj, but the same isOk and 10002
                // branches follow as in the ordinary voice path.
                JsonRequestVideoCall jsonRequestVideoCall = JSON.parseObject(s, JsonRequestVideoCall.class);

                if (jsonRequestVideoCall.isOk()) {  //可以拨打
                    // true carries the tide-play flag through the charging dialog text and into
                    // the choice of call screen in request1v1ChatRoom.
                    showVoicePayDialog(activity, toUserId, true);

                } else if (jsonRequestVideoCall.getCode() == 10002) { //余额不足
                    ToastUtils.showShort(activity.getResources().getString(R.string.no_money));
                    ARIntentCommon.jumpRechange();
                } else { //其它异常情况，提示用户
                    ToastUtils.showShort(jsonRequestVideoCall.getMsg());

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShort(activity.getResources().getString(R.string.interface_error));
            }
        });
    }

    //是否需要付费弹窗
    private static void showVoicePayDialog(Activity activity, String toUserId, boolean isTidePlay) {
        // Asks the server whether the call to toUserId is charged; only code 1 moves on, and any
        // other code shows the server message.
        Api.doCheckIsNeedCharging(toUserId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestCheckIsCharging jsonRequest = (JsonRequestCheckIsCharging) JsonRequestBase.getJsonObj(s, JsonRequestCheckIsCharging.class);
                if (jsonRequest.getCode() == 1) {
                    //是否需要付费
                    int is_need_charging = jsonRequest.getIs_need_charging();
                    // When is_need_charging is 1 the user must confirm in a dialog; any other
                    // value goes straight to request1v1ChatRoom.
                    if (is_need_charging == 1) { //需要付费

                        //付费弹窗
                        final YouXinStyleTextDialog mYouXinStyleTextDialog = new YouXinStyleTextDialog(activity);
                        // The tide-play text uses only the charging coin, while the normal text
                        // joins the coin, the currency name, the "or" string, the system currency
                        // name and the per-minute and confirm strings.
                        mYouXinStyleTextDialog.setContent(isTidePlay ? "心动8分钟将消耗" + jsonRequest.getCharging_coin() + "毛豆，确定进入通话？" :
                                activity.getResources().getString(R.string.voiceline_pay) + jsonRequest.getCharging_coin() +
                                        ConfigModel.getInitData().getCurrency_name() + activity.getResources().getString(R.string.or) +
                                        ConfigModel.getInitData().getSystem_currency_name() +
                                        activity.getResources().getString(R.string.minute) + activity.getResources().getString(R.string.confim_voice),
                                activity.getResources().getString(R.string.repulse_call), activity.getResources().getString(R.string.determine));
                        mYouXinStyleTextDialog.show();
                        mYouXinStyleTextDialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                            @Override
                            public void onConfimClickListener() {
                                // is_free from this same charging response is carried forward and
                                // later stored on the model handed to the call screen.
                                request1v1ChatRoom(activity, toUserId, jsonRequest.getIs_free(), isTidePlay);

                            }

                            @Override
                            public void onCancleClickListener() {
                                // Cancel only closes the dialog, so the flow ends with no further
                                // request.
                                mYouXinStyleTextDialog.dismiss();
                            }
                        });

                    } else {
                        request1v1ChatRoom(activity, toUserId, jsonRequest.getIs_free(), isTidePlay);

                    }
                } else {
                    ToastUtils.showShort(jsonRequest.getMsg());
                }

            }
        });
    }

    /**
     * Fetches the target's homepage profile with the caller's own id and token, copies it into an
     * OTOUserModel and opens the voice call screen chosen by isTidePlay.
     */
    private static void request1v1ChatRoom(Activity activity, String toUserId, int is_free, final boolean isTidePlay) {
        Api.getUserHomePageInfo(toUserId, SaveData.getInstance().id, SaveData.getInstance().token, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestTarget jsonRequestTarget = (JsonRequestTarget) JsonRequestTarget.getJsonObj(s,JsonRequestTarget.class);
                // Any code other than 1 ends the flow silently, with no toast or error handler.
                if (jsonRequestTarget.getCode() == 1){
                    TargetUserData targetUserData = jsonRequestTarget.getData();
                    OTOUserModel userModel = new OTOUserModel();

                    userModel.setId(targetUserData.getId());
                    userModel.setSex(targetUserData.getSex());
                    userModel.setUser_nickname(targetUserData.getUser_nickname());
                    userModel.setIs_vip(targetUserData.getIs_vip());
                    userModel.setAvatar(targetUserData.getAvatar());
                    userModel.setLevel(targetUserData.getLevel());
                    userModel.setIncome_level(targetUserData.getIncome_level());
                    userModel.setSignature(targetUserData.getSignature());
                    userModel.setIs_online(targetUserData.getIs_online());
                    userModel.setProvince(targetUserData.getProvince());
                    userModel.setCity(targetUserData.getCity());
                    userModel.setIs_auth(targetUserData.getIs_auth());
                    // The model's charging coin is filled from the profile's video_deduction
                    // value, converted to a string.
                    userModel.setCharging_coin(String.valueOf(targetUserData.getVideo_deduction()));

                    userModel.setAudio_file(targetUserData.getAudio_file());
                    userModel.setAudio_time(targetUserData.getAudio_time());

                    userModel.setAge(targetUserData.getAge());
                    userModel.setVisualize_name(targetUserData.getVisualize_name());

                    // The is_free value passed in from the charging check is stored through
                    // setIs_need_charging.
                    userModel.setIs_need_charging(is_free);

                    //用户进入1v1聊页面
                    if(isTidePlay){
                        // Tide-play calls open their own voice call screen; both voice screens
                        // receive 3 as the second argument.
                        ARIntentCommon.jumpTidePlayVoiceLineCall(userModel, 3);

                    }else {
                        // This resolves to the OTOUserModel overload of toCallVoice, not the
                        // String version that runs the call check.
                        toCallVoice(activity, userModel);

                    }


                }
            }
        });
    }

    /**
     * Opens the normal voice call screen with the built model; the activity argument is not used
     * here.
     */
    private static void toCallVoice(Activity activity, OTOUserModel userModel) {
        ARIntentCommon.jumpVoicelineCall(userModel, 3);
    }




    /**
     * Entry point for a video call; page is not used for routing here, it is carried through every
     * step and handed to jumpVideoLineCall at the end.
     */
    public static void callVideo(Activity activity, String toUserId, int page) {
        if (toUserId.equals(SaveData.getInstance().id)) {//呼叫的是自己
            // Same self-call guard as voice, with the video-specific message.
            ToastUtils.showShort(activity.getResources().getString(R.string.err_video_chat_with_self));
            return;
        }
        //判断是否达到视频特权
        Api.checkIsCanVideoOrVoice(toUserId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestsBeastFriend requestsbestFriend = new Gson().fromJson(s, JsonRequestsBeastFriend.class);
                if (requestsbestFriend.getCode() == 1) {
                    JsonRequestsBeastFriend.DataBean dataBean = requestsbestFriend.getData();
                    //判断是否达到视频特权
                    if ("1".equals(dataBean.getIs_video())) {
                        // Unlike voice, the call check with type "2" runs before any permission
                        // request, and permissions are checked only once it passes.
                        toCheckCanVideo(activity, toUserId, page);
                    } else {
                        // 4 and the video friendship level select the video variant of the
                        // privilege dialog.
                        BestFriendDialog bestFriendDialog = new BestFriendDialog(activity, 4, dataBean.getFriendship_level_video());
                        bestFriendDialog.showCenter();
                        bestFriendDialog.setSelectItemListener(new BestFriendDialog.SelectItemListener() {
                            @Override
                            public void onConfimClickListener() {
                                //发送礼物
                                EventBus.getDefault().post(new SendGiftMessageEvent());
                            }

                            @Override
                            public void onReacMoreClickListener() {
                                //进入H5页面
                                ARIntentCommon.openH5Activity(true, activity.getResources().getString(R.string.best_frend_tip), ConfigModel.getInitData().getApp_h5().getFriend_info());
                            }
                        });
                    }

                } else {
                    ToastUtils.showShort(requestsbestFriend.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // As in the voice path, a failure here adds no message of its own.
                super.onError(call, response, e);

            }
        });
    }

    /**
     * Call check for video, type "2"; on success it moves to the camera and microphone permission
     * request.
     */
    private static void toCheckCanVideo(Activity activity, String toUserId, int page) {

        Api.checkIsCanCall(toUserId, "2", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestVideoCall jsonRequest = (JsonRequestVideoCall) JsonRequestVideoCall.getJsonObj(s, JsonRequestVideoCall.class);
                if (jsonRequest.isOk()) {  //可以拨打
                        toCheckPermission(activity, toUserId, page); //权限检查

                } else if (jsonRequest.getCode() == 10002) { //余额不足
                    ToastUtils.showShort(activity.getResources().getString(R.string.no_money));
                    // Insufficient balance at this stage jumps straight to recharge, while the
                    // same code from requestVideoCall shows a recharge dialog instead.
                    ARIntentCommon.jumpRechange();
                } else { //其它异常情况，提示用户

                    ToastUtils.showShort(jsonRequest.getMsg());

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShort(activity.getResources().getString(R.string.interface_error));
            }
        });
    }

    /**
     * Reached only once both camera and microphone are granted; it decides whether to ask for
     * confirmation before requesting the call.
     */
    private static void showVideoPayDialog(Activity activity, String toUserId, int page) {
        Api.doCheckIsNeedCharging(toUserId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestCheckIsCharging jsonRequest = (JsonRequestCheckIsCharging) JsonRequestBase.getJsonObj(s, JsonRequestCheckIsCharging.class);
                if (jsonRequest.getCode() == 1) {
                    //是否需要付费
                    int is_need_charging = jsonRequest.getIs_need_charging();
                    if (is_need_charging == 1) { //需要付费
                        //付费弹窗
                        final YouXinStyleTextDialog mYouXinStyleTextDialog = new YouXinStyleTextDialog(activity);
                        // The message joins the video pay text, the charging coin, both currency
                        // names from the init config and the per-minute and confirm strings.
                        mYouXinStyleTextDialog.setContent(activity.getResources().getString(R.string.videoline_pay) + jsonRequest.getCharging_coin() +
                                        ConfigModel.getInitData().getCurrency_name() + activity.getResources().getString(R.string.or) +
                                        ConfigModel.getInitData().getSystem_currency_name() +
                                        activity.getResources().getString(R.string.minute) +
                                        activity.getResources().getString(R.string.confim_videoline),
                                activity.getResources().getString(R.string.repulse_call), activity.getResources().getString(R.string.determine));
                        mYouXinStyleTextDialog.show();
                        mYouXinStyleTextDialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                            @Override
                            public void onConfimClickListener() {

                                // Confirming places the call; the pay dialog is not closed here
                                // and stays on screen behind the loading tip.
                                toCallVideo(activity, toUserId, page);
                            }

                            @Override
                            public void onCancleClickListener() {
                                mYouXinStyleTextDialog.dismiss();
                            }
                        });

                    } else {
                        // Free calls skip the dialog and place the call at once.
                        toCallVideo(activity, toUserId, page);
                    }
                } else {
                    ToastUtils.showShort(jsonRequest.getMsg());
                }

            }
        });
    }

    /**
     * Shows a loading tip and sends the actual video call request with the arguments "2" and "0";
     * every response branch and the error handler close the tip.
     */
    private static void toCallVideo(Activity activity, String toUserId, int page) {
        try {
            // The loading dialog is held in a final local so the callbacks can close it.
            final QMUITipDialog mTipDialog = new QMUITipDialog.Builder(activity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(activity.getResources().getString(R.string.calling)).create();
            mTipDialog.show();

            Api.requestVideoCall(toUserId, "2", "0", new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.e("doCallToUser", s);
                    // The raw response is logged first, then parsed with the JsonRequestsDoCall
                    // helper.
                    JsonRequestsDoCall jsonRequest = JsonRequestsDoCall.getJsonObj(s);
                    if (jsonRequest.getCode() == 1) {
                        mTipDialog.dismiss();
                        // On code 1 the tip closes before navigating, and the response data itself
                        // becomes the call screen's input.
                        toVideoLineActivity(jsonRequest, activity, page);
                    } else if (jsonRequest.getCode() == 10002) { //余额不足
                        // For 10002 the recharge dialog opens with the server message, and the tip
                        // closes afterwards.
                        showRechargeDialog(activity, jsonRequest.getMsg());
                        mTipDialog.dismiss();
                    } else if (jsonRequest.getCode() == 10017 || jsonRequest.getCode() == 10018 || jsonRequest.getCode() == 10019) {
                        // Codes 10017, 10018 and 10019 only close the tip, with no message shown.
                        mTipDialog.dismiss();
                    } else { //其它异常情况，提示用户
                        mTipDialog.dismiss();
                        ToastUtils.showLong(jsonRequest.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // A request failure only closes the loading tip; no message is shown.
                    mTipDialog.dismiss();
                }
            });


        } catch (Exception e) {
            // Any exception thrown while building the dialog or starting the request is logged and
            // the call is dropped.
            LogUtils.i("exception:" + e.toString());
        }
    }

    /**
     * Builds a minimal UserModel from the callee's base info in the call response, holding only
     * id, nickname, avatar and sex.
     */
    private static void toVideoLineActivity(JsonRequestsDoCall jsonRequest, Activity activity, int page) {

        //构造成UserModel
        UserModel userModel = new UserModel();
        userModel.setId(jsonRequest.getData().getTo_user_base_info().getId());
        userModel.setUser_nickname(jsonRequest.getData().getTo_user_base_info().getUser_nickname());
        userModel.setAvatar(jsonRequest.getData().getTo_user_base_info().getAvatar());
        userModel.setSex(jsonRequest.getData().getTo_user_base_info().getSex());

        //主动呼叫
        jsonRequest.getData().setCallStatus(0);
        // callStatus is set to 0 to mark an outgoing call, and it must be set before the data
        // object is passed to the call screen together with page.
        ARIntentCommon.jumpVideoLineCall(jsonRequest.getData(), userModel, page);

    }

    /**
     * 语音通话权限检测
     */
    public static void toCheckVoicePermission(Activity activity, String toUserId, int page) {
        // Requests only RECORD_AUDIO, and page decides which call check follows: 3 goes to tide
        // play, any other value to the ordinary voice path.
        XXPermissions.with(activity)
                .permission(Manifest.permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only part of the request was granted, so that case
                        // shows the same permission dialog as a denial.
                        if (all) {
                            if (page == 3) {
                                toCallVoiceTidePlay(activity, toUserId);
                            } else {
                                toCallVoice(activity, toUserId);
                            }
                        } else {    //没有权限
                            showNoPermissionDialog(activity, permissions, activity.getString(R.string.voice_chat_permission));

                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Both branches show the same dialog, whose confirm button opens the
                        // system settings page for the listed permissions.
                        if (never) {  //永久禁止 弹窗
                            showNoPermissionDialog(activity, permissions, activity.getString(R.string.voice_chat_permission));
                        } else {
                            showNoPermissionDialog(activity, permissions, activity.getString(R.string.voice_chat_permission));
                        }
                    }
                });

    }

    /**
     * 检查权限
     */
    public static void toCheckPermission(Activity activity, String toUserId, int page) {

        // Both CAMERA and RECORD_AUDIO must be granted before the video flow continues to the
        // charging check.
        XXPermissions.with(activity)
                // 权限一：申请单个权限
                .permission(Manifest.permission.CAMERA)
                // 权限二：申请单个权限
                .permission(Manifest.permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {//允许所有权限

                            // page is passed on unchanged so it reaches toCallVideo and, in the
                            // end, the call screen.
                            showVideoPayDialog(activity, toUserId, page);

                        } else {    //没有权限
                            // A partial grant is treated like a denial and uses the video
                            // permission message.
                            showNoPermissionDialog(activity, permissions, activity.getString(R.string.video_chat_permission));

                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {  //永久禁止 弹窗
                            showNoPermissionDialog(activity, permissions, activity.getString(R.string.video_chat_permission));
                        } else {
                            showNoPermissionDialog(activity, permissions, activity.getString(R.string.video_chat_permission));
                        }
                    }
                });

    }

    /**
     * 提示充值弹窗
     */
    public static void showRechargeDialog(Context context, String msg) {
        // The title comes from the global CommonConfig context while the button text and the
        // dialog itself use the context passed in.
        QMUIDialog.MessageDialogBuilder mQMUIDialog = new QMUIDialog.MessageDialogBuilder(context);
        mQMUIDialog.setTitle(CommonConfig.getContext().getResources().getString(R.string.tip))
                .setMessage(msg)
                .addAction(0, context.getResources().getString(R.string.determine), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        ARIntentCommon.jumpRechange();
                    }
                }).show();

    }

    /**
     * 缺失权限，弹窗提示用户
     */
    private static void showNoPermissionDialog(final Context context, final List<String> permissions, String msg) {
        // While a permission dialog is already showing, further requests are dropped, so several
        // failed requests in a row do not stack dialogs.
        if (voicePremissionDialog != null && voicePremissionDialog.isShowing()) return;
        // The new dialog replaces the shared static reference, and later calls check that one.
        final PremissionDialog dialog = new PremissionDialog(context, msg);
        voicePremissionDialog = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (voicePremissionDialog == dialog) voicePremissionDialog = null;
            }
        });
        voicePremissionDialog.show();
        voicePremissionDialog.setConfimClickListener(new PremissionDialog.ConfimClickListener() {
            @Override
            public void onConfimClickListener() {
                // Opens the permission settings screen for exactly the list the permission
                // callback reported.
                XXPermissions.startPermissionActivity(context, permissions);

            }
        });

    }
}
