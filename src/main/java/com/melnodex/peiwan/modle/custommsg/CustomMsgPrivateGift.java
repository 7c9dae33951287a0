/*
 * A gift given privately (IM type 23, or a reward on a post): the sender, the receiver, the gift
 * and its count. fillData takes them from the server's reply to the gift. As an IM message it is
 * a CustomMsg like the others.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.ixnenor.common.newgift.json.LiveSendGiftBackBean;

public class CustomMsgPrivateGift extends CustomMsg {
    private String user_nickname;
    private String to_user_nickname;
    private String gift_name;
    private String num;

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void fillData(LiveSendGiftBackBean.DataBean data) {
        user_nickname = data.getUser_nickname();
        to_user_nickname = data.getTo_user_nickname();
        gift_name = data.getGift_name();
        num = data.getNum();
    }
}
