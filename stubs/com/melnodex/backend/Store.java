/*
 * The backend stand-in's state, in memory: the settings the app starts with, the users with their
 * tokens and passwords, and uploaded files. Its settings are those of seed.json, overridden by the
 * settings the server is started with; the setting user_coin is the coins each user starts with.
 * Its clock (now) is the real time and the time that the launcher's waits let pass.
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {
    public final JSONObject config;
    public final Map<String, JSONObject> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, String> passwords = new HashMap<>();
    /** Phone number or third-party account to user id. */
    public final Map<String, String> accounts = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** Phone number to the code last texted to it and not used yet. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** IM group id to the ids of its members, and IM profiles by user id. */
    public final Map<String, Set<String>> imGroups = new HashMap<>();
    public final Map<String, JSONObject> imProfiles = new HashMap<>();
    /** Voice rooms by the id of the user who owns them (one room a user). */
    public final Map<String, JSONObject> rooms = new LinkedHashMap<>();
    /** User id to the ids of the users they follow. */
    public final Map<String, Set<String>> follows = new HashMap<>();
    /** User id to the ids of the users it blacklisted in the app (CommunityRoutes). */
    public final Map<String, Set<String>> blacks = new HashMap<>();
    /** User id to the ids of the users who looked at its profile. */
    public final Map<String, Set<String>> visitors = new HashMap<>();
    /**
     * IM messages by user: every message a user sent one-to-one, got one-to-one or got in a group,
     * in the order of their seq (the last given out is imSeq); the seq up to which a user has read
     * a peer's messages ("user|peer").
     */
    public final Map<String, List<JSONObject>> imInbox = new HashMap<>();
    public long imSeq;
    public final Map<String, Long> imRead = new HashMap<>();
    /** User id to the ids the user put on its IM blacklist: their one-to-one messages are refused. */
    public final Map<String, Set<String>> imBlacks = new HashMap<>();
    /** User id to the seq up to which its client's last poll said it had its messages, and when that poll came. */
    public final Map<String, long[]> imPolled = new HashMap<>();
    // ==== im ====

    // ==== calls ====
    /**
     * One-to-one voice calls by channel id, in the order asked for (CallRoutes): the caller (uid),
     * the callee (to_uid), its price a minute, status (0 ringing, 1 taken, 2 over), when it was
     * taken and what the caller paid. The members (RTC uids) of each RTC channel.
     */
    public final Map<String, JSONObject> calls = new LinkedHashMap<>();
    public final Map<String, Set<String>> rtcChannels = new HashMap<>();

    // ==== cert ====
    /** Verification orders (OCR and face) by order number, each with its user and kind. */
    public final Map<String, JSONObject> certOrders = new HashMap<>();
    /** Certification submissions and VIP orders, oldest first, each with its user and kind. */
    public final List<JSONObject> certSubmissions = new java.util.ArrayList<>();

    // ==== wallet ====
    /**
     * Skill orders, oldest first, as WalletRoutes keeps them: the buyer (uid), the player
     * (player_id), the skill, units, coins, state and the times of its steps. A user's income
     * (money it earned), withdrawal account and withdrawals are fields of the user.
     */
    public final List<JSONObject> skillOrders = new java.util.ArrayList<>();
    /** Recharge orders, oldest first, as CommonRoutes keeps them: uid, money, coin, pay type, status (1 paid) and addtime. */
    public final List<JSONObject> rechargeOrders = new java.util.ArrayList<>();
    /**
     * User id to gift id to how many of that gift the user's bag holds, in the order they came:
     * what lucky bags the user sent gave out (GiftRoutes); bag gifts are taken from it.
     */
    public final Map<String, Map<String, Integer>> bags = new HashMap<>();

    // ==== room ====
    /*
     * The live state of the voice rooms, each map keyed by the owner's user id (the room's key):
     * who sits on which seat (1-based location to user id), the seats that must be applied for
     * (location to type "1"; others are "0"), the waiting applications (user id to the location
     * applied for, oldest first), the users in the room, those who may not chat, those whose mic
     * is banned, those put out (user id to the time in ms until which they stay out), the charm
     * each user got in the room (the gift routes add to it; zeroed when the charm is reset), what
     * each user gave in the room (its rank), the rooms whose charm display is off, and a running
     * PK (status, type, to_room_id, srcToken, destToken; the PK routes set it).
     */
    public final Map<String, Map<Integer, String>> roomSeats = new HashMap<>();
    public final Map<String, Map<Integer, String>> roomSeatTypes = new HashMap<>();
    public final Map<String, Map<String, Integer>> roomApplies = new HashMap<>();
    public final Map<String, Set<String>> roomMembers = new HashMap<>();
    public final Map<String, Set<String>> roomShutUp = new HashMap<>();
    public final Map<String, Set<String>> roomBanVoice = new HashMap<>();
    public final Map<String, Map<String, Long>> roomKicked = new HashMap<>();
    public final Map<String, Map<String, Long>> roomCharm = new HashMap<>();
    public final Map<String, Map<String, Long>> roomGiven = new HashMap<>();
    /** Room owner to receiver to giver to what the giver gave the receiver there. */
    public final Map<String, Map<String, Map<String, Long>>> roomGivenTo = new HashMap<>();
    public final Set<String> roomCharmOff = new java.util.HashSet<>();
    public final Map<String, JSONObject> roomPk = new HashMap<>();
    /** Room id to its owner's id, for the rooms that closed. */
    public final Map<String, String> closedRooms = new HashMap<>();
    /** User id to the owner ids of the rooms it collected. */
    public final Map<String, Set<String>> collectedRooms = new HashMap<>();

    // ==== profile ====
    /**
     * Close friends: user id to friend id to the friendship (level, and until: the time in ms it
     * ends), kept both ways. Every gift given one to one or to a post, oldest first: uid (giver),
     * to_user_id, gift_id, name, img, coin (each) and num.
     */
    public final Map<String, Map<String, JSONObject>> bestFriends = new HashMap<>();
    public final List<JSONObject> giftsGiven = new java.util.ArrayList<>();
    // ==== pk ====
    /*
     * PKs by id, as PkRoutes keeps them: type (1 ranking, 2 teams, 3 cross-room, 4 one-host live),
     * the rooms (owner ids room1 and, once taken or invited, room2), the red and blue users of an
     * in-room PK, length, talk, state (0 offered or invited, 1 running, 2 punishment, 3 over or called off), when
     * the running part ends (ms), and what each user got and gave during it, by side. The relations
     * bound in rooms, oldest first.
     */
    public final Map<String, JSONObject> pks = new LinkedHashMap<>();
    public final List<JSONObject> relations = new java.util.ArrayList<>();

    private int nextId = 10000;
    /** The time the launcher's waits let pass on top of the real time: the server's clock counts it too. */
    public volatile long waited;

    Store(Map<String, String> settings) {
        config = readSeed("seed.json").getJSONObject("config");
        config.putAll(settings);
    }

    /**
     * The server's clock in ms: the real time and what the waits let pass.
     */
    public long now() {
        return System.currentTimeMillis() + waited;
    }

    /**
     * A seed file beside this class: the data a route class starts with.
     */
    static JSONObject readSeed(String name) {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            return JSON.parseObject(new String(BackendServer.readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The entry of a seed list with this id, or null.
     */
    static JSONObject byId(JSONArray list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getString("id").equals(id)) return list.getJSONObject(i);
        }
        return null;
    }

    /**
     * Adds a user with a new id (or the id the fields give, as a seeded user's) and token, filling
     * the profile fields the app reads.
     */
    public JSONObject addUser(JSONObject fields) {
        String id = fields.containsKey("id") ? fields.getString("id") : String.valueOf(nextId++);
        JSONObject user = new JSONObject(true);
        user.put("id", id);
        user.put("user_id", id);
        user.put("user_nickname", "用户" + id);
        user.put("avatar", "");
        user.put("sex", 1);
        user.put("age", "18");
        user.put("level", "1");
        user.put("income_level", "1");
        user.put("is_vip", 0);
        user.put("is_auth", "0");
        user.put("is_player", "0");
        user.put("signature", "");
        user.put("coin", config.getString("user_coin") == null ? "0" : config.getString("user_coin"));
        user.put("is_reg_perfect", 1);
        user.putAll(fields);
        user.put("id", id);
        user.put("user_id", id);
        user.put("user_sig", "sig-" + id);
        users.put(id, user);
        tokens.put(id, UUID.randomUUID().toString());
        return user;
    }

    /**
     * The user that signs in with this account (a phone number or a third-party id), added with
     * these fields on the account's first use.
     */
    JSONObject accountUser(String account, JSONObject fields) {
        String id = accounts.get(account);
        if (id != null) return users.get(id);
        JSONObject user = addUser(fields);
        accounts.put(account, user.getString("id"));
        return user;
    }

    /**
     * The user that signs in with this phone number, added on its first use.
     */
    JSONObject phoneUser(String mobile) {
        JSONObject fields = new JSONObject();
        fields.put("mobile", mobile);
        return accountUser("phone:" + mobile, fields);
    }

    /**
     * Adds a user that signs in with this phone number and password.
     */
    public JSONObject addPhoneUser(String mobile, String password) {
        JSONObject user = phoneUser(mobile);
        passwords.put(user.getString("id"), password);
        return user;
    }

    /**
     * The user as the signed-in client sees itself: the profile with its token.
     */
    public JSONObject withToken(JSONObject user) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(user);
        copy.put("token", tokens.get(user.getString("id")));
        return copy;
    }
}
