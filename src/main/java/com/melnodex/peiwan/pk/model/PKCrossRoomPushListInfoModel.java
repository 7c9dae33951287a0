/*
 * Plain bean for one cross-room PK entry, pairing two sides through the numbered 1 and 2 fields
 * for avatar, title and uid. Every numeric field is a Long wrapper, so an absent value reads as
 * null rather than 0, and unboxing it into a long throws NullPointerException.
 */
package com.melnodex.peiwan.pk.model;

public class PKCrossRoomPushListInfoModel {

    /**
     * id is a String while all other identifiers here are Long.
     */
    private String id;
    private String liveAvatar1;
    private String liveAvatar2;
    private String liveTitle1;
    private String liveTitle2;
    /**
     * Long uids here, whereas PKDataVoiceModel keeps live_uid1 and live_uid2 as Strings, so
     * matching entries across the two models needs a conversion.
     */
    private Long liveUid1;
    private Long liveUid2;
    private Long status;
    private String talk;
    private Long time;
    /**
     * timeName is a separate String beside the numeric time; setting one never updates the other.
     */
    private String timeName;
    private Long type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveAvatar1() {
        return liveAvatar1;
    }

    public void setLiveAvatar1(String liveAvatar1) {
        this.liveAvatar1 = liveAvatar1;
    }

    public String getLiveAvatar2() {
        return liveAvatar2;
    }

    public void setLiveAvatar2(String liveAvatar2) {
        this.liveAvatar2 = liveAvatar2;
    }

    public String getLiveTitle1() {
        return liveTitle1;
    }

    public void setLiveTitle1(String liveTitle1) {
        this.liveTitle1 = liveTitle1;
    }

    public String getLiveTitle2() {
        return liveTitle2;
    }

    public void setLiveTitle2(String liveTitle2) {
        this.liveTitle2 = liveTitle2;
    }

    public Long getLiveUid1() {
        return liveUid1;
    }

    public void setLiveUid1(Long liveUid1) {
        this.liveUid1 = liveUid1;
    }

    public Long getLiveUid2() {
        return liveUid2;
    }

    public void setLiveUid2(Long liveUid2) {
        this.liveUid2 = liveUid2;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public String getTalk() {
        return talk;
    }

    public void setTalk(String talk) {
        this.talk = talk;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }
}
