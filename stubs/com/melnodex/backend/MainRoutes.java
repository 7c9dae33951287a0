/*
 * Routes of the backend stand-in for the main part of the app: the user's certification state,
 * the online heartbeat and the hall's room list. A room's watcher count is the number of users in
 * its IM group, and its owner counts as online while heartbeats keep coming. Three hosts with a
 * room each are seeded so a new user sees a hall.
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class MainRoutes {
    /** Seconds after the last heartbeat during which a user counts as online. */
    private static final long ONLINE_SECONDS = 90;
    private static final int PAGE_SIZE = 10;

    static void register(BackendServer s) {
        Store st = s.store;
        String[][] seedRooms = {{"小夜猫", "深夜电台", "电台"}, {"阿泽", "一起唱歌吧", "点唱"}, {"糖糖", "交个朋友", "交友"}};
        for (String[] r : seedRooms) {
            JSONObject host = new JSONObject();
            host.put("user_nickname", r[0]);
            host.put("is_player", "1");
            addRoom(st, st.addUser(host).getString("id"), r[1], r[2]);
        }
        s.on("/main_api/is_auth", req -> {
            JSONObject reply = new JSONObject();
            reply.put("is_auth", req.user().getString("is_auth"));
            return new BackendServer.Flat(reply);
        });
        s.on("/main_api/online_heart", req -> {
            req.user().put("online_time", System.currentTimeMillis() / 1000);
            return null;
        });
        s.on("/main_api/room_list", req -> {
            List<JSONObject> rooms = new ArrayList<>();
            for (JSONObject room : st.rooms.values()) rooms.add(roomRow(st, room));
            rooms.sort(Comparator.comparingInt((JSONObject r) -> -r.getIntValue("watch_number")));
            int from = Math.min((Math.max(req.num("page"), 1) - 1) * PAGE_SIZE, rooms.size());
            return new JSONArray(new ArrayList<>(rooms.subList(from, Math.min(from + PAGE_SIZE, rooms.size()))));
        });
    }

    /**
     * Opens a voice room for the owner, with the IM group its members join.
     */
    static JSONObject addRoom(Store st, String ownerId, String title, String typeName) {
        JSONObject room = new JSONObject();
        room.put("id", String.valueOf(st.rooms.size() + 1));
        room.put("user_id", ownerId);
        room.put("title", title);
        room.put("name", typeName);
        room.put("group_id", "room_" + room.getString("id"));
        st.rooms.put(room.getString("id"), room);
        return room;
    }

    /**
     * A room as the room lists show it: its fields, the owner's profile and the live counts.
     */
    private static JSONObject roomRow(Store st, JSONObject room) {
        JSONObject owner = st.users.get(room.getString("user_id"));
        JSONObject row = new JSONObject();
        row.putAll(room);
        row.put("user_nickname", owner.getString("user_nickname"));
        row.put("avatar", owner.getString("avatar"));
        row.put("sex", owner.getIntValue("sex"));
        row.put("is_online", System.currentTimeMillis() / 1000 - owner.getLongValue("online_time") < ONLINE_SECONDS ? 1 : 0);
        row.put("watch_number", st.imGroups.getOrDefault(room.getString("group_id"), Collections.emptySet()).size());
        return row;
    }
}
