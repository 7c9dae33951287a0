/*
 * IM operations the screens share, made through the Tencent IM SDK: putting a user on the IM
 * blacklist and taking them off it.
 */
package com.melnodex.peiwan.im;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

public class IMHelp {

    public static void addBlackUser(String userId, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMFriendshipManager.getInstance().addToBlackList(Collections.singletonList(userId), callback);
    }

    public static void deleteBlackUser(String userId, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMFriendshipManager.getInstance().deleteFromBlackList(Collections.singletonList(userId), callback);
    }
}
