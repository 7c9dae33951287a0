/*
 * Declares the receiving side for live voice-room custom messages, with one callback per message
 * kind, each handed the already-typed message model. Most methods take a specific Custom* class
 * from the custommsg or PK model packages. The forced-link, self-stop and quit callbacks take the
 * generic CustomMsg instead, the cancel-request callback takes nothing, and the RTC mute callback
 * takes only a boolean. The callbacks fall into groups: chat, emoji and gifts; mic order and wheat
 * seat control; room administration and ranks; the PK lifecycle of invite, update, start, end and
 * punish; and individual-live ending and its wheat refresh. No state or call order is defined
 * here; any ordering comes from whoever dispatches the messages.
 */
package com.melnodex.peiwan.im;

import com.melnodex.peiwan.modle.custommsg.CustomAtUserMsg;
import com.melnodex.peiwan.modle.custommsg.CustomBindRelationResultMsg;
import com.melnodex.peiwan.modle.custommsg.CustomClearRankMsg;
import com.melnodex.peiwan.modle.custommsg.CustomDispatchMic;
import com.melnodex.peiwan.modle.custommsg.CustomEmojMsg;
import com.melnodex.peiwan.modle.custommsg.CustomIndividualLivePKUpdateWheatMsg;
import com.melnodex.peiwan.modle.custommsg.CustomJoinRoomMsg;
import com.melnodex.peiwan.modle.custommsg.CustomKickUserMsg;
import com.melnodex.peiwan.modle.custommsg.CustomLiveVoiceWheatListMsg;
import com.melnodex.peiwan.modle.custommsg.CustomLuckBagGiftMsg;
import com.melnodex.peiwan.modle.custommsg.CustomManagerOtherMic;
import com.melnodex.peiwan.modle.custommsg.CustomMsgCloseOpenRoomCharm;
import com.melnodex.peiwan.modle.custommsg.CustomMsgCreaterLeaveRoom;
import com.melnodex.peiwan.modle.custommsg.CustomMsgGameDraw;
import com.melnodex.peiwan.modle.custommsg.CustomMsgText;
import com.melnodex.peiwan.modle.custommsg.CustomRoomGameMsg;
import com.melnodex.peiwan.modle.custommsg.CustomRoomIndividualLiveEnd;
import com.melnodex.peiwan.modle.custommsg.CustomSendGiftMsg;
import com.melnodex.peiwan.modle.custommsg.CustomSetAdminMsg;
import com.melnodex.peiwan.modle.custommsg.CustomShutUpMsg;
import com.melnodex.peiwan.modle.custommsg.CustomShutUpVoiceMsg;
import com.melnodex.peiwan.modle.custommsg.CustomUpMic;
import com.melnodex.peiwan.modle.custommsg.CustomUpdateRoomDetail;
import com.melnodex.peiwan.modle.custommsg.CustomWheatStatusMsg;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKEnd;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKInviteMsg;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKPunish;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKStart;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKUpdateMsg;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * Every method is abstract with no default body, so an implementing class must supply all of them,
 * even for message kinds it ignores. Adding a method here therefore stops every existing
 * implementer from compiling until it gets a body. Where a callback receives the generic
 * CustomMsg, no narrower model is handed over, so the implementer can read only what that base
 * type exposes. Parameter names such as manIntegerState do not match their types; the declared
 * type, not the name, decides what arrives.
 */
public interface LiveMsgCallback {
    /**
     * 观众加入房间
     */
    void onLiveRoomMsgViewerJoin(CustomJoinRoomMsg joinRoomMsg);

    /**
     * 创建者离开房间
     */
    void onLiveRoomMsgCreaterLeaveRoom(CustomMsgCreaterLeaveRoom msgCreaterExit);

    /**
     * 普通文本消息
     */
    void onLiveRoomMsgText(CustomMsgText msgText);

    /**
     * 表情消息
     */
    void onLiveRoomMsgFace(CustomEmojMsg emojMsg);

    /**
     * 送礼物
     */
    void onLiveRoomMsgGift(CustomSendGiftMsg sendGiftMsg);

    /**
     * 队长手动禁言
     */
    void onLiveRoomMsgForbit(CustomShutUpMsg shutUpMsg);

    /**
     * 队长分配麦序
     */
    void onLiveRoomMsgDispatchOrderChange(CustomDispatchMic dispatchMic);

    /**
     * 房管 同意/拒绝  管理其他人的 麦序上麦请求
     */
    void onLiveRoomMsgAcceptLinkBack(CustomManagerOtherMic managerOtherMic);

    /**
     * 自己开始上麦
     */
    void onLiveRoomMsgSelfStartLinkBack(CustomUpMic upMic);



    /**
     * 队长强制关闭麦序,取消某个人麦序
     */
    void onLiveRoomMsgForceCloseMic(CustomShutUpVoiceMsg shutUpVoiceMsg);

    /**
     * 收到游戏消息
     */
    void onLiveRoomMsgGameMsg(CustomRoomGameMsg gameMsg);

    /**
     * 队长开启/取消房间魅力值
     */
    void onLiveRoomMsgOpenCloseRoomCharm(CustomMsgCloseOpenRoomCharm closeOpen);

    /**
     * 房管踢人
     */
    void onLiveRoomMsgKickOutUser(CustomKickUserMsg kickUserMsg);

    /**
     * 房管 设置 解除 房管
     */
    void onLiveRoomMsgAdmin(CustomSetAdminMsg setAdminMsg);

    /**
     * 房间变更
     */
    void onLiveRoomMsgChangeRoomDetail(CustomUpdateRoomDetail updateRoomDetail);

    /**
     * 清空榜单
     */
    void onLiveRoomMsgClearRank(CustomClearRankMsg clearRankMsg);

    /**
     * 刷新麦位列表
     */
    void onLiveRoomMsgRefreshWheatList(CustomLiveVoiceWheatListMsg customLiveVoiceWheatListMsg);

    /**
     * PK
     * 收到PK邀请
     */
    void onLiveRoomMsgInvite(CustomRoomPKInviteMsg pkInviteMsg);

    /**
     * PK  刷新信息
     */
    void onLiveRoomMsgPKUpdate(CustomRoomPKUpdateMsg pkUpdateMsg);

    /**
     * PK  开始
     */
    void onLiveRoomMsgPKStart(CustomRoomPKStart pkStart);

    /**
     * PK  结束
     */
    void onLiveRoomMsgPKEnd(CustomRoomPKEnd pkEnd);

    /**
     * PK 惩罚
     */
    void onLiveRoomMsgPKPunish(CustomRoomPKPunish pkPunish);

    /**
     * 游戏接龙
     */
    void onLiveRoomMsgGameDraw(CustomMsgGameDraw drawMsg);

    /**
     * 绑定关系结果
     */
    void onLiveRoomMsgBindRelationResult(CustomBindRelationResultMsg resultMsg);

    /**
     * @用户消息
     */
    void onLiveRoomMsgAtUserMsg(CustomAtUserMsg atUserMsg);

    /**
     * 对麦序进行强制操作
     */
    void onLiveRoomMsgUpdateWheatState(CustomWheatStatusMsg manIntegerState);

    /**
     * 队长强制上麦
     */
    void onLiveRoomMsgForceLink(CustomMsg forceLink);

    /**
     * 队长强制操作自己下麦
     */
    void onLiveRoomMsgSelfStopLink(CustomMsg stopLink);

    /**
     * 队长强制操作自己取消上麦
     */
    void onLiveRoomMsgCancelRequestLink();

    /**
     * 队长强制自己退出房间
     */
    void onLiveRoomMsgQuit(CustomMsg quit);

    /**
     * 结束个播，重置个播布局状态
     */
    void onLiveRoomMsgCloseIndividualLive(CustomRoomIndividualLiveEnd endMsg);

    /**
     * 个播麦序更新
     */
    void onLiveRoomMsgRefreshIndividualLivePKWheatInfo(CustomIndividualLivePKUpdateWheatMsg refreshMsg);

    //RTC相关
    void onLiveRoomSimpleMsgRTCMute(boolean isMute);


    /**
     * 幸运礼物结构体
     */
    void onLiveRoomMsgLuckGift(CustomLuckBagGiftMsg luckGiftMsg);
}
