/*
 * Routes of the backend stand-in for withdrawals and skill orders. A buyer orders units of a
 * player's skill, paid from its coins (code 10002 when they are too few); the order is listed
 * for both, and their actions move it on: the coins go back when it is refused, cancelled or
 * refunded, and the player earns its money (ten coins a yuan, as the recharge rules give them)
 * when it is completed. That income can be withdrawn to the account the user binds; the redeem
 * detail lists the withdrawals, the orders paid and the orders earned from.
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class WalletRoutes {
    static final double COINS_PER_YUAN = 10;
    /** Service time of one unit of a skill. */
    private static final long UNIT_SECONDS = 3600;
    private static final String[] STATUS = {"待接单", "已接单", "服务中", "已完成", "已拒绝", "已取消", "退款中", "已退款", "退款被拒"};
    /**
     * The actions on an order: who may take it (uid the buyer, player_id the player), the state it
     * needs, the state it leads to and the time it stamps.
     */
    private static final String[][] ACTIONS = {
            {"accept", "player_id", "0", "1", "accept_time"},
            {"refuse", "player_id", "0", "4", "refuse_time"},
            {"start", "player_id", "1", "2", "start_time"},
            {"complete", "player_id", "2", "3", "complete_time"},
            {"confirm", "uid", "2", "3", "complete_time"},
            {"cancel", "uid", "0", "5", "cancel_time"},
            {"apply_refund", "uid", "2", "6", "apply_refund_time"},
            {"agree_refund", "player_id", "6", "7", "refund_time"},
            {"refuse_refund", "player_id", "6", "8", "refuse_refund_time"},
    };

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("/wallet_api/withdraw_info", req -> {
            JSONObject me = req.user();
            JSONObject data = new JSONObject();
            data.put("name", me.getOrDefault("withdraw_name", ""));
            data.put("pay", me.getOrDefault("withdraw_pay", ""));
            data.put("income", money(me.getDoubleValue("income")));
            data.put("notice_text", "提现将在1-3个工作日内到账");
            return data;
        });
        s.on("/wallet_api/bind_account", req -> {
            JSONObject me = req.user();
            if (req.str("name").trim().isEmpty() || req.str("pay").trim().isEmpty()) throw new BackendServer.Fail(0, "请填写姓名和账号");
            me.put("withdraw_name", req.str("name").trim());
            me.put("withdraw_pay", req.str("pay").trim());
            return new BackendServer.Flat("绑定成功", null);
        });
        s.on("/wallet_api/withdraw", req -> {
            JSONObject me = req.user();
            double amount;
            try {
                amount = Double.parseDouble(req.str("money"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) throw new BackendServer.Fail(0, "请输入提现金额");
            if (amount > me.getDoubleValue("income")) throw new BackendServer.Fail(0, "超出最大提现金额");
            if (me.getString("withdraw_pay") == null) throw new BackendServer.Fail(0, "请先绑定提现账号");
            me.put("income", money(me.getDoubleValue("income") - amount));
            if (me.getJSONArray("withdraw_log") == null) me.put("withdraw_log", new JSONArray());
            me.getJSONArray("withdraw_log").add(line("提现到 " + me.getString("withdraw_pay"), "-¥" + money(amount), now()));
            return new BackendServer.Flat("提现申请已提交", null);
        });
        s.on("/wallet_api/redeem_detail", req -> {
            JSONObject me = req.user();
            String id = me.getString("id");
            if (req.num("type") == 1) {
                return me.getJSONArray("withdraw_log") == null ? new JSONArray() : me.getJSONArray("withdraw_log");
            }
            String currency = st.config.getString("currency_name");
            List<JSONObject> lines = new ArrayList<>();
            for (JSONObject o : st.skillOrders) {
                int status = o.getIntValue("status");
                if (req.num("type") == 2 && id.equals(o.getString("uid")) && status != 4 && status != 5 && status != 7) {
                    lines.add(line(o.getString("game_name"), "-" + o.getString("total_coin") + currency, o.getString("addtime")));
                } else if (req.num("type") == 3 && id.equals(o.getString("player_id")) && status == 3) {
                    lines.add(line(o.getString("game_name"), "+¥" + money(o.getLongValue("total_coin") / COINS_PER_YUAN), o.getString("complete_time")));
                }
            }
            return lines;
        });

        s.on("/order_api/place", req -> {
            JSONObject me = req.user();
            JSONObject player = req.toUser();
            JSONArray skills = player.getJSONArray("skills");
            JSONObject skill = skills == null || player == me ? null : Store.byId(skills, req.str("skill_id"));
            if (skill == null) throw new BackendServer.Fail(0, "该技能不存在");
            int num = Math.max(1, req.num("num"));
            long total = skill.getLongValue("price") * num;
            if (me.getLongValue("coin") < total) throw new BackendServer.Fail(10002, "余额不足");
            me.put("coin", String.valueOf(me.getLongValue("coin") - total));
            JSONObject order = new JSONObject(true);
            order.put("id", String.valueOf(st.skillOrders.size() + 1));
            order.put("order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.getString("id"));
            order.put("uid", me.getString("id"));
            order.put("player_id", player.getString("id"));
            order.put("game_name", skill.getString("game_name"));
            order.put("coin", skill.getString("price"));
            order.put("num", String.valueOf(num));
            order.put("total_coin", String.valueOf(total));
            order.put("ordertime", req.str("ordertime").isEmpty() ? now() : req.str("ordertime"));
            order.put("addtime", now());
            order.put("status", 0);
            st.skillOrders.add(order);
            JSONObject data = new JSONObject();
            data.put("order_id", order.getString("id"));
            return data;
        });
        s.on("/order_api/my_list", req -> list(st, req.user(), "uid", "player_id"));
        s.on("/order_api/rec_list", req -> list(st, req.user(), "player_id", "uid"));
        s.on("/order_api/order_info", req -> view(st, order(st, req, req.user())));
        s.on("/order_api/operate", req -> {
            JSONObject me = req.user();
            JSONObject order = order(st, req, me);
            for (String[] a : ACTIONS) {
                if (!a[0].equals(req.str("action"))) continue;
                if (!me.getString("id").equals(order.getString(a[1])) || !a[2].equals(order.getString("status"))) {
                    throw new BackendServer.Fail(0, "订单状态已变化");
                }
                order.put("status", Integer.parseInt(a[3]));
                order.put(a[4], now());
                if ("start".equals(a[0])) order.put("started_at", st.now());
                if ("457".contains(a[3])) {
                    JSONObject buyer = st.users.get(order.getString("uid"));
                    buyer.put("coin", String.valueOf(buyer.getLongValue("coin") + order.getLongValue("total_coin")));
                }
                if ("3".equals(a[3])) {
                    JSONObject player = st.users.get(order.getString("player_id"));
                    player.put("income", money(player.getDoubleValue("income") + order.getLongValue("total_coin") / COINS_PER_YUAN));
                }
                return new BackendServer.Flat(STATUS[Integer.parseInt(a[3])], null);
            }
            throw new BackendServer.Fail(0, "未知操作");
        });
    }

    /**
     * The user's orders on one side (its id in mine), newest first, each row naming the other side.
     */
    private static JSONObject list(Store st, JSONObject me, String mine, String other) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : st.skillOrders) {
            if (!me.getString("id").equals(o.getString(mine))) continue;
            JSONObject row = view(st, o);
            JSONObject to = st.users.get(o.getString(other));
            row.put("user_nickname", to.getString("user_nickname"));
            row.put("avatar", to.getString("avatar"));
            rows.add(0, row);
        }
        JSONObject data = new JSONObject();
        data.put("list", rows);
        return data;
    }

    /**
     * The order named by order_id, which the user must have placed or received.
     */
    private static JSONObject order(Store st, Req req, JSONObject me) {
        for (JSONObject o : st.skillOrders) {
            if (o.getString("id").equals(req.str("order_id"))
                    && (me.getString("id").equals(o.getString("uid")) || me.getString("id").equals(o.getString("player_id")))) {
                return o;
            }
        }
        throw new BackendServer.Fail(0, "订单不存在");
    }

    /**
     * An order as the app reads it: its fields, the buyer (user_*) and the player (player_*), the
     * state's name and, while it is served, the seconds of service left.
     */
    private static JSONObject view(Store st, JSONObject order) {
        JSONObject v = new JSONObject(true);
        v.putAll(order);
        JSONObject buyer = st.users.get(order.getString("uid"));
        JSONObject player = st.users.get(order.getString("player_id"));
        v.put("user_id", buyer.getString("id"));
        v.put("user_nickname", buyer.getString("user_nickname"));
        v.put("avatar", buyer.getString("avatar"));
        v.put("player_nickname", player.getString("user_nickname"));
        v.put("player_avatar", player.getString("avatar"));
        v.put("status_text", STATUS[order.getIntValue("status")]);
        long left = 0;
        if (order.getIntValue("status") == 2) {
            left = Math.max(0, order.getIntValue("num") * UNIT_SECONDS - (st.now() - order.getLongValue("started_at")) / 1000);
            v.put("time_left_text", "剩余" + (left + 59) / 60 + "分钟");
        }
        v.put("time_left_show", left);
        return v;
    }

    private static JSONObject line(String title, String money, String time) {
        JSONObject line = new JSONObject();
        line.put("title", title);
        line.put("money", money);
        line.put("addtime", time);
        return line;
    }

    private static String money(double yuan) {
        return String.format("%.2f", yuan);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
