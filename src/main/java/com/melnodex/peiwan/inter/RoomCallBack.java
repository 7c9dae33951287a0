/*
 * Declares the actions a room's panels pass up to their host: voice effect and reverb changes,
 * text, @ and gift sends, mic up, down and apply, host and admin assignment, wheat seat status,
 * kicks, rank opening and send-permission checks. Each method carries only plain values or models,
 * and no state is kept here.
 */
package com.melnodex.peiwan.inter;

import com.melnodex.peiwan.modle.AddVoiceWheatBean;
import com.melnodex.peiwan.modle.MicManBean;
import com.melnodex.peiwan.pk.model.custom.CustomRoomPKEnd;
import com.http.okhttp.base.UserModel;

public interface RoomCallBack {

    //修改声音的效果
    void onRoomCallbackSetVolume(int voiceType);

    //调整混响
    void onRoomCallbackSetVoiceRever(int rever);

    //发送文本消息
    void onRoomCallbackSendMsg(String msg);

    //禁言和解禁
    void onRoomCallbackMuteMe(boolean isActionMute);

    //播放音乐和音效 直播混音
    void onRoomCallbackPlayEffect(int type, String path);

    //开关耳返
    void onRoomCallbackEnableInEarMonitoring(boolean monitoring);

    //切换效果与音乐列表视图
    void onRoomCallbackChangeEffectList();

    //发送礼物信息
    void onRoomCallbackSendGif(String url);

    //排行榜跳转
    void onRoomCallbackOpenRankList(String title, String url);


    //消息第一条 用于PK后 重组消息
    void onRoomCallbackClearTicket(String name);

    //PK出结果后处理自己魅力值变更
    void onRoomCallbackPKResult(CustomRoomPKEnd pkEnd);

    //发送艾特消息
    void onRoomCallbackSendAtMsg(String userName,String userID,String atid);

    //上麦
    void onRoomCallbackUpMic(boolean canClick,int  micTag,boolean isHostModel);

    //申请上麦
    void onRoomCallbackApplyMic(String micTag);

    //设置主持
    void onRoomCallbackSetHost(boolean isOpen,String userID,String nickName);

    //队长开麦查看用户信息
    void onRoomCallbackManagerOtherMic(boolean isOpen, MicManBean.ListBean queryStateData, AddVoiceWheatBean upMicBaseEntity);

    //管理员查看下麦的用户信息
    void onRoomCallbackManagerOtherMic(boolean isOpen,String aboutMe,UserModel queryStateData,String
    upMicBaseEntity);

    /**
     * This is the third overload of onRoomCallbackManagerOtherMic, taking a mic-list entry plus
     * three strings. Its five arguments set it apart from the three-argument and four-argument
     * forms, so a call resolves by argument count even when some arguments are null.
     */
    void onRoomCallbackManagerOtherMic(boolean isOpen, MicManBean.ListBean queryStateData, String aboutMe,String btnGradeStr, String btnGradeStr3);

    //取消申请上麦
    void onRoomCallbackCancelApply();

    //设置管理员
    void onRoomCallbackSetAdmin(boolean isOpen,String userID,String nickname);

    //点击时间榜单
    void onRoomCallbackClickHoruRank();

    //下麦
    void onRoomCallbackLeaveMic(int type);

    //设置麦位状态
    void onRoomCallbackSetWheatStatus(int status, String userId);

    //判断是否可以发言
    void onRoomCallbackCanSendMessage(boolean isCanSend,String channel,String messageId);

    //踢麦回调
    void onRoomCallbackKickOut(String userId);

}
