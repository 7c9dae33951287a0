/*
 * A room found by the cross-room PK search: its owner's user id (what a PK invitation is sent to),
 * title, cover, and isPk "1" while the room is already in a PK.
 */
package com.melnodex.peiwan.pk.model;

public class PKSearchRoomModel {
    private String userId;
    private String title;
    private String avatar;
    private String isPk;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIsPk() {
        return isPk;
    }

    public void setIsPk(String isPk) {
        this.isPk = isPk;
    }
}
