/*
 * Routes of the backend stand-in for the mine part of the app: the user's own profile with its
 * counts (follows, fans and visitors from the stored relations) and roles, the lists of those
 * users and of the users the user blacklisted, the family, solo-live
 * and union checks that the mine menu asks before opening a page, the version check, crash-log
 * addresses and feedback.
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MineRoutes {
    static void register(BackendServer s) {
        Store st = s.store;
        JSONArray errorLogs = new JSONArray();
        JSONArray feedback = new JSONArray();
        s.on("/user_api/get_user_data_by_me", req -> {
            JSONObject user = req.user();
            String id = user.getString("id");
            JSONObject data = new JSONObject(true);
            data.putAll(user);
            data.putIfAbsent("is_talker", "0");
            data.putIfAbsent("is_guild", 0);
            data.putIfAbsent("is_noble", "0");
            data.put("talker_level_name", "LV" + user.getString("level"));
            data.put("player_level_name", "LV" + user.getString("income_level"));
            data.put("focus_count", st.follows.getOrDefault(id, Collections.emptySet()).size());
            data.put("fans_count", fans(st, id).size());
            data.put("visitors_count", st.visitors.getOrDefault(id, Collections.emptySet()).size());
            return data;
        });
        s.on("/user_api/follow_list", req -> {
            String me = req.user().getString("id");
            return users(st, me, req.num("type") == 1 ? fans(st, me) : st.follows.getOrDefault(me, Collections.emptySet()));
        });
        s.on("/user_api/visitor_list", req -> {
            String me = req.user().getString("id");
            return users(st, me, st.visitors.getOrDefault(me, Collections.emptySet()));
        });
        s.on("/user_api/black_list", req -> {
            String me = req.user().getString("id");
            return users(st, me, st.blacks.getOrDefault(me, Collections.emptySet()));
        });
        s.on("/family_api/check_has_family", req -> {
            JSONObject data = new JSONObject();
            data.put("is_family_status", req.user().getString("family_id") == null ? 0 : 1);
            return data;
        });
        s.on("/live_api/check_individual_live_permission", req -> {
            JSONObject data = new JSONObject();
            data.put("status", "1".equals(req.user().getString("is_auth")) ? 1 : 0);
            return data;
        });
        s.on("/guild_api/get_anchor_union", req -> {
            String status = req.user().getString("guild_status");
            JSONObject data = new JSONObject();
            data.put("status", status == null ? "4" : status);
            return new BackendServer.Flat("2".equals(status) ? "公会申请审核中" : "操作成功", data);
        });
        s.on("/app_api/check_version", req -> {
            JSONObject data = new JSONObject();
            data.put("android_version", st.config.getOrDefault("android_version", "0"));
            data.put("android_is_force_upgrade", st.config.getOrDefault("android_is_force_upgrade", "0"));
            data.put("android_app_update_des", st.config.getOrDefault("android_app_update_des", ""));
            return data;
        });
        s.on("/app_api/upload_error_log", req -> {
            req.user();
            if (req.str("url").isEmpty()) throw new BackendServer.Fail(0, "日志地址为空");
            JSONObject log = new JSONObject();
            log.put("uid", req.str("uid"));
            log.put("url", req.str("url"));
            errorLogs.add(log);
            return new BackendServer.Flat("日志已上传", null);
        });
        s.on("/app_api/push_feedback", req -> {
            req.user();
            if (req.str("content").isEmpty() || req.str("tel").isEmpty()) throw new BackendServer.Fail(0, "请填写反馈内容和手机号");
            JSONObject item = new JSONObject();
            item.put("uid", req.str("uid"));
            item.put("content", req.str("content"));
            item.put("tel", req.str("tel"));
            item.put("imgs", req.str("imgs"));
            feedback.add(item);
            return new BackendServer.Flat("反馈成功", null);
        });
    }

    /**
     * The ids of the users who follow the user.
     */
    private static List<String> fans(Store st, String id) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : st.follows.entrySet()) {
            if (e.getValue().contains(id)) fans.add(e.getKey());
        }
        return fans;
    }

    /**
     * The users of these ids as a list of users shows them, with whether me follows each (focus).
     */
    private static JSONArray users(Store st, String me, Collection<String> ids) {
        JSONArray list = new JSONArray();
        for (String id : ids) {
            JSONObject u = st.users.get(id);
            JSONObject row = new JSONObject();
            row.put("id", id);
            row.put("user_nickname", u.getString("user_nickname"));
            row.put("avatar", u.getString("avatar"));
            row.put("is_vip", u.getIntValue("is_vip"));
            row.put("focus", st.follows.getOrDefault(me, Collections.emptySet()).contains(id) ? "1" : "0");
            list.add(row);
        }
        return list;
    }
}
