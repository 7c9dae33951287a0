/*
 * Tencent IM stand-in: told of every message others send to this user or to a group this user is
 * in, text or custom, one-to-one or group.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
