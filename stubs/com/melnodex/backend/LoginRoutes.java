/*
 * Routes of the backend stand-in for signing in: a third-party account (QQ or WeChat id) signs in to the user made for it on its
 * first use; a phone number registers with a texted code and a password, then signs in with the
 * password or with a new code. The texted code is printed on the server's console, standing in
 * for the SMS gateway.
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Random;

class LoginRoutes {
    static void register(BackendServer s) {
        Store st = s.store;
        Map<String, String> codes = st.smsCodes;
        Random random = new Random();
        s.on("/login_api/auth_login", req -> {
            if (req.str("plat_id").isEmpty()) throw new BackendServer.Fail(0, "账号不能为空");
            JSONObject fields = new JSONObject();
            fields.put("is_reg_perfect", 0);
            return new BackendServer.Flat("登录成功", st.withToken(st.accountUser("plat" + req.str("login_way") + ":" + req.str("plat_id"), fields)));
        });
        s.on("/login_api/perfect_info", req -> {
            if (req.str("user_nickname").trim().isEmpty()) throw new BackendServer.Fail(0, "请输入昵称");
            JSONObject user = req.user();
            user.put("user_nickname", req.str("user_nickname").trim());
            user.put("is_reg_perfect", 1);
            return null;
        });
        s.on("/login_api/send_code", req -> {
            if (req.str("randstr").isEmpty() || req.str("ticket").isEmpty()) throw new BackendServer.Fail(0, "请先完成验证");
            if (!req.str("mobile").matches("1[3-9]\\d{9}")) throw new BackendServer.Fail(0, "手机号码格式错误");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(req.str("mobile"), code);
            System.out.println("SMS to " + req.str("mobile") + ": code " + code);
            return null;
        });
        s.on("/login_api/register", req -> {
            checkCode(codes, req);
            String account = "phone:" + req.str("mobile");
            if (st.accounts.containsKey(account)) throw new BackendServer.Fail(0, "该手机号已注册");
            if (req.str("password").length() < 6) throw new BackendServer.Fail(0, "密码格式错误");
            st.addPhoneUser(req.str("mobile"), req.str("password"));
            return null;
        });
        s.on("/login_api/forget_pass", req -> {
            checkCode(codes, req);
            String id = st.accounts.get("phone:" + req.str("mobile"));
            if (id == null) throw new BackendServer.Fail(0, "账号不存在");
            st.passwords.put(id, req.str("password"));
            return null;
        });
        s.on("/login_api/pass_login", req -> {
            String id = st.accounts.get("phone:" + req.str("mobile"));
            if (id == null) throw new BackendServer.Fail(0, "账号不存在");
            if (!req.str("password").equals(st.passwords.get(id))) throw new BackendServer.Fail(0, "密码错误");
            return new BackendServer.Flat("登录成功", st.withToken(st.users.get(id)));
        });
        s.on("/login_api/code_login", req -> {
            checkCode(codes, req);
            return new BackendServer.Flat("登录成功", st.withToken(st.phoneUser(req.str("mobile"))));
        });
    }

    /**
     * The code texted to the phone must match, and is used up.
     */
    private static void checkCode(Map<String, String> codes, Req req) {
        if (req.str("code").isEmpty() || !req.str("code").equals(codes.get(req.str("mobile")))) {
            throw new BackendServer.Fail(0, "验证码错误");
        }
        codes.remove(req.str("mobile"));
    }
}
