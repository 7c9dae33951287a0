/*
 * Tencent IM stand-in: the signed-in user's IM blacklist, kept by the backend stand-in's /im_api
 * routes, which refuse one-to-one messages from the users on it.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class V2TIMFriendshipManager {
    private static final V2TIMFriendshipManager INSTANCE = new V2TIMFriendshipManager();

    public static V2TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change("add_to_black_list", userIDList, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change("delete_from_black_list", userIDList, callback);
    }

    private void change(String path, List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        Map<String, String> params = V2TIMManager.getInstance().signed();
        params.put("user_ids", String.join(",", userIDList));
        TimServer.call(path, params, data -> {
            if (callback != null) callback.onSuccess(new ArrayList<>());
        }, callback == null ? null : callback::onError);
    }
}
