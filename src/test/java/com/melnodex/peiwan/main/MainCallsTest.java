/*
 * The main screen's calls without the screen (until it is in the build; MainScreenTest then covers
 * them): isAuth answers the user's certification state, and the heartbeat marks the user online
 * at once and again every beat.
 */
package com.melnodex.peiwan.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.melnodex.peiwan.AppTest;
import com.melnodex.peiwan.modle.AuthBean;
import com.melnodex.peiwan.utils.UserOnlineHeartUtils;

import java.time.Duration;

import okhttp3.Call;
import okhttp3.Response;

import org.junit.Test;

public class MainCallsTest extends AppTest {

    @Test
    public void isAuthAnswersTheCertificationState() {
        JSONObject fields = new JSONObject();
        fields.put("is_auth", "1");
        signIn(fields);
        AuthBean[] got = new AuthBean[1];
        Api.isAuth(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                got[0] = (AuthBean) AuthBean.getJsonObj(s, AuthBean.class);
            }
        });
        settle();
        assertEquals(1, got[0].getCode());
        assertEquals("1", got[0].getIs_auth());
    }

    @Test
    public void theHeartbeatMarksTheUserOnlineEveryBeat() {
        JSONObject me = server.store.users.get(signIn(new JSONObject()).getString("id"));
        UserOnlineHeartUtils.getInstance().startHeartTime();
        settle();
        assertTrue(me.getLongValue("online_time") > 0);
        me.remove("online_time");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        settle();
        UserOnlineHeartUtils.getInstance().stopHeartTime();
        assertTrue(me.getLongValue("online_time") > 0);
    }
}
