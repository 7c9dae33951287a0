/*
 * A StringCallback that knows the screen it reports to: a failed request shows a network-error
 * toast there. Subclasses handle the reply in onSuccess and may call super first.
 */
package com.http.okhttp.interfaces;

import android.content.Context;
import android.widget.Toast;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class JsonCallback extends StringCallback {
    public abstract Context getContextToJson();

    @Override
    public void onSuccess(String s, Call call, Response response) {
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        Context context = getContextToJson();
        if (context != null) {
            Toast.makeText(context, "网络错误：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
