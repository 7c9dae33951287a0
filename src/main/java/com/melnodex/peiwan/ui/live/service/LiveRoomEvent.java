/*
 * Defines the integer type codes for custom live-room messages, a static table that maps a code to
 * the CustomMsg subclass used for that kind of message, and static builders that create outgoing
 * messages with the matching code already set. The table is filled once when the class loads, and
 * a code with no entry gives null from HashMap.get, so any lookup must handle that. Several codes
 * share one class (57 and 61, 59 and 60), so the class alone does not tell which code was sent.
 * The builders read the current user and room from shared singletons (SaveData, LiveInformation,
 * SaveOldRoomData) and never send anything themselves.
 */
package com.melnodex.peiwan.ui.live.service;

import com.melnodex.peiwan.CuckooApplication;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.LiveInformation;
import com.melnodex.peiwan.manage.SaveOldRoomData;
import com.melnodex.peiwan.modle.custommsg.CustomAtUserMsg;
import com.melnodex.peiwan.modle.custommsg.CustomBindRelationResultMsg;
import com.melnodex.peiwan.modle.custommsg.CustomCancelRequestLinkMsg;
import com.melnodex.peiwan.modle.custommsg.CustomClearRankMsg;
import com.melnodex.peiwan.modle.custommsg.CustomDispatchMic;
import com.melnodex.peiwan.modle.custommsg.CustomEmojMsg;
import com.melnodex.peiwan.modle.custommsg.CustomIndividualLivePKUpdateWheatMsg;
import com.melnodex.peiwan.modle.custommsg.CustomJoinRoomMsg;
import com.melnodex.peiwan.modle.custommsg.CustomKickUserMsg;
import com.melnodex.peiwan.modle.custommsg.CustomLiveVoiceWheatListMsg;
import com.melnodex.peiwan.modle.custommsg.CustomLuckBagGiftMsg;
import com.melnodex.peiwan.modle.custommsg.CustomManagerOtherMic;
import com.melnodex.peiwan.modle.custommsg.CustomMsgChangeRoomType;
import com.melnodex.peiwan.modle.custommsg.CustomMsgCloseOpenRoomCharm;
import com.melnodex.peiwan.modle.custommsg.CustomMsgCreaterLeaveRoom;
import com.melnodex.peiwan.modle.custommsg.CustomMsgGameDraw;
import com.melnodex.peiwan.modle.custommsg.CustomMsgText;
import com.melnodex.peiwan.modle.custommsg.CustomRequestLinkMsg;
import com.melnodex.peiwan.modle.custommsg.CustomRoomGameMsg;
import com.melnodex.peiwan.modle.custommsg.CustomRoomIndividualLiveEnd;
import com.melnodex.peiwan.modle.custommsg.CustomRoomMsg;
import com.melnodex.peiwan.modle.custommsg.CustomSendGiftMsg;
import com.melnodex.peiwan.modle.custommsg.CustomSetAdminMsg;
import com.melnodex.peiwan.modle.custommsg.CustomShutUpMsg;
import com.melnodex.peiwan.modle.custommsg.CustomShutUpVoiceMsg;
import com.melnodex.peiwan.modle.custommsg.CustomSysMsg;
import com.melnodex.peiwan.modle.custommsg.CustomToushiMsg;
import com.melnodex.peiwan.modle.custommsg.CustomUpMic;
import com.melnodex.peiwan.modle.custommsg.CustomUpdateRoomDetail;
import com.melnodex.peiwan.modle.custommsg.CustomUserLeaveRoomMsg;
import com.melnodex.peiwan.modle.custommsg.CustomWheatStatusMsg;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKEnd;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKInviteMsg;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKPunish;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKStart;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKUpdateMsg;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;

import java.util.HashMap;

/*
 *************************
 * 事件类
 **************************
 */
public class LiveRoomEvent {
    /**
     * Code 1 is registered to CustomSendGiftMsg in the static table below.
     */
    public static final int SEND_GIF = 1;
    /**
     * meUpMic's counterpart for chat: buildCreateCanSendMessageModel always uses code 4 for both
     * muting and unmuting and puts the direction in is_kick_out.
     */
    public static final int MSG_FORBID_SEND_MSG = 4;
    /**
     * Code 5 is registered to CustomJoinRoomMsg.
     */
    public static final int MSG_VIEWER_JOIN = 5;
    /**
     * Code 6 is registered to CustomUserLeaveRoomMsg.
     */
    public static final int MSG_VIEWER_QUIT = 6;
    //关闭单人PK
    public static final int MSG_CLOSE_INDIVIDUAL_LIVE = 7;

    /**
     * meUpMic picks 59 when its flag is true and 60 when it is false, and both codes map to
     * CustomUpMic.
     */
    public static final int MSG_SELF_START_LINK = 59;
    public static final int MSG_SELF_STOP_LINK = 60;
    /**
     * managerOtherMic uses 61 when its flag is false and 57 when it is true, and both map to
     * CustomManagerOtherMic.
     */
    public static final int MSG_FORCE_LINK = 61;
    /**
     * Set by wheatStatus and parsed as CustomWheatStatusMsg.
     */
    public static final int MSG_UPDATE_WHEAT_STATE = 62;
    /**
     * Set by kickOut, whose message carries only the target user id.
     */
    public static final int MSG_KICK_OUT_USER = 63;
    /**
     * Set by buildCreateSetAdminCustomMessageModel for granting and removing admin alike; is_admin
     * tells which.
     */
    public static final int MSG_ROOM_ADMIN = 64;
    //禁麦通知
    public static final int MSG_FORCE_CLOSEMIC = 65;
    /**
     * Set by sendEmoj and parsed as CustomEmojMsg.
     */
    public static final int MSG_FACE = 66;
    /**
     * Its value, 47, sits outside the 55 to 66 block it is listed with; it maps to
     * CustomUpdateRoomDetail.
     */
    public static final int MSG_CHANGR_ROOM_DETAIL = 47;
    //游戏消息
    public static final int GAME_MSG = 68;
    /**
     * Used by both buildRoomMessage overloads.
     */
    public static final int ROOM_MSG = 42;
    /**
     * Used by buildSystemMessage.
     */
    public static final int SYS_MSG = 41;
    //@通知
    public static final int AT_USER_MSG = 70;
    public static final int MSG_CAN_SEND_MSG = 40;
    //请求连线
    public static final int MSG_REQUEST_LINK = 55;
    //取消请求
    public static final int MSG_CANCEL_REQUEST_LINK = 56;
    //接受请求
    public static final int MSG_ACCEPT_LINK = 57;
    //拒绝请求
    public static final int MSG_REJECT_LINK = 58;
    /**
     * These codes are put into the table by constant name rather than by number.
     */
    public static final int MSG_OPEN_CLOSE_ROOM_CHARM = 77;//打开或者关闭魅力值
    public static final int MSG_GAME_DRAW = 90; // 抽奖内容
    public static final int CLEAR_RANK = 92;    // 清空贡献
    public static final int MSG_PK_START = 201; // pk 开始
    public static final int MSG_PK_UPDATE = 203; // pk 更新
    public static final int MSG_PK_END = 200;   // pk 结束
    public static final int MSG_PK_START_PUNISH = 206;   // pk 惩罚
    public static final int MSG_PK_INVITE = 204;   // pk 邀请
    //wap切换推流
    public static final int MSG_DISPATCH_ORDER_CHANGE = 122;
    /* ************* 语音直播部分 **************begin**  */

    //语音直播上麦下麦  定时几秒显示‘已上麦’状态  不显示自己
    public static final int MSG_ON_VOICE_LIVE_REFRESH_WHEAT_LIST = 745;
    /**
     * Codes 205, 207 and 208 are registered in the table by constant name.
     */
    public static final int MSG_LUCK_GIFT = 205;//幸运礼物消息
    public static final int MSG_BIND_RELATION_SHOW_RESULT = 207;//一对一结果显示
    public static final int MSG_REFRESH_INDIVIDUAL_LIVE_WHEAT_INFO = 208;//更新一对一对战信息
    /* ************* 语音直播部分 **************end**  */


    public final static HashMap<Integer, Class<? extends CustomMsg>> mapCustomVoiceLiveMsgClass = new HashMap<>();

    /**
     * hashmap赋值
     */
    static {

        //文本消息  host 主播  viewer 观众
        mapCustomVoiceLiveMsgClass.put(0, CustomMsgText.class);

        //host/viewer主播/观众加入房间
        mapCustomVoiceLiveMsgClass.put(5, CustomJoinRoomMsg.class);
        //viewer 观众取消连麦申请
        mapCustomVoiceLiveMsgClass.put(56, CustomCancelRequestLinkMsg.class);
        //host 主播清空贡献榜
        mapCustomVoiceLiveMsgClass.put(92, CustomClearRankMsg.class);
        //host 主播向全体/个人发送带魔法表情文本
        mapCustomVoiceLiveMsgClass.put(66, CustomEmojMsg.class);
        //host 主播踢人  (强制退出直播)
        mapCustomVoiceLiveMsgClass.put(63, CustomKickUserMsg.class);
        //host 接受/拒绝 管理员操作连麦
        mapCustomVoiceLiveMsgClass.put(57, CustomManagerOtherMic.class);
        // Code 61 reuses the class of code 57, so an accepted link and a forced link parse the
        // same way and only the type field tells them apart.
        mapCustomVoiceLiveMsgClass.put(61, CustomManagerOtherMic.class);

        // Code 55 is registered to CustomRequestLinkMsg.
        mapCustomVoiceLiveMsgClass.put(55, CustomRequestLinkMsg.class);

        //所有用户发送房间信息
        mapCustomVoiceLiveMsgClass.put(42, CustomRoomMsg.class);

        //用户发送礼物,由服务器发送给接收用户
        mapCustomVoiceLiveMsgClass.put(1, CustomSendGiftMsg.class);

        //对于房间主播/观众设置管理员
        mapCustomVoiceLiveMsgClass.put(64, CustomSetAdminMsg.class);

        //主播管理解除禁言
        mapCustomVoiceLiveMsgClass.put(4, CustomShutUpMsg.class);
        //关闭麦克风或者说话
        mapCustomVoiceLiveMsgClass.put(65, CustomShutUpVoiceMsg.class);

        //系统信息
        mapCustomVoiceLiveMsgClass.put(41, CustomSysMsg.class);

        //主播设置/取消房间管理员,  更新房间信息
        mapCustomVoiceLiveMsgClass.put(47, CustomUpdateRoomDetail.class);
        //当前用户向房间广播上麦/下麦
        mapCustomVoiceLiveMsgClass.put(59, CustomUpMic.class);
        // Code 60 reuses the class of code 59, so going on and off the mic parse the same way.
        mapCustomVoiceLiveMsgClass.put(60, CustomUpMic.class);
        //房主向全体麦位广播所有麦位的状态
        mapCustomVoiceLiveMsgClass.put(62, CustomWheatStatusMsg.class);
        //有人在房间里发表信息时,@某个用户
        mapCustomVoiceLiveMsgClass.put(70, CustomAtUserMsg.class);

        //主播发送抽奖信息
        mapCustomVoiceLiveMsgClass.put(MSG_GAME_DRAW, CustomMsgGameDraw.class);
        //开启或者关闭魅力值
        mapCustomVoiceLiveMsgClass.put(MSG_OPEN_CLOSE_ROOM_CHARM, CustomMsgCloseOpenRoomCharm.class);
        //wap切换推流
        mapCustomVoiceLiveMsgClass.put(MSG_DISPATCH_ORDER_CHANGE, CustomDispatchMic.class);
        /*
        房间模式切换
         */
        mapCustomVoiceLiveMsgClass.put(102, CustomMsgChangeRoomType.class);
        // Codes 102, 103 and 104 have no named constant and are registered only as numbers here.
        mapCustomVoiceLiveMsgClass.put(103, CustomMsgCreaterLeaveRoom.class);
        //用户离开房间
        mapCustomVoiceLiveMsgClass.put(6, CustomUserLeaveRoomMsg.class);
        //透视
        mapCustomVoiceLiveMsgClass.put(104, CustomToushiMsg.class);

        // 游戏消息处理
        mapCustomVoiceLiveMsgClass.put(GAME_MSG, CustomRoomGameMsg.class);

        // 语音直播上麦下麦  只有该麦位的sender 上麦下麦   定时几秒显示‘已上麦’状态  不显示自己
        mapCustomVoiceLiveMsgClass.put(MSG_ON_VOICE_LIVE_REFRESH_WHEAT_LIST, CustomLiveVoiceWheatListMsg.class);

        //-----------PK功能相关------------

        //PK_END
        mapCustomVoiceLiveMsgClass.put(MSG_PK_END, CustomRoomPKEnd.class);
        //PK开始
        mapCustomVoiceLiveMsgClass.put(MSG_PK_START, CustomRoomPKStart.class);
        // pk 更新
        mapCustomVoiceLiveMsgClass.put(MSG_PK_UPDATE, CustomRoomPKUpdateMsg.class);
        // pk惩罚
        mapCustomVoiceLiveMsgClass.put(MSG_PK_START_PUNISH, CustomRoomPKPunish.class);
        //幸运礼物开奖消息==
        mapCustomVoiceLiveMsgClass.put(MSG_LUCK_GIFT, CustomLuckBagGiftMsg.class);

        //--------------一对一模式----------------
        //关闭单人PK
        mapCustomVoiceLiveMsgClass.put(MSG_CLOSE_INDIVIDUAL_LIVE, CustomRoomIndividualLiveEnd.class);
        //PK_邀请
        mapCustomVoiceLiveMsgClass.put(MSG_PK_INVITE, CustomRoomPKInviteMsg.class);
        //一对一结果显示
        mapCustomVoiceLiveMsgClass.put(MSG_BIND_RELATION_SHOW_RESULT, CustomBindRelationResultMsg.class);
        //更新一对一对战信息
        mapCustomVoiceLiveMsgClass.put(MSG_REFRESH_INDIVIDUAL_LIVE_WHEAT_INFO, CustomIndividualLivePKUpdateWheatMsg.class);
    }

    /**
     * 创建上下麦自定义消息
     *
     * @param type 上麦 true
     */
    public static CustomUpMic meUpMic(boolean type, String wheatType, String moneyNum) {
        // Builds the on-mic or off-mic broadcast for the current user; for example meUpMic(true,
        // "3", "120") gives type 59 with wheat_id "3" and gift_earnings "120".
        CustomUpMic upMic = new CustomUpMic();
        upMic.setType(type ? MSG_SELF_START_LINK : MSG_SELF_STOP_LINK);

        // The earnings string is stored as given, with no parsing or check.
        upMic.setGift_earnings(moneyNum);
        upMic.setWheat_id(wheatType);
        // The sender identity comes from the locally saved user info, not from the room record.
        upMic.setUser(SaveData.getInstance().getUserInfo());

        // The live room info takes precedence; the saved old room is used only when no live room
        // info is present.
        if (LiveInformation.getInstance().getRoomInfo() != null) {
            // The admin, voice-ban and headwear values come from the room's own user record, which
            // may differ from the saved user info, and are copied onto the sender.
            upMic.getSender().setIs_admin(LiveInformation.getInstance().getRoomInfo().getUser().getIs_admin());
            upMic.getSender().setIs_ban_voice(LiveInformation.getInstance().getRoomInfo().getUser().getIs_ban_voice());
            upMic.getSender().setHeadwear_url(LiveInformation.getInstance().getRoomInfo().getUser().getHeadwear_url());
        } else if (SaveOldRoomData.getInstance().getRoomInfo() != null) {
            upMic.getSender().setIs_admin(SaveOldRoomData.getInstance().getRoomInfo().getUser().getIs_admin());
            upMic.getSender().setIs_ban_voice(SaveOldRoomData.getInstance().getRoomInfo().getUser().getIs_ban_voice());
            upMic.getSender().setHeadwear_url(SaveOldRoomData.getInstance().getRoomInfo().getUser().getHeadwear_url());
        } else {
            // With neither room record present the method returns null instead of a partly filled
            // message, so callers must check before sending.
            return null;
        }
        return upMic;
    }

    /***
     * 麦上管理员操作
     *
     * @param type  true 接受连麦,否则强制连麦
     */
    public static CustomManagerOtherMic managerOtherMic(boolean type, String wheatType, UserModel model, String moneyNum) {
        // Builds an admin's action on another user's mic slot; for example type false gives code
        // 61 (force) and true gives 57 (accept).
        CustomManagerOtherMic otherMic = new CustomManagerOtherMic();
        otherMic.setGift_earnings(moneyNum);
        otherMic.setWheat_id(wheatType);
        otherMic.setType(type ? MSG_ACCEPT_LINK : MSG_FORCE_LINK);
        // The target user is the caller's model, stored as given; this builder does not read the
        // room singletons.
        otherMic.setUser(model);
        return otherMic;
    }

    /**
     * build a system message
     */
    public static CustomSysMsg buildSystemMessage(String text) {
        // The sender is a new UserModel with only a nickname taken from a string resource, so it
        // carries no user id.
        CustomSysMsg customMsg = new CustomSysMsg();
        customMsg.setText(text);
        customMsg.setType(SYS_MSG);
        UserModel model = new UserModel();
        model.setUser_nickname(CuckooApplication.getStringStr(R.string.system_msg));
        customMsg.setUser(model);
        return customMsg;
    }

    /**
     * The sender nickname is the localized room-announcement string, and the model has no id.
     */
    public static CustomRoomMsg buildRoomMessage(String content) {
        CustomRoomMsg customMsg = new CustomRoomMsg();
        customMsg.setText(content);
        customMsg.setType(ROOM_MSG);
        UserModel model = new UserModel();
        model.setUser_nickname(CuckooApplication.getStringStr(R.string.room_announcement));
        customMsg.setUser(model);
        return customMsg;
    }

    /**
     * Same as the overload above, except the caller supplies the display name.
     */
    public static CustomRoomMsg buildRoomMessage(String name, String content) {
        CustomRoomMsg customMsg = new CustomRoomMsg();
        customMsg.setText(content);
        customMsg.setType(ROOM_MSG);
        UserModel model = new UserModel();
        model.setUser_nickname(name);
        customMsg.setUser(model);
        return customMsg;
    }

    /**
     * 房主，房间管理员踢人 （强制退出直播）
     */
    public static CustomKickUserMsg kickOut(String userid) {
        // Only the target user's id is filled in; no nickname or sender details are added here.
        CustomKickUserMsg kickUserMsg = new CustomKickUserMsg();
        kickUserMsg.setType(MSG_KICK_OUT_USER);
        UserModel userModel = new UserModel();
        userModel.setId(userid);
        kickUserMsg.setUser(userModel);
        return kickUserMsg;
    }

    /**
     * Builds the chat-mute toggle for one user, identified by id and nickname.
     */
    public static CustomShutUpMsg buildCreateCanSendMessageModel(String id,
                                                                 String name, boolean isCanSend) {
        CustomShutUpMsg upMsg = new CustomShutUpMsg();
        upMsg.setType(MSG_FORBID_SEND_MSG);
        UserModel userModel = new UserModel();
        userModel.setId(id);
        userModel.setUser_nickname(name);
        upMsg.setUser(userModel);
        // The flag is inverted: isCanSend true stores 0 and false stores 1.
        upMsg.setIs_kick_out(isCanSend ? 0 : 1);

        return upMsg;
    }

    /**
     * 禁麦通知
     *
     * @param status 1：禁止上麦  0:正常
     */
    public static CustomShutUpVoiceMsg closeSpeak(String uid, int status) {
        // Builds the mic-ban notice; status is stored unchanged, so 1 bans going on the mic and 0
        // restores it, as the javadoc states.
        CustomShutUpVoiceMsg shutUpVoiceMsg = new CustomShutUpVoiceMsg();
        shutUpVoiceMsg.setType(MSG_FORCE_CLOSEMIC);
        UserModel userModel = new UserModel();
        userModel.setId(uid);
        shutUpVoiceMsg.setUser(userModel);
        shutUpVoiceMsg.setIs_ban_voice(status);
        return shutUpVoiceMsg;
    }

    /**
     * Builds the admin grant or removal notice for one user, with that user's chat permission
     * alongside.
     */
    public static CustomSetAdminMsg buildCreateSetAdminCustomMessageModel(String uid, String name,
                                                                          boolean isAddMsg, boolean isCanSend) {
        CustomSetAdminMsg adminMsg = new CustomSetAdminMsg();
        adminMsg.setType(MSG_ROOM_ADMIN);
        UserModel userModel = new UserModel();
        userModel.setId(uid);
        userModel.setUser_nickname(name);
        adminMsg.setUser(userModel);
        // isAddMsg true stores 1 (admin) and false stores 0.
        adminMsg.setIs_admin(isAddMsg ? 1 : 0);
        // Inverted like is_kick_out above: isCanSend true stores 0 and false stores 1.
        adminMsg.setPurview_msg_type(isCanSend ? 0 : 1);

        return adminMsg;
    }

    /**
     * Builds the broadcast of a mic slot's state with code 62.
     */
    public static CustomWheatStatusMsg wheatStatus(String wheatType, String status) {
        CustomWheatStatusMsg statusMsg = new CustomWheatStatusMsg();
        statusMsg.setType(MSG_UPDATE_WHEAT_STATE);
        // The parameters cross over: status is stored as wheat_type and wheatType as wheat_id.
        statusMsg.setWheat_type(status);
        statusMsg.setWheat_id(wheatType);
        return statusMsg;
    }

    /**
     * 清空贡献榜
     */
    public static CustomClearRankMsg clearRankMsg(String userId) {
        // The user id goes into to_user_id, the only field set besides the type.
        CustomClearRankMsg clearRankMsg = new CustomClearRankMsg();
        clearRankMsg.setType(CLEAR_RANK);
        clearRankMsg.setTo_user_id(userId);
        return clearRankMsg;
    }

    /**
     * 带魔术表情的文本
     */
    public static CustomEmojMsg sendEmoj(String content) {
        // The content is stored as the message text with code 66.
        CustomEmojMsg emojMsg = new CustomEmojMsg();
        emojMsg.setText(content);
        emojMsg.setType(MSG_FACE);
        return emojMsg;
    }

    public static CustomRoomGameMsg buildGameMsg(String type, String value, UserModel model) {
        // The type and value strings describe the game and are stored as given, and the model is
        // set as sender directly, not through setUser as the other builders do.
        CustomRoomGameMsg msg = new CustomRoomGameMsg();
        msg.setGameType(type);
        msg.setGameValue(value);
        msg.setSender(model);
        return msg;
    }

    /**
     * Holds extra codes kept apart from the main constants.
     */
    public static final class SimpleCustomMsgType {
        /**
         * Code 209 has no entry in the class table.
         */
        public static final int MSG_MUTE_INDIVIDUAL_LIVE_OPPONENT_HOST = 209;
    }

}
