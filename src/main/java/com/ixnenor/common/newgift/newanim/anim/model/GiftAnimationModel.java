/*
 * One gift to show in the gift bar: who sent how many of which gift to whom.
 */
package com.ixnenor.common.newgift.newanim.anim.model;

public class GiftAnimationModel {
    private String userName;
    private String giftName;
    private String giftNum;
    private String toUserName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }
}
