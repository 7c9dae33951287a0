/*
 * A gift given privately (IM type 23, or a reward on a post): the sender, the receiver, the gift
 * and its count. fillData takes them from the server's reply to the gift.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.ixnenor.common.newgift.json.LiveSendGiftBackBean;

public class CustomMsgPrivateGift {
    private String user_nickname;
    private String avatar;
    private String to_user_nickname;
    private String gift_name;
    private String gift_icon;
    private String num;
    private String svga;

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

    public String getTo_user_nickname() {
        return to_user_nickname;
    }

    public void setTo_user_nickname(String to_user_nickname) {
        this.to_user_nickname = to_user_nickname;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSvga() {
        return svga;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }

    public void fillData(LiveSendGiftBackBean.DataBean data) {
        user_nickname = data.getUser_nickname();
        avatar = data.getAvatar();
        to_user_nickname = data.getTo_user_nickname();
        gift_name = data.getGift_name();
        gift_icon = data.getGift_icon();
        num = data.getNum();
        svga = data.getProp_svga();
    }
}
