/*
 * One-to-one voice calls, played from the program's start. Outgoing: the call button of the
 * recommended hosts page (recharge first when the coins fall short), the host (another user's
 * client) taking the call, a gift, an emoji, follow and mute in it, the charge of each minute
 * begun, the hang-up and the end dialog's recall, rating and join-room buttons. Incoming: a call
 * request (IM 93) reaching a user in a voice room, which times out (a refusal and IM 94 back) and,
 * the next time, is taken.
 */
package com.melnodex.peiwan.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.http.okhttp.base.SaveData;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.ui.MainActivityNewActivity;
import com.melnodex.peiwan.ui.RechargeActivity;
import com.melnodex.peiwan.ui.TidePlayVoiceCallActivity;
import com.melnodex.peiwan.ui.live.LiveRoomActivity;

import io.agora.rtc.RtcEngine;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

public class VoiceCallTest extends Launch {
    private static final String SIGN_IN = "tap:view_check_agree;tap:click_qq;tap:tv_submit;";
    private static final String HOST = "小鹿";

    private String id(String nickname) {
        return server.store.users.values().stream().filter(u -> u.getString("user_nickname").equals(nickname)).findFirst().get().getString("id");
    }

    private JSONObject call(String channel) {
        return server.store.calls.get(channel);
    }

    /** The custom message the user got last. */
    private JSONObject lastMessage(String user) {
        List<JSONObject> inbox = server.store.imInbox.get(user);
        return JSON.parseObject(inbox.get(inbox.size() - 1).getString("data"));
    }

    private RtcEngine rtc() throws ReflectiveOperationException {
        Field rtc = TidePlayVoiceCallActivity.class.getDeclaredField("mRtcEngine");
        rtc.setAccessible(true);
        return (RtcEngine) rtc.get(top());
    }

    @Test
    public void outgoingCallTakenChargedAndEnded() throws Exception {
        String host = id(HOST);
        play(SIGN_IN + "swipe:view_room_chat=right;tap:item_btn_call");
        assertEquals(RechargeActivity.class, top().getClass());
        String me = SaveData.getInstance().getId();
        server.store.users.get(me).put("coin", "100");
        steps("back;tap:item_btn_call;tap:tv_confirm");
        assertEquals(TidePlayVoiceCallActivity.class, top().getClass());
        assertEquals(93, lastMessage(host).getIntValue("type"));
        assertEquals("tide_1", rtc().getChannelId());

        // The host's client takes the call and joins the channel: the countdown and the charge run.
        steps("peer:" + host + ":/tide_play_api/reply_call?to_user_id=" + me + "&channel_id=tide_1&type=1;"
                + "peer:" + host + ":/rtc_api/join?channel_id=tide_1");
        assertTrue(shownTexts().stream().anyMatch(t -> t.startsWith("tv_count_down_time=倒计时：7:5")));
        assertEquals("90", server.store.users.get(me).getString("coin"));
        steps("tap:iv_follow;tap:iv_mute;tap:iv_face;tap:rv_face#2");
        assertTrue(server.store.follows.get(me).contains(host));
        assertTrue(rtc().isLocalAudioMuted());
        assertEquals(66, lastMessage(host).getIntValue("type"));
        steps("tap:view_gift;tap:text=玫瑰;tap:tv_send");
        assertEquals("89", server.store.users.get(me).getString("coin"));
        // A minute waited is a minute more: the hang-up charges the second minute begun.
        steps("back;wait:60000;tap:iv_end_call");
        assertEquals("79", server.store.users.get(me).getString("coin"));
        assertEquals(94, lastMessage(host).getIntValue("type"));
        assertTrue(shownTexts().contains("bt_recall_coin=20钻石"));

        // Recall (the notices tell of the first call), rate the second call, then join the host's
        // room from the third one's end.
        steps("tap:bt_recall;tap:tv_confirm");
        assertTrue(shownTexts().toString(), shownTexts().stream().anyMatch(t -> t.endsWith(" 呼叫了 " + HOST)));
        steps("tap:iv_end_call;tap:view_evaluate_hear");
        assertEquals(1, call("tide_2").getIntValue("evaluate"));
        assertEquals(MainActivityNewActivity.class, top().getClass());
        steps("tap:item_btn_call;tap:tv_confirm;tap:iv_end_call;tap:bt_join_room");
        assertEquals(LiveRoomActivity.class, top().getClass());
        assertTrue(shownTexts().contains("view_individual_live_host_name=" + HOST));
    }

    @Test
    public void incomingCallInARoomTimesOutThenIsTaken() throws Exception {
        String host = id(HOST);
        play(SIGN_IN + "tap:text=星星点歌台");
        String me = SaveData.getInstance().getId();
        String ring = "peer:" + host + ":/tide_play_api/call?to_user_id=" + me + ";peer:" + host + ":/im_api/send?receiver=" + me
                + "&elem=custom&data={\"type\":93,\"callInfo\":{\"channel_id\":\"%s\"},\"sender\":{\"id\":\"" + host + "\",\"user_id\":\""
                + host + "\",\"user_nickname\":\"" + HOST + "\",\"level\":\"1\",\"income_level\":\"1\"}}";
        steps(String.format(ring, "tide_1"));
        assertTrue(shownTexts().toString(), shownTexts().contains("tv_name_left=" + HOST));
        steps("wait:15000");
        assertEquals(2, call("tide_1").getIntValue("status"));
        assertEquals(94, lastMessage(host).getIntValue("type"));
        assertTrue(!shownTexts().contains("tv_name_left=" + HOST));

        steps(String.format(ring, "tide_2") + ";tap:iv_call");
        assertEquals(TidePlayVoiceCallActivity.class, top().getClass());
        assertEquals(2, top().getIntent().getIntExtra(TidePlayVoiceCallActivity.START_TYPE, 0));
        assertEquals(1, call("tide_2").getIntValue("status"));
        assertEquals("tide_2", rtc().getChannelId());
        assertTrue(!server.store.roomMembers.get(id("星星")).contains(me));
    }
}
