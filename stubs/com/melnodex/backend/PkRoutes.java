/*
 * Routes of the backend stand-in for PKs and relations in the voice rooms, keyed by the rooms'
 * owners: a PK's choices (its lengths, from seed-pk.json, and the seated users), an in-room PK of
 * chosen users (a ranking or two teams), a cross-room PK published for another room to take or an
 * invitation to one room (cross-room, or a one-host live PK), the offers and invitations listed,
 * taken, withdrawn or turned down, the rooms to search, the running PK and ending it; and binding
 * two seated users in a relation. A PK starts with message 201 to its rooms; each gift during it
 * (gift, which the gift routes call) brings 203 with the standing, and in a one-host PK (type 4),
 * whose lists are the rooms' seats, each seat change 208; when its time is up a timer
 * ends it with 200 and the result, after the punishment time (206) when both rooms are one-host
 * rooms. A binding is told with 207. The state is Store's pk section; a room's running PK is also
 * its roomPk entry, which the room's PK status reads. A PK second lasts pk_second_ms of the
 * server's settings (1000 when unset; tests shorten it).
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.UUID;

public class PkRoutes {
    private static final int MSG_END = 200;
    private static final int MSG_START = 201;
    private static final int MSG_UPDATE = 203;
    private static final int MSG_INVITE = 204;
    private static final int MSG_PUNISH = 206;
    private static final int MSG_RELATION = 207;
    private static final int MSG_SEATS = 208;
    private static final int PAGE = 10;
    private static final Timer TIMER = new Timer("pk", true);
    private static final int PUNISH_SECONDS = Store.readSeed("seed-pk.json").getIntValue("punish_seconds");

    static void register(BackendServer s) {
        Store st = s.store;
        JSONObject seed = Store.readSeed("seed-pk.json");
        JSONArray times = seed.getJSONArray("pk_times");

        s.on("/pk_api/create_pk_info", req -> {
            JSONObject room = managed(st, req, st.rooms.get(req.str("voice_uid")));
            JSONArray seated = new JSONArray();
            for (String uid : seated(st, room.getString("user_id"))) {
                JSONObject u = new JSONObject();
                u.put("user_id", uid);
                u.put("avatar", text(st.users.get(uid), "avatar"));
                seated.add(u);
            }
            JSONObject data = new JSONObject();
            data.put("time_list", times);
            data.put("voice_even", seated);
            return data;
        });
        s.on("/pk_api/create_pk", req -> {
            String owner = managed(st, req, st.rooms.get(req.str("voice_uid"))).getString("user_id");
            int type = req.num("type");
            if (type < 1 || type > 3) throw new BackendServer.Fail(0, "PK类型不对");
            if (running(st, owner) != null || type == 3 && offer(st, owner) != null) throw new BackendServer.Fail(0, "房间已有PK");
            JSONObject pk = pk(st, times, req, type, owner);
            if (type == 3) {
                st.pks.put(pk.getString("id"), pk);
                return new BackendServer.Flat("发布成功", null);
            }
            JSONArray red = ids(req.str("red_uid"));
            JSONArray blue = type == 2 ? ids(req.str("blue_uid")) : new JSONArray();
            if (red.isEmpty() || type == 2 && blue.isEmpty()) throw new BackendServer.Fail(0, "请选择PK用户");
            List<String> seated = seated(st, owner);
            for (Object uid : red) {
                if (!seated.contains(uid) || blue.contains(uid)) throw new BackendServer.Fail(0, "PK用户须在麦上且只在一队");
            }
            if (!seated.containsAll(blue)) throw new BackendServer.Fail(0, "PK用户须在麦上且只在一队");
            pk.put("red", red);
            pk.put("blue", blue);
            st.pks.put(pk.getString("id"), pk);
            start(st, pk);
            return null;
        });
        s.on("/pk_api/invite_pk", req -> {
            String from = managed(st, req, roomById(st, req.str("voice_id"))).getString("user_id");
            String to = req.str("to_voice_uid");
            int type = req.num("type");
            if (!st.rooms.containsKey(to) || to.equals(from)) throw new BackendServer.Fail(0, "房间不存在");
            if (type != 3 && type != 4) throw new BackendServer.Fail(0, "PK类型不对");
            if (running(st, from) != null || running(st, to) != null) throw new BackendServer.Fail(0, "对方正在PK中");
            JSONObject pk = pk(st, times, req, type, from);
            pk.put("room2", to);
            st.pks.put(pk.getString("id"), pk);
            JSONObject msg = message(st, MSG_INVITE, from);
            msg.put("number", String.valueOf(waiting(st, to).size()));
            msg.put("content_msg_text", text(st.rooms.get(from), "title") + " 邀请你的房间进行PK");
            msg.put("pk_id", pk.getString("id"));
            push(st, to, msg);
            return new BackendServer.Flat("邀请已发出", null);
        });
        s.on("/pk_api/cross_room_pk_list", req -> {
            req.user();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject pk : st.pks.values()) {
                JSONObject room = st.rooms.get(pk.getString("room1"));
                if (pk.getIntValue("state") == 0 && pk.getString("room2") == null && room != null
                        && (text(room, "title").contains(req.str("key_word")) || room.getString("id").equals(req.str("key_word")))) {
                    rows.add(row(st, pk));
                }
            }
            return req.page(rows, PAGE);
        });
        s.on("/pk_api/cancel_cross_room_pk", req -> {
            String owner = managed(st, req, st.rooms.get(req.str("voice_uid"))).getString("user_id");
            JSONObject pk = offer(st, owner);
            if (pk == null) throw new BackendServer.Fail(0, "没有发布的PK");
            pk.put("state", 3);
            return new BackendServer.Flat("已取消发布", null);
        });
        s.on("/pk_api/cross_room_pk_invite_list", req -> {
            String owner = managed(st, req, st.rooms.get(req.str("voice_uid"))).getString("user_id");
            JSONArray list = new JSONArray();
            for (JSONObject pk : waiting(st, owner)) list.add(row(st, pk));
            return list;
        });
        s.on("/pk_api/agree_join_pk", req -> {
            String owner = managed(st, req, roomById(st, req.str("voice_id"))).getString("user_id");
            JSONObject pk = st.pks.get(req.str("id"));
            if (pk == null || pk.getIntValue("state") != 0 || owner.equals(pk.getString("room1"))
                    || !owner.equals(pk.getString("room2")) && pk.getString("room2") != null) {
                throw new BackendServer.Fail(0, "PK已失效");
            }
            if (running(st, owner) != null || running(st, pk.getString("room1")) != null) throw new BackendServer.Fail(0, "房间正在PK中");
            pk.put("room2", owner);
            start(st, pk);
            return null;
        });
        s.on("/pk_api/reject_join_pk", req -> {
            String owner = managed(st, req, roomById(st, req.str("voice_id"))).getString("user_id");
            if (!waiting(st, owner).contains(st.pks.get(req.str("id")))) throw new BackendServer.Fail(0, "邀请已失效");
            st.pks.get(req.str("id")).put("state", 3);
            return new BackendServer.Flat("已拒绝", null);
        });
        s.on("/pk_api/search_room_list", req -> {
            req.user();
            String key = req.str("key_word");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject room : st.rooms.values()) {
                String owner = room.getString("user_id");
                if (text(room, "title").contains(key) || room.getString("id").equals(key) || owner.equals(key)) {
                    JSONObject row = new JSONObject();
                    row.put("userId", owner);
                    row.put("title", text(room, "title"));
                    row.put("avatar", avatar(st, owner));
                    row.put("isPk", running(st, owner) == null ? "0" : "1");
                    rows.add(row);
                }
            }
            return req.page(rows, PAGE);
        });
        s.on("/pk_api/room_pk_info", req -> {
            req.user();
            JSONObject pk = running(st, req.str("voice_uid"));
            if (pk == null) throw new BackendServer.Fail(0, "当前没有PK");
            JSONObject data = standing(st, pk);
            JSONObject voice = voice(st, pk);
            long left = Math.max(0, pk.getLongValue("until") - System.currentTimeMillis()) / secondMs(st);
            boolean punish = pk.getIntValue("state") == 2;
            voice.put("time_remaining", punish ? 0 : left);
            voice.put("is_penalty", punish ? 1 : 0);
            voice.put("penalty_time", punish ? left : 0);
            data.put("voice", voice);
            data.put("is_win", win(pk, data));
            data.put("win_uid", winner(pk, data, win(pk, data)));
            data.put("red_voice_info", host(st, pk.getString("room1"), voice.getString("charm_value1")));
            data.put("blue_voice_info", host(st, pk.getString("room2"), voice.getString("charm_value2")));
            return data;
        });
        s.on("/pk_api/end_individual_live_pk", req -> {
            String owner = managed(st, req, roomById(st, req.str("voice_id"))).getString("user_id");
            JSONObject pk = running(st, owner);
            if (pk == null || !pk.getString("id").equals(req.str("to_room_id"))) throw new BackendServer.Fail(0, "当前没有PK");
            finish(st, pk);
            return null;
        });

        s.on("/voice_api/bestfriend_type", req -> {
            req.user();
            JSONObject data = new JSONObject();
            data.put("bestfriend_type", seed.getJSONArray("relation_types"));
            data.put("bestfriend_time", seed.getJSONArray("relation_times"));
            return data;
        });
        s.on("/voice_api/bestfriend_wheat_list", req -> {
            String me = req.user().getString("id");
            JSONArray list = new JSONArray();
            for (String uid : seated(st, req.str("voice_uid"))) {
                if (uid.equals(me)) continue;
                JSONObject u = st.users.get(uid);
                JSONObject row = new JSONObject();
                for (String k : new String[]{"id", "user_id", "user_nickname", "avatar", "sex", "age"}) row.put(k, u.get(k));
                list.add(row);
            }
            return list;
        });
        s.on("/voice_api/binding_bestfriend", req -> {
            String owner = req.str("voice_uid");
            String me = req.user().getString("id");
            JSONObject room = st.rooms.get(owner);
            if (room == null) throw new BackendServer.Fail(0, "房间不存在");
            if (!manager(room, me) && !me.equals(st.roomSeats.getOrDefault(owner, Collections.emptyMap()).get(1))) {
                throw new BackendServer.Fail(0, "只有主持可以绑定关系");
            }
            List<String> seated = seated(st, owner);
            String uid1 = req.str("uid1");
            String uid2 = req.str("uid2");
            JSONObject type1 = Store.byId(seed.getJSONArray("relation_types"), req.str("type1"));
            JSONObject type2 = Store.byId(seed.getJSONArray("relation_types"), req.str("type2"));
            JSONObject time = Store.byId(seed.getJSONArray("relation_times"), req.str("time_id"));
            if (!seated.contains(uid1) || !seated.contains(uid2) || uid1.equals(uid2)) throw new BackendServer.Fail(0, "请选择麦上的两位嘉宾");
            if (type1 == null || type2 == null || time == null) throw new BackendServer.Fail(0, "请选择关系和时长");
            JSONObject relation = new JSONObject();
            relation.put("room", owner);
            relation.put("uid1", uid1);
            relation.put("uid2", uid2);
            relation.put("type1", type1.getString("id"));
            relation.put("type2", type2.getString("id"));
            long days = time.getLongValue("days");
            relation.put("until", days == 0 ? 0 : System.currentTimeMillis() + days * 24 * 3600 * 1000);
            st.relations.add(relation);
            JSONObject msg = message(st, MSG_RELATION, me);
            msg.put("userinfo1", relationUser(st, uid1, type1));
            msg.put("userinfo2", relationUser(st, uid2, type2));
            msg.put("text", text(st.users.get(uid1), "user_nickname") + " 与 " + text(st.users.get(uid2), "user_nickname") + " 绑定了"
                    + type1.getString("title") + "/" + type2.getString("title") + "关系（" + (days == 0 ? "永久" : days + "天") + "）");
            msg.put("animation", "");
            ImRoutes.pushGroup(st, RoomRoutes.groupId(room), msg);
            return new BackendServer.Flat("绑定成功", null);
        });
    }

    /**
     * A gift of coin coins from one user to another in the room of owner: while the room has a PK
     * running, the receiver's side gets it as charm (in an in-room PK, when the receiver is in it)
     * and the giver counts as its contributor; the PK's rooms are told the standing (203). The
     * gift routes call it after each gift.
     */
    public static void gift(Store st, String owner, String from, String to, long coin) {
        JSONObject pk = running(st, owner);
        if (pk == null || pk.getIntValue("state") != 1) return;
        int type = pk.getIntValue("type");
        String side = type >= 3 ? (owner.equals(pk.getString("room1")) ? "red" : "blue")
                : pk.getJSONArray("red").contains(to) ? "red" : pk.getJSONArray("blue").contains(to) ? "blue" : null;
        if (side == null) return;
        add(pk, "got", side, to, coin);
        add(pk, "gave", side, from, coin);
        JSONObject standing = standing(st, pk);
        for (String room : rooms(pk)) {
            JSONObject msg = message(st, MSG_UPDATE, from);
            msg.putAll(standing);
            push(st, room, msg);
        }
    }

    /**
     * Starts the PK: its rooms' offers are withdrawn, the rooms learn it (201, with the RTC tokens
     * that relay each host's channel into the other's), their PK status shows it, and the timer
     * ends its fight time.
     */
    private static void start(Store st, JSONObject pk) {
        for (JSONObject other : st.pks.values()) {
            if (other.getIntValue("state") == 0 && other.getString("room2") == null && rooms(pk).contains(other.getString("room1"))) other.put("state", 3);
        }
        pk.put("state", 1);
        pk.put("until", System.currentTimeMillis() + pk.getLongValue("seconds") * secondMs(st));
        JSONObject room1 = st.rooms.get(pk.getString("room1"));
        JSONObject room2 = st.rooms.get(pk.getString("room2"));
        String token1 = "rtc-" + UUID.randomUUID();
        String token2 = room2 == null ? "" : "rtc-" + UUID.randomUUID();
        for (String owner : rooms(pk)) {
            boolean first = owner.equals(pk.getString("room1"));
            JSONObject status = new JSONObject();
            status.put("status", 1);
            status.put("type", pk.getIntValue("type"));
            status.put("pk_id", pk.getString("id"));
            status.put("to_room_id", room2 == null ? "" : (first ? room2 : room1).getString("id"));
            status.put("srcToken", first ? token1 : token2);
            status.put("destToken", first ? token2 : token1);
            st.roomPk.put(owner, status);
        }
        for (String owner : rooms(pk)) {
            JSONObject msg = message(st, MSG_START, owner);
            msg.put("pk_type", pk.getIntValue("type"));
            msg.put("pk_id", pk.getString("id"));
            msg.put("live_uid1", pk.getString("room1"));
            msg.put("live_uid2", text(pk, "room2"));
            msg.put("live_id1", room1.getString("id"));
            msg.put("live_id2", room2 == null ? "" : room2.getString("id"));
            msg.put("mediaHostToken1", tokens(token1, token2));
            msg.put("mediaHostToken2", tokens(token2, token1));
            push(st, owner, msg);
        }
        schedule(st, pk);
    }

    /**
     * When the PK's running part is up: a PK of two one-host rooms goes into its punishment time
     * (206, naming the winning host); any other PK, or the punishment's end, ends it.
     */
    private static void schedule(Store st, JSONObject pk) {
        TIMER.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (st) {
                    if (pk.getIntValue("state") == 3 || pk.getLongValue("until") > System.currentTimeMillis()) return;
                    boolean oneHost = pk.getIntValue("type") >= 3;
                    for (String room : rooms(pk)) oneHost &= st.rooms.containsKey(room) && "5".equals(st.rooms.get(room).getString("room_type"));
                    if (pk.getIntValue("state") != 1 || !oneHost) {
                        finish(st, pk);
                        return;
                    }
                    pk.put("state", 2);
                    pk.put("until", System.currentTimeMillis() + PUNISH_SECONDS * secondMs(st));
                    JSONObject standing = standing(st, pk);
                    int win = win(pk, standing);
                    for (String room : rooms(pk)) {
                        JSONObject msg = message(st, MSG_PUNISH, room);
                        msg.put("penalty_time", PUNISH_SECONDS);
                        msg.put("is_win", win);
                        msg.put("win_user_id", winner(pk, standing, win));
                        push(st, room, msg);
                    }
                    schedule(st, pk);
                }
            }
        }, Math.max(0, pk.getLongValue("until") - System.currentTimeMillis()));
    }

    /**
     * Ends the PK: its rooms' PK status clears and they get the result (200): the winner (in a
     * ranking the user with the most charm; otherwise side 1 or 2, and the winning room's owner),
     * the lists and the PK's record.
     */
    private static void finish(Store st, JSONObject pk) {
        pk.put("state", 3);
        JSONObject standing = standing(st, pk);
        int win = win(pk, standing);
        for (String room : rooms(pk)) {
            st.roomPk.remove(room);
            JSONObject msg = message(st, MSG_END, room);
            msg.put("pk_type", pk.getIntValue("type"));
            msg.put("is_win", win);
            msg.put("win_user_id", winner(pk, standing, win));
            msg.put("win_voice_id", win == 0 || pk.getIntValue("type") < 3 ? "" : pk.getString(win == 1 ? "room1" : "room2"));
            msg.put("red_list", standing.get("red_list"));
            msg.put("blues_list", standing.get("blues_list"));
            msg.put("voice", voice(st, pk));
            msg.put("text", "PK结束");
            push(st, room, msg);
        }
    }

    /**
     * The PK's standing: each side's charm, its users (a team's, or a room's seated users) with
     * what they got, and who got and who gave most on each side.
     */
    private static JSONObject standing(Store st, JSONObject pk) {
        JSONObject data = new JSONObject();
        JSONObject charm = new JSONObject();
        JSONObject contribution = new JSONObject();
        boolean rooms = pk.getIntValue("type") >= 3;
        for (String side : new String[]{"red", "blue"}) {
            String key = side.equals("red") ? "red_list" : "blues_list";
            Map<String, Object> got = pk.getJSONObject("got").getJSONObject(side);
            JSONArray users = new JSONArray();
            String room = text(pk, side.equals("red") ? "room1" : "room2");
            List<String> uids = pk.getIntValue("type") == 4 ? tiles(st, room) : rooms ? seated(st, room) : pk.getJSONArray(side).toJavaList(String.class);
            for (String uid : uids) users.add(user(st, uid, got));
            data.put(key, users);
            data.put(side.equals("red") ? "charm_value1" : "charm_value2", String.valueOf(got.values().stream().mapToLong(v -> ((Number) v).longValue()).sum()));
            charm.put(key, ranked(st, got));
            contribution.put(key, ranked(st, pk.getJSONObject("gave").getJSONObject(side)));
        }
        if (pk.getIntValue("type") == 1) data.getJSONArray("red_list").sort((a, b) -> Long.compare(
                Long.parseLong(((JSONObject) b).getString("charm_value")), Long.parseLong(((JSONObject) a).getString("charm_value"))));
        data.put("charm_value", charm);
        data.put("contribution_value", contribution);
        return data;
    }

    /**
     * Who leads the standing: 1 (red, or a ranking's first user) or 2 (blue, or its second), 0 for
     * a tie.
     */
    private static int win(JSONObject pk, JSONObject standing) {
        JSONArray red = standing.getJSONArray("red_list");
        boolean ranking = pk.getIntValue("type") == 1;
        long c1 = Long.parseLong(ranking ? red.getJSONObject(0).getString("charm_value") : standing.getString("charm_value1"));
        long c2 = Long.parseLong(!ranking ? standing.getString("charm_value2") : red.size() > 1 ? red.getJSONObject(1).getString("charm_value") : "0");
        return c1 > c2 ? 1 : c2 > c1 ? 2 : 0;
    }

    /**
     * The winning user: a ranking's first, the winning room's owner, or none.
     */
    private static String winner(JSONObject pk, JSONObject standing, int win) {
        if (win == 0 || pk.getIntValue("type") == 2) return "";
        if (pk.getIntValue("type") == 1) return win == 1 ? standing.getJSONArray("red_list").getJSONObject(0).getString("uid") : "";
        return pk.getString(win == 1 ? "room1" : "room2");
    }

    /**
     * The PK's record as the popups read it (PKDataVoiceModel): its rooms and hosts, talk and charm.
     */
    private static JSONObject voice(Store st, JSONObject pk) {
        JSONObject standing = standing(st, pk);
        JSONObject v = new JSONObject();
        v.put("pk_id", pk.getString("id"));
        v.put("type", pk.getIntValue("type"));
        v.put("status", pk.getIntValue("state"));
        v.put("talk", text(pk, "talk"));
        v.put("charm_value1", standing.getString("charm_value1"));
        v.put("charm_value2", standing.getString("charm_value2"));
        for (int i = 1; i <= 2; i++) {
            String owner = text(pk, "room" + i);
            JSONObject room = st.rooms.get(owner);
            v.put("live_uid" + i, owner);
            v.put("liveId" + i, room == null ? "" : room.getString("id"));
            v.put("liveTitle" + i, room == null ? "" : text(room, "title"));
            v.put("liveAvatar" + i, room == null ? "" : avatar(st, owner));
            v.put("user_avatar" + i, text(st.users.get(owner), "avatar"));
        }
        return v;
    }

    /**
     * A PK as the offer and invitation lists show it (PKCrossRoomPushListInfoModel).
     */
    private static JSONObject row(Store st, JSONObject pk) {
        JSONObject row = voice(st, pk);
        row.put("id", pk.getString("id"));
        row.put("liveUid1", Long.parseLong(pk.getString("room1")));
        row.put("liveUid2", pk.getString("room2") == null ? null : Long.parseLong(pk.getString("room2")));
        row.put("timeName", pk.getString("time_name"));
        row.put("time", pk.getLongValue("seconds"));
        return row;
    }

    /**
     * A new PK of the room, with the length that time_id names, numbered after those kept.
     */
    private static JSONObject pk(Store st, JSONArray times, Req req, int type, String owner) {
        JSONObject time = Store.byId(times, req.str("time_id"));
        if (time == null) throw new BackendServer.Fail(0, "请选择PK时间");
        JSONObject pk = new JSONObject();
        pk.put("id", String.valueOf(st.pks.size() + 1));
        pk.put("type", type);
        pk.put("room1", owner);
        pk.put("state", 0);
        pk.put("seconds", time.getLongValue("seconds"));
        pk.put("time_name", time.getString("time_name"));
        pk.put("talk", req.str("talk"));
        pk.put("red", new JSONArray());
        pk.put("blue", new JSONArray());
        for (String k : new String[]{"got", "gave"}) {
            JSONObject sides = new JSONObject();
            sides.put("red", new JSONObject());
            sides.put("blue", new JSONObject());
            pk.put(k, sides);
        }
        return pk;
    }

    /**
     * The room's running PK (in its fight or its punishment time), or null.
     */
    private static JSONObject running(Store st, String owner) {
        for (JSONObject pk : st.pks.values()) {
            int s = pk.getIntValue("state");
            if ((s == 1 || s == 2) && rooms(pk).contains(owner)) return pk;
        }
        return null;
    }

    /**
     * The cross-room PK the room published and no room took yet, or null.
     */
    private static JSONObject offer(Store st, String owner) {
        for (JSONObject pk : st.pks.values()) {
            if (pk.getIntValue("state") == 0 && owner.equals(pk.getString("room1")) && pk.getString("room2") == null) return pk;
        }
        return null;
    }

    /**
     * The invitations waiting for the room's answer, oldest first.
     */
    private static List<JSONObject> waiting(Store st, String owner) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject pk : st.pks.values()) {
            if (pk.getIntValue("state") == 0 && owner.equals(pk.getString("room2"))) list.add(pk);
        }
        return list;
    }

    private static List<String> rooms(JSONObject pk) {
        return pk.getString("room2") == null ? List.of(pk.getString("room1")) : List.of(pk.getString("room1"), pk.getString("room2"));
    }

    private static void add(JSONObject pk, String key, String side, String uid, long coin) {
        JSONObject m = pk.getJSONObject(key).getJSONObject(side);
        m.put(uid, m.getLongValue(uid) + coin);
    }

    /**
     * The users of a map of amounts, the largest first, as the PK lists show them.
     */
    private static JSONArray ranked(Store st, Map<String, Object> amounts) {
        List<Map.Entry<String, Object>> rows = new ArrayList<>(amounts.entrySet());
        rows.sort((a, b) -> Long.compare(((Number) b.getValue()).longValue(), ((Number) a.getValue()).longValue()));
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Object> e : rows) list.add(user(st, e.getKey(), amounts));
        return list;
    }

    /**
     * A user as the PK lists show it (PKUserListInfoModel), with its amount from the map.
     */
    private static JSONObject user(Store st, String uid, Map<String, ?> amounts) {
        JSONObject u = new JSONObject();
        u.put("uid", uid);
        u.put("avatar", text(st.users.get(uid), "avatar"));
        u.put("userNickname", text(st.users.get(uid), "user_nickname"));
        Object amount = amounts.get(uid);
        u.put("charm_value", String.valueOf(amount == null ? 0 : ((Number) amount).longValue()));
        return u;
    }

    /**
     * A room's host as a one-host PK shows it (PKVoiceRoomInfoModel).
     */
    private static JSONObject host(Store st, String owner, String charm) {
        JSONObject h = new JSONObject();
        h.put("uid", owner);
        h.put("identifier", owner);
        h.put("avatar", text(st.users.get(owner), "avatar"));
        h.put("user_nickname", text(st.users.get(owner), "user_nickname"));
        h.put("charm_value", charm);
        return h;
    }

    private static JSONObject relationUser(Store st, String uid, JSONObject type) {
        JSONObject u = st.users.get(uid);
        JSONObject row = new JSONObject();
        for (String k : new String[]{"id", "user_id", "user_nickname", "avatar"}) row.put(k, u.get(k));
        row.put("type_title", type.getString("title"));
        return row;
    }

    private static JSONObject tokens(String src, String dest) {
        JSONObject t = new JSONObject();
        t.put("srcToken", src);
        t.put("destToken", dest);
        return t;
    }

    /**
     * Tells the room's IM group, while the room is open.
     */
    private static void push(Store st, String owner, JSONObject msg) {
        JSONObject room = st.rooms.get(owner);
        if (room != null) ImRoutes.pushGroup(st, RoomRoutes.groupId(room), msg);
    }

    /**
     * A server message to a room, from the user whose call or room caused it.
     */
    private static JSONObject message(Store st, int type, String uid) {
        JSONObject u = st.users.getOrDefault(uid, new JSONObject());
        JSONObject sender = new JSONObject();
        sender.put("id", uid);
        sender.put("user_id", uid);
        sender.put("user_nickname", text(u, "user_nickname"));
        sender.put("avatar", text(u, "avatar"));
        JSONObject msg = new JSONObject(true);
        msg.put("type", type);
        msg.put("text", "");
        msg.put("sender", sender);
        return msg;
    }

    /**
     * A one-host PK's seat tiles of the room: its seats in order from the third on ("-1" where
     * empty), as the room's PK tile at position p pulls a user up to the seat of wheat index p+2.
     */
    private static List<String> tiles(Store st, String owner) {
        List<String> tiles = new ArrayList<>();
        Map<Integer, String> seats = st.roomSeats.getOrDefault(owner, Collections.emptyMap());
        for (int loc = 3; st.rooms.containsKey(owner) && loc <= RoomRoutes.seatCount(st.rooms.get(owner)); loc++) tiles.add(seats.getOrDefault(loc, "-1"));
        return tiles;
    }

    /**
     * A seat of the room changed: while it is in a one-host PK, its rooms get the PK's seat tiles
     * anew (208). The room routes call it with each seat list they push.
     */
    static void seatsChanged(Store st, String owner) {
        JSONObject pk = running(st, owner);
        if (pk == null || pk.getIntValue("type") != 4) return;
        JSONObject standing = standing(st, pk);
        for (String room : rooms(pk)) {
            JSONObject msg = message(st, MSG_SEATS, owner);
            msg.put("red_list", standing.get("red_list"));
            msg.put("blues_list", standing.get("blues_list"));
            push(st, room, msg);
        }
    }

    /**
     * The users on the room's seats in seat order.
     */
    private static List<String> seated(Store st, String owner) {
        return new ArrayList<>(new TreeMap<>(st.roomSeats.getOrDefault(owner, Collections.emptyMap())).values());
    }

    /**
     * The room, when the asking user may run its PKs (its owner, an admin or a host).
     */
    private static JSONObject managed(Store st, Req req, JSONObject room) {
        String me = req.user().getString("id");
        if (room == null) throw new BackendServer.Fail(0, "房间不存在");
        if (!manager(room, me)) throw new BackendServer.Fail(0, "没有权限");
        return room;
    }

    private static boolean manager(JSONObject room, String uid) {
        return room.getString("user_id").equals(uid) || list(room, "admins").contains(uid) || list(room, "hosts").contains(uid);
    }

    private static JSONArray list(JSONObject room, String key) {
        JSONArray list = room.getJSONArray(key);
        return list == null ? new JSONArray() : list;
    }

    private static JSONObject roomById(Store st, String voiceId) {
        for (JSONObject room : st.rooms.values()) {
            if (room.getString("id").equals(voiceId)) return room;
        }
        return null;
    }

    private static String avatar(Store st, String owner) {
        String cover = text(st.rooms.get(owner), "voice_avatar");
        return cover.isEmpty() ? text(st.users.get(owner), "avatar") : cover;
    }

    private static JSONArray ids(String commaJoined) {
        JSONArray ids = new JSONArray();
        for (String id : commaJoined.split(",")) {
            if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        return ids;
    }

    private static long secondMs(Store st) {
        long ms = st.config.getLongValue("pk_second_ms");
        return ms > 0 ? ms : 1000;
    }

    private static String text(JSONObject o, String key) {
        String v = o == null ? null : o.getString(key);
        return v == null ? "" : v;
    }
}
