/*
 * Tencent IM stand-in: the user's blacklist, kept by the backend stand-in, which refuses one-to-one
 * messages from the users on it.
 */
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class V2TIMFriendshipManager {
    private final V2TIMManager manager;

    V2TIMFriendshipManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change("black_add", userIDList, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change("black_del", userIDList, callback);
    }

    private void change(String path, List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        Map<String, String> params = manager.signed();
        params.put("user_ids", String.join(",", userIDList));
        TimServer.call(path, params, new TimServer.Reply() {
            @Override
            public void onData(JSONObject data) {
                List<V2TIMFriendOperationResult> results = new ArrayList<>();
                for (String id : userIDList) {
                    V2TIMFriendOperationResult r = new V2TIMFriendOperationResult();
                    r.userID = id;
                    results.add(r);
                }
                if (callback != null) callback.onSuccess(results);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }
}
