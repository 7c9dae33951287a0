/*
 * The IM side of the backend stand-in, for the Tencent IM stand-in: sign-in with a user's sig,
 * group membership, IM profiles (empty until the app sets them), text and custom messages to a
 * user or a group (refused to a receiver whose IM blacklist holds the sender), the poll that
 * hands each user what others sent since its last poll, a conversation's history, and the
 * one-to-one conversation list with unread counts. The other routes push the server's own custom messages (gifts, the seat list,
 * PK, room settings) from the system account to a room's group or to one user.
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class ImRoutes {
    /** The account the server's own messages come from. */
    static final String SYSTEM = "administrator";

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("/im_api/login", req -> {
            JSONObject user = st.users.get(req.str("user_id"));
            if (user == null || !user.getString("user_sig").equals(req.str("user_sig"))) {
                throw new BackendServer.Fail(70001, "user sig invalid");
            }
            JSONObject data = new JSONObject();
            data.put("cursor", st.imSeq);
            return data;
        });
        s.on("/im_api/join_group", req -> {
            st.imGroups.computeIfAbsent(req.str("group_id"), g -> new HashSet<>()).add(req.str("user_id"));
            return null;
        });
        s.on("/im_api/quit_group", req -> {
            Set<String> members = st.imGroups.get(req.str("group_id"));
            if (members != null) members.remove(req.str("user_id"));
            return null;
        });
        s.on("/im_api/set_self_info", req -> {
            JSONObject p = new JSONObject();
            p.put("user_id", req.str("user_id"));
            p.put("nickname", req.str("nickname"));
            p.put("face_url", req.str("face_url"));
            st.imProfiles.put(req.str("user_id"), p);
            return null;
        });
        s.on("/im_api/users_info", req -> {
            JSONArray list = new JSONArray();
            for (String id : req.str("user_ids").split(",")) {
                if (st.imProfiles.containsKey(id) || st.users.containsKey(id)) list.add(profile(st, id));
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            return data;
        });
        s.on("/im_api/send", req -> {
            String from = req.str("user_id");
            String to = req.str("receiver");
            String group = req.str("group_id");
            if (!st.users.containsKey(from)) throw new BackendServer.Fail(6014, "not logged in");
            if (!group.isEmpty()) {
                if (!st.imGroups.getOrDefault(group, Collections.emptySet()).contains(from)) {
                    throw new BackendServer.Fail(10007, "not a member of the group");
                }
            } else if (!st.users.containsKey(to)) {
                throw new BackendServer.Fail(20003, "no such receiver");
            } else if (st.imBlacks.getOrDefault(to, Collections.emptySet()).contains(from)) {
                throw new BackendServer.Fail(20007, "blocked by the receiver");
            }
            return send(st, from, to, group, req.str("elem"), req.str("data"), req.str("msg_id"));
        });
        s.on("/im_api/poll", req -> {
            String me = req.str("user_id");
            long since = Long.parseLong("0" + req.str("since"));
            List<JSONObject> inbox = st.imInbox.getOrDefault(me, Collections.emptyList());
            JSONArray list = new JSONArray();
            for (int i = inbox.size() - 1; i >= 0 && inbox.get(i).getLongValue("seq") > since; i--) {
                if (!me.equals(inbox.get(i).getString("from"))) list.add(0, inbox.get(i));
            }
            JSONObject data = new JSONObject();
            data.put("cursor", st.imSeq);
            st.imPolled.put(me, new long[]{since, System.currentTimeMillis()});
            data.put("list", list);
            data.put("unread", conversations(st, me).getLongValue("unread"));
            return data;
        });
        s.on("/im_api/conversations", req -> {
            JSONObject all = conversations(st, req.str("user_id"));
            JSONArray list = all.getJSONArray("list");
            int from = Math.min(req.num("next_seq"), list.size());
            int to = req.num("count") > 0 ? Math.min(from + req.num("count"), list.size()) : list.size();
            all.put("list", new JSONArray(list.subList(from, to)));
            all.put("next_seq", to);
            all.put("finished", to == list.size());
            return all;
        });
        s.on("/im_api/history", req -> {
            String me = req.str("user_id");
            String group = req.str("group_id");
            String last = req.str("last_msg_id");
            List<JSONObject> inbox = st.imInbox.getOrDefault(me, Collections.emptyList());
            JSONArray list = new JSONArray();
            boolean before = last.isEmpty();
            for (int i = inbox.size() - 1; i >= 0 && list.size() < req.num("count"); i--) {
                JSONObject m = inbox.get(i);
                boolean in = group.isEmpty() ? m.getString("group_id").isEmpty() && peer(me, m).equals(req.str("peer"))
                        : group.equals(m.getString("group_id"));
                if (before && in) list.add(m);
                before |= m.getString("msg_id").equals(last);
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            return data;
        });
        s.on("/im_api/mark_read", req -> {
            st.imRead.put(req.str("user_id") + "|" + req.str("peer"), st.imSeq);
            JSONObject data = new JSONObject();
            data.put("unread", conversations(st, req.str("user_id")).getLongValue("unread"));
            return data;
        });
    }

    /**
     * A user's IM profile: the one the user's client set, else the nickname and avatar the
     * backend holds for the user.
     */
    private static JSONObject profile(Store st, String id) {
        JSONObject p = st.imProfiles.get(id);
        if (p != null) return p;
        JSONObject user = st.users.getOrDefault(id, new JSONObject());
        p = new JSONObject();
        p.put("user_id", id);
        p.put("nickname", user.getString("user_nickname"));
        p.put("face_url", user.getString("avatar"));
        return p;
    }

    /**
     * Whether a message from another waits for a user whose client is polling (it polled in the
     * last two seconds): until the client's next poll says it has it.
     */
    static boolean undelivered(Store st) {
        synchronized (st) {
            for (Map.Entry<String, long[]> polled : st.imPolled.entrySet()) {
                if (System.currentTimeMillis() - polled.getValue()[1] > 2000) continue;
                List<JSONObject> inbox = st.imInbox.getOrDefault(polled.getKey(), Collections.emptyList());
                for (int i = inbox.size() - 1; i >= 0 && inbox.get(i).getLongValue("seq") > polled.getValue()[0]; i--) {
                    if (!polled.getKey().equals(inbox.get(i).getString("from"))) return true;
                }
            }
            return false;
        }
    }

    /**
     * Sends customMsg's JSON as a custom message from the system to every member of the group.
     */
    public static void pushGroup(Store store, String groupId, JSONObject customMsg) {
        send(store, SYSTEM, "", groupId, "custom", customMsg.toJSONString(), "");
    }

    /**
     * Sends customMsg's JSON as a one-to-one custom message from the system to the user.
     */
    public static void pushUser(Store store, String userId, JSONObject customMsg) {
        send(store, SYSTEM, userId, "", "custom", customMsg.toJSONString(), "");
    }

    /**
     * Posts a message ("text", or "custom" with the app's JSON as data) from a user to the user to,
     * or with a group id to the group's members, and keeps it in the inboxes of both sides; the
     * sender's copy is never handed back to it.
     */
    private static JSONObject send(Store st, String from, String to, String group, String elem, String data, String msgId) {
        JSONObject profile = profile(st, from);
        JSONObject m = new JSONObject();
        m.put("seq", ++st.imSeq);
        m.put("msg_id", msgId.isEmpty() ? UUID.randomUUID().toString() : msgId);
        m.put("from", from);
        m.put("nickname", profile.getString("nickname"));
        m.put("face_url", profile.getString("face_url"));
        m.put("to", group.isEmpty() ? to : "");
        m.put("group_id", group);
        m.put("elem", "text".equals(elem) ? "text" : "custom");
        m.put("data", data);
        m.put("time", System.currentTimeMillis() / 1000);
        Set<String> receivers = new HashSet<>(group.isEmpty() ? List.of(from, to) : st.imGroups.getOrDefault(group, Collections.emptySet()));
        for (String user : receivers) st.imInbox.computeIfAbsent(user, u -> new ArrayList<>()).add(m);
        if (!group.isEmpty() && "custom".equals(elem)) RoomRoutes.heard(st, group, from, data);
        return m;
    }

    /**
     * The other side of a one-to-one message of the user's.
     */
    private static String peer(String me, JSONObject m) {
        return me.equals(m.getString("from")) ? m.getString("to") : m.getString("from");
    }

    /**
     * The user's one-to-one conversations, the latest first, each with the peer's IM name and
     * avatar, the unread count and the last message, and the unread total.
     */
    private static JSONObject conversations(Store st, String me) {
        Map<String, JSONObject> byPeer = new LinkedHashMap<>();
        long total = 0;
        List<JSONObject> inbox = st.imInbox.getOrDefault(me, Collections.emptyList());
        for (int i = inbox.size() - 1; i >= 0; i--) {
            JSONObject m = inbox.get(i);
            if (!m.getString("group_id").isEmpty()) continue;
            String peer = peer(me, m);
            JSONObject c = byPeer.get(peer);
            if (c == null) {
                JSONObject profile = profile(st, peer);
                c = new JSONObject();
                c.put("type", 1);
                c.put("user_id", peer);
                c.put("group_id", "");
                String name = profile.getString("nickname");
                c.put("show_name", name == null || name.isEmpty() ? peer : name);
                c.put("face_url", profile.getString("face_url"));
                c.put("unread", 0);
                c.put("last", m);
                byPeer.put(peer, c);
            }
            if (!me.equals(m.getString("from")) && m.getLongValue("seq") > st.imRead.getOrDefault(me + "|" + peer, 0L)) {
                c.put("unread", c.getIntValue("unread") + 1);
                total++;
            }
        }
        JSONObject data = new JSONObject();
        data.put("list", new JSONArray(new ArrayList<>(byPeer.values())));
        data.put("unread", total);
        return data;
    }
}
