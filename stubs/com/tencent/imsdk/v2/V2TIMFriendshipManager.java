/*
 * Tencent IM stand-in: the signed-in user's IM blacklist, kept by the backend stand-in's /im_api
 * routes. Adding or removing users answers one result per user.
 */
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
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
        Map<String, String> params = new HashMap<>();
        params.put("user_id", V2TIMManager.getInstance().getLoginUser());
        params.put("user_ids", String.join(",", userIDList));
        TimServer.call(path, params, new TimServer.Reply() {
            @Override
            public void onData(JSONObject data) {
                List<V2TIMFriendOperationResult> results = new ArrayList<>();
                JSONArray list = data.getJSONArray("list");
                for (int i = 0; list != null && i < list.size(); i++) {
                    JSONObject r = list.getJSONObject(i);
                    results.add(new V2TIMFriendOperationResult(r.getString("user_id"), r.getIntValue("result_code")));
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
