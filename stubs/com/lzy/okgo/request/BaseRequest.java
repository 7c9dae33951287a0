/*
 * Stand-in for OkGo 2.x's request: collects form parameters and a tag, then posts them with
 * okhttp3 and hands the outcome to the callback on the main thread (onBefore, then onSuccess or
 * onError, then onAfter). A cancelled request calls nothing back.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class BaseRequest {
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;

    public BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public BaseRequest params(String key, Object value) {
        params.put(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    public void execute(final StringCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        Request request = new Request.Builder().url(url).tag(tag).post(body.build()).build();
        callback.onBefore(this);
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                if (call.isCanceled()) return;
                OkGo.getInstance().getDelivery().post(() -> {
                    callback.onError(call, null, e);
                    callback.onAfter(null, e);
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String body = response.body() == null ? "" : response.body().string();
                if (call.isCanceled()) return;
                OkGo.getInstance().getDelivery().post(() -> {
                    if (response.isSuccessful()) {
                        callback.onSuccess(body, call, response);
                        callback.onAfter(body, null);
                    } else {
                        IOException e = new IOException("HTTP " + response.code());
                        callback.onError(call, response, e);
                        callback.onAfter(null, e);
                    }
                });
            }
        });
    }
}
