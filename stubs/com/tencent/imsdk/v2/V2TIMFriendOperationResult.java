/*
 * Tencent IM stand-in: the outcome for one user of a blacklist change (result code 0 = done).
 */
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
    String userID;
    int resultCode;

    public String getUserID() {
        return userID;
    }

    public int getResultCode() {
        return resultCode;
    }
}
