/*
 * The signed-in user's online heartbeat: from startHeartTime until stopHeartTime it tells the
 * server every HEART_MS that the user is online, beginning at once. A reply saying the session is
 * gone (code 10001) ends the beat.
 */
package com.melnodex.peiwan.utils;

import android.os.Handler;
import android.os.Looper;

import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.json.JsonRequestUpdateLiveHeart;

import okhttp3.Call;
import okhttp3.Response;

public class UserOnlineHeartUtils {
    static final long HEART_MS = 30000;
    private static final UserOnlineHeartUtils instance = new UserOnlineHeartUtils();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            Api.updateLiveHeart(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (JsonRequestUpdateLiveHeart.getJsonObj(s).getCode() == 10001) stopHeartTime();
                }
            });
            handler.postDelayed(this, HEART_MS);
        }
    };

    public static UserOnlineHeartUtils getInstance() {
        return instance;
    }

    /**
     * Starts the beat, or restarts it if it was running.
     */
    public void startHeartTime() {
        handler.removeCallbacks(beat);
        handler.post(beat);
    }

    public void stopHeartTime() {
        handler.removeCallbacks(beat);
    }
}
