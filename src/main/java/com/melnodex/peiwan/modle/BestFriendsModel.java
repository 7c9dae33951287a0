/*
 * One close friend of a user as the close-friends page shows it: the friend's id, nickname and
 * avatar, and the days left of the friendship.
 */
package com.melnodex.peiwan.modle;

public class BestFriendsModel {
    private String uid;
    private String user_nickname;
    private String avatar;
    private String date;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
