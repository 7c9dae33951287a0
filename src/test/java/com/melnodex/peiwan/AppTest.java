/*
 * Base of the app's tests: starts the backend stand-in on a free port for each test (with the
 * start-up settings of -Dserver.settings, if any), points the
 * app and the IM stand-in at it, clears the app's singletons that outlive a test in Robolectric,
 * and offers settle() to run the main looper until the network is quiet.
 */
package com.melnodex.peiwan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.lzy.okgo.OkGo;
import com.melnodex.backend.BackendServer;
import com.melnodex.peiwan.ui.common.Common;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Classes whose static instances hold state from an earlier test. */
    private static final String[] SINGLETONS = {
            "com.http.okhttp.base.SaveData", "com.http.okhttp.base.ConfigModel",
            "com.melnodex.peiwan.manage.LiveSettingData", "com.tencent.imsdk.v2.V2TIMManager",
            "org.greenrobot.eventbus.EventBus", "com.ixnenor.common.base.GlobalVariable",
            "com.melnodex.peiwan.base.LiveInformation", "com.melnodex.peiwan.ui.live.service.MusicManager",
            "com.melnodex.peiwan.manage.SaveOldRoomData", "com.melnodex.peiwan.utils.LiveHeatHeartUtils",
    };
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        for (String name : SINGLETONS) {
            for (Field f : Class.forName(name).getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType().getName().equals(name)) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // SPUtils keeps the preferences of the Application it first saw; each test has a new one.
        Field prefs = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        prefs.setAccessible(true);
        ((Map<?, ?>) prefs.get(null)).clear();
        // A room entry that an earlier test left pending would hold back this test's first one.
        Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;
        // Robolectric plays only the media it is told of: the call screen's ring.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.call), new ShadowMediaPlayer.MediaInfo(500, 0));
        Map<String, String> settings = new HashMap<>();
        for (String kv : System.getProperty("server.settings", "").split(",")) {
            if (kv.contains("=")) settings.put(kv.split("=", 2)[0], kv.split("=", 2)[1]);
        }
        server = new BackendServer(settings).start(0);
        System.setProperty("peiwan.server", server.getUrl());
        System.setProperty("tim.server", server.getUrl());
        Api.setServerUrl(server.getUrl());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // ARouter keeps the first Application it was given; let the next test's one init it again.
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        // A click on a ButterKnife-bound view blocks the next until the looper runs again; a test
        // that ends in between would leave every later test's clicks blocked.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Runs the main looper until no request is in flight and nothing is left to run.
     */
    protected void settle() {
        long end = System.currentTimeMillis() + 30000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            quiet = calling() || server.busy() ? 0 : quiet + 1;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Whether the app's client or the IM stand-in's has a call queued or running, the IM stand-in's
     * message poll aside (it never ends).
     */
    private static boolean calling() {
        List<Call> calls = new ArrayList<>();
        for (Dispatcher d : new Dispatcher[]{OkGo.getInstance().getOkHttpClient().dispatcher(), imClient().dispatcher()}) {
            calls.addAll(d.queuedCalls());
            calls.addAll(d.runningCalls());
        }
        for (Call c : calls) {
            if (!c.request().url().encodedPath().endsWith("/poll")) return true;
        }
        return false;
    }

    private static OkHttpClient imClient() {
        try {
            Field client = Class.forName("com.tencent.imsdk.v2.TimServer").getDeclaredField("CLIENT");
            client.setAccessible(true);
            return (OkHttpClient) client.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Adds a user to the backend and signs the app in as that user.
     */
    protected JSONObject signIn(JSONObject fields) {
        JSONObject user = server.store.withToken(server.store.addUser(fields));
        SaveData.getInstance().saveData(user.toJavaObject(UserModel.class));
        return user;
    }

    /**
     * The text of the last toast, also when it was shown through utilcodex's ToastUtils, which
     * puts its text in a view of its own.
     */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
