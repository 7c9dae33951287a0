/*
 * Bean describing one PK match: per-side values in numbered 1 and 2 pairs (charm, income, avatars,
 * titles, ids, uids), timing fields and status. The dialog in this document reads only
 * charm_value1, charm_value2 and time_remaining; everything else is carried as parsed. Fields mix
 * Strings and primitives, so an absent String key reads as null and an absent primitive as 0.
 */
package com.melnodex.peiwan.pk.model;

public class PKDataVoiceModel {

    /**
     * Charm values arrive as Strings; the dialog turns them into ints with StringUtils.toInt and
     * treats both zero as no score yet, splitting the bar evenly.
     */
    private String charm_value1;
    private String charm_value2;
    /**
     * Seconds left; the dialog multiplies by 1000 for its countdown and starts one only above 0,
     * so a missing key, read as 0, starts none.
     */
    private int time_remaining;
    private String user_avatar1;

    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }

    private String pk_id;

    public String getUser_avatar1() {
        return user_avatar1;
    }

    public void setUser_avatar1(String user_avatar1) {
        this.user_avatar1 = user_avatar1;
    }

    public String getUser_avatar2() {
        return user_avatar2;
    }

    public void setUser_avatar2(String user_avatar2) {
        this.user_avatar2 = user_avatar2;
    }

    private String user_avatar2;


    private int is_penalty;
    private int penalty_time;
    /**
     * live_uid1 and live_uid2 are Strings here, unlike the Long liveUid1 and liveUid2 of
     * PKCrossRoomPushListInfoModel.
     */
    private String live_uid1;
    private String live_uid2;

    public int getIs_penalty() {
        return is_penalty;
    }

    public void setIs_penalty(int is_penalty) {
        this.is_penalty = is_penalty;
    }

    public int getPenalty_time() {
        return penalty_time;
    }

    public void setPenalty_time(int penalty_time) {
        this.penalty_time = penalty_time;
    }

    public String getLive_uid1() {
        return live_uid1;
    }

    public void setLive_uid1(String live_uid1) {
        this.live_uid1 = live_uid1;
    }

    public String getLive_uid2() {
        return live_uid2;
    }

    public void setLive_uid2(String live_uid2) {
        this.live_uid2 = live_uid2;
    }


    /**
     * beginTime, endTime, serverTime and time are longs, so they fit values past int range;
     * nothing in this document reads or combines them.
     */
    private long beginTime;
    private long endTime;
    private String identifier1;
    private String identifier2;
    /**
     * income1 and income2 are longs kept apart from the String charm values; the dialog sizes its
     * bar from the charm values only.
     */
    private long income1;
    private long income2;
    private String liveAvatar1;
    private String liveTitle1;
    private String liveAvatar2;
    private String liveTitle2;
    private String liveId1;
    private String liveId2;
    private long serverTime;
    /**
     * status and type are primitive longs, so an absent key reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private long status;
    private String talk;
    private long time;
    private long type;

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getIdentifier1() {
        return identifier1;
    }

    public void setIdentifier1(String identifier1) {
        this.identifier1 = identifier1;
    }

    public String getIdentifier2() {
        return identifier2;
    }

    public void setIdentifier2(String identifier2) {
        this.identifier2 = identifier2;
    }

    public long getIncome1() {
        return income1;
    }

    public void setIncome1(long income1) {
        this.income1 = income1;
    }

    public long getIncome2() {
        return income2;
    }

    public void setIncome2(long income2) {
        this.income2 = income2;
    }

    public String getLiveAvatar1() {
        return liveAvatar1;
    }

    public void setLiveAvatar1(String liveAvatar1) {
        this.liveAvatar1 = liveAvatar1;
    }

    public String getLiveTitle1() {
        return liveTitle1;
    }

    public void setLiveTitle1(String liveTitle1) {
        this.liveTitle1 = liveTitle1;
    }

    public String getLiveAvatar2() {
        return liveAvatar2;
    }

    public void setLiveAvatar2(String liveAvatar2) {
        this.liveAvatar2 = liveAvatar2;
    }

    public String getLiveTitle2() {
        return liveTitle2;
    }

    public void setLiveTitle2(String liveTitle2) {
        this.liveTitle2 = liveTitle2;
    }

    public String getLiveId1() {
        return liveId1;
    }

    public void setLiveId1(String liveId1) {
        this.liveId1 = liveId1;
    }

    public String getLiveId2() {
        return liveId2;
    }

    public void setLiveId2(String liveId2) {
        this.liveId2 = liveId2;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public String getTalk() {
        return talk;
    }

    public void setTalk(String talk) {
        this.talk = talk;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }



    public String getCharm_value1() {
        return charm_value1;
    }

    public void setCharm_value1(String charm_value1) {
        this.charm_value1 = charm_value1;
    }

    public String getCharm_value2() {
        return charm_value2;
    }

    public void setCharm_value2(String charm_value2) {
        this.charm_value2 = charm_value2;
    }

    public int getTime_remaining() {
        return time_remaining;
    }

    public void setTime_remaining(int time_remaining) {
        this.time_remaining = time_remaining;
    }
}
