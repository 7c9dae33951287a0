/*
 * Reply of Api.doGetSuperGuardInfo: the guard (the user who gave the host the most) and the
 * guarded host, and giftCoin, what a gift must be worth to guard the host instead.
 */
package com.melnodex.peiwan.modle;

public class SuperGuardDataModel {
    private String userAvatar;
    private String userName;
    private String hostAvatar;
    private String hostName;
    private String giftCoin;

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHostAvatar() {
        return hostAvatar;
    }

    public void setHostAvatar(String hostAvatar) {
        this.hostAvatar = hostAvatar;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getGiftCoin() {
        return giftCoin;
    }

    public void setGiftCoin(String giftCoin) {
        this.giftCoin = giftCoin;
    }
}
