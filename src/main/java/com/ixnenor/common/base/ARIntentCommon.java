/*
 * Static navigation helpers that build ARouter requests from the ARouterDir path constants, attach
 * extras under fixed string keys and navigate. The keys are plain literals with no shared
 * constants, so a renamed key is not caught at compile time. Private chat is the only flow that
 * calls the server first. jumpChatAct blocks chatting with oneself; toChatActivity then requests
 * chat info and navigates only when the reply succeeds.
 */
package com.ixnenor.common.base;

import static com.ixnenor.common.base.ARouterDir.*;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.bean.JsonRequestDoPrivateChat;
import com.ixnenor.common.bean.OTOUserModel;
import com.ixnenor.common.bean.PrivateChatUserInfo;
import com.ixnenor.common.bean.RequestCallVideoData;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class ARIntentCommon {

    /* 跳转：充值页面 */
    public static void jumpRechange(){
        ARouter.getInstance()
                .build(BOGO_MAIN_RECHANGE)
                .navigation();
    }

    /* 跳转：任务页面 */
    public static void jumpTask(){
        ARouter.getInstance().build(BOGO_MAIN_TASK).navigation();
    }

    /* 跳转：我想知道 页面 */
    public static void jumpWantToKnow(){
        ARouter.getInstance().build(BOGO_WANT_TO_KNOW).navigation();
    }

    /* 跳转：联系我们 页面 */
    public static void jumpContact(){
        ARouter.getInstance().build(BOGO_CONTACT).navigation();
    }

    /* 跳转：陪伴消息 页面 */
    public static void jumpAccompanyMsg(){
        ARouter.getInstance().build(BOGO_ACCOMPANY_MSG).navigation();
    }

    /**
     * @desc 私聊
     */
    public static void jumpChatAct(String uid) {

        // The self-check compares against the logged-in id from SaveData; when the ids match, a
        // toast is shown instead of navigating.
        String currentUid = SaveData.getInstance().getId();
        if (currentUid.equals(uid)) {
            ToastUtils.showLong("不能给自己发送私信消息!");
            return;
        }
        // Passes false, so the chat screen opens without the gift list dialog.
        toChatActivity(uid, false);
    }

    /**
     * @desc 打开H5页面
     */
    public static void openH5Activity(boolean idIsToken, String title, String url) {

        ARouter.getInstance()
                .build(BOGO_WEB_VIEW)
                .withBoolean("is_token", idIsToken)
                .withString("title", title)
                .withString("url", url)
                .navigation();
    }

    /**
     * @desc 跳转地图
     */
    public static void jumpMap(boolean canEdit, String lat, String lon) {
        // Longitude goes under the key "long", not "lon", and both coordinates travel as strings.
        ARouter.getInstance()
                .build(BOGO_MAP)
                .withBoolean("canEdit",canEdit)
                .withString("lat",lat)
                .withString("long",lon)
                .navigation();
    }

    /**
     * Uses the same self-check as jumpChatAct, but then navigates directly with toUid and makes no
     * server call.
     */
    public static void jumpPlayWith(String toUid) {
        String currentUid = SaveData.getInstance().getId();
        if (currentUid.equals(toUid)){
            ToastUtils.showLong("不能找自己作为陪玩!");
            return;
        }
        ARouter.getInstance()
                .build(BOGO_PLAY_WITH)
                .withString("toUid", toUid)
                .navigation();
    }

    /**
     * Passes Parcelable extras, while the voice-call jumps below pass OTOUserModel as
     * Serializable; the receiving side has to read each with the matching getter.
     */
    public static void jumpVideoLineCall(RequestCallVideoData requestCallVideoData, UserModel userModel, int startType) {
        ARouter.getInstance()
                .build(BOGO_VIDEO_LINE)
                .withParcelable("CALL_DATA", requestCallVideoData)
                .withParcelable("CALL_USER_INFO", userModel)
                .withInt("CALL_TYPE", startType)
                .navigation();
    }

    public static void jumpVoicelineCall(OTOUserModel model, int startType) {
        ARouter.getInstance()
                .build(BOGO_VOICELINE_CALL)
                .withSerializable("USER_MODEL",model)
                .withInt("START_TYPE",startType)
                .navigation();
    }

    /**
     * Uses the same extras as jumpVoicelineCall and differs only in the route path.
     */
    public static void jumpTidePlayVoiceLineCall(OTOUserModel model, int startType) {
        ARouter.getInstance()
                .build(BOGO_TIDE_MODEL_VOICE_LINE_CALL)
                .withSerializable("USER_MODEL",model)
                .withInt("START_TYPE",startType)
                .navigation();
    }

    /**
     * 跳转私聊
     *
     * @param toUid            对方的uid
     * @param isShowGiftDialog 跳转聊天界面后是否要弹出礼物列表
     */
    private static void toChatActivity(String toUid, boolean isShowGiftDialog) {
        // Navigation happens inside the asynchronous callback, so the chat screen opens only after
        // the server replies. onError shows a toast, so a failed request leaves the user on the
        // current screen with a message.
        Api.doPrivateChat(toUid, new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                JsonRequestDoPrivateChat json = (JsonRequestDoPrivateChat) JsonRequestBase.getJsonObj(result, JsonRequestDoPrivateChat.class);
                // Code 1 means success; any other code shows the server's msg. A successful reply
                // without data stops without navigating.
                if (json.getCode() == 1) {
                    PrivateChatUserInfo chatInfo = json.getData();
                    if (chatInfo == null) {
                        return;
                    }
                    ARouter.getInstance()
                            .build(BOGO_CHAT)
                            .withSerializable("chatInfo", chatInfo)
                            .withBoolean("isShowDialog",isShowGiftDialog)
                            .navigation();
                } else {
                    ToastUtils.showLong(json.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.showLong("网络请求失败，请稍后重试");
            }
        });
    }
}
