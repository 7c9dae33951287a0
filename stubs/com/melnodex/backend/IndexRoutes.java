/*
 * Routes of the backend stand-in for the home tab: recommended hosts with their voice clips, the
 * live tab's banner, the live room lists (all, followed, searched, a random one of a mode), the
 * real-name check before going live, creating and editing a room with its themes and backgrounds
 * (what is inside a room is RoomRoutes'), the checks before a one-to-one call, and a user's home page (a look at
 * another's counts as a visit). seed-index.json holds the hosts (with their rooms; one certified
 * host without a room, and 小鹿, sign in with a phone number and password), banners, themes, backgrounds
 * and watch rewards a new user sees; everything else is computed from the stored users,
 * rooms, follows and visits. Once the server has its address, the seeded users and rooms get
 * an avatar or cover of their own colour.
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

class IndexRoutes {
    private static final int PAGE = 10;
    /** The recommended hosts come 20 a page: the home page asks for the next page every 20. */
    private static final int HOST_PAGE = 20;

    static void register(BackendServer s) {
        Store st = s.store;
        Random random = new Random();
        JSONObject seed = Store.readSeed("seed-index.json");
        JSONArray banners = seed.getJSONArray("banners");
        JSONArray themes = seed.getJSONArray("themes");
        JSONArray backgrounds = seed.getJSONArray("backgrounds");
        byte[] clip = tone();
        for (int i = 0; i < backgrounds.size(); i++) {
            JSONArray colors = backgrounds.getJSONObject(i).getJSONArray("colors");
            st.files.put(backgrounds.getJSONObject(i).getString("image").substring("/files/".length()),
                    gradient(Integer.parseInt(colors.getString(0).substring(1), 16), Integer.parseInt(colors.getString(1).substring(1), 16), 160));
        }
        for (int i = 0; i < seed.getJSONArray("hosts").size(); i++) {
            JSONObject fields = (JSONObject) seed.getJSONArray("hosts").getJSONObject(i).clone();
            JSONObject room = (JSONObject) fields.remove("room");
            String password = (String) fields.remove("password");
            JSONObject host = st.addUser(fields);
            if (password != null) {
                st.accounts.put("phone:" + host.getString("mobile"), host.getString("id"));
                st.passwords.put(host.getString("id"), password);
            }
            String file = "voice_" + host.getString("id") + ".wav";
            st.files.put(file, clip);
            host.put("audio_file", "/files/" + file);
            if (room != null) saveRoom(st, host, room);
        }

        s.on("/index_api/recommend_host_list", req -> {
            String me = req.user().getString("id");
            List<JSONObject> hosts = new ArrayList<>();
            for (JSONObject u : st.users.values()) {
                if (!u.getString("id").equals(me) && !empty(u.getString("audio_file"))) {
                    JSONObject row = profile(u);
                    row.put("audio_file", url(req, u.getString("audio_file")));
                    hosts.add(row);
                }
            }
            return req.page(hosts, HOST_PAGE);
        });
        s.on("/index_api/banner", req -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < banners.size(); i++) {
                JSONObject b = (JSONObject) banners.getJSONObject(i).clone();
                if (!b.getString("type").equals(req.str("type"))) continue;
                b.put("url", url(req, b.getString("url")));
                list.add(b);
            }
            return list;
        });
        s.on("/live_api/live_list", req -> {
            req.user();
            String key = req.str("keyword");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject room : newestFirst(st)) {
                JSONObject row = row(st, room);
                if (key.isEmpty() || row.getString("title").contains(key) || row.getString("user_nickname").contains(key)
                        || row.getString("user_id").equals(key) || row.getString("id").equals(key)) {
                    rows.add(row);
                }
            }
            return req.page(rows, PAGE);
        });
        s.on("/live_api/follow_live_list", req -> {
            Set<String> followed = st.follows.getOrDefault(req.user().getString("id"), Collections.emptySet());
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject room : newestFirst(st)) {
                if (followed.contains(room.getString("user_id"))) rows.add(row(st, room));
            }
            return req.page(rows, PAGE);
        });
        s.on("/live_api/rand_join_room", req -> {
            req.user();
            List<JSONObject> matching = new ArrayList<>();
            for (JSONObject room : st.rooms.values()) {
                JSONObject theme = Store.byId(themes, room.getString("voice_type"));
                if (theme != null && theme.getString("mode").equals(req.str("mode"))) matching.add(room);
            }
            if (matching.isEmpty()) throw new BackendServer.Fail(0, "暂时没有这类直播间");
            JSONObject data = new JSONObject();
            data.put("user_id", matching.get(random.nextInt(matching.size())).getString("user_id"));
            return data;
        });
        s.on("/auth_api/get_is_auth", req -> {
            JSONObject flat = new JSONObject();
            flat.put("is_auth", "1".equals(req.user().getString("is_auth")) ? 1 : 0);
            return new BackendServer.Flat(flat);
        });
        s.on("/voice_api/create_room", req -> {
            JSONObject user = req.user();
            if (!"1".equals(user.getString("is_auth"))) throw new BackendServer.Fail(0, "请先完成实名认证");
            if (req.str("title").isEmpty()) throw new BackendServer.Fail(0, "请输入房间名称");
            JSONObject room = new JSONObject();
            for (String k : new String[]{"title", "announcement", "voice_avatar", "voice_bg", "room_type"}) {
                room.put(k, req.str(k));
            }
            room.put("voice_type", req.num("voice_type"));
            return saveRoom(st, user, room);
        });
        s.on("/voice_api/update_room", req -> {
            JSONObject user = req.user();
            JSONObject room = null;
            for (JSONObject r : st.rooms.values()) {
                if (r.getString("id").equals(req.str("voice_id"))) room = r;
            }
            if (room == null) throw new BackendServer.Fail(0, "房间不存在");
            String me = user.getString("id");
            if (!room.getString("user_id").equals(me) && !list(room, "admins").contains(me)) {
                throw new BackendServer.Fail(0, "没有权限修改房间");
            }
            for (String k : new String[]{"title", "announcement", "voice_avatar", "voice_bg"}) {
                room.put(k, req.str(k));
            }
            room.put("voice_type", req.num("voice_type"));
            boolean lock = req.num("is_lock") == 1;
            room.put("voice_status", lock ? "1" : "0");
            room.put("voice_psd", lock ? req.str("voice_psd") : "");
            RoomExtRoutes.pushDetail(st, req, room, user);
            return null;
        });
        for (String role : new String[]{"admin", "host"}) {
            s.on("/voice_api/set_" + role, req -> {
                JSONObject room = st.rooms.get(req.str("voice_uid"));
                if (room == null || !room.getString("user_id").equals(req.user().getString("id"))) {
                    throw new BackendServer.Fail(0, "只有房主可以设置");
                }
                String to = req.toUser().getString("id");
                JSONArray list = list(room, role + "s");
                list.remove(to);
                if (req.num("set") == 1) list.add(to);
                return new BackendServer.Flat(req.num("set") == 1 ? "设置成功" : "已撤销", null);
            });
        }
        s.on("/voice_api/theme_list", req -> themes);
        s.on("/voice_api/background_list", req -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < backgrounds.size(); i++) {
                JSONObject b = (JSONObject) backgrounds.getJSONObject(i).clone();
                b.put("image", url(req, b.getString("image")));
                list.add(b);
            }
            JSONObject flat = new JSONObject();
            flat.put("voice_bg_list", list);
            return new BackendServer.Flat(flat);
        });

        s.on("/call_api/check_privilege", req -> {
            String me = req.user().getString("id");
            String to = req.toUser().getString("id");
            boolean friends = st.follows.getOrDefault(me, Collections.emptySet()).contains(to)
                    && st.follows.getOrDefault(to, Collections.emptySet()).contains(me);
            JSONObject data = new JSONObject();
            data.put("is_audio", friends ? "1" : "0");
            data.put("is_video", friends ? "1" : "0");
            data.put("friendship_level_audio", "1");
            data.put("friendship_level_video", "1");
            return data;
        });
        s.on("/call_api/check_call", req -> {
            checkBalance(req.user(), req.toUser());
            return null;
        });
        s.on("/call_api/check_charging", req -> {
            req.user();
            int price = price(req.toUser());
            JSONObject flat = new JSONObject();
            flat.put("is_need_charging", price > 0 ? 1 : 0);
            flat.put("charging_coin", String.valueOf(price));
            flat.put("is_free", price > 0 ? 0 : 1);
            return new BackendServer.Flat(flat);
        });
        s.on("/call_api/request_call", req -> {
            JSONObject user = req.user();
            JSONObject to = req.toUser();
            checkBalance(user, to);
            JSONObject data = new JSONObject();
            data.put("channel_id", "call_" + user.getString("id") + "_" + to.getString("id") + "_" + System.currentTimeMillis());
            data.put("anchor_id", to.getString("id"));
            data.put("to_user_base_info", profile(to));
            return data;
        });
        s.on("/user_api/home_page_info", req -> {
            String me = req.user().getString("id");
            JSONObject to = profile(req.toUser());
            if (!to.getString("id").equals(me)) st.visitors.computeIfAbsent(to.getString("id"), k -> new HashSet<>()).add(me);
            to.put("audio_file", url(req, to.getString("audio_file")));
            to.put("video_deduction", price(to));
            to.put("gift_list", ProfileRoutes.giftWall(st, to.getString("id")));
            to.put("is_online", MainRoutes.online(to));
            to.put("is_black", st.blacks.getOrDefault(me, Set.of()).contains(to.getString("id")) ? 1 : 0);
            return to;
        });
    }

    /**
     * Gives the user a room (keeping its id if it has one already) with the given settings.
     */
    private static JSONObject saveRoom(Store st, JSONObject owner, JSONObject settings) {
        String uid = owner.getString("id");
        JSONObject room = st.rooms.remove(uid);
        if (room == null) {
            room = new JSONObject();
            room.put("id", String.valueOf(100000 + Integer.parseInt(uid)));
            room.put("voice_status", "0");
            room.put("voice_psd", "");
        }
        room.put("room_type", "5");
        room.putAll(settings);
        room.put("user_id", uid);
        room.put("group_id", "voice_" + room.getString("id"));
        st.rooms.put(uid, room);
        return room;
    }

    /**
     * Gives the seeded users an avatar and the seeded rooms a cover, files of this server named by
     * its address as an upload is: each a picture of its own colour, the colours spread round the
     * colour wheel to tell them apart.
     */
    static void pictures(Store st, String base) {
        List<JSONObject> all = new ArrayList<>(st.users.values());
        all.addAll(st.rooms.values());
        for (int i = 0; i < all.size(); i++) {
            boolean room = i >= st.users.size();
            String file = (room ? "cover/" : "avatar/") + all.get(i).getString("id") + ".bmp";
            int color = java.awt.Color.HSBtoRGB(i * 0.618034f % 1, 0.6f, 0.9f) & 0xFFFFFF;
            st.files.put(file, gradient(color, color, 90));
            all.get(i).put(room ? "voice_avatar" : "avatar", base + "/files/" + file);
        }
    }

    /**
     * A room as the lists and the room screen show it: the room, its owner's profile, its seats
     * and how many are in it.
     */
    static JSONObject row(Store st, JSONObject room) {
        JSONObject row = profile(st.users.get(room.getString("user_id")));
        row.putAll(room);
        JSONArray seats = new JSONArray();
        for (int i = 1; i <= 9; i++) {
            JSONObject seat = new JSONObject();
            seat.put("wheat_id", String.valueOf(i));
            seat.put("type", "0");
            seats.add(seat);
        }
        row.put("wheat_type", seats);
        Set<String> members = st.imGroups.get(room.getString("group_id"));
        row.put("watch_number", members == null ? 0 : members.size());
        row.put("online_number", row.get("watch_number"));
        return row;
    }

    /**
     * A user as others see them: without the IM sign-in and the phone number.
     */
    static JSONObject profile(JSONObject user) {
        JSONObject p = (JSONObject) user.clone();
        p.remove("user_sig");
        p.remove("mobile");
        return p;
    }

    private static List<JSONObject> newestFirst(Store st) {
        List<JSONObject> rooms = new ArrayList<>(st.rooms.values());
        Collections.reverse(rooms);
        return rooms;
    }

    private static int price(JSONObject user) {
        try {
            return Integer.parseInt(user.getString("charging_coin"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Refuses a call to oneself, and one the caller's coins do not pay for (code 10002).
     */
    private static void checkBalance(JSONObject user, JSONObject to) {
        if (user.getString("id").equals(to.getString("id"))) throw new BackendServer.Fail(0, "不能呼叫自己");
        int coin;
        try {
            coin = Integer.parseInt(user.getString("coin"));
        } catch (NumberFormatException e) {
            coin = 0;
        }
        if (coin < price(to)) throw new BackendServer.Fail(10002, "余额不足");
    }

    /**
     * A list kept in the room (its seats, admins or hosts), made empty the first time.
     */
    private static JSONArray list(JSONObject room, String key) {
        if (room.getJSONArray(key) == null) room.put(key, new JSONArray());
        return room.getJSONArray(key);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * A path on this server made into the address the app reached it at.
     */
    private static String url(Req req, String path) {
        return path != null && path.startsWith("/") ? req.base + path : path;
    }

    /**
     * A picture going from one colour at the top to another at the bottom, as a BMP file: a
     * seeded room background, 90 wide and this high (of one colour and square: an avatar or cover).
     */
    static byte[] gradient(int top, int bottom, int h) {
        int w = 90, stride = (w * 3 + 3) & ~3;
        ByteBuffer b = ByteBuffer.allocate(54 + stride * h).order(ByteOrder.LITTLE_ENDIAN);
        b.put("BM".getBytes()).putInt(54 + stride * h).putInt(0).putInt(54)
                .putInt(40).putInt(w).putInt(h).putShort((short) 1).putShort((short) 24)
                .putInt(0).putInt(stride * h).putInt(2835).putInt(2835).putInt(0).putInt(0);
        for (int y = 0; y < h; y++) {
            // Rows go from the bottom up; each pixel is blue, green, red.
            float t = y / (float) (h - 1);
            for (int x = 0; x < w; x++) {
                for (int shift = 0; shift < 24; shift += 8) {
                    b.put((byte) (((bottom >> shift) & 255) * (1 - t) + ((top >> shift) & 255) * t));
                }
            }
            for (int pad = w * 3; pad < stride; pad++) b.put((byte) 0);
        }
        return b.array();
    }

    /**
     * A one-second 440 Hz tone as a WAV file: the seeded hosts' voice clip.
     */
    private static byte[] tone() {
        int n = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (Math.sin(i * 2 * Math.PI * 440 / 8000) * 8000));
        return b.array();
    }
}
