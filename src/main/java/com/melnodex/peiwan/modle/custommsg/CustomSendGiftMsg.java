/*
 * Holds the details of a gift sent to a user on a CustomMsg of type 1. These are the gift's name,
 * count fields, icon and SVGA references, earnings and ticket totals, and the recipient as an id,
 * a name and a UserModel. Every member is a plain getter or setter, so whatever fills the object
 * decides which fields are set, and nothing here checks them against each other.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.http.okhttp.base.UserModel;

public class CustomSendGiftMsg extends CustomMsg {

    /**
     * getText and setText are overridden to use this field, so calls made through a CustomMsg
     * reference read and write this value.
     */
    private String text;

    private String gift_name;
    /**
     * gift_num and num are separate ints, and nothing in this class links them.
     */
    private int gift_num;
    private String icon;
    private String svga;
    private String gift_earnings;
    /**
     * to_user, to_user_id and to_user_name are each set on their own, and nothing keeps them
     * consistent.
     */
    private UserModel to_user;
    private String to_user_id;
    private int num;
    private int prop_id;
    private String key;//礼物多效果key
    private int room_divide_info;//分销信息0否1是
    /**
     * Like gift_earnings, this total is kept as a String, so any arithmetic on it has to parse it
     * first.
     */
    private String total_ticket;
    private String to_user_name;

    public CustomSendGiftMsg() {
        setType(1);
    }

    public UserModel getTo_user() {
        return to_user;
    }

    public void setTo_user(UserModel to_user) {
        this.to_user = to_user;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getRoom_divide_info() {
        return room_divide_info;
    }

    public void setRoom_divide_info(int room_divide_info) {
        this.room_divide_info = room_divide_info;
    }

    public String getTotal_ticket() {
        return total_ticket;
    }

    public void setTotal_ticket(String total_ticket) {
        this.total_ticket = total_ticket;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSvga() {
        return svga;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }

    public String getGift_earnings() {
        return gift_earnings;
    }

    public void setGift_earnings(String gift_earnings) {
        this.gift_earnings = gift_earnings;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getProp_id() {
        return prop_id;
    }

    public void setProp_id(int prop_id) {
        this.prop_id = prop_id;
    }

    public String getTo_user_name() {
        return to_user_name;
    }

    public void setTo_user_name(String to_user_name) {
        this.to_user_name = to_user_name;
    }

}
