/*
 * Routes of the backend stand-in for inside a voice room, keyed by the owner's user id: the room's
 * load (the room, its seat layout by room type, who sits where, the asking user's standing), the
 * RTC token, the seats (taking one, or applying for one that must be applied for; a manager
 * accepting, seating or removing a user; leaving; seat types), the applications, chat and mic
 * bans, putting a user out, leaving and closing the room, collecting it, the charm display, the
 * givers' rank, the games, a random emoji result, a viewer's watch reward and the PK state. Every seat change is pushed to
 * the room's IM group as message 745 with the new seat list. The state is Store's room section.
 * It also lists the one-host rooms that a user in one may switch to, and names the host of a live
 * that ended.
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

class RoomRoutes {
    /** How long a user put out of a room stays out. */
    private static final long KICK_MS = 5 * 60 * 1000;
    /** The seat list message of the room's IM group. */
    private static final int MSG_WHEAT_LIST = 745;
    /** The message that an application for a seat was taken back or refused. */
    private static final int MSG_APPLY_DROPPED = 56;
    /** The message that a one-host live has ended. */
    private static final int MSG_LIVE_END = 7;
    /** A manager's message that clears one user's count in the room. */
    private static final int MSG_CLEAR_RANK = 92;
    /** The message that the room's charm display was turned off or on. */
    private static final int MSG_CHARM = 77;

    static void register(BackendServer s) {
        Store st = s.store;
        Random random = new Random();
        JSONObject seed = Store.readSeed("seed-index.json");
        JSONArray themes = seed.getJSONArray("themes");
        JSONArray backgrounds = seed.getJSONArray("backgrounds");
        JSONArray watchRewards = seed.getJSONArray("watch_rewards");
        JSONArray games = seed.getJSONArray("games");
        /* Room owner to user to when (ms) the user last came into the room. */
        Map<String, Map<String, Long>> joined = new HashMap<>();

        s.on("/voice_api/room_info", req -> {
            JSONObject user = req.user();
            String me = user.getString("id");
            JSONObject room = room(st, req);
            String owner = room.getString("user_id");
            if (req.num("type") == 0) {
                // Type 0 is entering the room (1 is reading it again): a user put out stays out
                // for a while, and a user is in one room at a time.
                Long until = st.roomKicked.getOrDefault(owner, Collections.emptyMap()).get(me);
                if (until != null && until > st.now()) {
                    throw new BackendServer.Fail(0, "你已被移出该房间，请稍后再来");
                }
                for (String other : new ArrayList<>(st.roomMembers.keySet())) {
                    if (!other.equals(owner) && st.rooms.containsKey(other) && leave(st, other, me)) {
                        pushSeats(st, st.rooms.get(other), user);
                    }
                }
                members(st, owner).add(me);
                joined.computeIfAbsent(owner, k -> new HashMap<>()).put(me, st.now());
            }

            JSONObject voice = voice(st, req, room, me, themes, backgrounds);
            JSONObject mine = profile(user);
            mine.put("is_admin", role(room, "admins", me) ? "1" : "0");
            mine.put("is_host", role(room, "hosts", me) ? "1" : "0");
            mine.put("is_kick_out", set(st.roomShutUp, owner).contains(me) ? "1" : "0");
            mine.put("is_ban_voice", set(st.roomBanVoice, owner).contains(me) ? "1" : "0");
            for (String k : new String[]{"noble_img", "badge_url", "chat_bubble_url", "chat_bubble_ios_url",
                    "nickname_card_url", "headwear_url", "headdress"}) {
                if (mine.getString(k) == null) mine.put(k, "");
            }
            JSONObject flat = new JSONObject();
            flat.put("voice", voice);
            flat.put("even_wheat", evenWheat(st, room));
            flat.put("user", mine);
            flat.put("share_voice", req.base + "/h5/voice_" + room.getString("id"));
            // A running PK, where the room's info keeps it when the app reads it again (Gson, by field).
            flat.put("mIsInIndividualLivePK", st.roomPk.containsKey(owner));
            return new BackendServer.Flat(flat);
        });
        s.on("/voice_api/live_duration_reward", req -> {
            // The watch reward of the room the user is in as a viewer (seed-index.json's tiers,
            // each duration minutes long, one after another from when the user came in): the tier
            // running now, or the last one once all have run; id 0 when there is none.
            String me = req.user().getString("id");
            JSONObject data = new JSONObject();
            data.put("id", 0);
            for (Map.Entry<String, Map<String, Long>> room : joined.entrySet()) {
                Long since = room.getValue().get(me);
                if (since == null || room.getKey().equals(me) || !members(st, room.getKey()).contains(me)) continue;
                long start = since / 1000;
                for (int i = 0; i < watchRewards.size(); i++) {
                    data = (JSONObject) watchRewards.getJSONObject(i).clone();
                    data.put("start_time", start);
                    data.put("end_time", start + data.getIntValue("duration") * 60L);
                    start = data.getLongValue("end_time");
                    if (start * 1000 > st.now()) break;
                }
            }
            return data;
        });
        s.on("/voice_api/agora_token", req -> {
            String me = req.user().getString("id");
            if (req.str("channel").isEmpty()) throw new BackendServer.Fail(0, "频道不存在");
            String token = "rtc-" + UUID.nameUUIDFromBytes((req.str("channel") + "|" + me + "|" + System.nanoTime()).getBytes());
            JSONObject data = new JSONObject();
            data.put("token", token);
            data.put("channel", req.str("channel"));
            JSONObject flat = new JSONObject();
            flat.put("token", token);
            flat.put("data", data);
            return new BackendServer.Flat(flat);
        });

        s.on("/voice_api/up_mic", req -> {
            JSONObject user = req.user();
            String me = user.getString("id");
            JSONObject room = room(st, req);
            String owner = room.getString("user_id");
            int loc = location(room, req);
            boolean manager = manager(room, me);
            String holder = seats(st, owner).get(loc);
            if (me.equals(holder)) {
                pushSeats(st, room, user);
                return seated(st, owner, me, loc, "已在麦上");
            }
            if (holder != null) throw new BackendServer.Fail(0, "该麦位已有人");
            if (loc == 1 && !manager) throw new BackendServer.Fail(0, "该麦位只有房主和管理可以上");
            if (set(st.roomBanVoice, owner).contains(me)) throw new BackendServer.Fail(0, "你已被禁麦");
            if ("1".equals(seatType(st, owner, loc)) && !manager) {
                applies(st, owner).remove(me);
                applies(st, owner).put(me, loc);
                JSONObject data = new JSONObject();
                data.put("apply", 1);
                data.put("wheat_id", String.valueOf(loc));
                return new BackendServer.Flat("已申请上麦，等待房主同意", data);
            }
            seat(st, owner, me, loc);
            pushSeats(st, room, user);
            return seated(st, owner, me, loc, "上麦成功");
        });
        s.on("/voice_api/leave_mic", req -> {
            JSONObject user = req.user();
            String me = user.getString("id");
            JSONObject room = room(st, req);
            String uid = req.str("to_user_id").isEmpty() ? me : req.str("to_user_id");
            if (!uid.equals(me) && !manager(room, me)) throw new BackendServer.Fail(0, "没有权限");
            free(st, room.getString("user_id"), uid);
            pushSeats(st, room, user);
            return new BackendServer.Flat("下麦成功", null);
        });
        s.on("/voice_api/to_leave_mic", req -> {
            JSONObject user = req.user();
            JSONObject room = room(st, req);
            free(st, room.getString("user_id"), user.getString("id"));
            pushSeats(st, room, user);
            return new BackendServer.Flat("下麦成功", null);
        });
        s.on("/voice_api/agree_mic", req -> {
            JSONObject user = req.user();
            JSONObject room = room(st, req);
            String owner = room.getString("user_id");
            if (!manager(room, user.getString("id"))) throw new BackendServer.Fail(0, "没有权限");
            String uid = req.str("to_user_id");
            if (!st.users.containsKey(uid)) throw new BackendServer.Fail(0, "用户不存在");
            if (req.num("type") != 1) {
                Integer loc = seatOf(st, owner, uid);
                // Off the named seat, a refusal drops the user's application, and the room hears
                // it (56), so the applicant's and the managers' queues refresh.
                if ((loc == null || loc != req.num("wheat_id")) && applies(st, owner).remove(uid) != null) {
                    ImRoutes.pushGroup(st, groupId(room), message(MSG_APPLY_DROPPED, user));
                    return new BackendServer.Flat("已拒绝上麦申请", null);
                }
                free(st, owner, uid);
                pushSeats(st, room, user);
                return seated(st, owner, uid, loc == null ? 0 : loc, "已下麦");
            }
            Integer applied = applies(st, owner).get(uid);
            int loc = req.num("wheat_id") > 0 ? location(room, req) : applied == null ? 0 : applied;
            if (loc == 0) throw new BackendServer.Fail(0, "该用户没有申请上麦");
            String holder = seats(st, owner).get(loc);
            if (holder != null && !holder.equals(uid)) throw new BackendServer.Fail(0, "该麦位已有人");
            seat(st, owner, uid, loc);
            pushSeats(st, room, user);
            return seated(st, owner, uid, loc, "已同意上麦");
        });
        s.on("/voice_api/voice_up", req -> {
            JSONObject user = req.user();
            JSONObject room = room(st, req);
            String owner = room.getString("user_id");
            if (!manager(room, user.getString("id"))) throw new BackendServer.Fail(0, "没有权限");
            String uid = req.str("to_user_id");
            if (!members(st, owner).contains(uid)) throw new BackendServer.Fail(0, "该用户不在房间里");
            int loc = location(room, req);
            String holder = seats(st, owner).get(loc);
            if (holder != null && !holder.equals(uid)) throw new BackendServer.Fail(0, "该麦位已有人");
            seat(st, owner, uid, loc);
            pushSeats(st, room, user);
            return seated(st, owner, uid, loc, "抱上麦成功");
        });
        s.on("/voice_api/cancel_apply", req -> {
            String me = req.user().getString("id");
            JSONObject room = room(st, req);
            if (applies(st, room.getString("user_id")).remove(me) == null) {
                throw new BackendServer.Fail(0, "没有待处理的上麦申请");
            }
            return new BackendServer.Flat("已取消申请", null);
        });
        for (String path : new String[]{"/voice_api/apply_list", "/voice_api/dispatch_manager_list"}) {
            s.on(path, req -> {
                req.user();
                String owner = room(st, req).getString("user_id");
                JSONArray list = new JSONArray();
                for (Map.Entry<String, Integer> a : applies(st, owner).entrySet()) {
                    JSONObject row = member(st, a.getKey());
                    row.put("location", String.valueOf(a.getValue()));
                    row.put("wheat_id", String.valueOf(a.getValue()));
                    row.put("status", "0");
                    list.add(row);
                }
                JSONObject flat = new JSONObject();
                flat.put("list", list);
                return new BackendServer.Flat(flat);
            });
        }
        s.on("/voice_api/up_list", req -> {
            req.user();
            String owner = room(st, req).getString("user_id");
            JSONArray list = new JSONArray();
            for (String uid : members(st, owner)) {
                JSONObject row = member(st, uid);
                row.put("is_on_mic", seatOf(st, owner, uid) == null ? "0" : "1");
                list.add(row);
            }
            JSONObject flat = new JSONObject();
            flat.put("list", list);
            return new BackendServer.Flat(flat);
        });
        s.on("/voice_api/set_wheat_status", req -> {
            JSONObject room = room(st, req);
            if (!manager(room, req.user().getString("id"))) throw new BackendServer.Fail(0, "没有权限");
            int loc = location(room, req);
            String status = req.str("status");
            if (!status.equals("0") && !status.equals("1")) throw new BackendServer.Fail(0, "麦位状态不对");
            Map<Integer, String> types = st.roomSeatTypes.computeIfAbsent(room.getString("user_id"), k -> new HashMap<>());
            if (status.equals("1")) types.put(loc, status);
            else types.remove(loc);
            return new BackendServer.Flat(status.equals("1") ? "该麦位已设为申请上麦" : "该麦位已设为自由上麦", null);
        });
        s.on("/voice_api/cant_speak", req -> {
            String owner = bannable(st, req);
            Set<String> shut = set(st.roomShutUp, owner);
            if (req.num("type") == 1) shut.add(req.str("to_user_id"));
            else shut.remove(req.str("to_user_id"));
            return new BackendServer.Flat(req.num("type") == 1 ? "已禁言" : "已解除禁言", null);
        });
        s.on("/voice_api/is_ban_voice", req -> {
            String me = req.user().getString("id");
            String owner = room(st, req).getString("user_id");
            JSONObject data = new JSONObject();
            data.put("is_ban_voice", set(st.roomBanVoice, owner).contains(me) ? "1" : "0");
            return data;
        });
        s.on("/voice_api/set_mic_mute", req -> {
            String owner = bannable(st, req);
            Set<String> banned = set(st.roomBanVoice, owner);
            if (req.num("type") == 1) banned.add(req.str("to_user_id"));
            else banned.remove(req.str("to_user_id"));
            return new BackendServer.Flat(req.num("type") == 1 ? "已禁麦" : "已解除禁麦", null);
        });
        s.on("/voice_api/kick_out", req -> {
            JSONObject user = req.user();
            JSONObject room = room(st, req);
            String owner = bannable(st, req);
            String uid = req.str("to_user_id");
            st.roomKicked.computeIfAbsent(owner, k -> new HashMap<>()).put(uid, st.now() + KICK_MS);
            if (leave(st, owner, uid)) pushSeats(st, room, user);
            return new BackendServer.Flat("已将其移出房间", null);
        });
        s.on("/voice_api/quit_room", req -> {
            JSONObject user = req.user();
            String me = user.getString("id");
            JSONObject room = st.rooms.get(req.str("voice_uid"));
            if (room == null) return new BackendServer.Flat("已退出房间", null);
            String owner = room.getString("user_id");
            if (owner.equals(me)) {
                // A one-host live that ends sends its audience to the end screen (7).
                if ("5".equals(roomType(room))) ImRoutes.pushGroup(st, groupId(room), message(MSG_LIVE_END, user));
                close(st, owner);
                return new BackendServer.Flat("房间已关闭", null);
            }
            if (leave(st, owner, me)) pushSeats(st, room, user);
            return new BackendServer.Flat("已退出房间", null);
        });
        s.on("/main_api/recommend_host_list", req -> {
            // The one-host rooms open now, the asking user's own and the one it is in aside, 20 a page.
            String me = req.user().getString("id");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject room : st.rooms.values()) {
                String owner = room.getString("user_id");
                if ("5".equals(room.getString("room_type")) && !owner.equals(me) && !members(st, owner).contains(me)) rows.add(IndexRoutes.row(st, room));
            }
            return req.page(rows, 20);
        });
        s.on("/voice_api/live_end", req -> {
            // What a one-host live leaves when it ends: its host, by the room's id, open or closed.
            req.user();
            String owner = st.closedRooms.get(req.str("voice_id"));
            JSONObject data = new JSONObject();
            data.put("user", member(st, owner == null ? roomById(st, req).getString("user_id") : owner));
            return data;
        });
        s.on("/voice_api/collect_room", req -> {
            String me = req.user().getString("id");
            String owner = room(st, req).getString("user_id");
            Set<String> mine = st.collectedRooms.computeIfAbsent(me, k -> new LinkedHashSet<>());
            boolean collect = !mine.remove(owner);
            if (collect) mine.add(owner);
            JSONObject data = new JSONObject();
            data.put("is_collect", collect ? "1" : "0");
            return new BackendServer.Flat(collect ? "收藏成功" : "已取消收藏", data);
        });
        s.on("/voice_api/charm_status", req -> {
            req.user();
            JSONObject data = new JSONObject();
            data.put("charm_status", st.roomCharmOff.contains(room(st, req).getString("user_id")) ? 0 : 1);
            return data;
        });
        s.on("/voice_api/reset_charm", req -> {
            JSONObject user = req.user();
            JSONObject room = room(st, req);
            String owner = room.getString("user_id");
            if (!manager(room, user.getString("id"))) throw new BackendServer.Fail(0, "没有权限");
            boolean on = st.roomCharmOff.remove(owner);
            if (!on) st.roomCharmOff.add(owner);
            st.roomCharm.remove(owner);
            JSONObject msg = message(MSG_CHARM, user);
            msg.put("charm_status", on ? 1 : 0);
            msg.put("text", on ? "房间魅力值已开启" : "房间魅力值已关闭");
            ImRoutes.pushGroup(st, groupId(room), msg);
            JSONObject data = new JSONObject();
            data.put("charm_status", on ? 1 : 0);
            return new BackendServer.Flat(on ? "魅力值已开启" : "魅力值已关闭", data);
        });
        s.on("/voice_api/announcement", req -> {
            JSONObject data = new JSONObject();
            data.put("announcement", text(room(st, req), "announcement"));
            return data;
        });
        s.on("/voice_api/dispatch_order", req -> {
            room(st, req);
            return new BackendServer.Flat("", null);
        });
        s.on("/voice_api/room_users", req -> {
            JSONArray list = new JSONArray();
            for (String uid : req.page(new ArrayList<>(members(st, roomById(st, req).getString("user_id"))), 20)) {
                list.add(member(st, uid));
            }
            return list;
        });
        s.on("/voice_api/user_consumption", req -> {
            req.user();
            String owner = roomById(st, req).getString("user_id");
            Map<String, Long> given = st.roomGivenTo.getOrDefault(owner, Collections.emptyMap()).getOrDefault(req.str("to_user_id"), Collections.emptyMap());
            List<Map.Entry<String, Long>> rows = new ArrayList<>(given.entrySet());
            rows.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Long> e : rows) {
                JSONObject row = member(st, e.getKey());
                row.put("total_ticket", String.valueOf(e.getValue()));
                row.put("total_diamonds", String.valueOf(e.getValue()));
                list.add(row);
            }
            JSONObject fields = new JSONObject();
            fields.put("list", list);
            return new BackendServer.Flat(fields);
        });
        s.on("/voice_api/rank_three", req -> {
            req.user();
            String owner = room(st, req).getString("user_id");
            List<Map.Entry<String, Long>> given = new ArrayList<>(st.roomGiven.getOrDefault(owner, Collections.emptyMap()).entrySet());
            given.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Long> e : given.subList(0, Math.min(3, given.size()))) {
                JSONObject row = member(st, e.getKey());
                row.put("total", e.getValue());
                list.add(row);
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            return data;
        });
        s.on("/voice_api/pk_status", req -> {
            req.user();
            JSONObject pk = st.roomPk.get(room(st, req).getString("user_id"));
            JSONObject data = new JSONObject();
            data.put("status", 0);
            data.put("type", 0);
            data.put("to_room_id", "");
            data.put("srcToken", "");
            data.put("destToken", "");
            if (pk != null) data.putAll(pk);
            return data;
        });
        s.on("/voice_api/game_list", req -> {
            req.user();
            JSONArray list = new JSONArray();
            for (int i = 0; i < games.size(); i++) {
                JSONObject game = new JSONObject();
                game.putAll(games.getJSONObject(i));
                game.put("title", game.getString("name"));
                game.put("img", "");
                game.put("url", req.base + "/h5/" + game.remove("page"));
                list.add(game);
            }
            return list;
        });
        s.on("/voice_api/random_emoji", req -> {
            req.user();
            if (req.str("id").isEmpty()) throw new BackendServer.Fail(0, "表情不存在");
            JSONObject data = new JSONObject();
            data.put("id", req.str("id"));
            data.put("value", 1 + random.nextInt(6));
            data.put("url", "");
            return data;
        });
        s.on("/user_api/is_vip", req -> {
            JSONObject data = new JSONObject();
            data.put("is_vip", req.user().getIntValue("is_vip"));
            return data;
        });
    }

    /**
     * The room of the owner named by voice_uid; refused when there is none.
     */
    private static JSONObject roomById(Store st, Req req) {
        for (JSONObject room : st.rooms.values()) {
            if (room.getString("id").equals(req.str("voice_id"))) return room;
        }
        throw new BackendServer.Fail(0, "房间不存在");
    }

    private static JSONObject room(Store st, Req req) {
        JSONObject room = st.rooms.get(req.str("voice_uid"));
        if (room == null) throw new BackendServer.Fail(0, "房间不存在");
        return room;
    }

    /**
     * The room as the room screen reads it (VoiceBean): its settings, its owner, its seat layout
     * and counts, and whether the asking user collected it and follows its owner.
     */
    private static JSONObject voice(Store st, Req req, JSONObject room, String me, JSONArray themes, JSONArray backgrounds) {
        String owner = room.getString("user_id");
        JSONObject host = st.users.getOrDefault(owner, new JSONObject());
        JSONObject v = new JSONObject(true);
        v.put("id", room.getString("id"));
        v.put("user_id", owner);
        v.put("group_id", groupId(room));
        v.put("title", text(room, "title"));
        v.put("announcement", text(room, "announcement"));
        v.put("room_type", roomType(room));
        v.put("voice_status", room.getString("voice_status") == null ? "0" : room.getString("voice_status"));
        v.put("user_nickname", text(host, "user_nickname"));
        v.put("avatar", text(host, "avatar"));
        v.put("voice_avatar", text(room, "voice_avatar").isEmpty() ? text(host, "avatar") : text(room, "voice_avatar"));
        v.put("voice_psd", manager(room, me) ? text(room, "voice_psd") : "");
        int themeId = number(room.getString("voice_type"));
        JSONObject theme = themeId == 0 ? null : Store.byId(themes, String.valueOf(themeId));
        v.put("voice_type", themeId);
        v.put("voice_type_name", theme == null ? "" : theme.getString("name"));
        int bg = number(room.getString("voice_bg"));
        JSONObject background = bg == 0 ? null : Store.byId(backgrounds, String.valueOf(bg));
        v.put("voice_bg", bg);
        String image = background == null ? "" : text(background, "image");
        v.put("voice_bg_image", image.startsWith("/") ? req.base + image : image);
        v.put("voice_label", "");
        v.put("luck", room.getString("id"));
        v.put("is_collect", st.collectedRooms.getOrDefault(me, Collections.emptySet()).contains(owner) ? "1" : "0");
        v.put("is_focus", st.follows.getOrDefault(me, Collections.emptySet()).contains(owner) ? 1 : 0);
        v.put("type", 0);
        v.put("online_number", members(st, owner).size());
        v.put("online_count", members(st, owner).size());
        v.put("coin_number", String.valueOf(st.roomCharm.getOrDefault(owner, Collections.emptyMap()).values().stream().mapToLong(Long::longValue).sum()));
        JSONArray wheatType = new JSONArray();
        for (int i = 1; i <= seatCount(room); i++) {
            JSONObject w = new JSONObject();
            w.put("wheat_id", String.valueOf(i));
            w.put("type", seatType(st, owner, i));
            wheatType.add(w);
        }
        v.put("wheat_type", wheatType);
        return v;
    }

    /**
     * The occupied seats in order (EvenWheatBean): the user on each, its location (which is also
     * the seat's wheat_id), the charm it got in the room and its standing; flags are "1"/"0".
     */
    static JSONArray evenWheat(Store st, JSONObject room) {
        String owner = room.getString("user_id");
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, String> seat : new TreeMap<>(seats(st, owner)).entrySet()) {
            String uid = seat.getValue();
            JSONObject u = st.users.getOrDefault(uid, new JSONObject());
            boolean banVoice = set(st.roomBanVoice, owner).contains(uid);
            String charm = String.valueOf(st.roomCharm.getOrDefault(owner, Collections.emptyMap()).getOrDefault(uid, 0L));
            JSONObject b = new JSONObject(true);
            b.put("id", seat.getKey());
            b.put("voice_id", number(room.getString("id")));
            b.put("user_id", uid);
            b.put("status", 1);
            b.put("location", seat.getKey());
            b.put("gift_earnings", charm);
            b.put("the_gift_earnings", charm);
            // The seat's mic as the server knows it: closed, since the app goes up muted and
            // tells only its RTC peers when it opens the mic.
            b.put("voice_status", 0);
            b.put("user_nickname", text(u, "user_nickname"));
            b.put("avatar", text(u, "avatar"));
            b.put("headwear_url", text(u, "headwear_url"));
            b.put("headdress", text(u, "headdress"));
            b.put("mike_url", "");
            b.put("aperture_svga", "");
            b.put("is_host", role(room, "hosts", uid) ? "1" : "0");
            b.put("is_admin", role(room, "admins", uid) ? "1" : "0");
            b.put("is_kick_out", set(st.roomShutUp, owner).contains(uid) ? "1" : "0");
            b.put("is_ban_voice", banVoice ? "1" : "0");
            b.put("is_black", "0");
            b.put("is_room", members(st, owner).contains(uid) ? 1 : 0);
            list.add(b);
        }
        return list;
    }

    /**
     * Tells the room's IM group its seats as they now are (message 745), and a one-host PK's
     * rooms its seat tiles.
     */
    private static void pushSeats(Store st, JSONObject room, JSONObject actor) {
        JSONObject msg = message(MSG_WHEAT_LIST, actor);
        msg.put("even_wheat", evenWheat(st, room));
        ImRoutes.pushGroup(st, groupId(room), msg);
        PkRoutes.seatsChanged(st, room.getString("user_id"));
    }

    /**
     * A custom message of the room from the server, naming the user whose call caused it.
     */
    static JSONObject message(int type, JSONObject actor) {
        JSONObject msg = new JSONObject(true);
        msg.put("type", type);
        msg.put("text", "");
        JSONObject sender = new JSONObject();
        sender.put("id", actor.getString("id"));
        sender.put("user_id", actor.getString("id"));
        sender.put("user_nickname", text(actor, "user_nickname"));
        sender.put("avatar", text(actor, "avatar"));
        msg.put("sender", sender);
        return msg;
    }

    /**
     * The reply to a seat call (AddVoiceWheatBean): the seated user's charm in the room and its
     * seat.
     */
    private static BackendServer.Flat seated(Store st, String owner, String uid, int loc, String msg) {
        String charm = String.valueOf(st.roomCharm.getOrDefault(owner, Collections.emptyMap()).getOrDefault(uid, 0L));
        JSONObject data = new JSONObject();
        data.put("gift_earnings", charm);
        data.put("headdress", text(st.users.getOrDefault(uid, new JSONObject()), "headdress"));
        data.put("wheat_id", String.valueOf(loc));
        data.put("location", loc);
        BackendServer.Flat flat = new BackendServer.Flat(msg, data);
        flat.fields.put("gift_earnings", charm);
        return flat;
    }

    /**
     * Seats the user on the location, freeing any seat it had and dropping its application.
     */
    private static void seat(Store st, String owner, String uid, int loc) {
        free(st, owner, uid);
        applies(st, owner).remove(uid);
        seats(st, owner).put(loc, uid);
        members(st, owner).add(uid);
    }

    /**
     * Frees the user's seat in the room; whether it had one.
     */
    private static boolean free(Store st, String owner, String uid) {
        return seats(st, owner).values().removeIf(uid::equals);
    }

    /**
     * The user leaves the room: its seat, its application and its membership go; whether it had
     * a seat.
     */
    private static boolean leave(Store st, String owner, String uid) {
        applies(st, owner).remove(uid);
        members(st, owner).remove(uid);
        return free(st, owner, uid);
    }

    /**
     * Closes the room: it leaves the lists, and its seats, members and bans are gone.
     */
    private static void close(Store st, String owner) {
        st.closedRooms.put(st.rooms.remove(owner).getString("id"), owner);
        st.roomSeats.remove(owner);
        st.roomSeatTypes.remove(owner);
        st.roomApplies.remove(owner);
        st.roomMembers.remove(owner);
        st.roomShutUp.remove(owner);
        st.roomBanVoice.remove(owner);
        st.roomCharm.remove(owner);
        st.roomGiven.remove(owner);
        st.roomCharmOff.remove(owner);
        st.roomPk.remove(owner);
    }

    /**
     * The owner of the room, when the asking user is a manager of it and the user named by
     * to_user_id is someone in it other than the owner.
     */
    private static String bannable(Store st, Req req) {
        JSONObject room = room(st, req);
        String owner = room.getString("user_id");
        if (!manager(room, req.user().getString("id"))) throw new BackendServer.Fail(0, "没有权限");
        String uid = req.toUser().getString("id");
        if (uid.equals(owner)) throw new BackendServer.Fail(0, "不能对房主操作");
        return owner;
    }

    /**
     * The seat location named by wheat_id (its 1-based place), refused outside the room's seats.
     */
    private static int location(JSONObject room, Req req) {
        int loc = req.num("wheat_id");
        if (loc < 1 || loc > seatCount(room)) throw new BackendServer.Fail(0, "麦位不存在");
        return loc;
    }

    /**
     * The number of seats of the room's type: 10 in a dispatch room (2), 7 in type 4, 8 in type 6,
     * 9 otherwise.
     */
    static int seatCount(JSONObject room) {
        switch (roomType(room)) {
            case "2":
                return 10;
            case "4":
                return 7;
            case "6":
                return 8;
            default:
                return 9;
        }
    }

    private static String roomType(JSONObject room) {
        String type = room.getString("room_type");
        return type == null || type.isEmpty() ? "5" : type;
    }

    private static String seatType(Store st, String owner, int loc) {
        return st.roomSeatTypes.getOrDefault(owner, Collections.emptyMap()).getOrDefault(loc, "0");
    }

    /**
     * What the server does on a room's own IM message: a manager's 92 clears the named user's
     * count in the room (its charm and what each giver gave it), so later seat lists keep it at 0.
     */
    static void heard(Store st, String group, String from, String data) {
        JSONObject msg = data.startsWith("{") ? JSON.parseObject(data) : null;
        if (msg == null || msg.getIntValue("type") != MSG_CLEAR_RANK) return;
        for (JSONObject room : st.rooms.values()) {
            if (!groupId(room).equals(group) || !manager(room, from)) continue;
            String owner = room.getString("user_id");
            st.roomCharm.getOrDefault(owner, new HashMap<>()).remove(msg.getString("to_user_id"));
            st.roomGivenTo.getOrDefault(owner, new HashMap<>()).remove(msg.getString("to_user_id"));
        }
    }

    static String groupId(JSONObject room) {
        String group = room.getString("group_id");
        return group == null || group.isEmpty() ? "voice_" + room.getString("id") : group;
    }

    /**
     * Whether the user may manage the room: its owner, an admin or a host.
     */
    private static boolean manager(JSONObject room, String uid) {
        return room.getString("user_id").equals(uid) || role(room, "admins", uid) || role(room, "hosts", uid);
    }

    private static boolean role(JSONObject room, String key, String uid) {
        JSONArray list = room.getJSONArray(key);
        return list != null && list.contains(uid);
    }

    private static Integer seatOf(Store st, String owner, String uid) {
        for (Map.Entry<Integer, String> seat : seats(st, owner).entrySet()) {
            if (seat.getValue().equals(uid)) return seat.getKey();
        }
        return null;
    }

    private static Map<Integer, String> seats(Store st, String owner) {
        return st.roomSeats.computeIfAbsent(owner, k -> new HashMap<>());
    }

    private static Map<String, Integer> applies(Store st, String owner) {
        return st.roomApplies.computeIfAbsent(owner, k -> new LinkedHashMap<>());
    }

    private static Set<String> members(Store st, String owner) {
        return st.roomMembers.computeIfAbsent(owner, k -> new LinkedHashSet<>());
    }

    private static Set<String> set(Map<String, Set<String>> sets, String owner) {
        return sets.computeIfAbsent(owner, k -> new LinkedHashSet<>());
    }

    /**
     * A user as a room's lists show it (MicManBean / UpMicBean rows): sex as text.
     */
    private static JSONObject member(Store st, String uid) {
        JSONObject u = st.users.getOrDefault(uid, new JSONObject());
        JSONObject row = new JSONObject(true);
        row.put("id", uid);
        row.put("user_id", uid);
        row.put("user_nickname", text(u, "user_nickname"));
        row.put("nickname", text(u, "user_nickname"));
        row.put("avatar", text(u, "avatar"));
        row.put("sex", u.getString("sex") == null ? "0" : u.getString("sex"));
        row.put("age", text(u, "age"));
        row.put("level", text(u, "level"));
        return row;
    }

    /**
     * A user as others see them: without the IM sign-in and the phone number.
     */
    private static JSONObject profile(JSONObject user) {
        JSONObject p = (JSONObject) user.clone();
        p.remove("user_sig");
        p.remove("mobile");
        return p;
    }

    private static String text(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null ? "" : v;
    }

    private static int number(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
