/*
 * Tencent IM stand-in: who a user is to IM (id, nickname, avatar), as a message's sender
 * carries it.
 */
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    String userID;
    String nickName;
    String faceUrl;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
