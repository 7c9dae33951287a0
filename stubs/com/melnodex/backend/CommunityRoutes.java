/*
 * Routes of the backend stand-in for the community part: posts (publish, feeds, detail, likes,
 * comments, delete; one user's posts, for those the user lets see them), short videos (stored as
 * video posts; a few are seeded, with their files), the users one can meet or mention,
 * blacklists (the app's and the IM's), reports, the gift panel's wealth page (balance, gifts and
 * lucky bags on sale, bag) and gifts given to a user or to a post (bought with coins or taken from the bag;
 * a post's gift, sent and then reported to the post, once). It
 * starts with the authors (one named as a seeded user is that user), posts, short videos, gifts and report reasons of seed-community.json.
 * A setting dynamic_need_auth=1 lets only certified users (is_auth "1") publish.
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class CommunityRoutes {
    private static final int PAGE_SIZE = 10;
    private static final int USER_PAGE_SIZE = 20;
    private static final String[] PUBLIC_FIELDS = {"id", "user_nickname", "avatar", "sex", "age", "signature", "is_player", "is_talker"};
    /** What a post holds beside its id, author, time and images; empty when not given. */
    private static final String[] POST_FIELDS = {"msg_content", "city", "lat", "lng", "class_id", "video_url", "cover_url", "at_user_nickname", "at_uid"};

    private final Store st;
    private final JSONObject seed;
    /** Posts by id, in publishing order; each keeps its author's uid and publishing time (ms). */
    private final Map<String, JSONObject> posts = new LinkedHashMap<>();
    /** Post id to the ids of the users who like it, with when. */
    private final Map<String, Map<String, Long>> likes = new HashMap<>();
    /** Post id to its comments, oldest first. */
    private final Map<String, List<JSONObject>> comments = new HashMap<>();
    /** Post id to the ids of the users who gave it gifts. */
    private final Map<String, Set<String>> giftUsers = new HashMap<>();
    /** Gifts sent to a user and not yet reported to a post: "sender|receiver|gift id|from bag". */
    private final Set<String> unposted = new HashSet<>();
    /** User id to the ids the user blacklisted in the app (the Store's, as is the IM's blacklist). */
    private final Map<String, Set<String>> blacks;
    private final List<JSONObject> reports = new ArrayList<>();
    private int nextId = 1;

    private CommunityRoutes(Store st) {
        this.st = st;
        blacks = st.blacks;
        seed = Store.readSeed("seed-community.json");
        JSONArray authors = seed.getJSONArray("authors");
        List<String> authorIds = new ArrayList<>();
        for (int i = 0; i < authors.size(); i++) {
            // An author with a seeded user's nickname is that user; the id made for it stays
            // unused, so the users made later keep theirs (the QQ user is 10009).
            String name = authors.getJSONObject(i).getString("user_nickname");
            String same = st.users.values().stream().filter(u -> name.equals(u.getString("user_nickname"))).map(u -> u.getString("id")).findFirst().orElse(null);
            String id = st.addUser(authors.getJSONObject(i)).getString("id");
            if (same != null) st.users.remove(id);
            authorIds.add(same != null ? same : id);
        }
        // The level badge of a player's posts: blue, apart from the badge's orange ground.
        st.files.put("player_level.bmp", IndexRoutes.gradient(0x2E86DE, 0x2E86DE, 160));
        JSONArray seedPosts = seed.getJSONArray("posts");
        long now = System.currentTimeMillis();
        for (int i = 0; i < seedPosts.size(); i++) {
            JSONObject p = seedPosts.getJSONObject(i);
            JSONObject post = newPost(authorIds.get(p.getIntValue("author")), now - (seedPosts.size() - i) * 3600_000L);
            for (String key : POST_FIELDS) post.put(key, p.getOrDefault(key, ""));
        }
        JSONArray videos = seed.getJSONArray("short_videos");
        for (int i = 0; i < videos.size(); i++) {
            JSONObject v = videos.getJSONObject(i);
            JSONObject post = newPost(authorIds.get(v.getIntValue("author")), now - (seedPosts.size() + i + 1) * 3600_000L);
            for (String key : POST_FIELDS) post.put(key, v.getOrDefault(key, ""));
            st.files.put(v.getString("video_url").substring("/files/".length()), mp4(15));
        }
    }

    static void register(BackendServer s) {
        new CommunityRoutes(s.store).routes(s);
    }

    private void routes(BackendServer s) {
        s.on("/dynamic_api/check_push", req -> {
            JSONObject user = req.user();
            if ("1".equals(st.config.getString("dynamic_need_auth")) && !"1".equals(user.getString("is_auth"))) {
                throw new BackendServer.Fail(0, "认证后才能发布动态");
            }
            return null;
        });
        s.on("/dynamic_api/get_list", req -> {
            String me = req.user().getString("id");
            JSONObject data = new JSONObject();
            if (req.str("type").equals("my")) {
                String owner = req.toUser().getString("id");
                data.put("is_look_info", ProfileRoutes.canSeePosts(st, me, owner) ? "1" : "0");
                data.put("friendship_level", String.valueOf(ProfileRoutes.postLevel(st, owner)));
            }
            data.put("list", feed(me, req));
            return data;
        });
        s.on("/dynamic_api/push", req -> {
            String me = req.user().getString("id");
            String imgs = req.str("img_list");
            if (req.str("msg_content").trim().isEmpty() && imgs.isEmpty() && req.str("video_url").isEmpty()) {
                throw new BackendServer.Fail(0, "内容不能为空");
            }
            JSONObject post = newPost(me, System.currentTimeMillis());
            for (String key : POST_FIELDS) {
                post.put(key, req.str(key));
            }
            JSONArray list = new JSONArray();
            for (String img : imgs.isEmpty() ? new String[0] : imgs.split(",")) {
                JSONObject one = new JSONObject();
                one.put("img", img);
                list.add(one);
            }
            post.put("img_list", list);
            JSONObject data = new JSONObject();
            data.put("id", post.getString("id"));
            return new BackendServer.Flat("发布成功", data);
        });
        s.on("/dynamic_api/upload_short_video", req -> {
            String me = req.user().getString("id");
            if (req.str("title").trim().isEmpty()) throw new BackendServer.Fail(0, "请填写视频标题");
            if (req.str("video_url").isEmpty()) throw new BackendServer.Fail(0, "视频不能为空");
            JSONObject post = newPost(me, System.currentTimeMillis());
            post.put("msg_content", req.str("title"));
            post.put("video_url", req.str("video_url"));
            post.put("cover_url", req.str("cover_url"));
            post.put("lat", req.str("lat"));
            post.put("lng", req.str("lng"));
            JSONObject reply = new JSONObject();
            reply.put("id", post.getString("id"));
            return new BackendServer.Flat(reply);
        });
        s.on("/dynamic_api/like", req -> {
            String me = req.user().getString("id");
            JSONObject post = post(req);
            Map<String, Long> byUser = likes.computeIfAbsent(post.getString("id"), k -> new LinkedHashMap<>());
            if (byUser.remove(me) == null) byUser.put(me, System.currentTimeMillis());
            return view(post, req);
        });
        s.on("/dynamic_api/delete", req -> {
            String me = req.user().getString("id");
            JSONObject post = post(req);
            if (!me.equals(post.getString("uid"))) throw new BackendServer.Fail(0, "只能删除自己的动态");
            posts.remove(post.getString("id"));
            return new BackendServer.Flat("删除成功", null);
        });
        s.on("/dynamic_api/get_detail", req -> {
            String me = req.user().getString("id");
            JSONObject post = post(req);
            JSONObject data = view(post, req);
            data.put("is_black", blacks.getOrDefault(me, Set.of()).contains(post.getString("uid")) ? 1 : 0);
            JSONArray senders = new JSONArray();
            for (String uid : giftUsers.getOrDefault(post.getString("id"), Set.of())) {
                senders.add(publicUser(uid));
            }
            data.put("gift_user_list", senders);
            return data;
        });
        s.on("/dynamic_api/comment_list", req -> {
            req.user();
            List<JSONObject> all = comments.getOrDefault(post(req).getString("id"), List.of());
            JSONArray list = new JSONArray();
            for (JSONObject c : req.page(all, PAGE_SIZE)) {
                JSONObject row = new JSONObject(true);
                row.putAll(c);
                row.put("addtime", time(c.getLongValue("time")));
                row.put("userInfo", publicUser(c.getString("uid")));
                list.add(row);
            }
            JSONObject reply = new JSONObject();
            reply.put("list", list);
            return new BackendServer.Flat(reply);
        });
        s.on("/dynamic_api/like_list", req -> {
            req.user();
            List<Map.Entry<String, Long>> all = new ArrayList<>(likes.getOrDefault(post(req).getString("id"), Map.of()).entrySet());
            all.sort(Map.Entry.<String, Long>comparingByValue().reversed());
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Long> like : req.page(all, USER_PAGE_SIZE)) {
                JSONObject row = publicUser(like.getKey());
                row.put("uid", like.getKey());
                row.put("addtime", time(like.getValue()));
                list.add(row);
            }
            return list;
        });
        s.on("/dynamic_api/comment", req -> {
            String me = req.user().getString("id");
            JSONObject post = post(req);
            if (req.str("body").trim().isEmpty()) throw new BackendServer.Fail(0, "请输入内容");
            List<JSONObject> list = comments.computeIfAbsent(post.getString("id"), k -> new ArrayList<>());
            JSONObject comment = new JSONObject(true);
            comment.put("id", "c" + nextId++);
            comment.put("uid", me);
            comment.put("body", req.str("body"));
            comment.put("time", System.currentTimeMillis());
            if (!req.str("reply_id").isEmpty()) {
                JSONObject answered = list.stream().filter(c -> c.getString("id").equals(req.str("reply_id"))).findFirst()
                        .orElseThrow(() -> new BackendServer.Fail(0, "评论不存在"));
                comment.put("reply_id", answered.getString("id"));
                comment.put("to_user_nickname", st.users.get(answered.getString("uid")).getString("user_nickname"));
            }
            list.add(comment);
            JSONObject data = new JSONObject();
            data.put("id", comment.getString("id"));
            return new BackendServer.Flat("评论成功", data);
        });
        s.on("/dynamic_api/del_comment", req -> {
            String me = req.user().getString("id");
            for (List<JSONObject> list : comments.values()) {
                for (JSONObject c : list) {
                    if (c.getString("id").equals(req.str("id"))) {
                        if (!me.equals(c.getString("uid"))) throw new BackendServer.Fail(0, "只能删除自己的评论");
                        list.remove(c);
                        return null;
                    }
                }
            }
            throw new BackendServer.Fail(0, "评论不存在");
        });
        s.on("/user_api/friends_list", req -> {
            String me = req.user().getString("id");
            String key = req.str("key_word").trim();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject u : st.users.values()) {
                String id = u.getString("id");
                if (id.equals(me) || blacks.getOrDefault(me, Set.of()).contains(id)) continue;
                if (key.isEmpty() || id.equals(key) || u.getString("user_nickname").contains(key)) found.add(publicUser(id));
            }
            return req.page(found, USER_PAGE_SIZE);
        });
        s.on("/user_api/black", req -> {
            String me = req.user().getString("id");
            String to = req.str("to_user_id");
            if (!st.users.containsKey(to) || to.equals(me)) throw new BackendServer.Fail(0, "用户不存在");
            Set<String> mine = blacks.computeIfAbsent(me, k -> new LinkedHashSet<>());
            boolean nowBlack = mine.add(to);
            if (!nowBlack) mine.remove(to);
            JSONObject data = new JSONObject();
            data.put("is_black", nowBlack ? 1 : 0);
            return new BackendServer.Flat(nowBlack ? "已拉黑" : "已取消拉黑", data);
        });
        s.on("/user_api/report_type", req -> {
            req.user();
            JSONObject reply = new JSONObject();
            reply.put("list", seed.getJSONArray("report_types"));
            return new BackendServer.Flat(reply);
        });
        s.on("/user_api/report", req -> {
            String me = req.user().getString("id");
            boolean known = seed.getJSONArray("report_types").stream()
                    .anyMatch(t -> ((JSONObject) t).getString("id").equals(req.str("type")));
            if (!known) throw new BackendServer.Fail(0, "请选择举报类型");
            req.toUser();
            JSONObject report = new JSONObject();
            report.put("uid", me);
            report.put("to_user_id", req.str("to_user_id"));
            report.put("type", req.str("type"));
            reports.add(report);
            return null;
        });
        s.on("/gift_api/wealth_page", req -> {
            JSONObject user = req.user();
            JSONArray bag = new JSONArray();
            for (Map.Entry<String, Integer> e : st.bags.getOrDefault(user.getString("id"), Map.of()).entrySet()) {
                if (e.getValue() <= 0) continue;
                JSONObject item = new JSONObject(true);
                item.putAll(gift(e.getKey()));
                item.put("giftnum", String.valueOf(e.getValue()));
                bag.add(item);
            }
            JSONObject data = new JSONObject();
            data.put("coin", user.getString("coin"));
            data.put("list", seed.getJSONArray("gifts"));
            data.put("luck_bag", seed.getJSONArray("luck_bags"));
            data.put("bag", bag);
            return new BackendServer.Flat(data);
        });
        s.on("/gift_api/send_gift_giving", req -> sendGift(req, false));
        s.on("/gift_api/send_gift_bag_giving", req -> sendGift(req, true));
        s.on("/im_api/add_to_black_list", req -> imBlack(req, true));
        s.on("/im_api/delete_from_black_list", req -> imBlack(req, false));
    }

    private JSONObject newPost(String uid, long time) {
        JSONObject post = new JSONObject(true);
        post.put("id", String.valueOf(nextId++));
        post.put("uid", uid);
        post.put("time", time);
        for (String key : POST_FIELDS) post.put(key, "");
        post.put("img_list", new JSONArray());
        posts.put(post.getString("id"), post);
        return post;
    }

    private JSONObject post(Req req) {
        JSONObject post = posts.get(req.str("id"));
        if (post == null) throw new BackendServer.Fail(0, "动态不存在");
        return post;
    }

    /**
     * One page of the posts the feed type picks, newest first unless the type orders otherwise;
     * posts by users the viewer blacklisted are left out.
     */
    private JSONArray feed(String me, Req req) {
        String type = req.str("type");
        Set<String> blocked = blacks.getOrDefault(me, Set.of());
        Predicate<JSONObject> keep = p -> !blocked.contains(p.getString("uid"));
        Comparator<JSONObject> order = Comparator.comparingLong((JSONObject p) -> p.getLongValue("time")).reversed();
        switch (type) {
            case "att":
                Set<String> followed = st.follows.getOrDefault(me, Set.of());
                keep = keep.and(p -> followed.contains(p.getString("uid")));
                break;
            case "heart":
                order = Comparator.comparingInt((JSONObject p) -> likes.getOrDefault(p.getString("id"), Map.of()).size()).reversed().thenComparing(order);
                break;
            case "video":
                keep = keep.and(p -> !p.getString("video_url").isEmpty());
                break;
            case "he":
            case "she":
                int sex = type.equals("he") ? 1 : 2;
                keep = keep.and(p -> st.users.get(p.getString("uid")).getIntValue("sex") == sex);
                break;
            case "classification_news":
                keep = keep.and(p -> !p.getString("class_id").isEmpty());
                break;
            case "nearby":
                double lat = number(req.str("lat")), lng = number(req.str("lng"));
                keep = keep.and(p -> !Double.isNaN(number(p.getString("lat"))) && !Double.isNaN(number(p.getString("lng"))));
                order = Comparator.comparingDouble(p -> Math.hypot(number(p.getString("lat")) - lat, number(p.getString("lng")) - lng));
                break;
            case "my":
                String owner = req.str("to_user_id");
                boolean allowed = ProfileRoutes.canSeePosts(st, me, owner);
                keep = keep.and(p -> allowed && p.getString("uid").equals(owner));
                break;
            case "news":
                break;
            case "search":
                String word = req.str("key_word");
                keep = keep.and(p -> p.getString("msg_content").contains(word) || st.users.get(p.getString("uid")).getString("user_nickname").contains(word));
                break;
            default:
                keep = keep.and(p -> p.getString("class_id").equals(req.str("class_id")));
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : posts.values()) {
            if (keep.test(p)) found.add(p);
        }
        found.sort(order);
        JSONArray list = new JSONArray();
        for (JSONObject p : req.page(found, PAGE_SIZE)) list.add(view(p, req));
        return list;
    }

    /**
     * A post as the viewer sees it: with its author's profile, counts, like state and time.
     */
    private JSONObject view(JSONObject post, Req req) {
        String me = req.str("uid");
        JSONObject author = st.users.get(post.getString("uid"));
        JSONObject v = new JSONObject(true);
        v.putAll(post);
        v.remove("time");
        for (String key : new String[]{"video_url", "cover_url"}) {
            if (post.getString(key).startsWith("/")) v.put(key, req.base + post.getString(key));
        }
        Map<String, Long> liked = likes.getOrDefault(post.getString("id"), Map.of());
        v.put("user_nickname", author.getString("user_nickname"));
        v.put("avatar", author.getString("avatar"));
        v.put("sex", author.getIntValue("sex"));
        v.put("age", author.getString("age"));
        v.put("is_player", author.getString("is_player"));
        v.put("is_talker", author.getString("is_talker"));
        if ("1".equals(author.getString("is_player"))) {
            v.put("player_level_name", "LV" + author.getString("income_level"));
            v.put("player_level_img", req.base + "/files/player_level.bmp");
        }
        v.put("is_player_show", 1);
        v.put("is_audio", "0");
        v.put("like_count", String.valueOf(liked.size()));
        v.put("is_like", liked.containsKey(me) ? "1" : "0");
        v.put("comment_count", String.valueOf(comments.getOrDefault(post.getString("id"), List.of()).size()));
        v.put("publish_time", time(post.getLongValue("time")));
        return v;
    }

    private JSONObject publicUser(String id) {
        JSONObject user = st.users.get(id);
        JSONObject out = new JSONObject(true);
        for (String key : PUBLIC_FIELDS) out.put(key, user.get(key));
        return out;
    }

    private JSONObject gift(String id) {
        JSONObject gift = Store.byId(seed.getJSONArray("gifts"), id);
        if (gift == null) throw new BackendServer.Fail(0, "礼物不存在");
        return gift;
    }

    /**
     * Gives num of a gift to to_user_id (to the post id, when given): bought with the sender's
     * coins (code 10002 when they are too few) or taken from the bag.
     */
    private Object sendGift(Req req, boolean fromBag) {
        JSONObject me = req.user();
        JSONObject to = req.toUser();
        JSONObject post = req.str("id").isEmpty() ? null : post(req);
        JSONObject gift = gift(req.str("gift_id"));
        int num = Math.max(1, req.num("num"));
        // A post's gift is sent to its author (SendGiftUtils) and then reported to the post
        // (RewardDynamicActivity.toRewardDynamic): the report puts the gift just sent on the post
        // without charging or recording it again.
        String key = me.getString("id") + "|" + to.getString("id") + "|" + gift.getString("id") + "|" + fromBag;
        boolean reported = post != null && unposted.remove(key);
        if (reported) {
            // charged and recorded when it was sent
        } else if (fromBag) {
            Map<String, Integer> bag = st.bags.computeIfAbsent(me.getString("id"), k -> new LinkedHashMap<>());
            int left = bag.getOrDefault(gift.getString("id"), 0);
            if (left < num) throw new BackendServer.Fail(0, "背包礼物不足");
            bag.put(gift.getString("id"), left - num);
        } else {
            long cost = (long) gift.getIntValue("coin") * num;
            long coin = me.getLongValue("coin");
            if (coin < cost) throw new BackendServer.Fail(10002, "余额不足");
            me.put("coin", String.valueOf(coin - cost));
        }
        if (post == null) unposted.add(key);
        if (!reported) ProfileRoutes.giftGiven(st, me.getString("id"), to.getString("id"), gift, num);
        if (post != null) giftUsers.computeIfAbsent(post.getString("id"), k -> new LinkedHashSet<>()).add(me.getString("id"));
        JSONObject sent = new JSONObject(true);
        sent.put("gift_id", gift.getString("id"));
        sent.put("gift_name", gift.getString("name"));
        sent.put("gift_icon", gift.getString("img"));
        sent.put("num", String.valueOf(num));
        sent.put("user_nickname", me.getString("user_nickname"));
        sent.put("avatar", me.getString("avatar"));
        sent.put("to_user_id", to.getString("id"));
        sent.put("to_user_nickname", to.getString("user_nickname"));
        sent.put("to_user_name", to.getString("user_nickname"));
        sent.put("gift_num", num);
        sent.put("prop_svga", gift.getString("svga"));
        JSONObject data = new JSONObject(true);
        data.putAll(sent);
        data.put("coin", me.getString("coin"));
        data.put("friend_coin", to.getString("coin"));
        data.put("send_gift", sent);
        return new BackendServer.Flat("赠送成功", data);
    }

    /**
     * Puts the known users of user_ids on the IM blacklist of user_id, or takes them off.
     */
    private Object imBlack(Req req, boolean add) {
        Set<String> mine = st.imBlacks.computeIfAbsent(req.str("user_id"), k -> new LinkedHashSet<>());
        for (String id : req.str("user_ids").split(",")) {
            if (!st.users.containsKey(id)) continue;
            if (add) mine.add(id);
            else mine.remove(id);
        }
        return null;
    }

    /**
     * The header of an MP4 video this many seconds long (320x240, no frames): a seeded short video.
     */
    private static byte[] mp4(int seconds) {
        ByteBuffer b = ByteBuffer.allocate(232);
        b.putInt(16).put("ftypisom".getBytes()).putInt(0).putInt(216).put("moov".getBytes());
        b.putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000);
        b.position(b.position() + 80).putInt(100).put("trak".getBytes()).putInt(92).put("tkhd".getBytes());
        b.position(b.position() + 76).putInt(320 << 16).putInt(240 << 16);
        return b.array();
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /**
     * "刚刚", "N分钟前", "N小时前", or the date for older times.
     */
    private static String time(long ms) {
        long minutes = (System.currentTimeMillis() - ms) / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }
}
