/*
 * Tencent IM stand-in: told of each whole message others send to this user or its groups.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
