/*
 * One request to the backend stand-in: its form parameters and the signed-in user they name.
 */
package com.melnodex.backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Req {
    final BackendServer server;
    final Map<String, String> params;
    /** The address the app reached this server at, e.g. http://127.0.0.1:8086. */
    final String base;

    Req(BackendServer server, HttpExchange ex, byte[] body) {
        this.server = server;
        this.params = BackendServer.parseForm(new String(body, StandardCharsets.UTF_8));
        this.base = "http://" + ex.getRequestHeaders().getFirst("Host");
    }

    public String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    public int num(String key) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The user whose uid and token came with the request; anyone else gets code 10001.
     */
    public JSONObject user() {
        JSONObject user = server.store.users.get(str("uid"));
        if (user == null || !str("token").equals(server.store.tokens.get(str("uid")))) {
            throw new BackendServer.Fail(10001, "请重新登录");
        }
        return user;
    }

    /**
     * The user named by to_user_id; refused when there is none.
     */
    public JSONObject toUser() {
        JSONObject to = server.store.users.get(str("to_user_id"));
        if (to == null) throw new BackendServer.Fail(0, "用户不存在");
        return to;
    }

    /**
     * The page of rows this request asks for (page 1 and below are the first), size rows a page.
     */
    public <T> List<T> page(List<T> rows, int size) {
        int from = (Math.max(num("page"), 1) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
