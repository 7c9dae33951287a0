/*
 * Tencent IM stand-in (the IM service is not rebuilt): the SDK's entry point, backed by the
 * backend stand-in. login signs a user in with its user sig, joinGroup and quitGroup change the
 * groups the user is in, getUsersInfo and setSelfInfo read and write IM profiles.
 */
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    private static V2TIMManager instance;
    private String loginUser;

    public static synchronized V2TIMManager getInstance() {
        if (instance == null) {
            instance = new V2TIMManager();
        }
        return instance;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userID);
        params.put("user_sig", userSig);
        TimServer.call("login", params, new TimServer.Reply() {
            @Override
            public void onData(JSONObject data) {
                loginUser = userID;
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) TimServer.MAIN.post(callback::onSuccess);
    }

    private Map<String, String> signed() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", loginUser);
        return params;
    }

    private static TimServer.Reply done(V2TIMCallback callback) {
        return new TimServer.Reply() {
            @Override
            public void onData(JSONObject data) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        };
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        Map<String, String> params = signed();
        params.put("group_id", groupID);
        TimServer.call("join_group", params, done(callback));
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        Map<String, String> params = signed();
        params.put("group_id", groupID);
        TimServer.call("quit_group", params, done(callback));
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        Map<String, String> params = signed();
        params.put("nickname", info.getNickName());
        params.put("face_url", info.getFaceUrl());
        TimServer.call("set_self_info", params, done(callback));
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        Map<String, String> params = signed();
        params.put("user_ids", String.join(",", userIDList));
        TimServer.call("users_info", params, new TimServer.Reply() {
            @Override
            public void onData(JSONObject data) {
                List<V2TIMUserFullInfo> list = new ArrayList<>();
                JSONArray users = data.getJSONArray("list");
                for (int i = 0; users != null && i < users.size(); i++) {
                    JSONObject u = users.getJSONObject(i);
                    V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                    info.setUserID(u.getString("user_id"));
                    info.setNickname(u.getString("nickname"));
                    info.setFaceUrl(u.getString("face_url"));
                    list.add(info);
                }
                callback.onSuccess(list);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }
}
