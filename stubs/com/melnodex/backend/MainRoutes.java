/*
 * Routes of the backend stand-in for the main part of the app: the user's certification state,
 * the online heartbeat and the hall's room list. A room's watcher count is the number of users in
 * its IM group, and its owner counts as online while heartbeats keep coming. The rooms are those
 * the home tab's routes keep (IndexRoutes).
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class MainRoutes {
    /** Seconds after the last heartbeat during which a user counts as online. */
    private static final long ONLINE_SECONDS = 90;
    private static final int PAGE_SIZE = 10;

    static void register(BackendServer s) {
        Store st = s.store;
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
            return req.page(rooms, PAGE_SIZE);
        });
    }

    /**
     * A room as the room lists show it: its fields, the owner's profile and the live counts.
     */
    private static JSONObject roomRow(Store st, JSONObject room) {
        JSONObject row = IndexRoutes.row(st, room);
        row.put("is_online", online(row));
        return row;
    }

    /** 1 while the user's last heartbeat is under ONLINE_SECONDS old, else 0. */
    static int online(JSONObject user) {
        return System.currentTimeMillis() / 1000 - user.getLongValue("online_time") < ONLINE_SECONDS ? 1 : 0;
    }
}
