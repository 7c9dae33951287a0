/*
 * Routes of the backend stand-in for one-to-one voice calls. A call is asked for (its channel is
 * tide_<n> for the n-th call), the callee answers it (type 1 takes it, 2 refuses it) and either
 * side hangs it up. Once it is taken the caller pays the callee's price (charging_coin) for each
 * minute begun: a deduction charges the minutes begun and not yet paid (code 10002 when the coins
 * fall short), the hang-up whatever is left. The clients tell each other of a call (IM 93) and of
 * its end (IM 94) in their own one-to-one messages. A talker reads and sets its price (a whole
 * number of coins, which the next call to it charges). The members of the RTC channels are kept here
 * too, for the RTC stand-in, which has no service of its own to meet other users in.
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.LinkedHashSet;

class CallRoutes {
    private static final long MINUTE = 60000;

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("/tide_play_api/call", req -> {
            JSONObject me = req.user();
            JSONObject to = req.toUser();
            if (me == to) throw new BackendServer.Fail(0, "不能呼叫自己");
            if (me.getLongValue("coin") < to.getLongValue("charging_coin")) throw new BackendServer.Fail(10002, "余额不足");
            for (JSONObject c : st.calls.values()) {
                boolean in = c.getString("uid").equals(to.getString("id")) || c.getString("to_uid").equals(to.getString("id"));
                if (in && c.getIntValue("status") < 2) throw new BackendServer.Fail(0, "对方忙，请稍后再拨");
            }
            JSONObject call = new JSONObject();
            call.put("channel_id", "tide_" + (st.calls.size() + 1));
            call.put("uid", me.getString("id"));
            call.put("to_uid", to.getString("id"));
            call.put("price", to.getLongValue("charging_coin"));
            call.put("status", 0);
            call.put("paid", 0);
            st.calls.put(call.getString("channel_id"), call);
            JSONObject data = new JSONObject();
            data.put("channel_id", call.getString("channel_id"));
            data.put("anchor_id", to.getString("id"));
            data.put("to_user_base_info", IndexRoutes.profile(to));
            return data;
        });
        s.on("/tide_play_api/get_price", req -> {
            JSONObject data = new JSONObject();
            data.put("charging_coin", req.user().getLongValue("charging_coin"));
            return data;
        });
        s.on("/tide_play_api/set_price", req -> {
            JSONObject me = req.user();
            if (!req.str("charging_coin").matches("\\d{1,6}")) throw new BackendServer.Fail(0, "请输入正确的价格");
            me.put("charging_coin", String.valueOf(Long.parseLong(req.str("charging_coin"))));
            return new BackendServer.Flat("设置成功", null);
        });
        s.on("/tide_play_api/reply_call", req -> {
            JSONObject call = party(st, req);
            if (!call.getString("uid").equals(req.str("to_user_id")) || call.getIntValue("status") != 0) {
                throw new BackendServer.Fail(0, "通话已结束");
            }
            call.put("status", "1".equals(req.str("type")) ? 1 : 2);
            call.put("start", st.now());
            return null;
        });
        s.on("/tide_play_api/call_deduction", req -> {
            JSONObject call = party(st, req);
            if (call.getIntValue("status") != 1) throw new BackendServer.Fail(0, "通话未接通");
            charge(st, call, false);
            return null;
        });
        s.on("/tide_play_api/hang_up", req -> {
            JSONObject call = party(st, req);
            if (call.getIntValue("status") == 1) charge(st, call, true);
            call.put("status", 2);
            JSONObject data = new JSONObject();
            data.put("to_uid", call.getString(call.getString("uid").equals(req.str("uid")) ? "to_uid" : "uid"));
            return data;
        });
        s.on("/tide_play_api/notice_list", req -> {
            req.user();
            JSONArray list = new JSONArray();
            for (JSONObject call : st.calls.values()) {
                JSONObject notice = new JSONObject();
                notice.put("text", st.users.get(call.getString("uid")).getString("user_nickname") + " 呼叫了 "
                        + st.users.get(call.getString("to_uid")).getString("user_nickname"));
                list.add(notice);
            }
            return list;
        });
        s.on("/tide_play_api/end_info", req -> {
            JSONObject call = party(st, req);
            String callee = call.getString("to_uid");
            JSONObject data = new JSONObject();
            data.put("hostAvatar", st.users.get(callee).getString("avatar"));
            data.put("consumption", call.getString("paid"));
            data.put("callBeUserId", callee);
            data.put("voice_id", st.rooms.containsKey(callee) ? callee : "");
            return data;
        });
        s.on("/tide_play_api/evaluate", req -> {
            JSONObject call = party(st, req);
            if (call.getIntValue("status") != 2) throw new BackendServer.Fail(0, "通话未结束");
            call.put("evaluate", req.num("type"));
            return null;
        });

        s.on("/rtc_api/join", req -> {
            st.rtcChannels.computeIfAbsent(req.str("channel_id"), k -> new LinkedHashSet<>()).add(req.str("uid"));
            return null;
        });
        s.on("/rtc_api/leave", req -> {
            st.rtcChannels.getOrDefault(req.str("channel_id"), new LinkedHashSet<>()).remove(req.str("uid"));
            return null;
        });
        s.on("/rtc_api/poll", req -> {
            JSONObject data = new JSONObject();
            data.put("uids", st.rtcChannels.getOrDefault(req.str("channel_id"), Collections.emptySet()));
            return data;
        });
    }

    /**
     * The call on channel_id, for its caller or its callee only.
     */
    private static JSONObject party(Store st, Req req) {
        String me = req.user().getString("id");
        JSONObject call = st.calls.get(req.str("channel_id"));
        if (call == null || !me.equals(call.getString("uid")) && !me.equals(call.getString("to_uid"))) {
            throw new BackendServer.Fail(0, "通话不存在");
        }
        return call;
    }

    /**
     * Takes from the caller the price of the minutes begun and not yet paid; when its coins fall
     * short, code 10002, or at the end (last) what it has.
     */
    private static void charge(Store st, JSONObject call, boolean last) {
        JSONObject caller = st.users.get(call.getString("uid"));
        long minutes = Math.max(1, (st.now() - call.getLongValue("start") + MINUTE - 1) / MINUTE);
        long owed = minutes * call.getLongValue("price") - call.getLongValue("paid");
        long coin = caller.getLongValue("coin");
        if (owed > coin && !last) throw new BackendServer.Fail(10002, "余额不足");
        owed = Math.min(owed, coin);
        caller.put("coin", String.valueOf(coin - owed));
        call.put("paid", call.getLongValue("paid") + owed);
    }
}
