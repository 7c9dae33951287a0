/*
 * The static moves of Common: a private chat opens with the chat profile the server returns (and
 * never with yourself), a user's page opens on their profile, and entering a voice room asks the
 * server first and then starts the room screen (a refused room lets the next tap through).
 */
package com.melnodex.peiwan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.AppTest;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.common.Common;
import com.melnodex.peiwan.ui.live.UnFollowUserChatActivity;
import com.melnodex.peiwan.ui.live.UserHomePagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CommonTest extends AppTest {
    private Application app;
    private JSONObject me;
    private JSONObject other;

    @Before
    public void signInWithAnotherUser() {
        app = RuntimeEnvironment.getApplication();
        me = signIn(new JSONObject());
        JSONObject fields = new JSONObject();
        fields.put("user_nickname", "小红");
        fields.put("city", "上海");
        other = server.store.addUser(fields);
        Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void privatePageOpensTheChatWithTheServersChatInfo() {
        Common.startPrivatePage(app, other.getString("id"));
        settle();
        Intent intent = nextStarted();
        assertEquals(UnFollowUserChatActivity.class.getName(), intent.getComponent().getClassName());

        UnFollowUserChatActivity chat = Robolectric.buildActivity(UnFollowUserChatActivity.class, intent).setup().get();
        assertEquals("小红", ((TextView) chat.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("上海", ((TextView) chat.findViewById(R.id.user_location_top)).getText().toString());

        Common.startPrivatePage(app, me.getString("id"));
        settle();
        assertNull(nextStarted());
        assertEquals(app.getString(R.string.cant_send_msg_to_self) + "!", latestToast());
    }

    @Test
    public void userPageOpensOnTheProfile() {
        Common.jumpUserPage(app, other.getString("id"));
        Intent intent = nextStarted();
        assertEquals(UserHomePagerActivity.class.getName(), intent.getComponent().getClassName());

        UserHomePagerActivity page = Robolectric.buildActivity(UserHomePagerActivity.class, intent).setup().get();
        settle();
        assertEquals("小红", ((TextView) page.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void enteringARoomAsksTheServerThenStartsTheRoomScreen() {
        JSONObject room = new JSONObject();
        room.put("user_id", other.getString("id"));
        room.put("voice_psd", "");
        server.store.rooms.put(other.getString("id"), room);

        Common.enterLiveRoomNew(app, other.getString("id"), "search-key");
        settle();
        Intent intent = nextStarted();
        assertEquals("com.melnodex.peiwan.ui.live.LiveRoomActivity", intent.getComponent().getClassName());
        assertEquals(other.getString("id"), intent.getStringExtra("VOICE_ROOM_ID"));
        assertEquals("search-key", intent.getStringExtra("VOICE_ROOM_SEARCH_TOKEN"));
    }

    @Test
    public void aRefusedRoomShowsWhyAndLetsTheNextTapThrough() {
        Common.enterLiveRoomNew(app, "404", "");
        settle();
        assertNull(nextStarted());
        assertEquals("房间不存在", latestToast());
        assertTrue(Common.IS_END_JOIN_VOICE_ROOM_ACTION);
    }
}
