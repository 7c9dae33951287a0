/*
 * Part of the Tencent IM stand-in (the IM service is not rebuilt): carries the SDK's calls to the
 * backend stand-in's /im_api routes over HTTP, off the main thread, and hands each reply's data
 * (or its error, when a Failure is given) back on the main thread; callNow serves the message
 * poll's own thread. Calls go out one at a time in the order made, as over the SDK's one
 * connection, so a message sent before leaving its group reaches the group. The server is named by
 * the system property tim.server, else peiwan.server, else http://127.0.0.1:8086.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class TimServer {
    interface Reply {
        void onData(JSONObject data);
    }

    /** The error half of the SDK's callbacks, which the callers hand on as callback::onError. */
    interface Failure {
        void onError(int code, String desc);
    }

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().dispatcher(oneAtATime()).build();

    private static Dispatcher oneAtATime() {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(1);
        return dispatcher;
    }

    static String url() {
        return System.getProperty("tim.server", System.getProperty("peiwan.server", "http://127.0.0.1:8086"));
    }

    private static Request request(String path, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return new Request.Builder().url(url() + "/im_api/" + path).post(body.build()).build();
    }

    /**
     * Calls on this thread and returns the reply's data; a refusal comes back as an IOException.
     */
    static JSONObject callNow(String path, Map<String, String> params) throws IOException {
        try (Response response = CLIENT.newCall(request(path, params)).execute()) {
            JSONObject json = JSON.parseObject(response.body() == null ? "" : response.body().string());
            if (json == null || json.getIntValue("code") != 1) throw new IOException(String.valueOf(json));
            return json.getJSONObject("data");
        }
    }

    static void call(String path, Map<String, String> params, Reply reply, Failure failure) {
        CLIENT.newCall(request(path, params)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (failure != null) MAIN.post(() -> failure.onError(6002, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                MAIN.post(() -> {
                    JSONObject json = JSON.parseObject(text);
                    if (json != null && json.getIntValue("code") == 1) {
                        JSONObject data = json.getJSONObject("data");
                        reply.onData(data == null ? new JSONObject() : data);
                    } else if (failure != null) {
                        failure.onError(json == null ? 6002 : json.getIntValue("code"), json == null ? text : json.getString("msg"));
                    }
                });
            }
        });
    }
}
