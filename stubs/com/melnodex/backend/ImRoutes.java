/*
 * The IM side of the backend stand-in, for the Tencent IM stand-in: sign-in with a user's sig,
 * group membership and IM profiles (empty until the app sets them).
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Set;

class ImRoutes {
    static void register(BackendServer s) {
        Store st = s.store;
        s.on("/im_api/login", req -> {
            JSONObject user = st.users.get(req.str("user_id"));
            if (user == null || !user.getString("user_sig").equals(req.str("user_sig"))) {
                throw new BackendServer.Fail(70001, "user sig invalid");
            }
            return null;
        });
        s.on("/im_api/join_group", req -> {
            st.imGroups.computeIfAbsent(req.str("group_id"), g -> new HashSet<>()).add(req.str("user_id"));
            return null;
        });
        s.on("/im_api/quit_group", req -> {
            Set<String> members = st.imGroups.get(req.str("group_id"));
            if (members != null) members.remove(req.str("user_id"));
            return null;
        });
        s.on("/im_api/set_self_info", req -> {
            JSONObject p = new JSONObject();
            p.put("user_id", req.str("user_id"));
            p.put("nickname", req.str("nickname"));
            p.put("face_url", req.str("face_url"));
            st.imProfiles.put(req.str("user_id"), p);
            return null;
        });
        s.on("/im_api/users_info", req -> {
            JSONArray list = new JSONArray();
            for (String id : req.str("user_ids").split(",")) {
                JSONObject p = st.imProfiles.get(id);
                if (p == null && st.users.containsKey(id)) {
                    p = new JSONObject();
                    p.put("user_id", id);
                    p.put("nickname", "");
                    p.put("face_url", "");
                }
                if (p != null) list.add(p);
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            return data;
        });
    }
}
