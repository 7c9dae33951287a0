/*
 * One gift of the gift panels: its price in coin, or giftnum, how many the user's bag holds.
 */
package com.ixnenor.common.newgift.code.bean;

public class GiftModel {
    private String id;
    private String name;
    private String img;
    private String coin;
    private String giftnum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getGiftnum() {
        return giftnum;
    }

    public void setGiftnum(String giftnum) {
        this.giftnum = giftnum;
    }
}
