/*
 * Routes of the backend stand-in for the profile pages: a user's close friends (with the bound
 * friend, the one of the highest level, and its days left), a skill's detail, which users are
 * players (for the chat list), and the event rankings of the gifts received (charm) and given
 * (wealth). It also answers for the other routes who may see a user's posts (anyone, unless the
 * user set a close-friend level for them) and what a user's gift wall holds. seed-profile.json
 * gives the seeded users (named by nickname) their skills, close friends, post levels and gifts,
 * and adds fans (with ids of their own, past those handed out) whose gifts fill the rankings.
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ProfileRoutes {
    private static final int RANK_PAGE = 10;
    private static final long DAY = 24 * 3600_000L;

    static void register(BackendServer s) {
        Store st = s.store;
        seed(st);
        s.on("/user_api/best_friend_page", req -> {
            req.user();
            JSONObject owner = req.toUser();
            JSONArray list = new JSONArray();
            JSONObject bound = null;
            for (Map.Entry<String, JSONObject> f : st.bestFriends.getOrDefault(owner.getString("id"), Map.of()).entrySet()) {
                JSONObject row = person(st.users.get(f.getKey()));
                row.put("date", String.valueOf(daysLeft(f.getValue())));
                row.put("level", f.getValue().getIntValue("level"));
                list.add(row);
                if (bound == null || row.getIntValue("level") > bound.getIntValue("level")) bound = row;
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            data.put("user", person(owner));
            JSONObject none = new JSONObject();
            none.put("uid", "0");
            data.put("to_user", bound == null ? none : bound);
            data.put("bestfriend", bound == null ? none : bound);
            return data;
        });
        s.on("/skill_api/detail", req -> {
            req.user();
            for (JSONObject u : st.users.values()) {
                JSONArray skills = u.getJSONArray("skills");
                JSONObject skill = skills == null ? null : Store.byId(skills, req.str("id"));
                if (skill == null) continue;
                JSONObject data = (JSONObject) skill.clone();
                data.put("uid", u.getString("id"));
                data.put("user_nickname", u.getString("user_nickname"));
                return data;
            }
            throw new BackendServer.Fail(0, "技能不存在");
        });
        s.on("/user_api/users_is_player", req -> {
            req.user();
            JSONArray list = new JSONArray();
            for (String id : req.str("ids").split(",")) {
                JSONObject u = st.users.get(id);
                if (u == null) continue;
                JSONObject row = new JSONObject();
                row.put("id", id);
                row.put("is_player", u.getString("is_player"));
                list.add(row);
            }
            JSONObject reply = new JSONObject();
            reply.put("list", list);
            return new BackendServer.Flat(reply);
        });
        s.on("/ranking_api/active_charm_ranking", req -> ranking(st, req, "to_user_id"));
        s.on("/ranking_api/active_wealth_ranking", req -> ranking(st, req, "uid"));
    }

    /**
     * Whether viewer may see owner's posts: always one's own, else when the owner set no level
     * (post_level) or the viewer is a close friend of at least that level.
     */
    static boolean canSeePosts(Store st, String viewer, String owner) {
        int need = postLevel(st, owner);
        JSONObject f = st.bestFriends.getOrDefault(owner, Map.of()).get(viewer);
        return viewer.equals(owner) || need == 0 || (f != null && daysLeft(f) > 0 && f.getIntValue("level") >= need);
    }

    static int postLevel(Store st, String owner) {
        return st.users.get(owner).getIntValue("post_level");
    }

    /**
     * The gifts the user received, one row a gift with how many in all, most first.
     */
    static JSONArray giftWall(Store st, String uid) {
        Map<String, JSONObject> byGift = new LinkedHashMap<>();
        for (JSONObject g : st.giftsGiven) {
            if (!g.getString("to_user_id").equals(uid)) continue;
            JSONObject row = byGift.computeIfAbsent(g.getString("gift_id"), k -> {
                JSONObject r = new JSONObject();
                r.put("img", g.getString("img"));
                r.put("name", g.getString("name"));
                return r;
            });
            row.put("gift_count", String.valueOf(row.getIntValue("gift_count") + g.getIntValue("num")));
        }
        JSONArray wall = new JSONArray(new ArrayList<>(byGift.values()));
        wall.sort((a, b) -> ((JSONObject) b).getIntValue("gift_count") - ((JSONObject) a).getIntValue("gift_count"));
        return wall;
    }

    /**
     * One page of the users by the coins of the gifts they got (who = to_user_id) or gave (uid),
     * most first, with the asking user's own place and total.
     */
    private static Object ranking(Store st, Req req, String who) {
        String me = req.user().getString("id");
        Map<String, Long> totals = new HashMap<>();
        for (JSONObject g : st.giftsGiven) {
            totals.merge(g.getString(who), g.getLongValue("coin") * g.getIntValue("num"), Long::sum);
        }
        List<Map.Entry<String, Long>> order = new ArrayList<>(totals.entrySet());
        order.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Long> e : req.page(order, RANK_PAGE)) {
            JSONObject row = person(st.users.get(e.getKey()));
            row.put("id", e.getKey());
            row.put("sex", st.users.get(e.getKey()).getString("sex"));
            row.put("total", String.valueOf(e.getValue()));
            list.add(row);
        }
        JSONObject mine = person(st.users.get(me));
        int place = order.indexOf(Map.entry(me, totals.getOrDefault(me, 0L))) + 1;
        mine.put("order_num", place == 0 ? "未上榜" : String.valueOf(place));
        mine.put("order_text", String.valueOf(totals.getOrDefault(me, 0L)));
        JSONObject data = new JSONObject();
        data.put("list", list);
        data.put("userinfo", mine);
        return data;
    }

    private static JSONObject person(JSONObject user) {
        JSONObject p = new JSONObject();
        p.put("uid", user.getString("id"));
        p.put("user_nickname", user.getString("user_nickname"));
        p.put("avatar", user.getString("avatar"));
        return p;
    }

    private static long daysLeft(JSONObject friendship) {
        return Math.max(0, (friendship.getLongValue("until") - System.currentTimeMillis() + DAY - 1) / DAY);
    }

    private static void seed(Store st) {
        JSONObject seed = Store.readSeed("seed-profile.json");
        JSONArray gifts = Store.readSeed("seed-community.json").getJSONArray("gifts");
        for (Object o : seed.getJSONArray("skills")) {
            JSONObject skill = (JSONObject) ((JSONObject) o).clone();
            JSONObject user = named(st, (String) skill.remove("user"));
            if (user.getJSONArray("skills") == null) user.put("skills", new JSONArray());
            user.getJSONArray("skills").add(skill);
        }
        for (Object o : seed.getJSONArray("friends")) {
            JSONObject f = (JSONObject) o;
            String a = named(st, f.getString("user")).getString("id"), b = named(st, f.getString("friend")).getString("id");
            JSONObject friendship = new JSONObject();
            friendship.put("level", f.getIntValue("level"));
            friendship.put("until", System.currentTimeMillis() + f.getIntValue("days") * DAY);
            st.bestFriends.computeIfAbsent(a, k -> new LinkedHashMap<>()).put(b, friendship);
            st.bestFriends.computeIfAbsent(b, k -> new LinkedHashMap<>()).put(a, friendship);
        }
        for (Object o : seed.getJSONArray("post_levels")) {
            named(st, ((JSONObject) o).getString("user")).put("post_level", ((JSONObject) o).getIntValue("level"));
        }
        for (Object o : seed.getJSONArray("fans")) st.addUser((JSONObject) o);
        for (Object o : seed.getJSONArray("gifts")) {
            JSONObject g = (JSONObject) o;
            giftGiven(st, named(st, g.getString("from")).getString("id"), named(st, g.getString("to")).getString("id"),
                    Store.byId(gifts, g.getString("gift_id")), g.getIntValue("num"));
        }
    }

    /**
     * Records a gift given (the gift as the gift list has it: id, name, img, coin).
     */
    static void giftGiven(Store st, String from, String to, JSONObject gift, int num) {
        JSONObject g = new JSONObject();
        g.put("uid", from);
        g.put("to_user_id", to);
        g.put("gift_id", gift.getString("id"));
        g.put("name", gift.getString("name"));
        g.put("img", gift.getString("img"));
        g.put("coin", gift.getString("coin"));
        g.put("num", num);
        st.giftsGiven.add(g);
    }

    /**
     * The first user with this nickname.
     */
    private static JSONObject named(Store st, String nickname) {
        return st.users.values().stream().filter(u -> nickname.equals(u.getString("user_nickname"))).findFirst().get();
    }
}
