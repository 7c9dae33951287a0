/*
 * A cross-room PK between two one-host rooms. 老陈, an admin of 星星点歌台, opens its cross-room
 * PKs (木木's published one is listed), searches his own room and invites it; in his own room he
 * accepts the invitation. The server starts the PK (IM 201): the popup shows both rooms and the
 * host relays his channel into the other's. When the fight time is up the punishment time runs
 * (IM 206); ending the PK brings the result (IM 200) and stops the relay.
 */
package com.melnodex.peiwan.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.base.VoiceBaseActivity;
import com.melnodex.peiwan.ui.live.service.RTCManager;

import io.agora.rtc.RtcEngine;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class RoomPkCrossRoomTest extends Launch {
    private RtcEngine rtc() throws ReflectiveOperationException {
        Field rtc = VoiceBaseActivity.class.getDeclaredField("mRTCManage");
        rtc.setAccessible(true);
        return ((RTCManager) rtc.get(top())).getRtcEngine();
    }

    @Test
    public void invitedRoomAcceptsAndRelaysItsChannel() throws Exception {
        server.store.config.put("pk_second_ms", 10);
        play("peer:10005:/voice_api/create_room?title=老陈讲历史&room_type=5;peer:10004:/voice_api/set_admin?voice_uid=10004&to_user_id=10005&set=1;"
                + "peer:10003:/pk_api/create_pk?voice_uid=10003&type=3&time_id=1&talk=来战;"
                + "tap:view_check_agree;tap:pass_login_tv;type:et_phone=13900000006;type:et_password=chen666;tap:tv_login;"
                + "tap:text=星星点歌台;tap:im_viewer_more;tap:tv_more_pk;tap:text=跨房PK赛");
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("item_tv_room_title=木木的茶话会", "item_tv_room_talk=来战")));
        steps("tap:tv_input;type:et_input=老陈;send:et_input;tap:text=邀请;tap:tv_select_pk_time;tap:text=5分钟;tap:bt_confirm");
        assertEquals("发起成功，等待对方同意！", shownToast);

        // The search popup still on top takes the taps; the back key closes it alone.
        assertThrows(IllegalArgumentException.class, () -> steps("tap:vlive_close"));
        steps("back;tap:vlive_close;tap:tv_leave_room;tap:text=老陈讲历史;tap:view_room_pk");
        assertTrue(shownTexts().toString(), shownTexts().contains("item_tv_room_title=星星点歌台"));
        steps("tap:item_btn_agree");
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("tv_red_name=星星点歌台", "tv_blue_name=老陈讲历史")));
        assertEquals(Set.of("110004"), rtc().getChannelMediaRelay().getDestChannelMediaInfos().keySet());

        Thread.sleep(3000);
        steps("wait:1000");
        assertTrue(shownTexts().toString(), shownTexts().stream().anyMatch(t -> t.startsWith("tv_pk_count_time=互动时间")));
        steps("tap:vlive_close;tap:tv_leave_end_pk");
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("tv_title=PK结果", "tv_result_value=各获得 0")));
        assertNull(rtc().getChannelMediaRelay());
    }
}
