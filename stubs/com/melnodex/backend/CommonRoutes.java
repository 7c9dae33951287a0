/*
 * Routes of the backend stand-in for the common part of the app: opening a private chat,
 * following users, booking a call, the password check of a voice room, a companion's skills, and
 * the wallet with recharge orders. The recharge options and pay ways come from seed-common.json;
 * orders are created unpaid, as no payment service answers.
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class CommonRoutes {
    static void register(BackendServer s) {
        Store st = s.store;
        JSONObject seed = Store.readSeed("seed-common.json");
        JSONArray rules = seed.getJSONArray("recharge_rules");
        JSONArray payWays = seed.getJSONArray("pay_ways");
        List<JSONObject> orders = st.rechargeOrders;
        Map<String, Set<String>> subscribes = new HashMap<>();

        s.on("/chat_api/private_chat", req -> {
            JSONObject me = req.user();
            JSONObject to = other(req, me);
            JSONObject info = new JSONObject();
            for (String key : new String[]{"id", "user_nickname", "avatar", "sex", "age", "signature", "city"}) {
                info.put(key, to.get(key));
            }
            info.put("attention", follows(st, me, to) ? 1 : 0);
            return info;
        });
        s.on("/user_api/follow", req -> {
            JSONObject me = req.user();
            JSONObject to = other(req, me);
            Set<String> mine = st.follows.computeIfAbsent(me.getString("id"), k -> new HashSet<>());
            boolean follow = mine.add(to.getString("id"));
            if (!follow) mine.remove(to.getString("id"));
            JSONObject reply = new JSONObject();
            reply.put("follow", follow ? 1 : 0);
            return new BackendServer.Flat(reply);
        });
        s.on("/user_api/check_attention", req -> {
            JSONObject me = req.user();
            JSONObject data = new JSONObject();
            data.put("attention", follows(st, me, other(req, me)) ? 1 : 0);
            return data;
        });
        s.on("/user_api/subscribe", req -> {
            JSONObject me = req.user();
            JSONObject to = other(req, me);
            if (!subscribes.computeIfAbsent(to.getString("id"), k -> new HashSet<>()).add(me.getString("id"))) {
                throw new BackendServer.Fail(0, "已经预约过了");
            }
            return null;
        });
        s.on("/voice_api/check_pwd", req -> {
            req.user();
            JSONObject room = st.rooms.get(req.str("voice_id"));
            if (room == null) throw new BackendServer.Fail(0, "房间不存在");
            String psd = room.getString("voice_psd");
            JSONObject reply = new JSONObject();
            reply.put("type", psd == null || psd.isEmpty() ? 0 : 1);
            reply.put("voice_psd", psd == null ? "" : psd);
            return new BackendServer.Flat(reply);
        });
        s.on("/skill_api/list", req -> {
            req.user();
            JSONArray skills = req.toUser().getJSONArray("skills");
            return skills == null ? new JSONArray() : skills;
        });
        s.on("/pay_api/recharge_rules", req -> {
            req.user();
            return rules;
        });
        s.on("/pay_api/pay_list", req -> {
            req.user();
            JSONArray list = new JSONArray();
            for (int i = 0; i < payWays.size(); i++) {
                JSONObject way = new JSONObject();
                way.put("id", payWays.getJSONObject(i).get("id"));
                way.put("name", payWays.getJSONObject(i).get("name"));
                list.add(way);
            }
            return list;
        });
        s.on("/pay_api/wallet", req -> {
            JSONObject me = req.user();
            JSONObject info = new JSONObject();
            info.put("coin", me.getString("coin"));
            JSONArray log = new JSONArray();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JSONObject order = orders.get(i);
                if (!order.getString("uid").equals(me.getString("id"))) continue;
                JSONObject line = new JSONObject();
                line.put("title", "充值" + order.getString("coin") + st.config.getString("currency_name")
                        + (order.getIntValue("status") == 1 ? "" : "（未支付）"));
                line.put("money", "¥" + order.getString("money"));
                line.put("addtime", order.getString("addtime"));
                log.add(line);
            }
            JSONObject data = new JSONObject();
            data.put("user_info", info);
            data.put("recharge_log", log);
            JSONArray withdraws = me.getJSONArray("withdraw_log");
            data.put("withdraw_log", withdraws == null ? new JSONArray() : withdraws);
            return data;
        });
        s.on("/pay_api/recharge", req -> {
            JSONObject me = req.user();
            JSONObject rule = Store.byId(rules, req.str("rid"));
            if (rule == null) throw new BackendServer.Fail(0, "请选择充值金额");
            JSONObject way = Store.byId(payWays, req.str("pid"));
            if (way == null) throw new BackendServer.Fail(0, "请选择支付方式");
            String orderId = "R" + (10000 + orders.size());
            JSONObject order = new JSONObject();
            order.put("id", orderId);
            order.put("uid", me.getString("id"));
            order.put("money", rule.getString("money"));
            order.put("coin", rule.getString("coin"));
            order.put("pay_type", way.getString("type"));
            order.put("status", 0);
            order.put("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            orders.add(order);
            String payInfo;
            if ("1".equals(way.getString("type"))) {
                // The order string holds only out_trade_no and total_amount. An Alipay app-payment
                // order string also carries app_id, method, biz_content and a sign made with the
                // merchant's private key, and this one has none of them.
                payInfo = "out_trade_no=" + orderId + "&total_amount=" + rule.getString("money");
            } else {
                // The appid and partnerid are fixed strings, noncestr repeats the order id and the
                // sign is the hex Java hash code of the order id and money. WeChat Pay's app
                // payment needs the merchant's real ids and a sign computed over these parameters
                // with the merchant key (MD5 or HMAC-SHA256).
                JSONObject wx = new JSONObject();
                wx.put("appid", "wx-peiwan");
                wx.put("partnerid", "peiwan");
                wx.put("prepayid", orderId);
                wx.put("package", "Sign=WXPay");
                wx.put("noncestr", orderId);
                wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.put("sign", Integer.toHexString((orderId + rule.getString("money")).hashCode()));
                payInfo = wx.toJSONString();
            }
            JSONObject pay = new JSONObject();
            pay.put("is_wap", "0");
            pay.put("post_url", "");
            pay.put("type", way.getString("type"));
            pay.put("pay_info", payInfo);
            JSONObject reply = new JSONObject();
            reply.put("pay", pay);
            return new BackendServer.Flat(reply);
        });
    }

    /**
     * The user named by to_user_id, who must exist and not be the signed-in user.
     */
    private static JSONObject other(Req req, JSONObject me) {
        JSONObject to = req.toUser();
        if (to == me) throw new BackendServer.Fail(0, "不能对自己操作");
        return to;
    }

    private static boolean follows(Store st, JSONObject me, JSONObject to) {
        Set<String> mine = st.follows.get(me.getString("id"));
        return mine != null && mine.contains(to.getString("id"));
    }
}
