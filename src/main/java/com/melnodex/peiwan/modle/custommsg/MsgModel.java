/*
 * One received (or locally posted) IM message as the app handles it: the custom message parsed
 * from it and the conversation it belongs to (the group id of a room message). Each typed getter
 * gives the custom message as that class, or null when the message is of another class.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKEnd;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKInviteMsg;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKPunish;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKStart;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKUpdateMsg;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Subclasses bind an instance to a V2TIMMessage through setTimMessage and define what remove does;
 * this class only holds the parsed message and its conversation.
 */
public abstract class MsgModel {
    /**
     * Shared by getCustomMsg, getCustomMsgReal and every typed getter. Each getter reads it at
     * call time, so after setCustomMsg they all answer for the new message.
     */
    private CustomMsg customMsg;
    /**
     * Stored as given; nothing here derives it from the V2TIMMessage.
     */
    private String conversationPeer;

    public abstract void setTimMessage(V2TIMMessage timMessage);

    public abstract void remove();

    public CustomMsg getCustomMsg() {
        return customMsg;
    }

    /**
     * The custom message as parsed, of its own class.
     */
    public CustomMsg getCustomMsgReal() {
        // Returns the same reference as getCustomMsg; the runtime class is whatever was stored,
        // which the typed getters test.
        return customMsg;
    }

    public void setCustomMsg(CustomMsg customMsg) {
        this.customMsg = customMsg;
    }

    public String getConversationPeer() {
        return conversationPeer;
    }

    public void setConversationPeer(String conversationPeer) {
        this.conversationPeer = conversationPeer;
    }

    /**
     * Returns customMsg cast to cls when it is an instance of cls or of a subclass, else null. A
     * null customMsg fails isInstance and also gives null, so no typed getter throws
     * ClassCastException. Example: with a CustomUpMic stored, getCustomUpMic returns it and
     * getCustomManagerOtherMic returns null, though both classes carry wheat_id and gift_earnings.
     */
    private <T extends CustomMsg> T as(Class<T> cls) {
        return cls.isInstance(customMsg) ? cls.cast(customMsg) : null;
    }

    /**
     * The match is by Java class, not by the numeric type the message carries.
     */
    public CustomMsgText getCustomMsgText() {
        return as(CustomMsgText.class);
    }

    public CustomSendGiftMsg getCustomSendGiftMsg() {
        return as(CustomSendGiftMsg.class);
    }

    public CustomJoinRoomMsg getCustomJoinRoomMsg() {
        return as(CustomJoinRoomMsg.class);
    }

    public CustomShutUpMsg getCustomShutUpMsg() {
        return as(CustomShutUpMsg.class);
    }

    /**
     * One class covers both taking and leaving a seat, so a caller tells the two apart by the
     * message's type, not by this getter.
     */
    public CustomUpMic getCustomUpMic() {
        return as(CustomUpMic.class);
    }

    /**
     * Likewise covers both putting a user on a seat and taking them off.
     */
    public CustomManagerOtherMic getCustomManagerOtherMic() {
        return as(CustomManagerOtherMic.class);
    }

    public CustomWheatStatusMsg getCustomWheatStatusMsg() {
        return as(CustomWheatStatusMsg.class);
    }

    public CustomKickUserMsg getCustomKickUserMsg() {
        return as(CustomKickUserMsg.class);
    }

    public CustomSetAdminMsg getCustomSetAdminMsg() {
        return as(CustomSetAdminMsg.class);
    }

    public CustomShutUpVoiceMsg getCustomShutUpVoiceMsg() {
        return as(CustomShutUpVoiceMsg.class);
    }

    public CustomEmojMsg getCustomEmojMsg() {
        return as(CustomEmojMsg.class);
    }

    public CustomUpdateRoomDetail getCustomUpdateRoomDetail() {
        return as(CustomUpdateRoomDetail.class);
    }

    public CustomRoomGameMsg getCustomRoomGameMsg() {
        return as(CustomRoomGameMsg.class);
    }

    public CustomAtUserMsg getCustomAtUserMsg() {
        return as(CustomAtUserMsg.class);
    }

    public CustomMsgCloseOpenRoomCharm getCustomMsgCloseOpenRoomCharm() {
        return as(CustomMsgCloseOpenRoomCharm.class);
    }

    public CustomMsgGameDraw getCustomMsgGameDraw() {
        return as(CustomMsgGameDraw.class);
    }

    public CustomClearRankMsg getCustomClearRankMsg() {
        return as(CustomClearRankMsg.class);
    }

    public CustomMsgCreaterLeaveRoom getCustomMsgCreaterLeaveRoom() {
        return as(CustomMsgCreaterLeaveRoom.class);
    }

    public CustomDispatchMic getCustomDispatchMic() {
        return as(CustomDispatchMic.class);
    }

    public CustomLiveVoiceWheatListMsg getCustomLiveVoiceWheatListMsg() {
        return as(CustomLiveVoiceWheatListMsg.class);
    }

    public CustomRoomPKEnd getCustomPKEndMsg() {
        return as(CustomRoomPKEnd.class);
    }

    public CustomRoomPKStart getCustomPKStartMsg() {
        return as(CustomRoomPKStart.class);
    }

    public CustomRoomPKInviteMsg getCustomPKInviteMsg() {
        return as(CustomRoomPKInviteMsg.class);
    }

    /**
     * Returns CustomRoomPKUpdateMsg; the getter's name differs from the class it tests.
     */
    public CustomRoomPKUpdateMsg getCustomPKStartUpdateMsg() {
        return as(CustomRoomPKUpdateMsg.class);
    }

    /**
     * Returns the lucky-bag message class, whose constructor sets no type.
     */
    public CustomLuckBagGiftMsg getCustomLuckGiftMsg() {
        return as(CustomLuckBagGiftMsg.class);
    }

    public CustomRoomPKPunish getCustomPKPunishMsg() {
        return as(CustomRoomPKPunish.class);
    }

    public CustomBindRelationResultMsg getCustomBindRelationResultMsg() {
        return as(CustomBindRelationResultMsg.class);
    }

    public CustomIndividualLivePKUpdateWheatMsg getCustomIndividualLivePKUpdateWheatMsg() {
        return as(CustomIndividualLivePKUpdateWheatMsg.class);
    }

    /**
     * Like every getter here, returns null when the stored message is of another class, so check
     * the result before use.
     */
    public CustomRoomIndividualLiveEnd getCustomCloseIndividualLiveMsg() {
        return as(CustomRoomIndividualLiveEnd.class);
    }
}
