/*
 * The room screen's heartbeat: from startHeartTime until stopHeartTime it reads the current
 * room's info every HEART_MS (at once on start) and hands the room's online count to the
 * listener. setRoomId names the room by its owner's user_id; with no room set it only waits.
 */
package com.melnodex.peiwan.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.http.okhttp.api.Api;
import com.ixnenor.common.base.JsonRequestBase;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.modle.RoomInfoBean;

import okhttp3.Call;
import okhttp3.Response;

public class LiveHeatHeartUtils {
    static final long HEART_MS = 10000;
    private static LiveHeatHeartUtils instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String roomId;
    private LiveHeatInfoListener listener;
    /** The room screens that started the beat and are not gone yet. */
    private int screens;

    /**
     * Told the room's online count after each beat.
     */
    public interface LiveHeatInfoListener {
        void onLiveHeatInfoListener(String number);
    }

    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            final String id = roomId;
            if (!TextUtils.isEmpty(id)) {
                Api.getLiveRoomInfo(id, 1, "", new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        RoomInfoBean bean = (RoomInfoBean) JsonRequestBase.getJsonObj(s, RoomInfoBean.class);
                        if (bean.isOk() && bean.getVoice() != null && id.equals(roomId) && listener != null) {
                            listener.onLiveHeatInfoListener(String.valueOf(bean.getVoice().getOnline_number()));
                        }
                    }
                });
            }
            handler.postDelayed(this, HEART_MS);
        }
    };

    public static LiveHeatHeartUtils getInstance() {
        if (instance == null) instance = new LiveHeatHeartUtils();
        return instance;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setLiveHeatInfoListener(LiveHeatInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the beat, or restarts it if it was running.
     */
    public void startHeartTime() {
        screens++;
        handler.removeCallbacks(beat);
        handler.post(beat);
    }

    /**
     * Stops the beat and forgets the room and the listener once the room screens that started it
     * are gone: on a switch of rooms the old screen goes after the new one has started.
     */
    public void stopHeartTime() {
        if (--screens > 0) return;
        screens = 0;
        handler.removeCallbacks(beat);
        roomId = null;
        listener = null;
    }
}
