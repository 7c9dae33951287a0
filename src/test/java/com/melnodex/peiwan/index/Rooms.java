/*
 * Test data for the home tab: a new host with a live room on the backend stand-in.
 */
package com.melnodex.peiwan.index;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.backend.BackendServer;

class Rooms {
    static JSONObject open(BackendServer server, String title) {
        JSONObject host = server.store.addUser(new JSONObject());
        JSONObject room = new JSONObject();
        room.put("id", "9" + host.getString("id"));
        room.put("user_id", host.getString("id"));
        room.put("title", title);
        room.put("group_id", "voice_9" + host.getString("id"));
        server.store.rooms.put(host.getString("id"), room);
        return host;
    }
}
