/*
 * Wraps one CustomRoomPKUpdateMsg as an event object that a sender fills with setMsg and a
 * receiver reads with getMsg.
 */
package com.melnodex.peiwan.pk.dialog.event;

import com.melnodex.peiwan.pk.model.custom.CustomRoomPKUpdateMsg;

/**
 * 介绍:PK实时更新事件
 */
public class EventPKUpdate {
    private CustomRoomPKUpdateMsg msg;

    public CustomRoomPKUpdateMsg getMsg() {
        return msg;
    }

    public void setMsg(CustomRoomPKUpdateMsg msg) {
        this.msg = msg;
    }
}
