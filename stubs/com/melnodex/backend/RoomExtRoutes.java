/*
 * Routes of the backend stand-in for the room's ranks and guards: what the ranks count (the
 * rank_description setting), and who guards a user, the one who gave that user the most in the
 * rooms (Store's roomGivenTo), with what a gift must be worth to take the guard's place. It also
 * tells a room's IM group its new title, cover and background when its settings are saved.
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

class RoomExtRoutes {
    /** The message that the room's title, cover or background changed. */
    private static final int MSG_ROOM_DETAIL = 47;
    private static final JSONArray BACKGROUNDS = Store.readSeed("seed-index.json").getJSONArray("backgrounds");

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("/voice_api/rank_desc", req -> {
            req.user();
            JSONObject data = new JSONObject();
            data.put("list_description", st.config.getString("rank_description"));
            return data;
        });
        s.on("/voice_api/super_guard", req -> {
            req.user();
            JSONObject host = req.toUser();
            Map<String, Long> given = new HashMap<>();
            for (Map<String, Map<String, Long>> room : st.roomGivenTo.values()) {
                room.getOrDefault(host.getString("id"), new HashMap<>()).forEach((giver, n) -> given.merge(giver, n, Long::sum));
            }
            String guard = null;
            for (Map.Entry<String, Long> e : given.entrySet()) {
                if (guard == null || e.getValue() > given.get(guard)) guard = e.getKey();
            }
            JSONObject user = guard == null ? new JSONObject() : st.users.get(guard);
            JSONObject data = new JSONObject();
            data.put("userAvatar", user.getString("avatar"));
            data.put("userName", user.getString("user_nickname"));
            data.put("hostAvatar", host.getString("avatar"));
            data.put("hostName", host.getString("user_nickname"));
            data.put("giftCoin", String.valueOf(guard == null ? 1 : given.get(guard) + 1));
            return data;
        });
    }

    /**
     * Tells the room's IM group its title, cover and background image as they now are (message
     * 47), naming the user who saved them.
     */
    static void pushDetail(Store st, Req req, JSONObject room, JSONObject user) {
        JSONObject msg = RoomRoutes.message(MSG_ROOM_DETAIL, user);
        JSONObject background = Store.byId(BACKGROUNDS, room.getString("voice_bg"));
        String image = background == null ? "" : background.getString("image");
        msg.put("voice_title", room.getString("title"));
        msg.put("voice_avatar", room.getString("voice_avatar"));
        msg.put("voice_bg", image.startsWith("/") ? req.base + image : image);
        ImRoutes.pushGroup(st, RoomRoutes.groupId(room), msg);
    }
}
