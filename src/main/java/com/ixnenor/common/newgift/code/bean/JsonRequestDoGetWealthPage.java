/*
 * Reply of Api.doRequestGetWealthPageInfo: the signed-in user's balances (coin, friend_coin), the
 * gifts on sale (list), the lucky bags on sale (luck_bag) and those in the user's bag (bag),
 * beside code and msg.
 */
package com.ixnenor.common.newgift.code.bean;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class JsonRequestDoGetWealthPage extends JsonRequestBase {
    private String coin;
    private String friend_coin;
    private List<GiftModel> list;
    private List<GiftModel> bag;
    private List<GiftModel> luck_bag;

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

    public List<GiftModel> getList() {
        return list;
    }

    public void setList(List<GiftModel> list) {
        this.list = list;
    }

    public List<GiftModel> getBag() {
        return bag;
    }

    public void setBag(List<GiftModel> bag) {
        this.bag = bag;
    }

    public List<GiftModel> getLuck_bag() {
        return luck_bag;
    }

    public void setLuck_bag(List<GiftModel> luck_bag) {
        this.luck_bag = luck_bag;
    }
}
