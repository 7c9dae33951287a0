/*
 * The main screen: on start it opens the page asked for, joins the global IM group, offers a newer
 * version, enters a pending room, stores the user's certification state from the server and starts
 * the online heartbeat, which beats again every 30 s; its bottom bar switches pages and shows the
 * unread IM messages.
 */
package com.melnodex.peiwan.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.melnodex.peiwan.AppTest;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.im.ImCalls;
import com.melnodex.peiwan.ui.MainActivityNewActivity;
import com.melnodex.peiwan.ui.common.Common;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends AppTest {

    private MainActivityNewActivity openMain() {
        ConfigModel.saveInitData(server.store.config.toJavaObject(ConfigModel.class));
        MainActivityNewActivity main = Robolectric.buildActivity(MainActivityNewActivity.class).setup().get();
        settle();
        return main;
    }

    @Test
    public void theStartOpensTheChosenPageJoinsTheGlobalGroupAndThePendingRoom() {
        String me = signIn(new JSONObject()).getString("id");
        String owner = server.store.rooms.keySet().iterator().next();
        SPUtils.getInstance().put("DEFAULT_JOIN_ROOM_ID", owner);
        Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;
        server.store.config.put("android_version", "2099010101");
        ConfigModel.saveInitData(server.store.config.toJavaObject(ConfigModel.class));
        Intent start = new Intent().putExtra("currentItem", 4);
        MainActivityNewActivity main = Robolectric.buildActivity(MainActivityNewActivity.class, start).setup().get();
        settle();

        assertEquals(4, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        assertTrue(server.store.imGroups.get("global_group").contains(me));
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(owner, room.getStringExtra("VOICE_ROOM_ID"));
        assertEquals("", SPUtils.getInstance().getString("DEFAULT_JOIN_ROOM_ID", ""));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        main.onBackPressed();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(!main.isFinishing());
    }

    @Test
    public void theStartStoresTheAuthState() {
        JSONObject fields = new JSONObject();
        fields.put("is_auth", "1");
        signIn(fields);
        openMain();
        assertEquals("1", SaveData.getInstance().getUserInfo().getUser_auth_status());
    }

    @Test
    public void theHeartbeatReachesTheServerAtOnceAndEveryBeat() {
        JSONObject me = server.store.users.get(signIn(new JSONObject()).getString("id"));
        openMain();
        assertTrue(me.getLongValue("online_time") > 0);
        me.remove("online_time");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        settle();
        assertTrue(me.getLongValue("online_time") > 0);
    }

    @Test
    public void theMessagesTabOpensItsPageAndCountsTheUnread() {
        JSONObject me = signIn(new JSONObject());
        String other = server.store.addUser(new JSONObject()).getString("id");
        MainActivityNewActivity main = openMain();
        ImCalls.data(server, "send", "user_id", other, "receiver", me.getString("id"), "elem", "text", "data", "在吗");
        TextView badge = main.findViewById(R.id.tv_unread);
        long end = System.currentTimeMillis() + 3000;
        while (badge.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) settle();
        assertEquals("1", badge.getText().toString());

        main.findViewById(R.id.tab_msg).performClick();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        assertTrue(main.findViewById(R.id.tab_msg).isSelected());
    }
}
