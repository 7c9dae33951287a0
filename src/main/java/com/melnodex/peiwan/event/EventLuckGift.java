/*
 * Holds the data for one lucky-gift award: the CustomLuckBagGiftMsg, plus the sender and receiver
 * positions, each kept both as a single int and as a list of ints. Every field starts at its
 * default, null or 0, until a setter fills it. Nothing here checks that the int and list forms
 * agree.
 */
package com.melnodex.peiwan.event;

import com.melnodex.peiwan.modle.custommsg.CustomLuckBagGiftMsg;

import java.util.List;

/**
 * 幸运礼物被抽中 发放礼物
 */
public class EventLuckGift {

    private CustomLuckBagGiftMsg msg;

    private int  sendLocation;//礼物赠送者位置
    private List<Integer> sendLocationPosition;//赠送者的位置
    private int recLocation;

    public List<Integer> getSendLocationPosition() {
        return sendLocationPosition;
    }

    public void setSendLocationPosition(List<Integer> sendLocationPosition) {
        this.sendLocationPosition = sendLocationPosition;
    }

    public List<Integer> getRecLocationPosition() {
        return recLocationPosition;
    }

    public void setRecLocationPosition(List<Integer> recLocationPosition) {
        this.recLocationPosition = recLocationPosition;
    }

    /**
     * Declared after its accessors. Field order has no effect in Java, so the getter and setter
     * above still reach it.
     */
    private List<Integer> recLocationPosition;
    public CustomLuckBagGiftMsg getMsg() {
        return msg;
    }

    public void setMsg(CustomLuckBagGiftMsg msg) {
        this.msg = msg;
    }

    public int getSendLocation() {
        return sendLocation;
    }

    public void setSendLocation(int sendLocation) {
        this.sendLocation = sendLocation;
    }

    public int getRecLocation() {
        return recLocation;
    }

    public void setRecLocation(int recLocation) {
        this.recLocation = recLocation;
    }
}
