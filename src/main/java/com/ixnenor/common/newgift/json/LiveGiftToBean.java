/*
 * What the server answers to a sent gift: the sender's balance (coin), the receiver's
 * (friend_coin) and the gift message (send_gift) for the IM and the animations.
 */
package com.ixnenor.common.newgift.json;

import com.alibaba.fastjson.JSONObject;

public class LiveGiftToBean {
    private String coin;
    private String friend_coin;
    private JSONObject sendGift;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getFriend_coin() {
        return friend_coin;
    }

    public void setFriend_coin(String friend_coin) {
        this.friend_coin = friend_coin;
    }

    public JSONObject getSendGift() {
        return sendGift;
    }

    public void setSendGift(JSONObject sendGift) {
        this.sendGift = sendGift;
    }
}
