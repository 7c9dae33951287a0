/*
 * Routes of the backend stand-in for certification, VIP orders and the web pages. A real-name
 * submission (v1: name, phone with its texted code, a valid ID number and two stored photos; v2: an
 * OCR order the user scanned with the phone's code, then a face order reported passed) certifies
 * the user (is_auth "1"); a complete anchor submission (a known category and stored images) makes
 * the user an anchor (is_talker "1"); a complete tide-play submission (stored cover and voice, a
 * known timbre) is passed (status 1), replaces the user's earlier one, and its voice becomes the
 * user's clip on the recommended-hosts page. The stand-in reviews at once, as the server's reviewer
 * would approve complete data. The /h5/ pages hold the links and script calls the app's web pages
 * carry, built from the stored users, rooms and seed data (seed-cert.json's events: the banners'
 * event pages); the record pages list the signed-in user's recharges, gifts and income (which
 * the anchor centre and the withdrawal page open), and the hour rank the users by the gifts they
 * got in the room.
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class CertRoutes {
    private static final JSONObject SEED = Store.readSeed("seed-cert.json");

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("/auth_api/real_name", req -> {
            JSONObject user = req.user();
            if (req.str("name").trim().isEmpty()) throw new BackendServer.Fail(0, "请输入真实姓名");
            useCode(st, req);
            if (!validId(req.str("id_number"))) throw new BackendServer.Fail(0, "身份证号有误");
            if (!stored(st, req.str("img1")) || !stored(st, req.str("img2"))) throw new BackendServer.Fail(0, "请上传身份证照片");
            submit(st, user, "real_name", req, "name", "mobile", "id_number", "img1", "img2");
            user.put("is_auth", "1");
            return new BackendServer.Flat("提交成功", null);
        });
        s.on("/auth_api/ocr_info", req -> {
            JSONObject data = order(st, req.user(), "ocr");
            data.put("orderNo", data.getString("order_no"));
            return data;
        });
        s.on("/auth_api/ocr_check", req -> {
            JSONObject order = ownOrder(st, req, "ocr");
            useCode(st, req);
            order.put("mobile", req.str("mobile"));
            return null;
        });
        s.on("/auth_api/face_info", req -> {
            JSONObject user = req.user();
            boolean scanned = st.certOrders.values().stream().anyMatch(o -> o.getString("uid").equals(user.getString("id"))
                    && "ocr".equals(o.getString("kind")) && o.containsKey("mobile"));
            if (!scanned) throw new BackendServer.Fail(0, "请先完成身份证识别");
            JSONObject data = order(st, user, "face");
            data.put("faceId", UUID.randomUUID().toString());
            data.put("agreementNo", data.getString("order_no"));
            data.put("orderNo", data.getString("order_no"));
            data.put("sdkLicense", SEED.getString("verify_app_id"));
            return data;
        });
        s.on("/auth_api/face_result", req -> {
            JSONObject order = ownOrder(st, req, "face");
            if (req.num("status") != 0) throw new BackendServer.Fail(0, "人脸识别未通过");
            order.put("passed", true);
            st.users.get(order.getString("uid")).put("is_auth", "1");
            return null;
        });
        s.on("/auth_api/anchor_types", req -> SEED.getJSONArray("anchor_types"));
        s.on("/auth_api/anchor_submit", req -> {
            JSONObject user = req.user();
            if (Store.byId(SEED.getJSONArray("anchor_types"), req.str("type_id")) == null) throw new BackendServer.Fail(0, "请选择认证类型");
            for (String img : req.str("imgs").split(",")) {
                if (!stored(st, img)) throw new BackendServer.Fail(0, "请上传认证图片");
            }
            submit(st, user, "anchor", req, "type_id", "imgs");
            user.put("is_talker", "1");
            return new BackendServer.Flat("提交成功，主播认证已通过", null);
        });
        s.on("/auth_api/tide_play_info", req -> {
            JSONObject data = new JSONObject();
            data.put("timbre_list", SEED.getJSONArray("timbres"));
            data.put("user", tidePlay(st, req.user()));
            return data;
        });
        s.on("/auth_api/tide_play_submit", req -> {
            JSONObject user = req.user();
            if (!stored(st, req.str("img"))) throw new BackendServer.Fail(0, "请上传封面！");
            if (!stored(st, req.str("audio"))) throw new BackendServer.Fail(0, "请上传音频！");
            if (Store.byId(SEED.getJSONArray("timbres"), req.str("timbre_id")) == null) throw new BackendServer.Fail(0, "请选择音色！");
            JSONObject item = tidePlay(st, user);
            if (item == null) {
                item = submit(st, user, "tide_play", req);
                item.put("id", st.certSubmissions.size());
            }
            for (String k : new String[]{"img", "audio", "timbre_id"}) item.put(k, req.str(k));
            item.put("status", 1);
            user.put("audio_file", req.str("audio").substring(req.str("audio").indexOf("/files/")));
            return new BackendServer.Flat("提交成功", null);
        });
        s.on("/vip_api/pay_vip", req -> {
            JSONObject user = req.user();
            JSONObject rule = Store.byId(SEED.getJSONArray("vip_rules"), req.str("vip_id"));
            JSONObject way = Store.byId(Store.readSeed("seed-common.json").getJSONArray("pay_ways"), req.str("pid"));
            if (rule == null || way == null) throw new BackendServer.Fail(0, "请选择VIP和支付方式");
            String orderNo = "V" + (10000 + st.certSubmissions.size());
            submit(st, user, "vip_order", req, "vip_id", "pid").put("order_no", orderNo);
            JSONObject payInfo = new JSONObject();
            payInfo.put("appid", "wx-peiwan");
            payInfo.put("prepayid", orderNo);
            payInfo.put("sign", Integer.toHexString((orderNo + rule.getString("money")).hashCode()));
            JSONObject pay = new JSONObject();
            pay.put("is_wap", "0");
            pay.put("type", way.getString("type"));
            pay.put("pay_info", "1".equals(way.getString("type"))
                    ? "out_trade_no=" + orderNo + "&total_amount=" + rule.getString("money") : payInfo.toJSONString());
            JSONObject reply = new JSONObject();
            reply.put("pay", pay);
            return new BackendServer.Flat(reply);
        });
    }

    /**
     * The stand-in web page of this name for the query's user (uid), its links and script calls
     * as the web client and JS interface of the app's screen or dialog that shows the page handle
     * them: WebViewActivity's and LiveWebViewBigDialogFragment's CuckooWebViewClient and
     * YuliaoClickInterface, or the room's RoomH5GameDialog (the hour rank and the games), whose
     * client takes the close and enter-room links and whose JavaScriptInterface gives the user's
     * id, a user's card and a move to a room. A record page is that of the user whose token the
     * query carries. The caller holds the store.
     */
    static String page(Store st, String name, Map<String, String> query, String base) {
        String uid = query.getOrDefault("uid", "");
        StringBuilder b = new StringBuilder("<html><body><h1>" + name + "</h1>");
        switch (name) {
            case "invited_share":
                b.append("<p>邀请码 ").append(uid).append("</p>");
                for (String[] l : new String[][]{{"wechat", "微信好友"}, {"friend", "朋友圈"}, {"qq", "QQ好友"}}) {
                    link(b, l[0] + "://invite?uid=" + uid, l[1]);
                }
                link(b, "bogo://invite_share?uid=" + uid, "更多分享");
                return b.append("</body></html>").toString();
            case "first_charge":
                for (Object o : Store.readSeed("seed-common.json").getJSONArray("recharge_rules")) {
                    JSONObject r = (JSONObject) o;
                    link(b, "wallet://open_native?id=" + r.getString("id") + "&pay_type=1", "¥" + r.getString("money") + " 支付宝");
                    call(b, "YuliaoClickInterface.open_native", "¥" + r.getString("money") + " 微信支付", r.getString("id"), "2");
                }
                call(b, "YuliaoClickInterface.recharge_log", "充值记录");
                call(b, "YuliaoClickInterface.diamond_log", "钻石记录");
                // Shown in a dialog, where the close link would close the screen under it.
                return b.append("</body></html>").toString();
            case "anchor_center":
            case "anchor_withdrawal":
                call(b, "YuliaoClickInterface.income_log", "收益记录");
                break;
            case "vip":
                for (Object o : SEED.getJSONArray("vip_rules")) {
                    JSONObject r = (JSONObject) o;
                    call(b, "YuliaoClickInterface.pay_vip", r.getString("name") + " ¥" + r.getString("money"), r.getString("id"), "1");
                }
                break;
            case "dress_up":
                call(b, "YuliaoClickInterface.shop_svga", "预览座驾", base + "/h5/dress_up/car.svga");
                break;
            case "anchor_ranking":
                // The users by what they got in the room (voice_id, its owner's id), most first.
                Map<String, Long> got = new HashMap<>();
                st.roomGivenTo.getOrDefault(query.getOrDefault("voice_id", ""), Map.of())
                        .forEach((to, givers) -> got.put(to, givers.values().stream().mapToLong(Long::longValue).sum()));
                List<JSONObject> users = new ArrayList<>(st.users.values());
                users.sort((x, y) -> Long.compare(got.getOrDefault(y.getString("id"), 0L), got.getOrDefault(x.getString("id"), 0L)));
                for (JSONObject u : users.subList(0, Math.min(10, users.size()))) {
                    b.append("<p>").append(got.getOrDefault(u.getString("id"), 0L)).append("</p>");
                    call(b, "JavaScriptInterface.showUser", u.getString("user_nickname"), u.getString("id"));
                    JSONObject room = st.rooms.get(u.getString("id"));
                    if (room != null) link(b, "live://live?action=enter_room&id=" + room.getString("id") + "&voice_id=" + u.getString("id"), "进入 " + room.getString("title"));
                }
                break;
            case "recharge_log":
            case "diamond_log":
            case "income_log":
                records(b, st, name, uid, query.get("token"));
                break;
            case "game_egg":
            case "game_wheel":
                // The player (the interface's user id), the room's other users' cards and the
                // other rooms, where the game goes on.
                b.append("<p id=\"me\"></p><script>document.getElementById('me').textContent = '玩家 ' + JavaScriptInterface.getUid();</script>");
                call(b, "JavaScriptInterface.showUser", "我的资料", uid);
                for (JSONObject room : st.rooms.values()) {
                    if (!room.getString("id").equals(query.get("voice_id"))) {
                        call(b, "JavaScriptInterface.enterRoom", "去 " + room.getString("title"), room.getString("id"), room.getString("user_id"));
                        continue;
                    }
                    for (String id : st.roomMembers.getOrDefault(room.getString("user_id"), Set.of())) {
                        if (!id.equals(uid)) call(b, "JavaScriptInterface.showUser", st.users.get(id).getString("user_nickname"), id);
                    }
                }
                break;
            default:
                JSONObject event = SEED.getJSONObject("events").getJSONObject(name);
                if (event == null) break;
                b.append("<p>").append(event.getString("intro")).append("</p>");
                link(b, "live://live?action=JumpRanking&type=1&active_id=" + event.getString("id"), "财富榜");
                link(b, "live://live?action=JumpRanking&type=2&active_id=" + event.getString("id"), "魅力榜");
        }
        link(b, "live://live?action=close", "关闭");
        return b.append("</body></html>").toString();
    }

    /**
     * The signed-in user's records of a record page, newest first, or that there are none: its
     * recharge orders with their state, the gifts it sent and got with their worth in coins, or
     * the income its completed skill orders earned.
     */
    private static void records(StringBuilder b, Store st, String name, String uid, String token) {
        if (token == null || !token.equals(st.tokens.get(uid))) {
            b.append("<p>请先登录</p>");
            return;
        }
        String currency = st.config.getString("currency_name");
        List<String> lines = new ArrayList<>();
        if (name.equals("recharge_log")) {
            for (JSONObject o : st.rechargeOrders) {
                if (uid.equals(o.getString("uid"))) lines.add(0, o.getString("addtime") + " 充值" + o.getString("coin") + currency
                        + " ¥" + o.getString("money") + (o.getIntValue("status") == 1 ? " 已支付" : " 未支付"));
            }
        } else if (name.equals("diamond_log")) {
            for (JSONObject g : st.giftsGiven) {
                String gift = g.getString("name") + "x" + g.getIntValue("num") + " " + g.getLongValue("coin") * g.getIntValue("num") + currency;
                if (uid.equals(g.getString("uid"))) lines.add(0, "送给 " + st.users.get(g.getString("to_user_id")).getString("user_nickname") + " " + gift);
                if (uid.equals(g.getString("to_user_id"))) lines.add(0, "收到 " + st.users.get(g.getString("uid")).getString("user_nickname") + " 的 " + gift);
            }
        } else {
            List<JSONObject> done = new ArrayList<>();
            for (JSONObject o : st.skillOrders) {
                if (uid.equals(o.getString("player_id")) && o.getIntValue("status") == 3) done.add(0, o);
            }
            done.sort((x, y) -> y.getString("complete_time").compareTo(x.getString("complete_time")));
            for (JSONObject o : done) {
                lines.add(o.getString("complete_time") + " " + o.getString("game_name") + String.format(" +¥%.2f", o.getLongValue("total_coin") / WalletRoutes.COINS_PER_YUAN));
            }
        }
        b.append(lines.isEmpty() ? "<p>暂无记录</p>" : "<ul><li>" + String.join("</li><li>", lines) + "</li></ul>");
    }

    private static void link(StringBuilder b, String href, String text) {
        b.append("<p><a href=\"").append(href).append("\">").append(text).append("</a></p>");
    }

    /**
     * A button calling this method ("Interface.method") of the JS interface with these arguments.
     */
    private static void call(StringBuilder b, String method, String text, String... args) {
        b.append("<p><button onclick=\"").append(method).append("(");
        for (int i = 0; i < args.length; i++) b.append(i > 0 ? "," : "").append("'").append(args[i]).append("'");
        b.append(")\">").append(text).append("</button></p>");
    }

    /**
     * The code texted to the request's mobile must be the one given; it is used up.
     */
    private static void useCode(Store st, Req req) {
        if (req.str("code").isEmpty() || !req.str("code").equals(st.smsCodes.get(req.str("mobile")))) {
            throw new BackendServer.Fail(0, "验证码错误");
        }
        st.smsCodes.remove(req.str("mobile"));
    }

    /**
     * Whether the number is a resident ID number: 17 digits and the check digit that matches them.
     */
    private static boolean validId(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * Whether the url is that of a file uploaded to this server.
     */
    private static boolean stored(Store st, String url) {
        return url.contains("/files/") && st.files.containsKey(url.substring(url.indexOf("/files/") + 7));
    }

    private static JSONObject submit(Store st, JSONObject user, String kind, Req req, String... keys) {
        JSONObject item = new JSONObject();
        item.put("uid", user.getString("id"));
        item.put("kind", kind);
        for (String k : keys) item.put(k, req.str(k));
        st.certSubmissions.add(item);
        return item;
    }

    /**
     * The user's tide-play submission, or null.
     */
    private static JSONObject tidePlay(Store st, JSONObject user) {
        return st.certSubmissions.stream().filter(o -> "tide_play".equals(o.getString("kind"))
                && o.getString("uid").equals(user.getString("id"))).findFirst().orElse(null);
    }

    /**
     * A new verification order of this kind for the user, with what the SDK signs in with.
     */
    private static JSONObject order(Store st, JSONObject user, String kind) {
        JSONObject order = new JSONObject();
        order.put("order_no", kind.toUpperCase() + (10000 + st.certOrders.size()));
        order.put("uid", user.getString("id"));
        order.put("kind", kind);
        st.certOrders.put(order.getString("order_no"), order);
        JSONObject data = new JSONObject();
        data.put("order_no", order.getString("order_no"));
        data.put("openApiAppId", SEED.getString("verify_app_id"));
        data.put("openApiAppVersion", "1.0.0");
        data.put("openApiNonce", UUID.randomUUID().toString().replace("-", ""));
        data.put("openApiUserId", user.getString("id"));
        data.put("openApiSign", Integer.toHexString((order.getString("order_no") + user.getString("id")).hashCode()));
        return data;
    }

    /**
     * The signed-in user's order of this kind named by order_no.
     */
    private static JSONObject ownOrder(Store st, Req req, String kind) {
        JSONObject order = st.certOrders.get(req.str("order_no"));
        if (order == null || !kind.equals(order.getString("kind")) || !order.getString("uid").equals(req.user().getString("id"))) {
            throw new BackendServer.Fail(0, "认证订单不存在");
        }
        return order;
    }
}
