/*
 * Leaving a voice room, played as a user plays it with the start command: back floats the room
 * and a tap on the float brings it back as it was; the float's close or the leave dialog quits
 * it; the owner closing it sends everyone out (a one-host room's owner to the end screen, which
 * names the host); a room from the recommended hosts takes the place of the one the user is in.
 */
package com.melnodex.peiwan.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.http.okhttp.base.SaveData;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.base.VoiceBaseActivity;
import com.melnodex.peiwan.ui.IndividualLiveEndActivity;
import com.melnodex.peiwan.ui.MainActivityNewActivity;
import com.melnodex.peiwan.ui.live.LiveRoomActivity;
import com.melnodex.peiwan.ui.live.service.RTCManager;

import io.agora.rtc.RtcEngine;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RoomLeaveTest extends Launch {
    private static final String ENTER = "tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:text=星星点歌台";

    @Test
    public void backFloatsTheRoomAndTheFloatBringsItBack() throws Exception {
        play(ENTER + ";back;tap:tv_confirm");
        assertEquals(MainActivityNewActivity.class, top().getClass());
        assertTrue(shownTexts().toString(), shownTexts().contains("tv_title=星星点歌台"));
        steps("tap:ll_name");
        assertEquals(LiveRoomActivity.class, top().getClass());
        assertTrue(shownTexts().contains("header_name=星星点歌台"));
        // A one-host room keeps its coin line and watch reward.
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("tv_individual_live_coin=0钻石", "tv_individual_live_look_reward_gift_count=X1")));
        assertTrue(shownTexts().contains("tv_msg_content=进入了房间"));
        assertEquals("no second join message", 1, sent(5));
        assertEquals(room("星星点歌台").getString("id"), rtc(top()).getChannelId());
        // Once allowed, back floats the room at once, and the float again brings it back as it was.
        steps("back");
        assertEquals(MainActivityNewActivity.class, top().getClass());
        assertTrue(shownTexts().contains("tv_title=星星点歌台"));
        steps("tap:ll_name");
        assertTrue(shownTexts().contains("header_name=星星点歌台"));
        assertEquals(1, sent(5));
    }

    @Test
    public void theFloatsCloseOrTheLeaveDialogQuitsTheRoom() throws Exception {
        JSONObject voice = room("星星点歌台");
        play(ENTER + ";back;tap:tv_confirm;tap:close");
        assertFalse(server.store.roomMembers.get(voice.getString("user_id")).contains(me()));
        assertFalse(shownTexts().contains("tv_title=星星点歌台"));
        steps("tap:text=星星点歌台");
        Activity room = top();
        assertEquals("entered anew", 2, sent(5));
        steps("tap:vlive_close;tap:tv_leave_room");
        assertEquals(MainActivityNewActivity.class, top().getClass());
        assertFalse(server.store.roomMembers.get(voice.getString("user_id")).contains(me()));
        assertFalse(server.store.imGroups.get(voice.getString("group_id")).contains(me()));
        assertTrue(sent(6) > 0);
        assertNull(rtc(room));
    }

    @Test
    public void ownerClosingSendsEveryoneOut() throws Exception {
        // Signed in with QQ as the owner of a one-host room, the user visits another's room.
        server.store.accounts.put("plat2:open-user-1", room("木木的茶话会").getString("user_id"));
        JSONObject voice = room("星星点歌台");
        String owner = voice.getString("user_id");
        String group = voice.getString("group_id");
        play("tap:view_check_agree;tap:click_qq;tap:text=星星点歌台;peer:" + owner + ":/im_api/join_group?group_id=" + group
                + ";peer:" + owner + ":/voice_api/quit_room?voice_uid=" + owner
                + ";peer:" + owner + ":/im_api/send?group_id=" + group + "&elem=custom&data={\"type\":103};wait:2000");
        // The one-host live's end (the server's 7) shows the audience the end screen, naming the host.
        assertEquals(IndividualLiveEndActivity.class, top().getClass());
        assertTrue(shownTexts().toString(), shownTexts().contains("tv_live_end_name=星星"));
        assertFalse(server.store.rooms.containsKey(owner));
        steps("back;tap:text=木木的茶话会;tap:vlive_close;tap:tv_leave_room");
        assertEquals(IndividualLiveEndActivity.class, top().getClass());
        assertEquals(1, sent(103));
    }

    @Test
    public void aRecommendedHostsRoomTakesThePlaceOfTheOldOne() throws Exception {
        play(ENTER + ";tap:tv_host_recommend;tap:rv_list#1");
        assertEquals(LiveRoomActivity.class, top().getClass());
        JSONObject old = room("星星点歌台");
        JSONObject now = room("小鹿的深夜电台");
        assertTrue(shownTexts().contains("header_name=小鹿的深夜电台"));
        assertFalse(server.store.roomMembers.get(old.getString("user_id")).contains(me()));
        assertTrue(server.store.roomMembers.get(now.getString("user_id")).contains(me()));
        assertEquals(now.getString("id"), rtc(top()).getChannelId());
    }

    private String me() {
        return SaveData.getInstance().getId();
    }

    private JSONObject room(String title) {
        for (JSONObject r : server.store.rooms.values()) {
            if (r.getString("title").equals(title)) return r;
        }
        throw new AssertionError("no room " + title);
    }

    /**
     * How many custom messages of this type the signed-in user sent to a group.
     */
    private long sent(int type) {
        return server.store.imInbox.getOrDefault(me(), Collections.emptyList()).stream()
                .filter(m -> me().equals(m.getString("from")) && !m.getString("group_id").isEmpty() && "custom".equals(m.getString("elem"))
                        && JSON.parseObject(m.getString("data")).getIntValue("type") == type).count();
    }

    /**
     * The RTC engine of a room screen, null once it has left.
     */
    private static RtcEngine rtc(Activity room) throws ReflectiveOperationException {
        Field f = VoiceBaseActivity.class.getDeclaredField("mRTCManage");
        f.setAccessible(true);
        RTCManager manager = (RTCManager) f.get(room);
        return manager == null ? null : manager.getRtcEngine();
    }
}
