/*
 * Carries the five strings that describe a voice room to show in floating form: image, title, user
 * id, room id and room password. The only constructor takes all five, so callers must supply each
 * one. The setters can replace any of them later.
 */
package com.melnodex.peiwan.event;

public class EventShowFloatVoiceRoom {
    private String voiceImg;
    private String title;
    private String userId;
    private String roomId;
    private String voicePwd;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getVoicePwd() {
        return voicePwd;
    }

    public void setVoicePwd(String voicePwd) {
        this.voicePwd = voicePwd;
    }

    /**
     * Arguments are assigned in declared order. Swapping two of these same-typed String arguments
     * still compiles but mislabels the room.
     */
    public EventShowFloatVoiceRoom(String voiceImg, String title, String userId, String roomId, String voicePwd)
    {
        this.voiceImg = voiceImg;
        this.title = title;
        this.userId = userId;
        this.roomId = roomId;
        this.voicePwd = voicePwd;
    }

    public String getVoiceImg() {
        return voiceImg;
    }

    public void setVoiceImg(String voiceImg) {
        this.voiceImg = voiceImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
