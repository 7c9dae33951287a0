/*
 * Static helpers that move the user between screens: video call, recharge, profile, VIP page,
 * booking a companion, private and group chat, customer service, call booking and voice rooms.
 * Most check a condition and then start an activity; private chat and room entry first ask the
 * server and act in the network callback. The public flag IS_END_JOIN_VOICE_ROOM_ACTION is shared
 * state that lets only one enterLiveRoomNew request run at a time. Nothing is stored besides that
 * flag; the current user's id comes from SaveData and server-configured values come from
 * ConfigModel.
 */
package com.melnodex.peiwan.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.bean.JsonRequestDoPrivateChat;
import com.ixnenor.common.bean.PrivateChatUserInfo;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.CuckooApplication;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.chat.ChatActivity;
import com.melnodex.peiwan.inter.MenuDialogClick;
import com.melnodex.peiwan.modle.IsRoomPasswordBean;
import com.melnodex.peiwan.modle.UserChatData;
import com.melnodex.peiwan.peiwan.activity.AccompanyPlayWithActivity;
import com.melnodex.peiwan.ui.RechargeActivity;
import com.melnodex.peiwan.ui.WebViewActivity;
import com.melnodex.peiwan.ui.dialog.BottomMenuDialog;
import com.melnodex.peiwan.ui.live.UnFollowUserChatActivity;
import com.melnodex.peiwan.ui.live.UserHomePagerActivity;
import com.melnodex.peiwan.utils.ClipboardUtils;
import com.melnodex.peiwan.utils.DialogHelp;
import com.melnodex.peiwan.utils.UIHelp;
import com.melnodex.peiwan.videoline.VideoLineActivity;
import com.melnodex.peiwan.window.LiveTopWindowUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import okhttp3.Call;
import okhttp3.Response;

public class Common {

    /**
     * Closes the floating live window, starts the call screen with the user model and a charge
     * flag, then finishes the calling activity so it is removed from the back stack; callDuration
     * and videoLineSid are not placed in the intent.
     */
    public static void startVideoLineActivity(Activity mActivity, int callDuration, int isNeedChargeCoin, String videoLineSid, UserChatData userModel) {
        LiveTopWindowUtils.getInstance().destoryWindow();
        Intent intent = new Intent(mActivity, VideoLineActivity.class);
        intent.putExtra("CALL_DATA", userModel.getUserModel());
        // Only the value 1 means charging is needed; every other value gives false.
        intent.putExtra("IS_NEED_CHARGE", isNeedChargeCoin == 1);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    /**
     * One confirm action that opens RechargeActivity.
     */
    public static void showRechargeDialog(Context context, String msg) {
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle(CuckooApplication.getStringStr(R.string.tip))
                .setMessage(msg)
                .addAction(0, context.getResources().getString(R.string.determine), 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // 跳转到充值页面
                        dialog.dismiss();
                        Intent intent = new Intent(context, RechargeActivity.class);
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    public static void jumpUserPage(Context context, String uid) {
        Intent intent = new Intent(context, UserHomePagerActivity.class);
        // The user id travels under the key "str", which UserHomePagerActivity must read back
        // under that name.
        intent.putExtra("str", uid);
        context.startActivity(intent);
    }

    public static void jumpVip(Context context) {
        WebViewActivity.openH5Activity(context, true, CuckooApplication.getStringStr(R.string.vip_center),
                ConfigModel.getInitData().getApp_h5().getVip_url());
    }

    /**
     * Blocks the current user from ordering from themselves by comparing the saved id with uid;
     * otherwise opens the order screen with uid as "toUid".
     */
    public static void toBuyAccompanyOrder(Context context, String uid) {//点击陪玩对象的操作
        String id = SaveData.getInstance().getId();
        SaveData.getInstance().getToken();
        //判断是不是自己
        if (id.equals(uid)) {
            ToastUtils.showLong(CuckooApplication.getStringStr(R.string.cant_play_with_self) + "!");
            return;
        }

        Intent intent = new Intent(context, AccompanyPlayWithActivity.class);
        intent.putExtra("toUid", uid);
        context.startActivity(intent);
    }

    /**
     * True when no room join is pending; enterLiveRoomNew sets it false, and in this class it is
     * set back to true only when the password check fails or errors.
     */
    public static boolean IS_END_JOIN_VOICE_ROOM_ACTION = true;

    /**
     * Refuses a chat with oneself, then asks the server before opening the chat screen, without
     * the gift dialog.
     */
    public static void startPrivatePage(Context context, String uid) {
        if (SaveData.getInstance().getId().equals(uid)) {//如果是自己的聊天那么就不处理
            ToastUtils.showLong(CuckooApplication.getStringStr(R.string.cant_send_msg_to_self) + "!");
            return;
        }
        toChatActivity(context, uid, false);//进入聊天页面
    }
    /**
     * Same as the two-argument form, but clickGiftImage is passed on so the chat screen can open
     * with its dialog.
     */
    public static void  startPrivatePage(Context context, String uid, boolean clickGiftImage) {
        if (SaveData.getInstance().getId().equals(uid)) {//如果是自己的聊天那么就不处理
            ToastUtils.showLong(CuckooApplication.getStringStr(R.string.cant_send_msg_to_self) + "!");
            return;
        }
        toChatActivity(context, uid, clickGiftImage);//进入聊天页面
    }

    private static void toChatActivity(Context context, String uid, boolean clickGiftImage) {
        // The server decides whether the chat may start; code 1 with user data opens the stranger
        // chat screen, any other code shows the server message, and network errors show the error message.
        Api.doPrivateChat(uid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestDoPrivateChat obj = JSON.parseObject(s, JsonRequestDoPrivateChat.class);
                if (obj.getCode() == 1) {
                    PrivateChatUserInfo user = obj.getData();
                    // A success response without user data does nothing.
                    if (user == null) return;
                    Intent intent = new Intent(context, UnFollowUserChatActivity.class);//跳转到陌生人页面的activity中
                    intent.putExtra("chatInfo", user);
                    intent.putExtra("isShowDialog", clickGiftImage);
                    context.startActivity(intent);
                } else {
                    ToastUtils.showLong(obj.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void openCustomServiceQQ(Context context){
        // Does nothing when no customer-service QQ is configured.
        if(ConfigModel.getInitData().getCustom_service_qq() == null) return;
        // The message is the label, the number and a copy hint; confirming copies the number to
        // the clipboard.
        DialogHelp.getConfirmDialog(context, CuckooApplication.getStringStr(R.string.service_qq) + "："+ConfigModel.getInitData().getCustom_service_qq()+ context.getString(R.string.click_copy), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClipboardUtils.copyText(ConfigModel.getInitData().getCustom_service_qq());
                ToastUtils.showLong(R.string.copy_success);
            }
        }).show();
    }

    public static void subscribeVideoCall(Context context, String uid) {
        QMUITipDialog loadding = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(CuckooApplication.getStringStr(R.string.reservation) + "...")
                .create();
        // The loading dialog is dismissed in both onSuccess and onError, so it never stays open
        // after a completed request.
        loadding.show();
        Api.doSubscribe(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), uid,
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadding.dismiss();
                        JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                        // The response code goes through StringUtils.toInt before the comparison
                        // with 1.
                        if (StringUtils.toInt(json.getCode()) == 1) {
                            ToastUtils.showLong(CuckooApplication.getStringStr(R.string.reservation_success) + "！");
                        } else {
                            ToastUtils.showLong(json.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        loadding.dismiss();
                    }
                });
    }

    public static void enterLiveRoom(Activity context, String hostid) {
        // Asks whether the room needs a password; type 1 passes the returned password to the room
        // screen, and any other type passes an empty one.
        Api.checkVoiceIsPwd(hostid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                IsRoomPasswordBean mLiveRoomPwd = (IsRoomPasswordBean) IsRoomPasswordBean.getJsonObj(s, IsRoomPasswordBean.class);
                if (mLiveRoomPwd.getCode() == 1) {
                    if (mLiveRoomPwd.getType() == 1) {//需要密码
                        UIHelp.startVoiceLiveRoomActivity(context, hostid, mLiveRoomPwd.getVoice_psd(), "");
                    } else {//进入直播
                        UIHelp.startVoiceLiveRoomActivity(context, hostid, "", "");
                    }
                } else {
                    Toast.makeText(context, mLiveRoomPwd.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Shows the exception message after the base error handling.
                super.onError(call, response, e);
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 点击房间进入房间
     *
     * @param context
     * @param hostid
     */


    public static void enterLiveRoomNew(Context context, String hostid, String serachKey) {
        // Ignores new join requests while one is still pending.
        if (!IS_END_JOIN_VOICE_ROOM_ACTION) {
            return;
        }
        // Set before the request so a fast second tap is dropped.
        IS_END_JOIN_VOICE_ROOM_ACTION = false;
        LogUtils.iTag("TAG_JOIN_VOICE_ROOM_TAG", "点击加入房间");
        Api.checkVoiceIsPwd(hostid, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Same password rule as enterLiveRoom, but the search key is forwarded to the room
                // screen.
                IsRoomPasswordBean mLiveRoomPwd = (IsRoomPasswordBean) IsRoomPasswordBean.getJsonObj(s, IsRoomPasswordBean.class);
                if (mLiveRoomPwd.getCode() == 1) {
                    if (mLiveRoomPwd.getType() == 1) {//需要密码
                        UIHelp.startVoiceLiveRoomActivity(context, hostid, mLiveRoomPwd.getVoice_psd(), serachKey);
                    } else {//进入直播
                        UIHelp.startVoiceLiveRoomActivity(context, hostid, "", serachKey);
                    }
                } else {
                    Toast.makeText(context, mLiveRoomPwd.getMsg(), Toast.LENGTH_SHORT).show();
                    // A refused check clears the flag so the user can tap a room again; on success
                    // the flag stays false here.
                    IS_END_JOIN_VOICE_ROOM_ACTION = true;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                // A network failure also clears the flag.
                IS_END_JOIN_VOICE_ROOM_ACTION = true;
            }
        });
    }

    /**
     * 点击房间进入房间
     *
     * @param context
     * @param hostid
     */
    public static void enterLiveRoomMaster(Activity context, String hostid) {

        // Enters the room directly with no password check and an empty search key.
        UIHelp.startVoiceLiveRoomActivity(context, hostid, "", "");

    }


    /**
     * Builds but does not show the sheet; the caller must show the returned builder.
     */
    public static BottomMenuDialog.BottomListSheetBuilder showBottomMenuListDialog(Context context, String[] items, boolean isChecked, int index, MenuDialogClick menuDialogClick) {
        BottomMenuDialog.BottomListSheetBuilder builder = new BottomMenuDialog.BottomListSheetBuilder(context, isChecked);
        // One entry per string in order, so item positions match array indexes; an empty array
        // gives an empty sheet.
        for (int i =0,length=items.length;i<length;i++){
            builder.addItem(items[i]);
        }
        // The checked index is applied only in checked mode.
        if(isChecked){
            ((BottomMenuDialog.BottomListSheetBuilder)builder).setCheckedIndex(index);
        }
        builder.setOnSheetItemClickListener(new BottomMenuDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(BottomMenuDialog dialog, View itemView, int position, String tag) {
                // Passes only the position to the caller, then closes the sheet whatever the
                // callback did.
                menuDialogClick.OnMenuItemClick(dialog, position);
                dialog.dismiss();
            }
        });
        return builder;

    }


    public static void startChatActivity(Context context, ConversationInfo conversationInfo){
        // Group conversations open ChatActivity directly; single conversations go through the
        // server check in startPrivatePage.
        if(conversationInfo.isGroup()){
            ChatInfo chatInfo = new ChatInfo();
            // 2 为群聊类型
            chatInfo.setType(2);
            chatInfo.setId(conversationInfo.getId());
            chatInfo.setChatName(conversationInfo.getTitle());
            // Started from the application context, which is not an activity, so
            // FLAG_ACTIVITY_NEW_TASK is required or Android refuses the start.
            Intent intent = new Intent(CuckooApplication.getInstances(), ChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CuckooApplication.getInstances().startActivity(intent);
        }else{
            startPrivatePage(context,conversationInfo.getId());
        }

    }
    /**
     * Takes the same path as startPrivatePage, including the self-chat check and server lookup.
     */
    public static void start1v1ChatActivity(Context context, String chatUserId) {
        startPrivatePage(context,chatUserId);
    }
}
