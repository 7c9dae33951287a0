/*
 * Routes of the backend stand-in for gifts in a voice room (voice_id is the owner's user id, the
 * room's key): the seated users a gift can go to, and a gift on sale, a lucky bag or a gift from
 * the bag sent to one or more users. Gifts on sale and lucky bags cost the sender coins (code
 * 10002 when they are too few); bag gifts come out of the sender's bag (Store.bags). Each gift is
 * recorded (ProfileRoutes.giftGiven: the receiver's gift wall, the rankings); each receiver's charm
 * in the room grows by what it got (not while the room's charm is off), as do the sender's giving
 * in the room and to that receiver, and the room's IM group gets message 1 (205 for a lucky bag)
 * for each receiver.
 * A lucky bag gives its receiver its price in tickets and holds three draws from its prizes
 * (seed-community.json), which go into the sender's bag.
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Supplier;

class GiftRoutes {
    private static final int MSG_GIFT = 1;
    private static final int MSG_LUCK_BAG = 205;
    private static final int LUCK_BAG_DRAWS = 3;

    static void register(BackendServer s) {
        Store st = s.store;
        JSONObject seed = Store.readSeed("seed-community.json");
        JSONArray gifts = seed.getJSONArray("gifts");
        Random random = new Random();

        s.on("/gift_api/gift_earnings_user", req -> {
            String me = req.user().getString("id");
            JSONArray list = new JSONArray();
            for (Map.Entry<Integer, String> seat : new TreeMap<>(st.roomSeats.getOrDefault(room(st, req).getString("user_id"), new HashMap<>())).entrySet()) {
                if (seat.getValue().equals(me)) continue;
                JSONObject row = new JSONObject();
                row.put("user_id", seat.getValue());
                row.put("avatar", st.users.get(seat.getValue()).getString("avatar"));
                row.put("location", seat.getKey());
                list.add(row);
            }
            JSONObject flat = new JSONObject();
            flat.put("list", list);
            return new BackendServer.Flat(flat);
        });
        s.on("/gift_api/room_send_gift", req -> send(st, req, gifts, Store.byId(gifts, req.str("gift_id")), false, null));
        s.on("/gift_api/room_send_bag_gift", req -> send(st, req, gifts, Store.byId(gifts, req.str("gift_id")), true, null));
        s.on("/gift_api/room_send_luck_bag", req -> {
            JSONObject bag = Store.byId(seed.getJSONArray("luck_bags"), req.str("gift_id"));
            return send(st, req, gifts, bag, false, () -> {
                JSONArray ids = bag.getJSONArray("prizes");
                List<JSONObject> prizes = new ArrayList<>();
                for (int i = 0; i < LUCK_BAG_DRAWS; i++) prizes.add(Store.byId(gifts, ids.getString(random.nextInt(ids.size()))));
                return prizes;
            });
        });
    }

    /**
     * Sends count of the gift to each user of to_user_id (comma-joined), paid with coins or taken
     * from the bag, or as lucky bags, each with what draw gives out of it; answers the value of the
     * sender's bag (count).
     */
    private static Object send(Store st, Req req, JSONArray gifts, JSONObject gift, boolean fromBag, Supplier<List<JSONObject>> draw) {
        JSONObject me = req.user();
        String uid = me.getString("id");
        JSONObject room = room(st, req);
        String owner = room.getString("user_id");
        if (gift == null) throw new BackendServer.Fail(0, "礼物不存在");
        List<JSONObject> to = new ArrayList<>();
        for (String id : req.str("to_user_id").split(",")) {
            if (id.equals(uid)) throw new BackendServer.Fail(0, "不能给自己送礼物");
            if (!st.users.containsKey(id)) throw new BackendServer.Fail(0, "用户不存在");
            to.add(st.users.get(id));
        }
        int count = Math.max(1, req.num("count"));
        long worth = gift.getLongValue("coin") * count;
        Map<String, Integer> bag = st.bags.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        if (fromBag) {
            int left = bag.getOrDefault(gift.getString("id"), 0);
            if (left < count * to.size()) throw new BackendServer.Fail(0, "背包礼物不足");
            bag.put(gift.getString("id"), left - count * to.size());
        } else {
            if (me.getLongValue("coin") < worth * to.size()) throw new BackendServer.Fail(10002, "余额不足");
            me.put("coin", String.valueOf(me.getLongValue("coin") - worth * to.size()));
        }
        for (JSONObject user : to) {
            String id = user.getString("id");
            // The charm the gift adds: none while the room's charm is off.
            long added = st.roomCharmOff.contains(owner) ? 0 : worth;
            long charm = st.roomCharm.computeIfAbsent(owner, k -> new HashMap<>()).merge(id, added, Long::sum);
            ProfileRoutes.giftGiven(st, uid, id, gift, count);
            st.roomGiven.computeIfAbsent(owner, k -> new HashMap<>()).merge(uid, worth, Long::sum);
            st.roomGivenTo.computeIfAbsent(owner, k -> new HashMap<>()).computeIfAbsent(id, k -> new HashMap<>()).merge(uid, worth, Long::sum);
            PkRoutes.gift(st, owner, uid, id, worth);
            JSONObject msg = new JSONObject(true);
            msg.put("type", draw == null ? MSG_GIFT : MSG_LUCK_BAG);
            msg.put("sender", user(me));
            msg.put("to_user", user(user));
            msg.put("to_user_id", id);
            msg.put("to_user_name", user.getString("user_nickname"));
            msg.put("total_ticket", String.valueOf(added));
            msg.put("gift_earnings", String.valueOf(charm));
            msg.put("icon", gift.getString("img"));
            if (draw == null) {
                msg.put("text", "");
                msg.put("gift_name", gift.getString("name"));
                msg.put("gift_num", count);
                msg.put("num", count);
                msg.put("svga", gift.getString("svga"));
                msg.put("prop_id", gift.getIntValue("id"));
            } else {
                Map<String, Integer> won = new LinkedHashMap<>();
                for (JSONObject prize : draw.get()) won.merge(prize.getString("id"), 1, Integer::sum);
                StringBuilder text = new StringBuilder("送给 " + user.getString("user_nickname") + " " + gift.getString("name") + "，开出");
                JSONArray list = new JSONArray();
                for (Map.Entry<String, Integer> e : won.entrySet()) {
                    bag.merge(e.getKey(), e.getValue(), Integer::sum);
                    JSONObject prize = Store.byId(gifts, e.getKey());
                    text.append(" ").append(prize.getString("name")).append("x").append(e.getValue());
                    JSONObject row = new JSONObject();
                    row.put("img", prize.getString("img"));
                    row.put("svga", prize.getString("svga"));
                    row.put("count", e.getValue());
                    list.add(row);
                }
                msg.put("text", text.toString());
                msg.put("gift_list", list);
            }
            ImRoutes.pushGroup(st, RoomRoutes.groupId(room), msg);
        }
        long value = 0;
        for (Map.Entry<String, Integer> e : bag.entrySet()) value += Store.byId(gifts, e.getKey()).getLongValue("coin") * e.getValue();
        JSONObject reply = new JSONObject();
        reply.put("msg", "赠送成功");
        reply.put("count", String.valueOf(value));
        return new BackendServer.Flat(reply);
    }

    private static JSONObject room(Store st, Req req) {
        JSONObject room = st.rooms.get(req.str("voice_id"));
        if (room == null) throw new BackendServer.Fail(0, "房间不存在");
        return room;
    }

    /**
     * A user as a room message names it.
     */
    private static JSONObject user(JSONObject u) {
        JSONObject out = new JSONObject();
        for (String key : new String[]{"id", "user_id", "user_nickname", "avatar"}) out.put(key, u.getString(key));
        return out;
    }
}
