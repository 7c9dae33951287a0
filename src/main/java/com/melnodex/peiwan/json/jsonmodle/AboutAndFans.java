/*
 * One user in a list of users one can follow: id, lucky number (0 for none), nickname, avatar,
 * VIP state, and focus ("1" when the signed-in user follows them).
 */
package com.melnodex.peiwan.json.jsonmodle;

public class AboutAndFans {
    private String id;
    private int luck;
    private String user_nickname;
    private String avatar;
    private int is_vip;
    private String focus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLuck() {
        return luck;
    }

    public void setLuck(int luck) {
        this.luck = luck;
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

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }
}
