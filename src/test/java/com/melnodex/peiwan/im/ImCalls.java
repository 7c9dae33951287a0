/*
 * Test helper: posts to the backend's /im_api routes as another user would, from the test thread.
 */
package com.melnodex.peiwan.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnodex.backend.BackendServer;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImCalls {
    /**
     * The whole reply ({code, msg, data}) of one call, with params given as name, value, ...
     */
    public static JSONObject reply(BackendServer server, String path, String... params) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) body.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(server.getUrl() + "/im_api/" + path).post(body.build()).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(r.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static JSONObject data(BackendServer server, String path, String... params) {
        return reply(server, path, params).getJSONObject("data");
    }
}
